// Replacement of ExEditText (not served): an EditText with a clear button while it has focus and text.
package mobi.chy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ExEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    private final Drawable clear;

    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void showClear(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clear : null, drawables[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        showClear(hasFocus && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isFocused()) {
            showClear(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
