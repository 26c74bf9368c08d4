/*
 * Checks text against regular expressions and supplies defaults for missing text. getString relies
 * on isNull, so blank text and the word null also give the default.
 */
package panda.android.lib.base.util;

import java.util.regex.Pattern;

/**
 * Checks and defaults for texts.
 */
public class TextUtil {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Empty, blank, or the word "null". */
    public static boolean isNull(String text) {
        // Case and surrounding spaces are ignored, so " NULL " counts as null.
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }

    /** A mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String text) {
        // Surrounding spaces are trimmed before matching; a string of twelve digits, or one
        // starting with 2, fails.
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean matcherPhone(String text) {
        return isPhone(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** text, or "--" when it is null. */
    public static String getString(String text) {
        return getString(text, "--");
    }

    public static String getString(String text, String defaultText) {
        return isNull(text) ? defaultText : text;
    }
}
