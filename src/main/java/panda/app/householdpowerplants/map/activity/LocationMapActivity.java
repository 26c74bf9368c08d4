/*
 * Shows a plant location on a map and, when editable, lets the user pick a new one by tapping the
 * map, by device location or by keyword search, then returns the picked coordinates to the caller.
 * start packs the edit flag, optional coordinates and name into the launching intent, and onCreate
 * reads them back and draws the marker. Map taps, location updates and search results all
 * overwrite the latitude and longitude fields, move the marker and recompute whether the confirm
 * button shows. Searches go through the MapService instance from getInstance, whose callbacks open
 * city, POI or result dialogs and close the loading dialog when a search ends.
 */
package panda.app.householdpowerplants.map.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Tip;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.sungrow.isolarhome.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.util.MathUtil;
import panda.app.householdpowerplants.base.BaseHPActivity;
import panda.app.householdpowerplants.map.adapter.AmapTipAdapter;
import panda.app.householdpowerplants.map.adapter.GoogleTipAdapter;
import panda.app.householdpowerplants.map.adapter.PoiAdapter;
import panda.app.householdpowerplants.map.bean.MapType;
import panda.app.householdpowerplants.map.bean.PlaceAddress;
import panda.app.householdpowerplants.map.bean.SearchPoi;
import panda.app.householdpowerplants.map.callback.MapListener;
import panda.app.householdpowerplants.map.fragment.SupportHybridMapFragment;
import panda.app.householdpowerplants.map.service.MapService;
import panda.app.householdpowerplants.utils.DialogHelper;

import rx.functions.Action1;

public class LocationMapActivity extends BaseHPActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, GoogleApiClient.OnConnectionFailedListener, MapListener, MapService.SearchCallback {

  /**
   * Built on the first switch to a Google map in onMapChange and reused on later switches.
   */
  GoogleApiClient apiClient;
  /**
   * Created once in onMapChange and passed to every GoogleTipAdapter built afterwards.
   */
  LatLngBounds bounds;

  /**
   * Kept as fields so the anonymous click listeners can dismiss them; each show replaces the field
   * with the newest dialog.
   */
  AlertDialog cityDialog;
  AlertDialog poiDialog;
  AlertDialog resultDialog;

  /**
   * The currently picked position, sent back on confirm; the pair 0,0 is read as "no position" in
   * initData.
   */
  private double latitude, longitude;
  private String placeName;
  /**
   * Read from the "isEdit" extra, defaulting to true; gates the search bar, map taps, location
   * updates and the confirm button.
   */
  private boolean editable;
  /**
   * Replaced in onMapChange so keyword suggestions come from the provider of the current map.
   */
  private ArrayAdapter adapter;

  private RelativeLayout searchBarLayout;
  private AutoCompleteTextView keywordInput;
  private TextView searchButton;
  private ImageView backButton;
  private TextView titleView;
  private TextView confirmView;
  private SupportHybridMapFragment mapFragment;
  /**
   * Its callback is set to this activity in bindListeners, which routes all search results to the
   * onSuccess and onFailed methods below.
   */
  private MapService searcher = MapService.getInstance();

  /**
   * Kept so updateConfirmVisibility can re-read the coordinates the screen was opened with.
   */
  private Intent intent;

  /**
   * latLng is expected as {latitude, longitude}; a null array or empty name leaves that extra out,
   * so initData's hasExtra checks keep the defaults. The caller receives the result under request
   * code 102 with a "latlng" extra.
   */
  public static void start(Activity activity, boolean editable, double[] latLng, String psName) {
    Intent intent = new Intent(activity, LocationMapActivity.class);
    intent.putExtra("isEdit", editable);
    if (latLng != null) {
      intent.putExtra("latlng", latLng);
    }
    if (!TextUtils.isEmpty(psName)) {
      intent.putExtra("psName", psName);
    }
    activity.startActivityForResult(intent, 102);
  }

