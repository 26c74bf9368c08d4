// Replacement of MixtureTextView (not served): a text that flows around the views inside it; here a plain text.
package com.zhy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MixtureTextView extends TextView {
    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
