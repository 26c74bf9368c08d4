/*
 * Shows markers on an AMap map, grouped into clusters, plus one separately placed marker, and
 * passes clicks to the MapListener held by BaseMapFragment. setMarkers turns MapMarker records
 * into positioned cluster items and a bounds builder. updateClusters then clears the map, restores
 * the single marker and builds a new ClusterMarkerOverlay, which calls back into getDrawAble for
 * icons and onClusterMarkerClick for taps. initMap fetches the map synchronously from the child
 * fragment with id map, so the map exists once onCreateView has run; before that, the public
 * camera and marker methods return early or skip drawing. Camera moves go through moveToPoint,
 * moveToBounds or zoomToCluster, which share the padding value and the boundsBuilder field.
 */
package panda.app.householdpowerplants.map.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.ClusterMarkerOverlay;
import com.sungrow.isolarhome.R;

import java.util.ArrayList;
import java.util.List;

import panda.app.householdpowerplants.map.bean.AMapClusterItem;
import panda.app.householdpowerplants.map.bean.MapMarker;
import panda.app.householdpowerplants.map.callback.MapListener;
import panda.app.householdpowerplants.utils.ValidationUtils;

public class AMapMapFragment extends BaseMapFragment implements AMap.OnMapClickListener,
        ClusterMarkerOverlay.ClusterMarkerClickListener, ClusterMarkerOverlay.ClusterRender
{

    private View                    rootView;
    private AMap                    map;
    /**
     * Stays null until setMarkers first gets a non-empty list; while it is null, updateClusters
     * returns without touching the map.
     */
    private ArrayList<AMapClusterItem> markerItems;    // 所有的marker实体列表

    private ClusterMarkerOverlay clusterOverlay;
    /**
     * Placed by showMarker and kept apart from the clustered items, so updateClusters has to add
     * it again after each map.clear().
     */
    private Marker               singleMarker;
    /**
     * Spans every accepted marker position after setMarkers, or is null when none was accepted;
     * zoomToCluster replaces it with the points of a tapped cluster.
     */
    private LatLngBounds.Builder boundsBuilder = null;
    /**
     * Edge padding handed to newLatLngBounds, so fitted points are not drawn against the map
     * border.
     */
    private int                  padding       = 150;
    /**
     * Holds exactly two entries once filled: key 2 for the multi-item drawable and key 3 for the
     * single-item drawable, each loaded once.
     */
    SparseArray<Drawable>        drawableCache = new SparseArray<Drawable>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_amap_hmap, container, false);
        // Runs here so the map is ready before any caller can reach setMarkers or showMarker
        // through this fragment.
        initMap();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On resume the map is already set, so only the UI settings and the click listener are
        // applied again.
        initMap();
    }

    /** 地图摄像头,经纬度+缩放级别 */
    public double[] getCameraState()
    {
        // Stays all zeros when there is no map; moveCamera ignores such an array because its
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
        // Needs exactly {latitude, longitude, zoom}. A longitude of exactly 0 counts as no saved
        // state, so {30.5, 0, 12} is ignored while {30.5, 114.3, 12} moves the camera.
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
        // The icon is built only on the first call; later calls move the existing marker and
        // ignore iconId. location must hold at least two values.
        if (singleMarker == null)
        {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(location[0], location[1]));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(0,iconId)));

            // Anchors the bottom centre of the icon at the location, so the tip of the drawn pin
            // sits on the point.
            markerOptions.anchor(0.5f, 1);
            singleMarker = map.addMarker(markerOptions);
        } else
        {
            singleMarker.setPosition(new LatLng(location[0], location[1]));
        }
        // Centres on the point at zoom 15 or deeper.
        this.moveToPoint(new LatLng(location[0], location[1]));
    }

    public double[] getSingleMarkerPosition()
    {
        // A fresh {latitude, longitude} array on each call, or null before showMarker has placed a
        // marker.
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
        // For a null or empty list, markerItems and boundsBuilder keep their earlier values, so
        // the previous items are drawn again.
        if (markers != null && markers.size() > 0)
        {
            markerItems = new ArrayList<AMapClusterItem>();
            boundsBuilder = new LatLngBounds.Builder();
            for (MapMarker cv : markers)
            {
                double x = 0;
                double y = 0;
                // Records whose country code equals "0086" and whose china latitude is non-empty
                // use the china coordinate pair; all others use the plain pair. Both go through
                // parseDoubleOr with 0 as the second argument.
                if ("0086".equals(cv.getCountryCode()) && !TextUtils.isEmpty(cv.getChinaLatitude()))
                {
                    x = ValidationUtils.parseDoubleOr(cv.getChinaLatitude(), 0);
                    y = ValidationUtils.parseDoubleOr(cv.getChinaLongitude(), 0);
                } else
                {
                    x = ValidationUtils.parseDoubleOr(cv.getLatitude(), 0);
                    y = ValidationUtils.parseDoubleOr(cv.getLongitude(), 0);
                }
                // Keeps only points strictly inside the latitude and longitude ranges, and drops
                // the exact pair (0, 0). For example, (90, 10) and (0, 0) are dropped, while (0,
                // 10) and (31.2, 121.5) are kept.
                if (x > -90 && x < 90 && y > -180 && y < 180 && (y != 0 || x != 0))
                {
                    AMapClusterItem item = new AMapClusterItem();
                    item.setPosition(new LatLng(x, y));
                    item.setItem(cv);
                    markerItems.add(item);
                    boundsBuilder.include(item.getPosition());
                }
            }
            // The empty item list is still passed to updateClusters below, which clears the map
            // and shows no clusters.
            if (markerItems.isEmpty())
            {
                boundsBuilder = null;
            }
        }
        // updateClusters is called only from here, so items given before the map exists are drawn
        // only on a later setMarkers call.
        if (map != null)
        {
            updateClusters(markerItems);
        }
    }

    private void updateClusters(List clusterItems)
    {
        if (clusterItems == null)
        {
            return;
        }

        // Removes every overlay, including the single marker and the previous cluster overlay's
        // markers, before the new items are drawn.
        map.clear();

        if(singleMarker != null)
        {
            // Replaces the field with the newly added marker, so later setPosition calls act on
            // the marker that is actually on the map.
            singleMarker = map.addMarker(singleMarker.getOptions());
        }


        // The camera is fitted to all markers only on the first draw; later updates keep the
        // user's current view.
        if(clusterOverlay == null)
        {
            // 地图操作
            moveToBounds(boundsBuilder);

        }
        // A new overlay is built on each update, and this fragment is registered as both its icon
        // source and its click handler.
        clusterOverlay = new ClusterMarkerOverlay(map,clusterItems,80, getContext());
        clusterOverlay.setClusterRenderer(AMapMapFragment.this);
        clusterOverlay.setOnClusterClickListener(AMapMapFragment.this);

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
            // The map is fetched synchronously and the listener is told right away, so a listener
            // set after onCreateView never gets onMapReady from this fragment.
            map = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMap();
            if (listener != null)
            {
                listener.onMapReady();
            }
        }
        // Runs on every call, so the built-in location button and zoom controls stay hidden and
        // the compass stays visible after each resume.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(true);
        map.setOnMapClickListener(AMapMapFragment.this);
        map.setMyLocationEnabled(false);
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
    public Drawable getDrawAble(int clusterNum)
    {
        int BUCKETS[] = { 1 };
        Drawable drawAble = null;
        // Counts above 1 get the multi-item drawable; 1 or less gets the single-item one. For
        // example, 5 gives icon_more_marker and 1 gives icon_single_marker.
        if (clusterNum > BUCKETS[0])
        {
            drawAble =drawableCache.get(2);
            if (drawAble == null)
            {
                drawAble =  getActivity().getResources().getDrawable(R.drawable.icon_more_marker);
                drawableCache.put(2,drawAble);
            }
        } else
        {
            drawAble =  drawableCache.get(3);
            if (drawAble == null)
            {
                drawAble =  getActivity().getResources().getDrawable(R.drawable.icon_single_marker);
                drawableCache.put(3,drawAble);
            }
        }
        return drawAble;
    }

    @Override
    public boolean onClusterMarkerClick(Marker marker, List<ClusterMarkerOverlay.ClusterItemInterface> clusterItems)
    {
        if (clusterItems == null || clusterItems.size() == 0)
        {
            return false;
        }
        // At maximum zoom a cluster cannot be split further, so its items are reported; a
        // single-item cluster is reported at any zoom.
        if (map.getCameraPosition().zoom == map.getMaxZoomLevel() || clusterItems.size() == 1)
        {
            if (listener != null)
            {
                ArrayList items = new ArrayList();
                for(int i = 0; i< clusterItems.size(); i++)
                {
                    AMapClusterItem clusterItem = (AMapClusterItem) clusterItems.get(i);
                    items.add(clusterItem.getItem());
                }
                listener.onClusterClick(items);

                // Only at maximum zoom does the camera centre on the tapped marker; a single item
                // tapped at a lower zoom leaves the camera where it is.
                if (map.getCameraPosition().zoom >= map.getMaxZoomLevel())
                {
                    moveToPoint(marker.getPosition());
                }
                return true;
            }
        } else if (listener != null)
        {
            listener.onMapClick(new double[] { marker.getPosition().latitude,
                    marker.getPosition().longitude });
            zoomToCluster(clusterItems);
            return true;
        }

        // Reached only when no listener is set; the false result tells the overlay the tap was not
        // handled here.
        return  false;
    }

