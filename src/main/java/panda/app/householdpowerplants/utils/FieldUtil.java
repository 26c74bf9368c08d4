/*
 * Input helpers for EditText fields: InputFilters that drop spaces or non-digits, a way to block
 * the text-selection menu, and a TextWatcher that limits a decimal number to a given count of
 * fraction digits. limitDecimalPlaces first passes the text through formatDecimal to strip
 * misplaced signs and dots, then trims the fraction itself.
 */
package panda.app.householdpowerplants.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class FieldUtil {
    public static InputFilter noSpaceFilter(){
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the inserted text as it is, and returning "" discards it.
                // So only an insertion equal to a single space is dropped.
                return source.equals(" ") ? "" : null;
            }
        };
    }

    /** Lets only digits into a phone number field. */
    public static InputFilter createPhoneFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder digits = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (Character.isDigit(source.charAt(i))) {
                        digits.append(source.charAt(i));
                    }
                }
                // null accepts the input unchanged when every character was a digit. Otherwise
                // only the digits are inserted, so pasting "12a3" inserts "123".
                return digits.length() == end - start ? null : digits;
            }
        };
    }

    public static void disableSelectionMenu(EditText editText) {
        // Returning false from onCreateActionMode stops the copy/paste action mode from starting.
        // Turning off long clicks below also removes the long-press entry point.
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });

        editText.setLongClickable(false);
    }

    public static void limitDecimalPlaces(EditText changElecPrice, int num) {
        changElecPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Example with num 2: "3.14159" passes formatDecimal unchanged, the dot is at index 1
            // and five digits follow, so the text becomes "3.14". setText fires this watcher
            // again, and on that pass the first.equals check ends the loop because nothing
            // changes. The cursor is then moved to the end.
            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                String first = temp;

                temp = FieldUtil.formatDecimal(temp);

                if(temp.contains("."))
                {
                    // With num 0 a trailing dot is removed, so "5." becomes "5".
                    if(num == 0 && temp.indexOf(".") == temp.length() - 1)
                    {
                        temp = temp.substring(0, temp.length() - 1);
                    }
                    else if(temp.length() - 1 - temp.indexOf(".") > num)
                    {
                        temp = temp.substring(0, temp.indexOf(".") + num + 1);
                    }
                }

                if(!first.equals(temp))
                {
                    changElecPrice.setText(temp);
                    changElecPrice.setSelection(temp.length());
                }
            }
        });
    }
    /**
     * Keeps one leading sign and returns a lone sign as typed. A body starting with "." is
     * emptied, the body is cut before the first later + or -, and it is cut again before a second
     * dot. For example, "+12.3.4" becomes "+12.3" and "7-1" becomes "7". 0xffff replaces a
     * not-found index so that Math.min picks the sign that does exist.
     */
    public static String formatDecimal(String str)
    {
        String firstChar = "";
        if(str.startsWith("-") || str.startsWith("+")){
            if(str.length() == 1){
                return str;
            }
            firstChar = str.substring(0, 1);
            str = str.substring(1, str.length());
        }
        if(str.startsWith("."))
        {
            str = "";
        }
        if(str.contains("+") || str.contains("-")){
            int p = str.indexOf("+");
            if(p == -1) p = 0xffff;
            int m = str.indexOf("-");
            if(m == -1) m = 0xffff;
            str = str.substring(0, Math.min(p, m));
        }
        if(str.indexOf(".") != str.lastIndexOf(".")) {
            str = str.substring(0, str.indexOf(".", str.indexOf(".") + 1));
        }
        str = firstChar + str;
        return str;
    }

}
