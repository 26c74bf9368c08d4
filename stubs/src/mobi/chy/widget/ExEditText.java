// Replacement of ExEditText (not served): an EditText.
package mobi.chy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ExEditText extends EditText {
    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
