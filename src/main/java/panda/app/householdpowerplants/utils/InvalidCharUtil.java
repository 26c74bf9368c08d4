/*
 * Rejects characters outside an allow-list. isInvalidChar judges each char, removeInvalidChars
 * rebuilds the text in order without rejected chars, and containsInvalidChars stops at the first
 * one.
 */
package panda.app.householdpowerplants.utils;

/**
 * 无效字符
 */
public class InvalidCharUtil {
    public static String removeInvalidChars(CharSequence source) {
        String result = "";
        for (int i = 0; i < source.length(); i++) {
            char aChar = source.charAt(i);
            if (!isInvalidChar(aChar)) {
                result += aChar;
            }
        }
        return result;
    }

    public static boolean containsInvalidChars(CharSequence source) {
        for (int i = 0; i < source.length(); i++) {
            char aChar = source.charAt(i);
            if (isInvalidChar(aChar)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInvalidChar(char aChar) {
        // Surrogate halves 0xD800-0xDFFF match no range, so both chars of a pair such as an emoji
        // are rejected.
        return !(aChar == 0x0 || aChar == 0x9 || aChar == 0xA || aChar == 0xD || (aChar >= 0x20 && aChar <= 0xD7FF && aChar != 0x263a) ||
                (aChar >= 0xE000 && aChar <= 0xFFFD) || (aChar >= 0x10000 && aChar <= 0x10FFFF));
    }
}
