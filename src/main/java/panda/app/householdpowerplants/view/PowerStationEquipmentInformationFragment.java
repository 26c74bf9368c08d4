/*
 * Shows the current household plant as a header with station details above a list of devices,
 * reloaded on every resume and on pull-down. A refresh first posts a station request whose reply
 * updates the session's current StationModel in place. From that request's onFinished it then
 * posts a device-list request, whose reply replaces mPageList and rebuilds the list with a fresh
 * header; the second request's onFinished stops the spinner. Tapping a row's change link asks for
 * confirmation and then opens ModifySnActivity with that device's sn.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sungrow.isolarhome.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.view.plant.MyPlantActivity;
import panda.app.householdpowerplants.MainApplication;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.DeviceClaimInfoVo;
import panda.app.householdpowerplants.model.DeviceListModel;
import panda.app.householdpowerplants.model.PowerStationBean;
import panda.app.householdpowerplants.model.StationModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;
import panda.app.householdpowerplants.view.registerps.ModifySnActivity;

/**
 * The three views below are bound by name through butterfork, while the nested holders use
 * butterknife with R ids.
 */
public class PowerStationEquipmentInformationFragment extends AppBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("net_result")
    ListView mNetResult;
    @Bind("SwipeRefreshLayout")
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Stays null until the first device-list reply; showInfo draws nothing while it is null, and
     * toModifySnActivity indexes it by changePosition.
     */
    private ArrayList<DeviceClaimInfoVo.DeviceClaimInfoPo> mPageList;
    /**
     * Handles of the two requests, kept so onDestroy can cancel them; each refresh overwrites them
     * with the newest requests.
     */
    private Callback.Cancelable mPost1;
    private Callback.Cancelable mPost2;
    /**
     * Adapter position of the row whose change link was tapped last, read once the confirm dialog
     * is accepted.
     */
    private int changePosition;
    /**
     * The header currently in the list, kept so the next showInfo can remove it before adding a
     * new one.
     */
    private View mHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_powerstationequipmentlnformation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mTvTitle is used right after the super call, so that call must already have inflated the
        // layout and bound the fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(R.string.I18N_COMMON_MY_PLANT);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The fragment is its own refresh listener, so a pull-down runs the same onRefresh as
        // onResume.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.app_primary,
                R.color.colorPrimary,
                R.color.app_primary
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from MyPlantActivity or ModifySnActivity
        // shows fresh data.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on by hand because onRefresh also runs from onResume without a
        // pull; queryDeviceListForApp's onFinished switches it off.
        mRefreshLayout.setRefreshing(true);
        getPowerStationForHousehold();
    }

    @Override
    public void onDestroy() {
        // Each handle stays null until its request has started, so cancel() is only called on
        // requests that were actually made.
        if (mPost1 != null) {
            mPost1.cancel();
        }

        if (mPost2 != null) {
            mPost2.cancel();
        }

        super.onDestroy();
    }

    private void showInfo() {
        if (mPageList == null) {
            return;
        }

        // A header outlives setAdapter, so without this removal each refresh would stack another
        // header; clearing the adapter first means initHeaderView adds the new header while no
        // adapter is set.
        if(mNetResult.getHeaderViewsCount()!=0){
            mNetResult.removeHeaderView(mHeaderView);
        }
        mNetResult.setAdapter(null);
        initHeaderView();
        // ArrayAdapter inflates item_powerstation and writes each item's toString() into
        // show_device_model; getView overwrites that text with the device model right away.
        ArrayAdapter<DeviceClaimInfoVo.DeviceClaimInfoPo> adapter = new ArrayAdapter<DeviceClaimInfoVo.DeviceClaimInfoPo>(getActivity(), R.layout.item_powerstation, R.id.show_device_model, mPageList) {
            @Override
            @NonNull
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The holder is cached in the row's tag, so a recycled row skips the id lookups.
                DeviceViewHolder holder = (DeviceViewHolder) view.getTag();
                if (holder == null) {
                    holder = new DeviceViewHolder(view);
                    view.setTag(holder);
                }

                DeviceClaimInfoVo.DeviceClaimInfoPo item = getItem(position);
                // Rows are numbered from 1, so position 0 shows the device label followed by 1.
                holder.mShowId.setText(getString(R.string.I18N_COMMON_DEVICE) + (position + 1));
                holder.mShowDeviceModel.setText(item.getDevice_model());
                holder.mShowDeviceName.setText(item.getDevice_name());
                holder.mShowDeviceProSn.setText(item.getDevice_pro_sn());
                holder.mShowTypeName.setText(item.getType_name());
                // Only a dev_status of "1" shows online; any other value, null included, shows
                // offline.
                holder.mShowStatus.setText("1".equals(item.getDev_status()) ? getString(R.string.I18N_COMMON_ONLINE) : getString(R.string.I18N_COMMON_OFFLINE));
                // only device types 9 and 22 offer the change action
                String deviceType = item.getDevice_type();
                if ("9".equals(deviceType) || "22".equals(deviceType)) {
                    holder.mTvChange.setVisibility(View.VISIBLE);
                }else{
                    holder.mTvChange.setVisibility(View.INVISIBLE);
                }
                // The privilege check runs after the type check and can only hide the link, so it
                // is visible only for a matching type when the user is neither a guest nor lacking
                // the privilege; visibility is set on every call because a recycled row keeps the
                // last row's state.
                boolean hasPrivilegeForModifySn = CommonUtils.hasMenuPrivilege("8009021012");
                if(SessionManager.isGuest() || !hasPrivilegeForModifySn){
                    holder.mTvChange.setVisibility(View.INVISIBLE);
                }
                // Every bind replaces the previous listener with one that captures this row's
                // position.
                holder.mTvChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changePosition = position;
                        showModifySnTip();
                    }
                });
                return view;
            }
        };
        mNetResult.setAdapter(adapter);
    }

    private void initHeaderView() {
        mHeaderView = getActivity().getLayoutInflater().inflate(R.layout.item_powerstation_header, null);
        StationInfoViewHolder holder = new StationInfoViewHolder(mHeaderView);
        try {
            // The session station was updated by getPowerStationForHousehold's reply before the
            // device list was fetched, so a successful refresh shows fresh values.
            final StationModel stationModel = SessionManager.getCurrentStation();
            holder.mShowDesignPower.setText(stationModel.getDesign_power().getInfo());
            holder.mShowLocation.setText(stationModel.getLocation());
            holder.mShowPsName.setText(stationModel.getPs_name());
            holder.mShowInstallDate.setText(stationModel.getInstall_date());

            boolean hasPrivilegeForStationUpdate = CommonUtils.hasMenuPrivilege("8009021011");
            if(SessionManager.isGuest() || !hasPrivilegeForStationUpdate){
                holder.mTvEdit.setVisibility(View.INVISIBLE);
            }
            holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stationModel is final, so the listener opens the same instance the header
                    // displays.
                    MyPlantActivity.start(getContext(), stationModel);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        mNetResult.addHeaderView(mHeaderView);
    }

    private void showModifySnTip() {
        // Only the confirm callback is passed, so only confirming goes on to toModifySnActivity.
        DialogUtil.ConfirmClickListener listener = new DialogUtil.ConfirmClickListener() {
            @Override
            public void onConfirmClick(AlertDialog alertDialog) {
                toModifySnActivity();
            }
        };
        DialogUtil.showVerticalConfirmDialog(getActivity(), getString(R.string.change_tip_title),
                getString(R.string.I18N_COMMON_CHANGE_TIP),
                getString(R.string.yes_change),
                R.color.alertview_btn_weak,
                listener);
    }

    private void toModifySnActivity() {
        // batteryPosition is the first row of type 9 or 22, and isTarget reports whether the
        // tapped row is that row; for types [1, 9, 22] it is 1, so tapping row 1 passes true and
        // row 2 passes false.
        boolean isTarget = false;
        int batteryPosition = -1;
        for (int i = 0; i < mPageList.size(); i++) {
            DeviceClaimInfoVo.DeviceClaimInfoPo item = mPageList.get(i);
            String deviceType = item.getDevice_type();
            if ("9".equals(deviceType) || "22".equals(deviceType)) {
                batteryPosition = i;
                break;
            }
        }
        isTarget = changePosition == batteryPosition;
        // changePosition is an adapter position and leaves out the header, so it indexes mPageList
        // directly.
        ModifySnActivity.start(getActivity(), mPageList.get(changePosition).getSn(), isTarget);
    }

    /**
     * The butterfork binder wires btn_goback to this method, which simply delegates to the base
     * class.
     */
    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    private void getPowerStationForHousehold() {
        final PowerStationBean.Request request = new PowerStationBean.Request();
        // The plant id and user id are both read from the session's user info.
        request.setPs_id(SessionManager.getUserInfo().getPs_id());
        request.setUser_id(SessionManager.getUserInfo().getUser_id());
        final RequestParams params = ApiRequests.powerStationRequest(request, getActivity());
        mPost1 = org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply that arrives after the fragment is hidden or detached is dropped,
                // because the code below needs a context and string resources.
                if (!isFragmentVisible()) {
                    return;
                }
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String result_code = resultJson.optString("result_code");
                    // optString never returns null, so calling equals on its result cannot throw;
                    // either code leads to logout.
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        // token no longer valid: back to the login screen
                        showToast(getString(R.string.I18N_COMMON_TOKEN_FAILURE_RENEW));
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), intent);
                        exit();

                        // A FinishModelEvent is posted on the default EventBus after leaving, and
                        // the return skips parsing the reply.
                        de.greenrobot.event.EventBus.getDefault().post(new FinishModelEvent());
                        return;
                    }
                    Gson gson = new Gson();
                    PowerStationBean netModel = gson.fromJson(resultJson.toString(), PowerStationBean.class);
                    // Without result_data the session station stays as it was, and onFinished
                    // still fetches the device list.
                    if (netModel == null || netModel.getResult_data() == null) {
                        return;
                    }
                    PowerStationBean.ResultDataBean result_data = netModel.getResult_data();
                    // The session station is changed in place, so initHeaderView reads these
                    // values once the device list arrives.
                    StationModel stationModel = SessionManager.getCurrentStation();
                    stationModel.setPs_name(result_data.getPs_name());
                    stationModel.setInstall_date(result_data.getExpect_install_date());
                    stationModel.setLocation(result_data.getPs_location());
                    stationModel.setDescription(result_data.getDescription());
                    stationModel.setLbsCountry(result_data.getLbsCountry());
                    // Latitude and longitude are always copied as a pair, from the map_ fields
                    // when lbsCountry equals "0086" and from the plain fields otherwise.
                    if ("0086".equals(result_data.getLbsCountry())) {
                        stationModel.setLatitude(result_data.getMap_latitude());
                        stationModel.setLongitude(result_data.getMap_longitude());
                    } else {
                        stationModel.setLatitude(result_data.getLatitude());
                        stationModel.setLongitude(result_data.getLongitude());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (!isFragmentVisible()) {
                    return;
                }
                // Only a toast is shown; the device list is still requested in onFinished.
                showToast(getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            //结束
            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel alike, so the device list is
                // requested even when the station request failed, provided the fragment is still
                // visible.
                if (!isFragmentVisible()) {
                    return;
                }
                queryDeviceListForApp();
            }
        });
    }

    private void queryDeviceListForApp() {
        final DeviceListModel.Request request = new DeviceListModel.Request();
        request.setPs_id(SessionManager.getUserInfo().getPs_id());
        final RequestParams params = ApiRequests.deviceListRequest(request, getActivity());
        // This handle replaces any earlier one, so onDestroy cancels only the latest device
        // request.
        mPost2 = org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!isFragmentVisible()) {
                    return;
                }
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String result_code = resultJson.optString("result_code");
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        // token no longer valid: back to the login screen
                        showToast(getString(R.string.I18N_COMMON_TOKEN_FAILURE_RENEW));
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), intent);
                        exit();

                        de.greenrobot.event.EventBus.getDefault().post(new FinishModelEvent());
                        return;
                    }
                    Gson gson = new Gson();
                    DeviceListModel netModel = gson.fromJson(resultJson.toString(), DeviceListModel.class);
                    if (netModel == null || netModel.getResult_data() == null) {
                        return;
                    }
                    DeviceClaimInfoVo result_data = netModel.getResult_data();
                    // The whole list is replaced; a null page list makes showInfo return early,
                    // which leaves the previous rows on screen.
                    mPageList = result_data.getPageList();
                    showInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (!isFragmentVisible()) {
                    return;
                }
                showToast(getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            //结束
            @Override
            public void onFinished() {
                if (!isFragmentVisible()) {
                    return;
                }
                // The refresh that onRefresh started ends here, as the last step of the request
                // chain.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void showToast(String content) {
        // The application context lets the toast show even while the activity is finishing, as it
        // is after a logout.
        Toast.makeText(MainApplication.getAppContext(), content, Toast.LENGTH_SHORT).show();
    }


    public boolean isFragmentVisible() {
        // Every network callback checks this before touching views, strings or the context.
        return getContext() != null && getActivity() != null && isVisible();
    }

    /**
     * Holds one row's views, bound with butterknife in the constructor, and is kept in the row
     * view's tag.
     */
    static class DeviceViewHolder {
        @butterknife.Bind(R.id.show_id)
        TextView mShowId;
        @butterknife.Bind(R.id.show_device_name)
        TextView mShowDeviceName;
        @butterknife.Bind(R.id.show_device_model)
        TextView mShowDeviceModel;
        @butterknife.Bind(R.id.show_device_pro_sn)
        TextView mShowDeviceProSn;
        @butterknife.Bind(R.id.show_type_name)
        TextView mShowTypeName;
        @butterknife.Bind(R.id.show_status)
        TextView mShowStatus;
        @butterknife.Bind(R.id.tv_change)
        TextView mTvChange;

        DeviceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header's views; initHeaderView builds a new one for each header it inflates.
     */
    static class StationInfoViewHolder {
        @butterknife.Bind(R.id.tv_edit)
        TextView mTvEdit;
        @butterknife.Bind(R.id.show_ps_name)
        TextView mShowPsName;
        @butterknife.Bind(R.id.show_design_power)
        TextView mShowDesignPower;
        @butterknife.Bind(R.id.show_location)
        TextView mShowLocation;
        @butterknife.Bind(R.id.show_install_date)
        TextView mShowInstallDate;

        StationInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