// =================================================================================================================map operation

    private void moveToBounds(LatLngBounds.Builder builder)
    {
        if(builder != null) {
            // builder.build throws if nothing was included, so the builder is null when every
            // marker was filtered out.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
            map.moveCamera(cameraUpdate);
        }
    }

    private void zoomToCluster(List<ClusterMarkerOverlay.ClusterItemInterface> clusterItems)
    {
        // Overwrites the shared field, so it now holds this cluster's points instead of all the
        // markers.
        boundsBuilder = new LatLngBounds.Builder();
        for(ClusterMarkerOverlay.ClusterItemInterface clusterItem : clusterItems)
        {
            boundsBuilder.include(clusterItem.getPosition());
        }
        if (boundsBuilder != null)
        {
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),padding);
            map.moveCamera(update);
        }
    }

    private void moveToPoint(LatLng point)
    {
        // Zooms in to at least 15 but never zooms out: at current zoom 10 the camera goes to 15,
        // and at 17 it stays at 17.
        float zoomLevel = 15f;
        if (point == null)
        {
            return;
        }
        if (map != null && map.getCameraPosition().zoom > zoomLevel)
        {
            zoomLevel = map.getCameraPosition().zoom;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(point, zoomLevel);
        map.moveCamera(cameraUpdate);
    }

// =========================================================================================================================== icons

    private Bitmap createMarkerIcon(int number, int iconId)
    {
        View markerLayout = getActivity().getLayoutInflater().inflate(
                R.layout.multi_profile, null);
        ImageView iconImageView = (ImageView) markerLayout.findViewById(panda.android.lib.R.id.image);
        TextView numTxt = (TextView) markerLayout.findViewById(R.id.amu_text);
        iconImageView.setImageResource(iconId);
        // A number of 0 leaves the text empty, so the view shows only the icon.
        if (number == 0)
        {
            numTxt.setText("");
        } else
        {
            numTxt.setText(number + "");
        }
        markerLayout.setDrawingCacheEnabled(true);
        // Unspecified measure specs let the layout take its natural size, because it has no parent
        // to size it.
        markerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerLayout.layout(0, 0, markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight());
        // The bitmap returned is the view's drawing cache, built from the measured and laid-out
        // view.
        markerLayout.buildDrawingCache();
        return markerLayout.getDrawingCache();
    }
}
