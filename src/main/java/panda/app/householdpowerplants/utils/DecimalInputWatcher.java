/*
 * Keeps an EditText's text a signed decimal with at most decimalCount fraction digits. After each
 * edit, afterTextChanged first cleans the text with trimToDecimal, then cuts the extra digits, and
 * writes the result back only when it differs.
 */
package panda.app.householdpowerplants.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 小数输入监听
 */
public class DecimalInputWatcher {

    /**
     * 输入框限制小数点位数
     * @param editEx 输入框
     * @param decimalCount 小数点位数
     */
    public static void limitDecimalPlaces(final EditText editEx, final int decimalCount) {
        editEx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editStr = s.toString();
                editStr = trimToDecimal(editStr);

                if (editStr.contains(".")) {
                    //如果没有小数位 ，去掉。 只返回整数
                    if (decimalCount == 0 && editStr.indexOf(".") == editStr.length() - 1) {
                        editStr = editStr.substring(0, editStr.length() - 1);
                    } else if (editStr.length() - 1 - editStr.indexOf(".") > decimalCount) {
                        // Keeps the dot plus decimalCount digits: with decimalCount 2, "3.14159"
                        // becomes "3.14".
                        editStr = editStr.substring(0, editStr.indexOf(".") + decimalCount + 1);
                    }
                }

                // setText fires this watcher again, so writing only on a change ends the loop,
                // because the second pass finds the text already clean. The cursor is then put at
                // the end.
                if (!s.toString()
                        .equals(editStr)) {
                    editEx.setText(editStr);
                    editEx.setSelection(editStr.length());
                }
            }
        });
    }

    /**
     * Keeps one leading sign and cuts the rest at the first later + or - and at its second dot:
     * "1.2.3" gives "1.2" and "12-3" gives "12". A lone sign comes back unchanged, and a body
     * starting with a dot is emptied, so "-.5" gives "-".
     */
    public static String trimToDecimal(String str) {
        String front = "";
        if (str.startsWith("-") || str.startsWith("+")) {
            if (str.length() == 1) {
                return str;
            }
            front = str.substring(0, 1);
            str = str.substring(1, str.length());
        }

        if (str.startsWith(".")) {
            str = "";
        }

        if ((str.contains("+") || str.contains("-"))) {
            final int charNotFind = 65535;
            int firstAdd = str.indexOf("+");
            int firstDel = str.indexOf("-");
            // -1 is swapped for a large value so that Math.min picks whichever sign was found.
            firstAdd = firstAdd == -1 ? charNotFind : firstAdd;
            firstDel = firstDel == -1 ? charNotFind : firstDel;
            str = str.substring(0, Math.min(firstAdd, firstDel));
        }

        if (str.indexOf(".") != str.lastIndexOf(".")) {
            str = str.substring(0, str.indexOf(".", str.indexOf(".") + 1));
        }
        str = front + str;
        return str;
    }
}
