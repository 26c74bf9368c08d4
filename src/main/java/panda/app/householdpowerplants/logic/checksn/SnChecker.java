/*
 * Checks a serial number asynchronously and reports to the given callback.
 */
package panda.app.householdpowerplants.logic.checksn;

import android.content.Context;

public interface SnChecker {
	void checkSn(String sn, Context context, SnCheckCallback checkSnCallback);
}
