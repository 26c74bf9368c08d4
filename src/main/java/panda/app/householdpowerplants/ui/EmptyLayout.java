/*
 * Builds in code a centred column with a fixed network-error message and a retry button. showError
 * shows it and showContent hides it again, and the caller's retry listener is set on the button.
 */
package panda.app.householdpowerplants.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

/**
 * Stands in for a screen's content when it could not be loaded: a message and a button to try again. Hidden while
 * the content shows.
 */
public class EmptyLayout extends LinearLayout {

    private final Button errorButton;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.I18N_COMMON_NET_CANNOT_ACCESS);
        addView(message);
        errorButton = new Button(context);
        // The button gets the resource id buttonError, so it can also be found with findViewById.
        errorButton.setId(R.id.buttonError);
        errorButton.setText(R.string.empty_layout_retry);
        addView(errorButton);
        // Starts as GONE, so it takes no space until showError is called.
        setVisibility(GONE);
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        errorButton.setOnClickListener(listener);
    }

    public void showError() {
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }
}