  /**
   * initViews must run before initData, which uses the views and map fragment, and listeners are
   * bound only after both.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location_map);
    initViews();
    initData();
    bindListeners();
  }

  private void initViews() {
    searchBarLayout = (RelativeLayout) findViewById(R.id.search_bar_layout);
    keywordInput = (AutoCompleteTextView) findViewById(R.id.actv_keyWord);
    searchButton = (TextView) findViewById(R.id.tv_search);
    titleView = (TextView) findViewById(R.id.tv_title);
    backButton = (ImageView) findViewById(R.id.btn_goback);
    confirmView = (TextView) findViewById(R.id.tv_title_right);
    // Hidden at start; only updateConfirmVisibility makes it visible again.
    confirmView.setVisibility(View.GONE);
    mapFragment = (SupportHybridMapFragment) getSupportFragmentManager().findFragmentById(R.id.location_map);
  }

  private void initData() {
    intent = getIntent();
    // Reads indexes 0 and 1, so the array must hold at least two values.
    if (intent.hasExtra("latlng")) {
      double[] latlng = intent.getDoubleArrayExtra("latlng");
      latitude = latlng[0];
      longitude = latlng[1];
    }
    if (intent.hasExtra("psName")) {
      placeName = intent.getStringExtra("psName");
    }
    editable = intent.getBooleanExtra("isEdit", true);
    // With no extra, or one holding {0, 0}, no marker is drawn here and the map starts without a
    // position.
    if (latitude != 0 || longitude != 0) {
      mapFragment.showLocationWithZoom(new double[] { latitude, longitude }, R.drawable.icon_single_marker);
    }
    titleView.setText(panda.android.lib.R.string.I18N_COMMON_PLANT_LOCATION);
    confirmView.setText(panda.android.lib.R.string.I18N_COMMON_DETERMINE);

    if (editable) {
      searchBarLayout.setVisibility(View.VISIBLE);
      // Only a screen with no starting point asks for coarse location; a grant starts locating,
      // whose fixes arrive in onLocationChange, and a refusal shows the permission dialog.
      if (latitude == 0 && longitude == 0) {
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1() {
          @Override public void call(Object o) {
            handlePermission((Boolean) o);
          }

          public void handlePermission(Boolean isOk) {
            if (isOk) {
              mapFragment.startLocating();
            } else {
              DialogHelper.showPermissionDialog(LocationMapActivity.this);
            }
          }
        });
      }
    } else {
      searchBarLayout.setVisibility(View.GONE);
    }
    // AMap suggestions are the default until onMapChange reports a Google map.
    adapter = new AmapTipAdapter(this);
    keywordInput.setAdapter(adapter);
  }

  private void bindListeners() {
    searchButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
    confirmView.setOnClickListener(this);
    mapFragment.setMapListener(this);
    keywordInput.setOnItemClickListener(this);
    searcher.setCallback(this);
  }

  /**
   * The three id checks are separate ifs; only one can match a given view.
   */
  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == backButton.getId()) {
      finish();
    }

    if (id == confirmView.getId()) {
      Intent data = new Intent();
      data.putExtra("latlng", new double[] { latitude, longitude });
      setResult(Activity.RESULT_OK, data);
      finish();
    }

    if (id == searchButton.getId()) {
      String keyword = keywordInput.getText().toString();
      // The loading dialog opened here is closed by onFinish when the search ends.
      showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD), false);
      // A Google map uses a text search; otherwise a POI search runs with no POI id or area code.
      if (mapFragment.getMapType() == MapType.Google) {
        searcher.textSearch(keyword);
      } else {
        searcher.doPoiSearch(this, keyword, null, null);
      }
    }
  }

  /**
   * Needed by enableAutoManage in onMapChange; a failed connection produces no visible reaction.
   */
  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  // Shows the confirm button only when the picked position differs from the one passed in.
  private void updateConfirmVisibility() {
    // A non-editable screen never changes the button, so it stays hidden from initViews.
    if (editable) {
      // Falls back to 0,0 when the screen was opened without coordinates.
      double srcLat = 0, srcLon = 0;
      if (intent.hasExtra("latlng")) {
        double[] latlng = intent.getDoubleArrayExtra("latlng");
        srcLat = latlng[0];
        srcLon = latlng[1];
      }
      // The button hides when either coordinate matches its source by dEquals; for a source of
      // (30, 120), picking (30, 121) keeps it hidden because the latitudes match.
      if (MathUtil.dEquals(latitude, srcLat) || MathUtil.dEquals(longitude, srcLon)) {
        confirmView.setVisibility(View.GONE);
      } else {
        confirmView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onClusterClick(List list) {

  }

  /**
   * Ignored on a read-only screen; otherwise the tapped point becomes the picked position.
   */
  @Override public void onMapClick(double[] latLng) {
    if (editable) {
      mapFragment.showLocationWithZoom(latLng, R.drawable.icon_single_marker);
      latitude = latLng[0];
      longitude = latLng[1];
      updateConfirmVisibility();
    }
  }

  /**
   * Fixes from startLocating replace the picked position, the same way a map tap does.
   */
  @Override public void onLocationChange(double[] latLng) {
    if (editable) {
      mapFragment.showLocationWithZoom(latLng, R.drawable.icon_single_marker);
      latitude = latLng[0];
      longitude = latLng[1];
      updateConfirmVisibility();
    }
  }

  /**
   * Draws the marker at the current fields, including 0,0 when nothing was passed in, and shows
   * the my-location layer only when editable.
   */
  @Override public void onMapReady() {
    mapFragment.showLocationWithZoom(new double[] { latitude, longitude }, R.drawable.icon_single_marker);
    mapFragment.setLocationVisible(editable);
  }

  /**
   * Swapping the adapter keeps suggestion items matched to onItemClick: AMap gives Tip items and
   * Google gives PlaceItem items.
   */
  @Override public void onMapChange(MapType mapType) {
    if (mapType == MapType.AMap) {
      adapter = new AmapTipAdapter(this);
    } else {
      if (apiClient == null) {
        // enableAutoManage ties the client's lifecycle to this activity and reports failures to
        // onConnectionFailed; the geo data and place detection APIs serve the Google suggestions.
        apiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Places.GEO_DATA_API).addApi(Places.PLACE_DETECTION_API).build();
      }
      if (bounds == null) {
        // Spans latitudes -85 to 85 and is built only once.
        bounds = new LatLngBounds(new LatLng(-85, 180), new LatLng(85, -180));
      }
      adapter = new GoogleTipAdapter(this, apiClient, bounds, null);
    }
    keywordInput.setAdapter(adapter);
  }

  /**
   * An AMap tip fills the input and starts a POI search narrowed by its POI id and area code; a
   * Google place runs a text search without a loading dialog. Any exception is caught and dropped,
   * leaving the screen unchanged.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Object item = parent.getItemAtPosition(position);
    try {
      if (item instanceof Tip) {
        Tip tip = (Tip) item;
        keywordInput.setText(tip.getName());
        showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD), false);
        searcher.doPoiSearch(this, tip.getName(), tip.getPoiID(), tip.getAdcode());
      } else if (item instanceof GoogleTipAdapter.PlaceItem) {
        GoogleTipAdapter.PlaceItem tip = (GoogleTipAdapter.PlaceItem) item;
        searcher.textSearch(tip.keyword.toString());
      }
    } catch (Exception e) {
    }
  }

  /**
   * Lists the suggested city names; picking one appends that name to the typed keyword and
   * searches again within the city's area code, so "park" and a city "Hefei" search "parkHefei".
   */
  private void showCityDialog(final List<SuggestionCity> items) {
    try {
      ArrayList<String> strings = new ArrayList<>();
      for (SuggestionCity item : items) {
        strings.add(item.getCityName());
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      final View layoutView = LayoutInflater.from(this).inflate(R.layout.alert_poi_item, null);
      ((TextView) layoutView.findViewById(R.id.tv_title)).setText(panda.android.lib.R.string.I18N_COMMON_CITY_CONTAINS);
      ListView listView = (ListView) layoutView.findViewById(R.id.lv_content);
      Button dismiss = (Button) layoutView.findViewById(R.id.dismiss);
      dismiss.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          cityDialog.dismiss();
        }
      });
      final ArrayAdapter<String> subAdapter = new ArrayAdapter<>(LocationMapActivity.this, R.layout.alert_city_item_sub, R.id.tv_tip, strings);
      listView.setAdapter(subAdapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          // Dismissed before the next search, so its loading dialog and any later dialog are not
          // stacked over this one.
          cityDialog.dismiss();
          SuggestionCity item = items.get(i);
          showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD), false);
          String keyword = keywordInput.getText().toString() + item.getCityName();
          searcher.searchPoi(LocationMapActivity.this, keyword, null, item.getAdCode());
        }
      });
      builder.setView(layoutView);
      cityDialog = builder.create();
      cityDialog.show();
    } catch (Exception e) {
    }
  }

  /**
   * Each row shows the POI title over its province, city, district and business area joined
   * without separators.
   */
  private void showPoiDialog(final List<PoiItem> items) {
    try {
      ArrayList<SearchPoi> strings = new ArrayList<>();
      for (PoiItem item : items) {
        strings.add(new SearchPoi(item.getTitle(), item.getProvinceName() + item.getCityName() + item.getAdName() + item.getBusinessArea()));
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      final View layoutView = LayoutInflater.from(this).inflate(R.layout.alert_poi_item, null);
      ((TextView) layoutView.findViewById(R.id.tv_title)).setText(panda.android.lib.R.string.I18N_COMMON_SELECT_ADDRESS);
      Button dismiss = (Button) layoutView.findViewById(R.id.dismiss);
      dismiss.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          poiDialog.dismiss();
        }
      });
      ListView listView = (ListView) layoutView.findViewById(R.id.lv_content);
      final PoiAdapter poiAdapter = new PoiAdapter(strings);
      listView.setAdapter(poiAdapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          poiDialog.dismiss();
          PoiItem item = items.get(position);
          showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD), false);
          // Repeats the search with the same typed text, now pinned to the chosen POI's id and
          // area code.
          searcher.searchPoi(LocationMapActivity.this, keywordInput.getText().toString(), item.getPoiId(), item.getAdCode());
        }
      });
      builder.setView(layoutView);
      poiDialog = builder.create();
      poiDialog.show();
    } catch (Exception e) {
    }
  }

  /**
   * Null names show as empty rows so the adapter has one string per result, keeping row positions
   * aligned with items.
   */
  private void showResultDialog(final List<PlaceAddress> items) {
    try {
      ArrayList<String> strings = new ArrayList<>();
      for (PlaceAddress item : items) {
        strings.add(item.getName() == null ? "" : item.getName());
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      final View layoutView = LayoutInflater.from(this).inflate(R.layout.alert_poi_item, null);
      ((TextView) layoutView.findViewById(R.id.tv_title)).setText(panda.android.lib.R.string.I18N_COMMON_CITY_CONTAINS);
      ListView listView = (ListView) layoutView.findViewById(R.id.lv_content);
      Button dismiss = (Button) layoutView.findViewById(R.id.dismiss);
      // The dismiss button is forced visible in this dialog.
      dismiss.setVisibility(View.VISIBLE);
      dismiss.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          resultDialog.dismiss();
        }
      });
      final ArrayAdapter<String> subAdapter = new ArrayAdapter<>(LocationMapActivity.this, R.layout.alert_city_item_sub, R.id.tv_tip, strings);
      listView.setAdapter(subAdapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          resultDialog.dismiss();
          PlaceAddress item = items.get(i);
          // Goes through onSuccessResultItem, the same path a single result takes.
          onSuccessResultItem(item);
        }
      });
      builder.setView(layoutView);
      resultDialog = builder.create();
      resultDialog.show();
    } catch (Exception e) {
    }
  }

  @Override public void onSuccessCityList(ArrayList<SuggestionCity> list) {
    showCityDialog(list);
  }

  @Override public void onSuccessPoiList(List<PoiItem> list) {
    showPoiDialog(list);
  }

  @Override public void onSuccessResult(ArrayList<PlaceAddress> list) {
    // A single result is applied at once, several open a choice dialog, and a null or empty list
    // does nothing here.
    if (list != null && list.size() == 1) {
      onSuccessResultItem(list.get(0));
    } else if (list != null && list.size() > 1) {
      showResultDialog(list);
    }
  }

  /**
   * Applies a search result as the picked position, then moves the marker and updates the confirm
   * button as a map tap does.
   */
  @Override public void onSuccessResultItem(PlaceAddress placeAddress) {
    latitude = placeAddress.getLongitude();
    longitude = placeAddress.getLatitude();
    mapFragment.showLocationWithZoom(new double[] { latitude, longitude }, R.drawable.icon_single_marker);
    updateConfirmVisibility();
  }

  @Override public void onFailed() {
    // Shown when a search finds no location; the loading dialog is still closed by onFinish.
    showToast(getString(panda.android.lib.R.string.I18N_COMMON_SEARCH_NO_LOCATION));
  }

  @Override public void onFinish() {
    // Closes the loading dialog opened before each search.
    cancelLoadingDialog();
  }
}
