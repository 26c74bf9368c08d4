/*
 * Limits an input field by a weighted length in which any character above U+00FF counts as two and
 * every other character as one. Inserted text that would exceed maxLength is truncated to fit.
 */
package panda.app.householdpowerplants.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//输入长度限制过滤器,有中英键盘，注意字节长度
public class LengthLimitFilter implements InputFilter {
    private int maxLength = 100;//最大长度

    public LengthLimitFilter(int aMaxLength) {
        maxLength = aMaxLength;
    }

    //非单字节字符按两个字节计算
    public static int byteLength(String aStr) {
        // Example: "ab中" becomes "ab**", giving a length of 4.
        String doubled = aStr.replaceAll("[^\\x00-\\xff]", "**");//中文直接转换成"**"替换
        int lg = doubled.length();
        return lg;//获取字节长度
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int srcLength = byteLength(source.toString());
        int destLength = byteLength(dest.toString());
        // left is the budget that remains after taking the replaced range dstart..dend out of
        // dest's weighted length. That range is counted in characters, not weighted units.
        int left = maxLength - (destLength - (dend - dstart));
        if (left < srcLength) {//check byte chinese char
            String left2byte = truncateByByte(source.toString(), left);
            source = left2byte;

        } else if (left <= 0) {
            source = "";
        } else if (left < srcLength) {
            source = source.subSequence(start, start + left);
        }
        return source;
    }

    //按字节数截取
    public String truncateByByte(String args, int maxByte) {
        int index = 0;
        int mByt = 0;

        for (int i = 0; i < args.length(); i++) {
            String temp = args.charAt(i) + "";
            //逐字比较
            if (byteLength(temp) > 1 && maxByte - mByt >= 2) {
                index = i + 1;
                mByt += 2;
            } else if (byteLength(temp) <= 1 && maxByte - mByt >= 1) {
                index = i + 1;
                mByt += 1;
            } else {
                break;
            }
        }
        String left = args.substring(0, index);
        return left;
    }

    //确认是否是汉字
    public boolean isChinese(String left) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(left);
        return m.matches();
    }

}
