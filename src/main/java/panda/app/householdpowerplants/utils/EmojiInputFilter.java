/*
 * An input filter that returns each inserted text with InvalidCharUtil's rejected characters
 * removed, and returns null, keeping the input unchanged, when there are none.
 */
package panda.app.householdpowerplants.utils;

import android.text.InputFilter;
import android.text.Spanned;

//表情过滤器: drops the characters that InvalidCharUtil rejects, emoji among them
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        if (InvalidCharUtil.containsInvalidChars(input)) {
            return InvalidCharUtil.removeInvalidChars(input);
        }
        return null;
    }
}
