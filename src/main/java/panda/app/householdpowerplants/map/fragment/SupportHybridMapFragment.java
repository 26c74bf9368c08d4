/*
 * Hosts one of two interchangeable map fragments, AMap and Google, in the R.id.map container
 * beneath overlay buttons for switching map, locating and zooming. The AMap fragment is added and
 * shown when the view is created. The Google one is added on the first switch, after which both
 * stay added and only one is shown at a time. The switch button's tag records which map is
 * current, and both getMapType and switchMap read it. Location fixes come from a LocationService
 * that calls back into onLocationChanged, which forwards them to the MapListener.
 */
package panda.app.householdpowerplants.map.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.sungrow.isolarhome.R;

import java.util.List;

import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.map.bean.MapMarker;
import panda.app.householdpowerplants.map.bean.MapType;
import panda.app.householdpowerplants.map.callback.MapListener;
import panda.app.householdpowerplants.map.service.LocationService;
import panda.app.householdpowerplants.map.service.PlayServices;
import panda.app.householdpowerplants.utils.DialogHelper;

public class SupportHybridMapFragment extends Fragment implements View.OnClickListener, AMapLocationListener {

    private ImageButton changeMapButton;
    private ImageButton locationButton;
    private ImageButton zoomInButton;
    private ImageButton zoomOutButton;
    private FragmentManager fragmentManager;

    /**
     * Points at whichever of the two fragments is shown; zoom clicks, markers and listener updates
     * go to it.
     */
    private BaseMapFragment currentMapFragment;
    private AMapMapFragment aMapFragment;
    private GoogleMapFragment googleMapFragment;
    private List<MapMarker> markers;
    private LocationService locator;

    /**
     * These flags can be set before the view exists; initViews applies them once the buttons have
     * been found.
     */
    private boolean changeMapVisible = true;
    private boolean locationVisible = true;
    private boolean zoomVisible = true;
    /**
     * Last zoom passed to showLocationWithZoom; 0 means none has been given, and switchMap replays
     * a single marker only when it is non-zero.
     */
    private int zoom = 0;

