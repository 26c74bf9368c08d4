package panda.app.householdpowerplants.styles;

import com.sungrow.isolarhome.R;

/**
 * Drawable ids looked up by name (CommonUtils.getResourceIdByName), such as the weather icons
 * "w" + code.
 */
public class ResourceIds {
    /** Sunny. */
    public static final int w0 = R.drawable.w0;
    /** Cloudy. */
    public static final int w1 = R.drawable.w1;
    /** Rain. */
    public static final int w7 = R.drawable.w7;
}
