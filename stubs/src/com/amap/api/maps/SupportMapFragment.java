// Plain stand-in of the AMap SDK (a map renderer and location service that need a device): keeps markers and camera, reports taps; search answers from a small list of places.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The map's fragment: a plain area standing for the map, holding its AMap. */
public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap();

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // AMap's fragment draws a map, but this stub shows only a plain coloured area.
        FrameLayout area = new FrameLayout(inflater.getContext());
        area.setBackgroundColor(0xFFE8F5E9);
        return area;
    }
}
