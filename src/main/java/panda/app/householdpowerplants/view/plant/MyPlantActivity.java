/*
 * Shows one household power plant's settings as a list of rows and lets the user edit and upload
 * them. onCreate fetches the plant's base info and then its power charge in two chained requests,
 * and copies the fetched values into a default snapshot. refreshItems rebuilds the rows from the
 * shared model on every resume. Tapping a row opens an editor screen or the map picker; a picked
 * point comes back through onActivityResult, is reverse-geocoded, and the geocode callback writes
 * the place into the model. Back compares the model with the snapshot before leaving, and the
 * complete button checks the required fields and uploads them.
 */
package panda.app.householdpowerplants.view.plant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.sungrow.isolarhome.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.DialogHelper;
import common.DialogFactory;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.model.StationModel;
import panda.app.householdpowerplants.view.PowerStationEquipmentInformationActivity;
import panda.app.householdpowerplants.adapter.SimpleListAdapter;
import panda.app.householdpowerplants.base.BaseHPActivity;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.map.activity.LocationMapActivity;
import panda.app.householdpowerplants.map.bean.PlaceAddress;
import panda.app.householdpowerplants.map.service.MapService;
import panda.app.householdpowerplants.model.FunctionBean;
import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;
import panda.app.householdpowerplants.ui.EmptyLayout;
import panda.app.householdpowerplants.utils.ValidationUtils;

