/*
 * Static checks and parsers for user input. It covers number parsing with a default value,
 * emptiness tests for views, strings and lists, and regex checks for phone numbers, numeric
 * passwords and email addresses. It also splits plain strings and degree-minute-second strings.
 * parseDegreeMinuteSecond cuts its parts with safeSubstring, which turns failures into empty
 * strings.
 */
package panda.app.householdpowerplants.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用字段格式校验
 */
public class ValidationUtils {

    /**
     * 若输入的字符串无法转换成双精度浮点数
     * 则返回所设置的默认值
     * @param data 输入的待转换的字符串
     * @param defaultValue 设置的默认值
     * @return 若能转换则返回相应的双精度浮点数
     * 若无法转换则返回默认值
     */
    public static double parseDoubleOr(String data, double defaultValue) {
        double result = defaultValue;
        try {
            // Null input throws NullPointerException and bad text throws NumberFormatException;
            // both are caught and defaultValue is returned. Surrounding whitespace is accepted, so
            // " 2.5 " gives 2.5.
            result = Double.parseDouble(data);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * TextView是否为空
     */
    public static boolean isTextEmpty(TextView textView) {
        // Text made only of whitespace counts as empty.
        return textView == null
                || textView.getText().toString().trim() == null
                || textView.getText().toString().trim().length() <= 0;
    }

    /**
     * 手机号码是否合法
     *
     * @param mobiles 待检查字符串
     * @return 是否为合法手机号码字符串
     */
    public static boolean isPhoneNumber(String mobiles) {
        // Accepts exactly 11 characters, each 0-9, with no country code, spaces or separators.
        if (TextUtils.isEmpty(mobiles) || mobiles.length() != 11) {
            return false;
        }
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 密码合法性：长度在6-20之间，为数字
     */
    public static boolean isValidPassword(String pwd) {
        // Accepts 6 to 20 characters, all digits: "123456" passes, "abc123" fails.
        if (TextUtils.isEmpty(pwd) || (pwd.length() < 6) || (pwd.length() > 20)) {
            return false;
        }
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(pwd);
        return m.matches();
    }

    /**
     * 邮箱验证
     *
     * @param email 邮箱地址字符串
     * @return 是否为合法邮箱地址
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        if (TextUtils.isEmpty(email)) {
            return isValid;
        } else {
            // The local part must start and end with a letter or digit, with word characters and
            // dots allowed between. The domain must end in a dot followed by a 2 to 4 letter
            // suffix, so a local part ending in a dot is rejected.
            String expression = "^[A-Za-z0-9]([\\w\\._]*[a-zA-Z0-9])?@[A-Za-z0-9-_]+(\\.[A-Za-z0-9-_]+)*\\.([A-Za-z]{2,4})";
            CharSequence inputStr = email;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
            return isValid;
        }
    }

    /**
     * ArrayList是否为空
     *
     * @param proVos 待检查的ArrayList
     * @return ArrayList是否为空
     */
    public static boolean isListEmpty(ArrayList proVos) {
        return proVos == null || proVos.size() <= 0;
    }

    /**
     * List是否为空
     *
     * @param proVos 待检查的List
     * @return List是否为空
     */
    public static boolean isListEmpty(List proVos) {
        return proVos == null || proVos.size() <= 0;
    }

    /**
     * 字符串是否为空
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.length() <= 0;
    }


    public static List<String> splitString(String data, String regex) {
        List<String> dataList = new ArrayList<>();
        if (!isStringEmpty(data)) {
            // split takes a regex, so separators such as "." or "|" need escaping. Trailing empty
            // strings are dropped.
            String[] splitParts = data.split(regex);
            for (int i = 0; i < splitParts.length; i++) {
                dataList.add(splitParts[i]);
            }
        }

        return dataList;
    }

    /**
     * 解析度分秒格式（°′″）的字符串
     */
    public static List<String> parseDegreeMinuteSecond(String data) {
        List<String> dataList = new ArrayList<>();
        int startIndex = 0;
        int endIndex = 0;

        // data must be non-null. Example: "30°15′20″" gives 30, 15 and 20. Parsing stops at the
        // first missing mark, so "30°15" gives only 30. Each mark is found by its first occurrence
        // in the whole string.
        endIndex = data.indexOf((char) 176);
        if (endIndex >= 0) {
            dataList.add(safeSubstring(data, startIndex, endIndex));
            startIndex = endIndex + 1;
            endIndex = data.indexOf((char) 8242);
            if (endIndex >= 0) {
                dataList.add(safeSubstring(data, startIndex, endIndex));
                startIndex = endIndex + 1;
                endIndex = data.indexOf((char) 8243);
                if (endIndex >= 0) {
                    dataList.add(safeSubstring(data, startIndex, endIndex));
                }
            }
        }

        return dataList;
    }

    /**
     * Returns "" for null or empty data, and for out-of-range indices such as when the minute mark
     * comes before the degree mark.
     */
    public static String safeSubstring(String data, int startIndex, int endIndex) {
        String subData = "";
        if (!isStringEmpty(data)) {
            try {
                subData = data.substring(startIndex, endIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return subData;
    }
}
