/*
 * Base fragment with empty map hooks that map fragments override, holding the shared MapListener
 * that subclasses store in setListener and call on map events.
 */
package panda.app.householdpowerplants.map.fragment;

import android.support.v4.app.Fragment;

import java.util.List;

import panda.app.householdpowerplants.map.bean.MapMarker;
import panda.app.householdpowerplants.map.callback.MapListener;

public class BaseMapFragment extends Fragment {


	protected MapListener listener;

	protected void setListener(MapListener listener) {

	}

	protected void setMarkers(List<MapMarker> markers) {
	}

	protected void moveCamera(double[] state) {
	}

	protected void showMarker(double[] location, int iconId) {

	}

	protected void zoomIn() {

	}

	protected void zoomOut() {

	}


}
