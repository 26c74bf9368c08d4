/*
 * Builds a SpannableString from a list item's name, unit and value and sets it on a TextView. Each
 * part is sized with dimension resources and the name is colored. setStyledText shows either the
 * value alone at the large size, or "name unit" with the value on a second line.
 * setStyledTextWithLink always puts the value on a second line, may add a small third line, and
 * can make the value clickable through the nested ClickListenerSpan. All resources come from
 * MainApplication's app context.
 */
package panda.app.householdpowerplants.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import panda.android.lib.R;
import panda.app.householdpowerplants.MainApplication;

/**
 * 列表项的名称、单位与数据显示
 */
public class DataValueDisplayer {

    /**
     * When multiline is false and data is non-empty, only data is shown, at x40. Every other case
     * takes the else branch, so a single-line call with empty data shows just the name and unit.
     * name and unit must be non-null, since their lengths set the span bounds.
     */
    public static void setStyledText(boolean multiline, TextView textView, String data, String name, String unit) {
        String display;
        SpannableString spannableString;
        if (!multiline && !TextUtils.isEmpty(data)) {
            spannableString = new SpannableString(data);
            spannableString.setSpan(new AbsoluteSizeSpan(
                            MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x40)),
                    0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            if (multiline) {
                display = name + " " + unit +"\n" + data;
            } else {
                display = name + " " + unit;
            }
            // Example: name "Power" and unit "kW" give nameLength 5, unitStart 6 and unitEnd 8;
            // the space at index 5 gets no size span.
            int nameLength = name.length();
            int unitStart = name.length() + " ".length();
            int unitEnd = name.length() + " ".length() + unit.length();
            spannableString = new SpannableString(display);
            spannableString.setSpan(new AbsoluteSizeSpan(MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x40)),
                    0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(
                            MainApplication.getAppContext().getResources().getColor(com.sungrow.isolarhome.R.color.text_color)),
                    0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x30)),
                    unitStart, unitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers everything from unitEnd to the end. When multiline, that is "\n" plus data;
            // in the single-line case it is an empty range.
            spannableString.setSpan(new AbsoluteSizeSpan(MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x30)),
                    unitEnd, display.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * The multiline argument is not read, so the value always sits on its own line. The link line
     * is added only when link is non-empty, so link must not be null.
     */
    public static void setStyledTextWithLink(
            boolean multiline, View.OnClickListener listener,
            TextView textView, String data, String name, String unit,
            String link) {
        String display = name + " " + unit +"\n" + data + "\n" + link;
        if (link.isEmpty()) {
            display = name + " " + unit +"\n" + data;
        }

        // unitEnd adds one for the "\n" after the unit, so it lands on the first character of
        // data. Example: name "Power", unit "kW" and data "3.2" give unitStart 6, unitEnd 9 and
        // dataEnd 12. The last span then covers "\n" plus link, or nothing when link is empty.
        int unitStart = name.length() + " ".length();
        int unitEnd = unitStart + unit.length() + " ".length();
        int dataEnd = unitEnd + data.length();

        SpannableString spannableString = new SpannableString(display);
        spannableString.setSpan(new AbsoluteSizeSpan(MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x40)),
                0, unitStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                MainApplication.getAppContext().getResources().getColor(com.sungrow.isolarhome.R.color.text_color)),
                0, unitStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x30)),
                unitStart, unitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x30)),
                unitEnd, dataEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(MainApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.x24)),
                dataEnd, display.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan, and the
        // transparent highlight hides the pressed-state background. Without a listener the value
        // stays plain text.
        if (listener != null) {
            spannableString.setSpan(new ClickListenerSpan(listener),
                    unitEnd, dataEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }

        textView.setText(spannableString);
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan and draws the clickable value underlined in
     * text_color instead of the default link color.
     */
    private static class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {

        final private View.OnClickListener listener;

        private ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(MainApplication.getAppContext().getResources().getColor(com.sungrow.isolarhome.R.color.text_color));
            ds.setUnderlineText(true);
        }

    }
}
