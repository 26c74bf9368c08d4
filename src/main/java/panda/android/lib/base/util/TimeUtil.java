/*
 * Converts between formatted time text and epoch milliseconds using SimpleDateFormat in the
 * default locale, creating a new format on each call.
 */
package panda.android.lib.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between times as text and as milliseconds.
 */
public class TimeUtil {
    /** The time text read with format, or null when it does not match. */
    public static Long stringToLong(String time, String format) {
        // parse accepts text that begins with a match and ignores whatever follows; a null time or
        // format ends up in the NullPointerException catch.
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String longToString(long time, String format) {
        return dateToString(new Date(time), format);
    }

    /** time read with fromFormat and written with toFormat; time itself when it does not match. */
    public static String stringToString(String time, String fromFormat, String toFormat) {
        Long millis = stringToLong(time, fromFormat);
        // Time text that cannot be read passes through unchanged, so display code can still show
        // it as it was given.
        return millis == null ? time : longToString(millis, toFormat);
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
