/*
 * Builds and shows two stock AlertDialogs and routes their button taps to one listener as index 0
 * or 1.
 */
package common;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.priberel.wifisetlib.AppResources;

/**
 * The dialogs of the WiFi setting screens. The left button is button 0, the right one button 1; the listener closes
 * the dialog when it is done with it.
 */
public class DialogFactory {

    public interface DialogButtonListener {
        void onButtonClick(AlertDialog dialog, int button);
    }

    public static AlertDialog showConfirmDialog(Context context, boolean cancelable, String title, String message,
                                                String left, String right, DialogButtonListener listener) {
        // The buttons get a null listener here only so that they exist; the real handler is
        // attached after show.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable).setNegativeButton(left, null).setPositiveButton(right, null).create();
        dialog.show();
        // getButton returns null until the dialog has been shown, so these calls must follow
        // show().
        handButtons(dialog, listener, AlertDialog.BUTTON_NEGATIVE, 0);
        handButtons(dialog, listener, AlertDialog.BUTTON_POSITIVE, 1);
        return dialog;
    }

    /** A dialog with one password field (id edit_text) and one button. */
    public static AlertDialog showInputDialog(Context context, String title, String message, DialogButtonListener listener) {
        EditText input = new EditText(context);
        // The id lets the listener fetch the typed password with dialog.findViewById.
        input.setId(AppResources.Id.edit_text);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        handButtons(dialog, listener, AlertDialog.BUTTON_POSITIVE, 1);
        return dialog;
    }

    private static void handButtons(final AlertDialog dialog, final DialogButtonListener listener, int which, final int button) {
        // Setting the Button's own click listener replaces AlertDialog's handler, which would
        // otherwise dismiss the dialog after every tap.
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(dialog, button);
            }
        });
    }
}
