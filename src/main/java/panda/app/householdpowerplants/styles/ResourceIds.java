package panda.app.householdpowerplants.styles;

/**
 * Drawable ids looked up by name (CommonUtils.getResourceIdByName), such as the weather icons
 * "w" + code.
 */
public class ResourceIds {
}
