/*
 * Static lookup tables for plant types: codes "4" and "5" with their localized names, held both as
 * parallel lists and as a code-to-name map, plus two plant mode codes.
 */
package panda.app.householdpowerplants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import panda.android.lib.R;

public class PlantTypes {
    public static class PlantTypeLists {
        public static ArrayList<String> typeCodes = new ArrayList<String>() {
            {
                add("4");
                add("5");
            }
        };

        /**
         * Filled when the class first loads, so the application context must already be set; the
         * names stay in whatever language is active at that moment.
         */
        public static ArrayList<String> typeNames = new ArrayList<String>() {
            {
                add(MainApplication.getAppContext().getString(R.string.I18N_COMMON_FAMILY_SOLOR_PS));
                add(MainApplication.getAppContext().getString(R.string.I18N_COMMON_STORE_PS));
            }
        };

        public static Map<String, String> typeNameMap = new HashMap<String, String>() {
            {
                put("4", MainApplication.getAppContext().getString(R.string.I18N_COMMON_FAMILY_SOLOR_PS));
                put("5", MainApplication.getAppContext().getString(R.string.I18N_COMMON_STORE_PS));
            }
        };
    }

    public static class PlantModes {
        public static int firstCode = 0;
        public static int secondCode = 1;
    }
}
