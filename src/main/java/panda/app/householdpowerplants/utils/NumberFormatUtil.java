/*
 * Formats numeric strings for display. Empty-like values from isEmptyValue become "--". Values
 * with a dot are rounded to two decimals with one trailing zero dropped. The parse helpers turn
 * any failure into zero.
 */
package panda.app.householdpowerplants.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 数据格式化工具
 */
public class NumberFormatUtil {

    /**
     * 数值字符串格式化-最多保留2位小数点，去0，变为原始值
     */
    public static String formatNumber(String str) {
        if (isEmptyValue(str)) {
            return "--";
        }
        // Text without a dot, such as "12", is returned as given. Unparsable text with a dot
        // parses as 0 and ends as "0".
        if (str.contains(".")) {
            // 0.00
            str = String.format(Locale.getDefault(), "%.2f", parseDoubleOrZero(str));
            // Drops one trailing zero, then collapses whole numbers: "3.10" gives "3.1", "5.00"
            // gives "5.0" and then "5", and "2.05" is kept. The replace lets a decimal comma from
            // the default locale parse, as in "5,0".
            if (str.endsWith("0")) {
                str = str.substring(0, str.length() - 1);
                double v = parseDoubleOrZero(str.replace(',', '.'));
                if (v == (int) v) {
                    str = String.valueOf((int) v);
                }
            }
        }
        return str;
    }

    /**
     * 数值字符串格式化-保留2位小数点
     */
    public static String formatNumberText(String str) {
        if (isEmptyValue(str)) {
            return "--";
        }
        if (str.contains(".")) {
            // 0.00
            str = String.format(Locale.getDefault(), "%.2f", parseDoubleOrZero(str));
            if (str.endsWith("0")) {
                str = str.substring(0, str.length() - 1);
                double v = parseDoubleOrZero(str.replace(',', '.'));
                if (v == (int) v) {
                    str = String.valueOf((int) v);
                }
            }
        }
        return str;
    }

    /**
     * 空值
     */
    public static boolean isEmptyValue(String str) {
        return TextUtils.isEmpty(str) || "--".equals(str) || "null".equals(str);
    }

    /**
     * 转换为float
     */
    public static float parseFloatOrZero(String str) {
        float v = 0f;
        try {
            v = Float.parseFloat(str);
        } catch (Exception e) {
        }
        return v;
    }

    /**
     * 转换为double
     */
    public static double parseDoubleOrZero(String str) {
        double v = 0f;
        try {
            v = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return v;
    }
}
