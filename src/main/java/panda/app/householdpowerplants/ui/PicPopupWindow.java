/*
 * Builds in code a vertical menu of three buttons: take a photo, choose a photo, cancel. Each
 * button first dismisses the popup; the first two then call the listener's matching method, and
 * cancel only dismisses.
 */
package panda.app.householdpowerplants.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sungrow.isolarhome.R;

/**
 * Where a new picture comes from, shown at the bottom: the camera, the photos, or cancel.
 */
public class PicPopupWindow extends PopupWindow {
    public interface PickListener {
        void onCamera();

        void onPhotos();
    }

    /**
     * Must be set before the camera or photo button is tapped, since those taps call it directly.
     */
    private PickListener listener;

    public PicPopupWindow(Activity activity) {
        // A focusable popup, full width, as tall as its buttons.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout menu = (LinearLayout) getContentView();
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xFFFFFFFF);
        addChoice(menu, R.string.I18N_COMMON_TAKE_PHOTO, 1);
        addChoice(menu, R.string.I18N_COMMON_CHOOSE_PHOTO, 2);
        addChoice(menu, R.string.I18N_COMMON_CANCLE, 0);
    }

    public void setListener(PickListener listener) {
        this.listener = listener;
    }

    /**
     * choice is 1 for the camera, 2 for the photos and 0 for cancel, matching the calls in the
     * constructor.
     */
    private void addChoice(LinearLayout menu, int text, final int choice) {
        Button button = new Button(menu.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (choice == 1) {
                    listener.onCamera();
                } else if (choice == 2) {
                    listener.onPhotos();
                }
            }
        });
        menu.addView(button);
    }
}
