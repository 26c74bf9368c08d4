/*
 * Shows markers on a Google Map through the android-maps-utils ClusterManager, plus one separately
 * placed marker, and passes clicks to the MapListener from BaseMapFragment. initMap only asks for
 * the map asynchronously; onMapReady stores it, sets up the UI, and draws any markers that
 * setMarkers stored earlier. updateClusters creates the ClusterManager once, routes the map's
 * camera-idle and marker-click events through it, and refills it on later calls. The inner
 * renderer draws single items and clusters with bitmaps built by createMarkerIcon and cached in
 * iconCache. Camera moves share the boundsBuilder field and the padding value.
 */
package panda.app.householdpowerplants.map.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.sungrow.isolarhome.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import panda.app.householdpowerplants.map.bean.GoogleClusterItem;
import panda.app.householdpowerplants.map.bean.MapMarker;
import panda.app.householdpowerplants.map.callback.MapListener;
import panda.app.householdpowerplants.utils.ValidationUtils;

public class GoogleMapFragment extends BaseMapFragment implements GoogleMap.OnMapClickListener
 ,OnMapReadyCallback
        , ClusterManager.OnClusterClickListener<GoogleClusterItem>, ClusterManager.OnClusterItemClickListener<GoogleClusterItem> {

    private View                    rootView;
    private GoogleMap                    map;
    /**
     * Null until setMarkers gets a non-empty list. onMapReady passes it to updateClusters, so
     * items set before the map loads are drawn then.
     */
    private ArrayList<GoogleClusterItem> markers;    // 所有的marker实体列表
    /**
     * Created on the first updateClusters call that has both a map and items; later calls reuse
     * it.
     */
    private ClusterManager<GoogleClusterItem> clusterManager;
    private Marker singleMarker;
    private LatLngBounds.Builder boundsBuilder = null;
    private int                  padding       = 150;
    /**
     * Key 0 holds the single-item bitmap; other keys are cluster sizes, each holding that size's
     * numbered bitmap.
     */
    SparseArray<Bitmap> iconCache = new SparseArray<Bitmap>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_google_hmap, container, false);
        // Starts the asynchronous map request; map stays null until onMapReady runs.
        initMap();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        initMap();
    }

    /** 地图摄像头,经纬度+缩放级别 */
    public double[] getCameraState()
    {
        // All zeros while the map has not loaded; moveCamera ignores that array because its
        // longitude is 0.
        double[] state = new double[3];
        if (map != null)
        {
            state[0] = map.getCameraPosition().target.latitude;
            state[1] = map.getCameraPosition().target.longitude;
            state[2] = map.getCameraPosition().zoom;
        }
        return state;
    }

    /** @param state 地图摄像头,经纬度+缩放级别 */
    @Override
    public void moveCamera(double[] state)
    {
        // A longitude of exactly 0 counts as no saved state, so {30.5, 0, 12} is ignored.
        if (map != null && state != null && state.length == 3 && state[1] != 0)
        {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(state[0], state[1]), (float) state[2]);
            map.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void showMarker(double[] location, int iconId)
    {
        if (map == null)
        {
            return;
        }
        // Does nothing before onMapReady. The icon is built only on the first call; later calls
        // only move the marker, and iconId is ignored.
        if (singleMarker == null)
        {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(location[0], location[1]));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(0,iconId)));

            markerOptions.anchor(0.5f, 1);
            singleMarker = map.addMarker(markerOptions);
        } else
        {
            singleMarker.setPosition(new LatLng(location[0], location[1]));
        }
        this.moveToLocation(new LatLng(location[0], location[1]));
    }

    public double[] getSingleMarkerPosition()
    {
        // Returns a fresh array on each call, or null before any marker has been placed.
        return singleMarker == null ? null : new double[] { singleMarker.getPosition().latitude,singleMarker.getPosition().longitude };
    }

    @Override
    public void zoomIn()
    {
        if (map != null)
        {
            map.moveCamera(CameraUpdateFactory.zoomIn());
        }
    }

    @Override
    public void zoomOut()
    {
        if (map != null)
        {
            map.moveCamera(CameraUpdateFactory.zoomOut());
        }
    }

    @Override
    public void setMarkers(List<MapMarker> markers)
    {
        // A null or empty list keeps the previous items and bounds.
        if (markers != null && markers.size() > 0)
        {
            this.markers = new ArrayList<GoogleClusterItem>();
            boundsBuilder = new LatLngBounds.Builder();
            for (MapMarker cv : markers)
            {
                double latitude = 0;
                double longitude = 0;
                if ("0086".equals(cv.getCountryCode()) && !TextUtils.isEmpty(cv.getChinaLatitude()))
                {
                    latitude = ValidationUtils.parseDoubleOr(cv.getChinaLatitude(), 0);
                    longitude = ValidationUtils.parseDoubleOr(cv.getChinaLongitude(), 0);
                } else
                {
                    latitude = ValidationUtils.parseDoubleOr(cv.getLatitude(), 0);
                    longitude = ValidationUtils.parseDoubleOr(cv.getLongitude(), 0);
                }
                // Keeps points strictly inside the latitude and longitude ranges and drops the
                // exact pair (0, 0). For example, (45, 200) is dropped and (0, 10) is kept.
                if (latitude > -90 && latitude < 90 && longitude > -180 && longitude < 180 && (longitude != 0 || latitude != 0))
                {
                    GoogleClusterItem item = new GoogleClusterItem();
                    item.setPosition(new LatLng(latitude, longitude));
                    item.setItem(cv);
                    boundsBuilder.include(item.getPosition());
                    this.markers.add(item);
                }
            }
        }
        // When the map has not loaded yet, the stored list is drawn later by onMapReady.
        if (map != null)
        {
            updateClusters(this.markers);
        }
    }

    private void updateClusters(List clusterItems)
    {
        // Asks for the map again; onMapReady will call back into this method once the map exists.
        if(map == null)
        {
            initMap();
            return;
        }
        if (clusterItems == null)
        {
            return;
        }
        // The renderer's constructor reads clusterManager, so the manager must be assigned before
        // setRenderer runs.
        if(clusterManager == null) {
            clusterManager = new ClusterManager<GoogleClusterItem>(getActivity(), map);
            clusterManager.setRenderer(new GoogleMapFragment.ClusterIconRenderer());
            // The manager needs camera-idle events to recluster as the zoom changes, and marker
            // clicks to dispatch onClusterClick and onClusterItemClick.
            map.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) clusterManager);
            map.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
            clusterManager.setOnClusterClickListener(GoogleMapFragment.this);
            clusterManager.setOnClusterItemClickListener(GoogleMapFragment.this);
            // The camera fits all markers only when the manager is first built; later updates keep
            // the user's view.
            moveToBounds(boundsBuilder);
        }else {
            // Clearing first stops the new list from being added on top of the old items.
            clusterManager.clearItems();
        }

        clusterManager.addItems(clusterItems);
        // Recomputes clusters now instead of waiting for the next camera-idle event.
        clusterManager.cluster();

    }

    @Override
    public void setListener(MapListener listener)
    {
        this.listener = listener;
    }

    private void initMap()
    {
        if (map == null)
        {
            SupportMapFragment supportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
            // This fragment is the callback, so the map arrives in onMapReady.
            supportMapFragment.getMapAsync(GoogleMapFragment.this);

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // The listener hears about readiness before the UI and clusters are set up.
        this.map = googleMap;
        if (listener != null)
        {
            listener.onMapReady();
        }
        map.setOnMapClickListener(this);
        enableMapUi();
        // Draws markers that arrived before the map; this does nothing while markers is still
        // null.
        updateClusters(markers);
    }

    private void enableMapUi()
    {
        if(map != null)
        {
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setCompassEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMapToolbarEnabled(false);
        }
    }

    @Override
    public void onMapClick(LatLng latLng)
    {
        if (listener != null)
        {
            listener.onMapClick(new double[] { latLng.latitude, latLng.longitude });
        }
    }

    @Override
    public boolean onClusterClick(Cluster<GoogleClusterItem> cluster) {
        // Items are reported only at maximum zoom, where the cluster cannot split further; a
        // cluster tapped below maximum zoom is reported as a map click instead.
        if (map.getCameraPosition().zoom >= map.getMaxZoomLevel()) {
            if (listener != null) {
                ArrayList items = new ArrayList();
                for (GoogleClusterItem clusterItem : cluster.getItems()) {
                    items.add(clusterItem.getItem());
                }
                listener.onClusterClick(items);
                return true;
            }
        } else if (listener != null) {
            listener.onMapClick(new double[]{cluster.getPosition().latitude,
                    cluster.getPosition().longitude});
            // The zoom-in step is followed by the bounds fit below, which sets the final target
            // and zoom from the cluster's points.
            map.moveCamera(CameraUpdateFactory.zoomIn());
            fitClusterBounds(cluster.getItems());
            return true;
        }
        return false;
    }

    @Override
    public boolean onClusterItemClick(GoogleClusterItem item) {
        // A lone item is reported through the same onClusterClick callback as a one-element list.
        // The result is true only when a listener handles it.
        if (listener != null) {
            ArrayList items = new ArrayList();
            items.add(item.getItem());
            listener.onClusterClick(items);
            return true;
        }
        return false;
    }

// =========================================================================================================================map operations

    private void moveToLocation(LatLng latlng)
    {
        // Zooms in to at least 15 without zooming out: zoom 12 becomes 15, and zoom 18 stays 18.
        float zoomLevel = 15f;
        if (latlng == null)
        {
            return;
        }
        if (map != null && map.getCameraPosition().zoom > zoomLevel)
        {
            zoomLevel = map.getCameraPosition().zoom;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlng, zoomLevel);
        map.moveCamera(cameraUpdate);
    }

    private void fitClusterBounds(Collection clusterItems)
    {
        // Overwrites the shared field, and moveToBounds reads that field, so the camera fits this
        // cluster's points.
        boundsBuilder = new LatLngBounds.Builder();
        for(Object clusterItem : clusterItems)
        {
            com.google.maps.android.clustering.ClusterItem cluster = (com.google.maps.android.clustering.ClusterItem) clusterItem;
            boundsBuilder.include(cluster.getPosition());
        }

        moveToBounds(boundsBuilder);
    }

    private void moveToBounds(LatLngBounds.Builder builder)
    {
        if(builder != null) {
            // Builds from the field, not the argument; the camera stays put when no point was included.
            try {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
                map.moveCamera(cameraUpdate);
            } catch (IllegalStateException e) {
                // No point was included, so there are no bounds to show.
            }
        }
    }
// =========================================================================================================================icon operations

    private Bitmap createMarkerIcon(int number, int iconId)
    {
        View markerLayout = getActivity().getLayoutInflater().inflate(
                R.layout.multi_profile, null);
        ImageView iconImageView = (ImageView) markerLayout.findViewById(panda.android.lib.R.id.image);
        TextView numTxt = (TextView) markerLayout.findViewById(R.id.amu_text);
        iconImageView.setImageResource(iconId);
        // A number of 0 draws the icon with no count, as used for single items.
        if (number == 0)
        {
            numTxt.setText("");
        } else
        {
            numTxt.setText(String.valueOf(number));
        }
        markerLayout.setDrawingCacheEnabled(true);
        // Unspecified specs let the unattached view take its natural size before it is drawn into
        // its cache bitmap.
        markerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerLayout.layout(0, 0, markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight());
        markerLayout.buildDrawingCache();
        return markerLayout.getDrawingCache();
    }


    class ClusterIconRenderer extends DefaultClusterRenderer<GoogleClusterItem> {
        public ClusterIconRenderer() {
            // Reads the map and clusterManager fields, so it must be constructed only after both
            // are set.
            super(getActivity(), map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(GoogleClusterItem item, MarkerOptions markerOptions) {
            // Every single item shares one bitmap, built on first use.
            Bitmap icon = iconCache.get(0);
            if(icon == null)
            {
                icon = createMarkerIcon(0,  R.drawable.icon_single_marker);
                iconCache.put(0, icon);
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<GoogleClusterItem> cluster, MarkerOptions markerOptions) {
            // Cluster bitmaps are cached by size, so a cluster of 5 builds its "5" icon once and
            // reuses it for every later 5-item cluster.
            Bitmap icon = iconCache.get(cluster.getSize());
            if(icon == null)
            {
                icon = createMarkerIcon(cluster.getSize(), R.drawable.icon_more_marker);
                iconCache.put(cluster.getSize(), icon);
            }
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster<GoogleClusterItem> cluster) {
            // Any group of two or more items is drawn as a cluster; a lone item is drawn as its
            // own marker.
            return cluster.getSize() > 1;
        }
    }
}