    private MapListener mapListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initViews must find the buttons before setupMapFragment changes the
        // switch button's visibility and bindClickListeners attaches this fragment to them.
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_support_hybrid_map, container, false);
        initViews(mainView);
        setupMapFragment();
        bindClickListeners();
        return mainView;
    }

    private void initViews(View parent) {
        changeMapButton = (ImageButton) parent.findViewById(R.id.ib_change_map);
        locationButton = (ImageButton) parent.findViewById(R.id.ib_location);
        zoomInButton = (ImageButton) parent.findViewById(R.id.ib_zoom_in);
        zoomOutButton = (ImageButton) parent.findViewById(R.id.ib_zoom_out);
        changeMapButton.setVisibility(changeMapVisible ? View.VISIBLE : View.GONE);
        locationButton.setVisibility(locationVisible ? View.VISIBLE : View.GONE);
        zoomInButton.setVisibility(zoomVisible ? View.VISIBLE : View.GONE);
        zoomOutButton.setVisibility(zoomVisible ? View.VISIBLE : View.GONE);
    }

    private void setupMapFragment() {
        try {
            // Prefers the activity's manager and falls back to the child manager if that lookup
            // throws; switchMap reuses whichever was picked, so every transaction acts on the same
            // manager.
            fragmentManager = getActivity().getSupportFragmentManager();
        } catch (Exception e) {
            fragmentManager = getChildFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Play Services availability decides the switch button's visibility here, overriding the
        // changeMapVisible flag that initViews applied.
        if (PlayServices.isAvailable(getContext())) {
            changeMapButton.setVisibility(View.VISIBLE);
        } else {
            changeMapButton.setVisibility(View.GONE);
        }
        aMapFragment = new AMapMapFragment();
        // mapListener is non-null here only if setMapListener ran before the view was created;
        // otherwise setMapListener fills it in later.
        aMapFragment.setListener(mapListener);
        transaction.add(R.id.map, aMapFragment);
        currentMapFragment = aMapFragment;
        transaction.show(aMapFragment);
        transaction.commit();
    }

    private void bindClickListeners() {
        changeMapButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
    }

    public void setLocationVisible(boolean locationVisible) {
        this.locationVisible = locationVisible;
        // Before onCreateView the button is null, so only the flag is stored, and initViews
        // applies it.
        if (locationButton != null) {
            locationButton.setVisibility(this.locationVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMapListener(MapListener mapListener) {
        this.mapListener = mapListener;
        // Only the shown fragment gets the new listener; a hidden one keeps the listener it was
        // created with.
        if (currentMapFragment != null) {
            currentMapFragment.setListener(this.mapListener);
        }
    }

    public MapType getMapType() {
        // No tag means no switch has happened yet, which is the AMap start state; only the
        // MapType.Google instance yields Google.
        if (changeMapButton == null || changeMapButton.getTag() == null || changeMapButton.getTag() != MapType.Google) {
            return MapType.AMap;
        }
        return MapType.Google;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == changeMapButton.getId()) {
            switchMap(v);
        } else if (v.getId() == locationButton.getId()) {
            // Asks for coarse location at runtime; locating starts only once the permission is
            // granted, and a denial shows the permission dialog instead.
            com.tbruyelle.rxpermissions.RxPermissions.getInstance(getActivity()).request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                    .subscribe(new rx.functions.Action1() {
                        public void onPermissionResult(Boolean result) {//获取权限后回调
                            if (result) {//成功：true;失败:false;
                                startLocating();
                            } else {
                                DialogHelper.showPermissionDialog(getActivity());
                            }
                        }

                        @Override
                        public void call(Object o) {
                            onPermissionResult((Boolean) o);
                        }
                    });
        } else if (v.getId() == zoomInButton.getId()) {
            currentMapFragment.zoomIn();
        } else if (v.getId() == zoomOutButton.getId()) {
            currentMapFragment.zoomOut();
        }
    }

    public void startLocating() {
        // The service is built once, with this fragment as its listener, and reused by later
        // clicks; restartLocation asks it for a new fix each time.
        if (locator == null) {
            locator = new LocationService(this);
        }
        locator.restartLocation();
    }

    private void switchMap(View v) {
        // Both fragments are hidden first, so that exactly the chosen one is shown at the end of
        // the same transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (aMapFragment != null) {
            transaction.hide(aMapFragment);
        }
        if (googleMapFragment != null) {
            transaction.hide(googleMapFragment);
        }
        // A Google tag means Google is current, so the target is AMap; a null or AMap tag selects
        // Google. Example: on the first click the tag is null, so Google is created, added and
        // tagged.
        if (v.getTag() != null && v.getTag() == MapType.Google) {
            v.setTag(MapType.AMap);
            if (aMapFragment == null) {
                aMapFragment = new AMapMapFragment();
                aMapFragment.setListener(mapListener);
                transaction.add(R.id.map, aMapFragment);
            }
            currentMapFragment = aMapFragment;
        } else {
            v.setTag(MapType.Google);
            if (googleMapFragment == null) {
                googleMapFragment = new GoogleMapFragment();
                googleMapFragment.setListener(mapListener);
                transaction.add(R.id.map, googleMapFragment);
            }
            currentMapFragment = googleMapFragment;
        }
        if (markers != null) {
            currentMapFragment.setMarkers(markers);
        }
        // The new map takes over the old map's camera so the view does not jump. Both fragments
        // exist at this point, because the one being left was shown before this switch.
        if (currentMapFragment instanceof GoogleMapFragment) {
            currentMapFragment.moveCamera(aMapFragment.getCameraState());
            // A single marker is shown again on the new map only after showLocationWithZoom has
            // set a zoom.
            if (aMapFragment.getSingleMarkerPosition() != null && zoom != 0) {
                currentMapFragment.showMarker(aMapFragment.getSingleMarkerPosition(), zoom);
            }
        } else {
            currentMapFragment.moveCamera(googleMapFragment.getCameraState());
            if (googleMapFragment.getSingleMarkerPosition() != null && zoom != 0) {
                currentMapFragment.showMarker(googleMapFragment.getSingleMarkerPosition(), zoom);
            }
        }
        transaction.show(currentMapFragment);
        transaction.commit();
        if (mapListener != null) {
            // The listener receives the new map type, read from the tag just set.
            mapListener.onMapChange((MapType) v.getTag());
        }
    }

    public void showLocation(double[] position) {
        // Unlike showLocationWithZoom, this leaves the stored zoom untouched.
        currentMapFragment.showMarker(position, R.drawable.icon_location);
    }

    public void showLocationWithZoom(double[] position, int zoom) {
        this.zoom = zoom;
        currentMapFragment.showMarker(position, zoom);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mapListener != null) {
            // A failed fix shows a tip but still forwards the coordinates the AMapLocation holds;
            // the listener is not told of the error.
            if (aMapLocation.getErrorCode() != 0) {
                DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_LOCATION_FAILED_TIP));
            }
            double[] position = new double[]{aMapLocation.getLatitude(), aMapLocation.getLongitude()};
            mapListener.onLocationChange(position);
        }
        // Stopping after each callback makes every press of the location button deliver a single
        // update.
        locator.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the service and drops the reference, so a later startLocating builds a new one.
        if (locator != null) {
            locator.destroy();
        }
        locator = null;
    }
}