public class MyPlantActivity extends BaseHPActivity
    implements View.OnClickListener,AdapterView.OnItemClickListener, MapService.SearchCallback {
  private TextView leftTitle, rightTitle, title;
  private ListView listView;
  private ImageView backImage;
  /**
   * The same list object is handed to PlantAdapter, so clearing and refilling it changes what the
   * ListView shows once notifyDataSetChanged is called.
   */
  private List<FunctionBean> functionList = new ArrayList<>();
  private Activity activity;
  private PlantAdapter adapter;
  private Dialog loadingDialog3;
  private EmptyLayout emptyLayout;
  /**
   * These flags are recomputed by the back handler, by comparing the model with defaultData, and
   * they decide whether a discard prompt is shown.
   */
  private boolean nameChanged = false;
  private boolean capacityChanged = false;
  /**
   * Unlike the other flags, this one is never recomputed on back; only onSuccessResultItem sets
   * it, after a reverse-geocoded place is applied.
   */
  private boolean locationChanged = false;
  private boolean descriptionChanged = false;
  private boolean installDateChanged = false;
  private boolean connectTypeChanged = false;
  private PowerStationForHouseholdModel powerStationModel;
  private MapService locationSearcher=MapService.getInstance();
  private double[] latLng;//纬度和经度
  /**
   * Snapshot of the values as first loaded from the server, filled in loadPlantInfo and
   * loadPowerCharge and used as the baseline for change detection.
   */
  private PowerStationForHouseholdModel.DefaultPowerStationData defaultData = new PowerStationForHouseholdModel.DefaultPowerStationData();
  /**
   * Baseline that onSuccessResultItem compares a newly geocoded place name against.
   */
  private String initialLocation;
  /**
   * True from the start of loadPlantInfo until the chained requests end, so a second tap on the
   * retry button cannot start an overlapping load.
   */
  private boolean requesting = false;

  /** Edits the plant; its details are loaded afresh here, not taken from station. */
  public static void start(Context context, StationModel station) {
    context.startActivity(new Intent(context, MyPlantActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_myplant);
    activity = this;
    // The model must exist before onResume, which runs after onCreate and calls refreshItems,
    // reads it.
    powerStationModel = PowerStationForHouseholdModel.newInstance();
    initViews();
    bindListeners();
    // Runs after the listeners are bound, so the error layout's retry button already works if this
    // first load fails.
    loadPlantInfo();
  }

  private void initViews() {
    leftTitle = (TextView) findViewById(R.id.tv_left_title);
    leftTitle.setVisibility(View.GONE);
    backImage = (ImageView) findViewById(R.id.back_img);
    backImage.setVisibility(View.VISIBLE);
    title = (TextView) findViewById(R.id.tv_title);
    title.setText(panda.android.lib.R.string.I18N_COMMON_MY_PLANT);
    rightTitle = (TextView) findViewById(R.id.tv_right_title);
    rightTitle.setText(getResources().getString(panda.android.lib.R.string.I18N_COMMON_COMPLETE));
    // The complete button stays disabled until the user opens one of the editing rows in
    // onItemClick.
    rightTitle.setEnabled(false);
    listView = (ListView) findViewById(R.id.list);
    emptyLayout = (EmptyLayout) findViewById(R.id.el_my_plant);
    // Fills placeholder rows before any adapter exists; loadPlantInfo attaches the adapter to this
    // same list afterwards.
    initDefaultItems();
  }

  private void bindListeners() {
    backImage.setOnClickListener(this);
    rightTitle.setOnClickListener(this);
    listView.setOnItemClickListener(this);
    // The retry button on the error view comes back through onClick as R.id.buttonError and calls
    // loadPlantInfo again.
    emptyLayout.setErrorButtonClickListener(this);
  }

  @Override
  public void finish() {
    // The model is released before the activity finishes. Both the back path and a successful save
    // leave through this method.
    powerStationModel.destroy();
    super.finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rebuilding the rows on every resume lets values changed in the model while an editor screen
    // was on top appear when the user comes back.
    refreshItems();
  }

  private void loadPlantInfo(){
    // Returns at once while a load is in flight, so repeated retry taps start only one request
    // chain.
    if (requesting) return;
    // A new adapter is created on each load but wraps the same functionList, so refreshItems can
    // keep mutating that list.
    adapter=new PlantAdapter(this, functionList);
    listView.setAdapter(adapter);
    final String userID = SessionManager.getUserInfo().getUser_id();
    final String psId = SessionManager.getUserInfo().getPs_id();
    loadingDialog3= DialogHelper.createLoadingDialog( activity, false,getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOADING));
    loadingDialog3.show();
    // Only the base-info error path and the power-charge onFinish reset this flag; the base-info
    // onFinish below is empty.
    requesting = true;
    WorkOrderApi.getPowerStationBaseInfo(userID, psId, new JsonResultCallback<PowerStationForHouseholdModel.PowerStationBaseInfoModel>() {
      @Override
      public void onSuccess(JsonResults<PowerStationForHouseholdModel.PowerStationBaseInfoModel> jsonResults) {
        PowerStationForHouseholdModel.PowerStationBaseInfoModel baseInfoModel = jsonResults.getResult_data();
        if (baseInfoModel != null) {
          powerStationModel.setPsBaseInfoModel(baseInfoModel);
          powerStationModel.setDefaultPSData(defaultData);
          // When lbsCountry equals "0086", the map_latitude/map_longitude pair becomes the working
          // gprs coordinates; for any other value, plain latitude/longitude are used. The save
          // request later uploads these gprs values.
          if ("0086".equals(powerStationModel.getPsBaseInfoModel().getLbsCountry())) {
            powerStationModel.getPsBaseInfoModel().setGprs_latitude(baseInfoModel.getMap_latitude());
            powerStationModel.getPsBaseInfoModel().setGprs_longitude(baseInfoModel.getMap_longitude());
          } else {
            powerStationModel.getPsBaseInfoModel().setGprs_latitude(baseInfoModel.getLatitude());
            powerStationModel.getPsBaseInfoModel().setGprs_longitude(baseInfoModel.getLongitude());
          }
          // Captures the server values as the change-detection baseline before any editing can
          // happen.
          defaultData.setDefaultPsName(baseInfoModel.getPs_name());
          defaultData.setDefaultDesignCapacity(baseInfoModel.getDesign_capacity());
          defaultData.setDefaultPsLocation(baseInfoModel.getPs_location());
          defaultData.setDefaultDescription(baseInfoModel.getDescription());
          defaultData.setDefaultExpectInstallDate(baseInfoModel.getExpect_install_date());
          defaultData.setDefaultConnectTypeDesc(baseInfoModel.getConnect_type_desc());
          defaultData.setDefaultConnectType(baseInfoModel.getConnect_type());
          // The second request is chained here, so the loading dialog stays up and requesting
          // stays true until loadPowerCharge's onFinish.
          loadPowerCharge(psId);
        } else {
          // A response without result data is handled like a network failure: the error layout is
          // shown and the complete button is hidden.
          onError(null);
        }
      }

      @Override
      public void onError(Throwable throwable) {
        requesting = false;
        loadingDialog3.dismiss();
        rightTitle.setVisibility(View.GONE);
        emptyLayout.showError();
      }

      // Empty on purpose for the chain: cleanup happens either in onError or in the power-charge
      // request's onFinish.
      @Override
      public void onFinish() {
      }
    });
  }

  /**
   * Second step of the load chain. It stores the charge data in the model and in the snapshot, and
   * then refreshes the rows, because the price row depends on both base info and charge data.
   */
  private void loadPowerCharge(String psId) {
    WorkOrderApi.getPowerCharge(psId, new JsonResultCallback<PowerStationForHouseholdModel.PowerChargeModel>() {
      @Override
      public void onSuccess(JsonResults<PowerStationForHouseholdModel.PowerChargeModel> jsonResults) {
        PowerStationForHouseholdModel.PowerChargeModel baseInfoModel = jsonResults.getResult_data();
        if (baseInfoModel != null) {
          // Content and the complete button are revealed only here, after both requests have
          // succeeded.
          rightTitle.setVisibility(View.VISIBLE);
          emptyLayout.showContent();
          powerStationModel.setPowerChargeMap(baseInfoModel);
          defaultData.setDefaultIntervalTimeCharge(baseInfoModel.getPowerChargeDataMap().getInterval_time_charge());
          defaultData.setDefaultOrOtherTimeCharge(baseInfoModel.getPowerChargeDataMap().getDefault_charge());
          defaultData.setDefaultUnitCode(baseInfoModel.getPowerChargeDataMap().getCode_type());
          // Rows are rebuilt now, because onResume already ran before the data arrived.
          refreshItems();
        } else {
          onError(null);
        }
      }

      @Override
      public void onError(Throwable throwable) {
        // This path leaves requesting and the dialog to onFinish, which resets and dismisses them.
        rightTitle.setVisibility(View.GONE);
        emptyLayout.showError();
      }

      @Override
      public void onFinish() {
        // Ends the whole load chain that loadPlantInfo started, whether the charge request
        // succeeded or failed.
        requesting = false;
        loadingDialog3.dismiss();
      }

      @Override
      public void onTokenInvalid() {
        // Delegates an expired session to the base activity's shared handling.
        handleTokenInvalid();
      }
    });
  }

  /**
   * Builds the eight rows with label text as their values. The last constructor argument is read
   * by the adapter as isAddBlank; it is true for the name, grid-connected time and device rows,
   * which show a spacer above them.
   */
  private void initDefaultItems(){
    functionList.clear();
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_NAME, panda.android.lib.R.string.I18N_COMMON_POWER_PLANT_NAME,getResources().getString(panda.android.lib.R.string.I18N_COMMON_POWER_PLANT_NAME),true));
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.INSTALLED_POWER,panda.android.lib.R.string.I18N_COMMON_INSTALLED_POWER,getResources().getString(panda.android.lib.R.string.I18N_COMMON_INSTALLED_POWER),false));
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_LOCATION, panda.android.lib.R.string.I18N_COMMON_PLANT_LOCATION,getResources().getString(panda.android.lib.R.string.I18N_COMMON_PLANT_LOCATION),false));
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_INTRODUCE,panda.android.lib.R.string.I18N_COMMON_POWERSTATION_INTRODUCE_NAME,getResources().getString(panda.android.lib.R.string.I18N_COMMON_POWERSTATION_INTRODUCE_NAME),false));
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.CONNET_TIME, panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTED_TIME,getResources().getString(panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTED_TIME),true));
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.CONNET_TYPE, panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTION_TYPE,getResources().getString(panda.android.lib.R.string.I18N_COMMON_FULL_AMOUNT_FEED),false));
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PRICE, panda.android.lib.R.string.I18N_COMMON_POWER_PRICE,getResources().getString(panda.android.lib.R.string.I18N_COMMON_PARAM_UNINITIALIZED),false));
    functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_DEVICE,panda.android.lib.R.string.I18N_COMMON_POWER_STATION,"",true));
  }

  /**
   * Rebuilds all rows from the model in the same order as initDefaultItems. Any empty field falls
   * back to its own label text, so a row is never blank apart from the device row.
   */
  private void refreshItems(){
    if (functionList!=null){
      functionList.clear();
    }
    if (powerStationModel.getPsBaseInfoModel()!=null) {
      String powerPlantName = powerStationModel.getPsBaseInfoModel().getPs_name();
      if (TextUtils.isEmpty(powerPlantName)){
        powerPlantName = getResources().getString(panda.android.lib.R.string.I18N_COMMON_POWER_PLANT_NAME);
      }
      functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_NAME, panda.android.lib.R.string.I18N_COMMON_POWER_PLANT_NAME,powerPlantName,true));
      String installedPower = powerStationModel.getPsBaseInfoModel().getDesignCapacityForUnit();
      if (TextUtils.isEmpty(installedPower)){
        installedPower = getResources().getString(panda.android.lib.R.string.I18N_COMMON_INSTALLED_POWER);
      }
      functionList.add(new FunctionBean(FunctionBean.FunctionTyp.INSTALLED_POWER,panda.android.lib.R.string.I18N_COMMON_INSTALLED_POWER,installedPower,false));
      String psLocation = powerStationModel.getPsBaseInfoModel().getPs_location();
      if (TextUtils.isEmpty(psLocation)){
        psLocation = getResources().getString(panda.android.lib.R.string.I18N_COMMON_PLANT_LOCATION);
      }
      functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_LOCATION, panda.android.lib.R.string.I18N_COMMON_PLANT_LOCATION,psLocation,false));
      String description = powerStationModel.getPsBaseInfoModel().getDescription();
      if (TextUtils.isEmpty(description)){
        description = getResources().getString(panda.android.lib.R.string.I18N_COMMON_POWERSTATION_INTRODUCE_NAME);
      }
      functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_INTRODUCE,panda.android.lib.R.string.I18N_COMMON_POWERSTATION_INTRODUCE_NAME,description,false));
      String data = powerStationModel.getPsBaseInfoModel().getExpect_install_date();
      if (TextUtils.isEmpty(data)){
        data = getResources().getString(panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTED_TIME);
      }else{
        // Only the part before the first space is shown, so a value "X Y" is displayed as "X".
        data=data.split(" ")[0];
      }
      functionList.add(new FunctionBean(FunctionBean.FunctionTyp.CONNET_TIME, panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTED_TIME,data,true));
      String type = powerStationModel.getPsBaseInfoModel().getConnect_type_desc();
      if (TextUtils.isEmpty(type)){
        type = getResources().getString(panda.android.lib.R.string.I18N_COMMON_FULL_AMOUNT_FEED);
      }
      functionList.add(new FunctionBean(FunctionBean.FunctionTyp.CONNET_TYPE, panda.android.lib.R.string.I18N_COMMON_GRID_CONNECTION_TYPE,type,false));
      // The price row needs the charge data. Without it the row shows the uninitialized-parameter
      // text, the same as the placeholder list.
      if (powerStationModel.getPowerChargeMap() != null && powerStationModel.getPowerChargeMap().getPowerChargeDataMap() != null) {
        String timeChargeText = powerStationModel.getPowerChargeMap().getPowerChargeDataMap().getInterval_time_charge();
        String defaultCharge = powerStationModel.getPowerChargeMap().getPowerChargeDataMap().getDefault_charge();
        // defaultCharge must be a numeric string, since the BigDecimal constructor throws for null
        // or non-numeric text. The "#.####" pattern keeps at most four decimals and drops trailing
        // zeros: "1.50000" shows as "1.5" and "0.56789" as "0.5679".
        BigDecimal b = new BigDecimal(defaultCharge);
        DecimalFormat df = new DecimalFormat("#.####");
        String defalutPower = df.format(b);
        // Any non-empty interval charge text shows the time-of-use label instead of a number,
        // whatever the default charge is.
        if (!TextUtils.isEmpty(timeChargeText)) {
          functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PRICE, panda.android.lib.R.string.I18N_COMMON_POWER_PRICE, getResources().getString(panda.android.lib.R.string.I18N_COMMON_TOU_POWER_PRICE),false));
        } else {
          // Zero is tested after rounding to four decimals, so "0.00004" becomes 0.0000, equals
          // zero, and shows as uninitialized rather than as a tiny price.
          BigDecimal num = b.setScale(4, RoundingMode.HALF_EVEN);
          if (num.compareTo(BigDecimal.ZERO)==0){
            functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PRICE, panda.android.lib.R.string.I18N_COMMON_POWER_PRICE, getResources().getString(panda.android.lib.R.string.I18N_COMMON_PARAM_UNINITIALIZED),false));
          }else{
            // The model supplies the unit suffix, which is appended directly to the formatted
            // number.
            String unit = powerStationModel.getChargeUnit(activity);
            functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PRICE, panda.android.lib.R.string.I18N_COMMON_POWER_PRICE,defalutPower + unit,false));
          }
        }
      }else{
        functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PRICE, panda.android.lib.R.string.I18N_COMMON_POWER_PRICE, getResources().getString(panda.android.lib.R.string.I18N_COMMON_PARAM_UNINITIALIZED),false));
      }
      functionList.add(new FunctionBean(FunctionBean.FunctionTyp.PLANT_DEVICE,panda.android.lib.R.string.I18N_COMMON_POWER_STATION,"",true));
      // The adapter sees the cleared and refilled list only after this notification.
      adapter.notifyDataSetChanged();
    }else{
      // Before base info has loaded, this falls back to the placeholder rows, for example on the
      // first onResume right after onCreate.
      initDefaultItems();
    }
  }

  @Override
  public void onClick(View v) {
    // Handles three sources: the back image, the complete button, and the error layout's retry
    // button.
    int id = v.getId();
    if (id == R.id.back_img) {
      if (powerStationModel.getPsBaseInfoModel()!=null){
        // An empty current value skips its comparison and leaves its flag as it was, so clearing a
        // field on its own never counts as a change.
        if (!TextUtils.isEmpty(powerStationModel.getPsBaseInfoModel().getPs_name())) {
          if (!powerStationModel.getPsBaseInfoModel().getPs_name().equals(defaultData.getDefaultPsName())) {
            nameChanged = true;
          } else {
            nameChanged = false;
          }
        }
        if (!TextUtils.isEmpty(powerStationModel.getPsBaseInfoModel().getDesign_capacity())) {
          if (!powerStationModel.getPsBaseInfoModel().getDesign_capacity().equals(defaultData.getDefaultDesignCapacity())) {
            capacityChanged = true;
          } else {
            capacityChanged = false;
          }
        }
        if (!TextUtils.isEmpty(powerStationModel.getPsBaseInfoModel().getDescription())) {
          if (!powerStationModel.getPsBaseInfoModel().getDescription().equals(defaultData.getDefaultDescription())) {
            descriptionChanged = true;
          } else {
            descriptionChanged = false;
          }
        }
        if (!TextUtils.isEmpty(powerStationModel.getPsBaseInfoModel().getExpect_install_date())) {
          if (!powerStationModel.getPsBaseInfoModel().getExpect_install_date().equals(defaultData.getDefaultExpectInstallDate())) {
            installDateChanged = true;
          } else {
            installDateChanged = false;
          }
        }
        if (!TextUtils.isEmpty(powerStationModel.getPsBaseInfoModel().getConnect_type())){
          if (!powerStationModel.getPsBaseInfoModel().getConnect_type().equals(defaultData.getDefaultConnectType())){
            connectTypeChanged=true;
          }else{
            connectTypeChanged=false;
          }
        }
        // locationChanged is not recomputed above; it keeps whatever the last geocode result set.
        if (nameChanged || capacityChanged || locationChanged || descriptionChanged || installDateChanged||connectTypeChanged) {
          DialogFactory.showConfirmDialog(activity,false,getString(panda.android.lib.R.string.I18N_COMMON_PROMPT),getString(panda.android.lib.R.string.I18N_COMMON_CONFIRM_GIVE_UP),getString(panda.android.lib.R.string.I18N_COMMON_CANCLE),getString(panda.android.lib.R.string.I18N_COMMON_CONFIRM),new DialogFactory.DialogButtonListener() {
            @Override
            public void onButtonClick(AlertDialog dialog, int item) {
              dialog.dismiss();
              // 0: cancel, 1: confirm leaving without saving
              switch (item){
                case 0:

                  break;
                case 1:
                  finish();
                  break;
              }
            }
          });
          // Returns here so the activity stays open until the user picks confirm in the dialog.
          return;
        }
      }
      // Leaves immediately when nothing differs from the snapshot or when base info never loaded.
      finish();
    }else if (id == R.id.tv_right_title){
      // Reads everything from base info, so this branch expects the load chain to have succeeded;
      // the button is only made visible after it does.
      final String psId = powerStationModel.getPsBaseInfoModel().getPs_id();
      final String psName = powerStationModel.getPsBaseInfoModel().getPs_name();
      String designCapacity = powerStationModel.getPsBaseInfoModel().getDesign_capacity();
      String location = powerStationModel.getPsBaseInfoModel().getPs_location();
      String connectType = powerStationModel.getPsBaseInfoModel().getConnect_type();
      if (TextUtils.isEmpty(connectType)){
        // An empty connect type is sent as "1" rather than left blank.
        connectType="1";
      }
      String longitude = powerStationModel.getPsBaseInfoModel().getGprs_longitude();
      String latitude = powerStationModel.getPsBaseInfoModel().getGprs_latitude();
      String lbsCountry = powerStationModel.getPsBaseInfoModel().getLbsCountry();
      String description = powerStationModel.getPsBaseInfoModel().getDescription();
      String installedDate = powerStationModel.getPsBaseInfoModel().getExpect_install_date();
      // Fields are checked in a fixed order and only the first missing one is reported.
      // Description, connect type and coordinates are not required.
      if (TextUtils.isEmpty(psName)){
        showShortToast(panda.android.lib.R.string.I18N_COMMON_PLANT_NAME_NOTNULL);
      }else if (TextUtils.isEmpty(designCapacity)){
        showShortToast(panda.android.lib.R.string.I18N_COMMON_NO_BLANK_INSTALL);
      }else if (TextUtils.isEmpty(location)){
        showShortToast(panda.android.lib.R.string.I18N_COMMON_PLANT_LOCATION_NOTNULL);
      }else if (TextUtils.isEmpty(installedDate)){
        showShortToast(panda.android.lib.R.string.I18N_COMMON_CONNET_TIME_NOTNULL);
      }else {
        loadingDialog3 = DialogHelper.createLoadingDialog(activity, false, getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOADING));
        loadingDialog3.show();
        WorkOrderApi.updatePowerStationInfo(psId, psName, designCapacity, location, connectType,
                longitude, latitude, lbsCountry, description, installedDate,
                new JsonResultCallback<HashMap<String, String>>() {
                  @Override
                  public void onSuccess(JsonResults<HashMap<String, String>> jsonResults) {
                    HashMap<String, String> result_data = jsonResults.getResult_data();
                    // Success is signalled by the "flag" entry equal to "1". A server message, if
                    // present, replaces the generic success toast.
                    if ("1".equals(result_data.get("flag"))){
                      String msg = result_data.get("message");
                      if (!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                      }else{
                        showToast(getString(panda.android.lib.R.string.I18N_COMMON_UPLOAD_SUCCESS));
                      }
                      finish();
                    } else {
                      // Any other flag value is treated as a failed upload: a failure toast is
                      // shown and the screen stays open.
                      onError(null);
                    }
                  }

                  @Override
                  public void onError(Throwable throwable) {
                    showToast(getString(panda.android.lib.R.string.I18N_COMMON_UPLOADED_FAILED));
                  }

                  @Override
                  public void onFinish() {
                    // Runs after both success and failure, so the session's plant name is set to
                    // psName even when the upload failed.
                    loadingDialog3.dismiss();
                    SessionManager.getUserInfo().setPs_name(psName);
                  }
                });
      }
    }else if(id==R.id.buttonError){
      loadPlantInfo();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row position indexes functionList directly, which holds because the adapter wraps this
    // same list.
    FunctionBean item = functionList.get(position);
    switch (item.getFunctionTyp()){
      case PLANT_NAME:
        IntentUtil.gotoActivity(this,EditPlantNameAcitivity.class);
        rightTitle.setEnabled(true);
        break;
      case INSTALLED_POWER:
        IntentUtil.gotoActivity(this,EditInstallerPowerAcitivity.class);
        rightTitle.setEnabled(true);
        break;
      case PLANT_LOCATION:
        // The picker gets latitude then longitude, as index 0 and index 1; an empty coordinate
        // string is sent as 0.
        double[] position2=new double[2];
        String latitude = powerStationModel.getPsBaseInfoModel().getGprs_latitude();
        String longitude = powerStationModel.getPsBaseInfoModel().getGprs_longitude();
        if (TextUtils.isEmpty(latitude)){
          position2[0]=0;
        }else{
          position2[0]=Double.parseDouble(latitude);
        }
        if (TextUtils.isEmpty(longitude)){
          position2[1]=0;
        }else{
          position2[1]=Double.parseDouble(longitude);
        }
        String searchValue = powerStationModel.getPsBaseInfoModel().getPs_name();
        // The plant name goes along as the picker's search text. The chosen point comes back
        // through onActivityResult.
        LocationMapActivity.start(activity,true,position2,searchValue);
        rightTitle.setEnabled(true);
        break;
      case PLANT_INTRODUCE:
        IntentUtil.gotoActivity(this,IntroducePlantActivity.class);
        rightTitle.setEnabled(true);
        break;
      case CONNET_TIME:
        IntentUtil.gotoActivity(this,ConnetTimeActivity.class);
        rightTitle.setEnabled(true);
        break;
      case CONNET_TYPE:
        IntentUtil.gotoActivity(this,ConnetTypActivity.class);
        rightTitle.setEnabled(true);
        break;
      case PRICE:
        IntentUtil.gotoActivity(this,PriceActivity.class);
        rightTitle.setEnabled(true);
        break;
      case PLANT_DEVICE:
        // The device row only shows information, so unlike the editing rows it does not enable the
        // complete button.
        IntentUtil.gotoActivity(this,PowerStationEquipmentInformationActivity.class);
        break;
    }
  }

  @Override
  public void onSuccessResult(ArrayList<PlaceAddress> list) {
    // Only the first geocode result is used; an empty or missing list goes to onFailed, which does
    // nothing.
    if (!ValidationUtils.isListEmpty(list)) {
      onSuccessResultItem(list.get(0));
    }else{
      onFailed();
    }
  }

  @Override
  public void onSuccessResultItem(PlaceAddress item) {
    //填充至数据
    powerStationModel.getPsBaseInfoModel().setLbsCountry(item.getCountry());
    powerStationModel.getPsBaseInfoModel().setLbsAreaCode(item.getPostalCode());
    powerStationModel.getPsBaseInfoModel().setGprs_longitude(item.getLatitude()+"");
    powerStationModel.getPsBaseInfoModel().setGprs_latitude(item.getLongitude()+"");
    // Updates the location row in place rather than rebuilding every row, so the new place name
    // shows at once.
    for (FunctionBean functionBean:functionList) {
      if (functionBean.getFunctionTyp().equals(FunctionBean.FunctionTyp.PLANT_LOCATION)){
        functionBean.setMsg(item.getName());
        adapter.notifyDataSetChanged();
        break;
      }
    }
    // The place name becomes the stored location that the save request uploads.
    powerStationModel.getPsBaseInfoModel().setPs_location(item.getName());
    // An empty place name leaves locationChanged as it was; any other name that differs from
    // initialLocation marks the location as changed.
    if (!TextUtils.isEmpty(item.getName())) {
      if (!item.getName().equals(initialLocation)) {
        locationChanged = true;
      } else {
        locationChanged = false;
      }
    }
  }

  @Override
  public void onSuccessPoiList(List<PoiItem> list) {

  }

  @Override
  public void onSuccessCityList(ArrayList<SuggestionCity> list) {

  }

  @Override
  public void onFailed() {

  }

  /**
   * Closes the searching dialog that onActivityResult showed, once the geocode request ends.
   */
  @Override
  public void onFinish() {
    cancelLoadingDialog();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results with request code 102 and RESULT_OK are handled; cancelled results change
    // nothing.
    if (requestCode==102 &&resultCode == RESULT_OK){
      if (data.hasExtra("latlng")){
        // Stores the picked point and starts a reverse geocode of it; the place details arrive
        // through onSuccessResultItem.
        latLng = data.getDoubleArrayExtra("latlng");
        locationSearcher.setCallback(this);
        locationSearcher.reverseGeocode(this,latLng[0],latLng[1]);
        // Stays up until MapService calls onFinish.
        showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_IS_SEARCHING_POSITION),false);
      }
      // The picked point is also written straight into the plain latitude/longitude fields,
      // separate from the gprs fields that the geocode callback sets.
      double[] position = data.getDoubleArrayExtra("latlng");
      powerStationModel.getPsBaseInfoModel().setLatitude(position[0]+"");
      powerStationModel.getPsBaseInfoModel().setLongitude(position[1]+"");
    }
  }

  /**
   * Caches the row's views in the convertView tag, so recycled rows skip the findViewById lookups.
   */
  static class ViewHolder2 {
    TextView titleView;
    TextView msgView;
    View blankView;
    View root;

    ViewHolder2(View view) {
      root = view;
      blankView = view.findViewById(R.id.blank);
      titleView = (TextView) view.findViewById(panda.android.lib.R.id.title);
      msgView = (TextView) view.findViewById(R.id.msg);
    }
  }

  private class PlantAdapter extends SimpleListAdapter<FunctionBean> {

    /**
     * Keeps a reference to the caller's list rather than a copy, which is why mutating
     * functionList and notifying is enough to refresh.
     */
    PlantAdapter(Context context, List<FunctionBean> datas) {
      this.context = context;
      items = datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      FunctionBean bean = items.get(position);
      ViewHolder2 vh;
      // Inflates a row only when the ListView has none to recycle; otherwise the existing row and
      // its holder are reused.
      if (convertView == null) {
        convertView = View.inflate(MyPlantActivity.this, R.layout.myplant_item, null);
        vh = new ViewHolder2(convertView);
        convertView.setTag(vh);
      } else {
        vh = (ViewHolder2) convertView.getTag();
      }
      // The spacer visibility is set in both branches because recycled views may carry the
      // previous row's state.
      if (bean.isAddBlank()) {
        vh.blankView.setVisibility(View.VISIBLE);
      } else {
        vh.blankView.setVisibility(View.GONE);
      }
      vh.titleView.setText(bean.getTextRes());
      String msg = bean.getMsg();
      vh.msgView.setText(msg);
      return convertView;
    }
  }
}
