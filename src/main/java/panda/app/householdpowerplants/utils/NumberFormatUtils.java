/*
 * Formats numeric text with DecimalFormat patterns using half-up rounding; text that does not
 * parse as a double comes back unchanged.
 */
package panda.app.householdpowerplants.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式工具
 */
public class NumberFormatUtils {

    public static String formatStringNumber(String numericString, String formatString) {
        try {
            // Null or non-numeric input throws here and is returned as given, so null stays null.
            double numberDouble = Double.parseDouble(numericString);
            return formatDouble(numberDouble, formatString);
        } catch (Exception e) {
            return numericString;
        }
    }

    public static String formatDouble(double numberDouble, String formatString) {
        DecimalFormat decimalFormat = new DecimalFormat(formatString);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(numberDouble);
    }

    public static String formatDecimal(String numericString) {
        // At most three decimals, with trailing zeros dropped: "2.50" gives "2.5" and "2.0625"
        // gives "2.063".
        return formatStringNumber(numericString, "#.###");
    }

    public static String formatGrouped(String numericString) {
        return formatStringNumber(numericString, "#,##0.###");
    }
}
