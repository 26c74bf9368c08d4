/*
 * Produces the device's current UTC offset as a short label such as "GMT+8", "GMT+5.5" or "GMT±0",
 * or null if any step throws.
 */
package panda.app.householdpowerplants.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeZoneUtils {

	public static String getTimeZoneOffset() {
		String offset;
		try {
			offset = null;
			Calendar cal = Calendar.getInstance();
			TimeZone tz = cal.getTimeZone();
			String timeZoneId = tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
			// Names such as "CST", or a bare "GMT", are rebuilt from the offset in minutes,
			// daylight time included: 330 minutes gives "GMT+05:30".
			if (!timeZoneId.startsWith("GMT") || timeZoneId.length() < 5) {
				int minutes = tz.getOffset(new Date().getTime()) / 60000;
				timeZoneId = String.format(Locale.US, "GMT%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
			}
			for(int i=0;i<timeZoneId.length();i++){
				if(timeZoneId.charAt(i)==':'){
					String front=timeZoneId.substring(0, i);
					String back=timeZoneId.substring(i+1);
					// ":30" becomes ".5" and ":45" becomes ".75", and other minutes are dropped;
					// "GMT+05:30" turns into "GMT+05.5", then "GMT+5.5" below.
					timeZoneId=front+("30".equals(back)?".5":("45".equals(back)?".75":""));
					break;
				}
			}
			if (timeZoneId.charAt(4) == '0') {
				timeZoneId = timeZoneId.substring(0, 4) + timeZoneId.substring(5);
			}
			if ("GMT-0".equals(timeZoneId) || "GMT+0".equals(timeZoneId)) {
				offset = "GMT±0";
			} else {
				offset = timeZoneId;
			}
		} catch (Exception e) {
			offset = null;
		}
		return offset;
	}

}
