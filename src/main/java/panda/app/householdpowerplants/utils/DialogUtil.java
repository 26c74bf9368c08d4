/*
 * Builds custom-layout AlertDialogs. Each show method inflates a layout, fills its texts, creates
 * and shows the dialog, then passes it to styleDialog, which rounds the background, sets the
 * width, lets the soft keyboard work and centers a one-line text view. Click results go back
 * through ConfirmClickListener or ButtonClickListener. The text, icon and default variants all
 * funnel into showCancelableColoredDialog. Only some methods dismiss the dialog themselves; the
 * rest leave that to the listener or caller.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

public class DialogUtil {

    /**
     * Cancel dismisses the dialog. Confirm only calls the listener and leaves the dialog open, so
     * the listener must dismiss it; with a null listener, confirm does nothing.
     */
    public static void showConfirmDialog(Context context, String s, final ConfirmClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View titleView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_confirm, null);
        TextView msg = (TextView) titleView.findViewById(R.id.msg);
        TextView cancel = (TextView) titleView.findViewById(R.id.cancel);
        TextView confirm = (TextView) titleView.findViewById(R.id.confirm);

        msg.setText(s);
        builder.setCustomTitle(titleView);

        final AlertDialog dialog = builder.create();
        dialog.show();

        styleDialog(context, dialog, msg);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick(dialog);
                }
            }
        });
    }

    /**
     * confirmColor is read as a color resource id and applied only when it is above 0, so pass 0
     * or -1 to keep the layout's color. Confirm calls the listener and then always dismisses.
     */
    public static void showVerticalConfirmDialog(Context context, String title,
                                                 String msg, String confirm, int confirmColor,
                                                 final ConfirmClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View titleView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_confirm_vertical, null);
        TextView titleTv = titleView.findViewById(panda.android.lib.R.id.title);
        titleTv.setText(title);
        TextView msgTv = titleView.findViewById(R.id.msg);
        TextView confirmTv = titleView.findViewById(R.id.confirm);
        TextView cancelTv = titleView.findViewById(R.id.cancel);

        msgTv.setText(msg);
        confirmTv.setText(confirm);
        builder.setCustomTitle(titleView);

        final AlertDialog dialog = builder.create();
        if (confirmColor > 0) {
            confirmTv.setTextColor(context.getResources().getColor(confirmColor));
        }
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        styleDialog(context, dialog, msgTv);
    }

    /**
     * Reuses the vertical layout with the cancel view hidden, so confirm is the only way out
     * through the layout; it calls the listener and then dismisses.
     */
    public static void showConfirmOnlyDialog(Context context, String title,
                                             String msg, final ConfirmClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View titleView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_confirm_vertical, null);
        TextView titleTv = titleView.findViewById(panda.android.lib.R.id.title);
        titleTv.setText(title);
        TextView msgTv = titleView.findViewById(R.id.msg);
        TextView confirmTv = titleView.findViewById(R.id.confirm);
        TextView cancelTv = titleView.findViewById(R.id.cancel);
        cancelTv.setVisibility(View.GONE);

        msgTv.setText(msg);
        builder.setCustomTitle(titleView);

        final AlertDialog dialog = builder.create();
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick(dialog);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        styleDialog(context, dialog, msgTv);
    }

    /**
     * Wires no buttons and returns the shown dialog, so the caller finds and handles the layout's
     * other views itself. The tip view is made visible only for a non-null tip. The title view is
     * the one styleDialog may center.
     */
    public static AlertDialog showInputDialog(Context context, String title, String tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View titleView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_input, null);
        TextView titleTv = titleView.findViewById(panda.android.lib.R.id.title);
        TextView tipTv = titleView.findViewById(R.id.tip);

        titleTv.setText(title);
        if (tip != null) {
            tipTv.setText(tip);
            tipTv.setVisibility(View.VISIBLE);
        }
        builder.setCustomTitle(titleView);

        final AlertDialog dialog = builder.create();

        dialog.show();

        styleDialog(context, dialog, titleTv);

        return dialog;
    }

    /**
     * Neither button dismisses the dialog. Each one reports to the listener, with which 0 for
     * cancel and 1 for confirm, and the dialog is returned so the caller can close it.
     */
    public static AlertDialog showUrlDialog(Context context, String title, String msg1, String msg2,
                                            final ButtonClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View titleView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_url, null);
        TextView titleTv = titleView.findViewById(panda.android.lib.R.id.title);
        TextView msg1Tv = titleView.findViewById(R.id.msg1);
        TextView msg2Tv = titleView.findViewById(R.id.msg2);
        TextView confirmTv = titleView.findViewById(R.id.confirm);
        TextView cancelTv = titleView.findViewById(R.id.cancel);

        titleTv.setText(title);
        msg1Tv.setText(msg1);
        msg2Tv.setText(msg2);

        builder.setCustomTitle(titleView);

        final AlertDialog dialog = builder.create();

        dialog.show();

        styleDialog(context, dialog, titleTv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(dialog, 0);
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(dialog, 1);
                }
            }
        });

        return dialog;
    }

    /**
     * Passing -1 for the icon and the cancel color fails the > 0 checks downstream, so no icon is
     * shown and the layout's own cancel color is kept.
     */
    public static void showTextDialog(Context context, String title, String msg,
                                      String cancel, String confirm,
                                      final ButtonClickListener listener) {
        showColoredDialog(context, title, -1, msg, cancel, -1, confirm, listener);
    }

    /**
     * Same as showTextDialog plus an icon and a cancelable flag; -1 keeps the default cancel
     * color.
     */
    public static void showCancelableIconDialog(Context context, boolean cancelable, String title, int iconId, String msg,
                                                String cancel, String confirm,
                                                final ButtonClickListener listener) {
        showCancelableColoredDialog(context, cancelable, title, iconId, msg, cancel, -1, confirm, listener);
    }

    /**
     * Uses the library's cancel and determine strings as the two button labels.
     */
    public static void showDefaultDialog(Context context, String title, String msg, ButtonClickListener listener) {
        showColoredDialog(context, title, -1, msg, context.getString(panda.android.lib.R.string.I18N_COMMON_CANCLE),
                -1, context.getString(panda.android.lib.R.string.I18N_COMMON_DETERMINE), listener);
    }

    public static void showIconDialog(Context context, String title, int iconId, String msg,
                                      String cancel, String confirm,
                                      final ButtonClickListener listener) {
        showColoredDialog(context, title, iconId, msg, cancel, -1, confirm, listener);
    }

    public static void showColoredDialog(Context context, String title, int iconId, String msg,
                                         String cancel, int cancelColor, String confirm,
                                         final ButtonClickListener listener) {
        showCancelableColoredDialog(context, true, title, iconId, msg, cancel, cancelColor, confirm, listener);
    }

    /**
     * Example: title "T", msg null, cancel null and confirm "OK" hide the message, the cancel view
     * and line_vertical, leaving the title and OK. cancelable goes to the builder, so false stops
     * the back key from closing the dialog.
     */
    public static void showCancelableColoredDialog(Context context, boolean cancelable,
                                                   String title, int iconId, String msg,
                                                   String cancel, int cancelColor, String confirm,
                                                   final ButtonClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View titleView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_common, null);
        TextView titleTv = titleView.findViewById(panda.android.lib.R.id.title);
        ImageView iconTv = titleView.findViewById(panda.android.lib.R.id.icon);
        TextView msgTv = titleView.findViewById(R.id.msg);
        TextView confirmTv = titleView.findViewById(R.id.confirm);
        TextView cancelTv = titleView.findViewById(R.id.cancel);
        View line = titleView.findViewById(R.id.line_vertical);

        // cancelColor and iconId are resource ids and are used only when they are above 0.
        if (cancelColor > 0) {
            cancelTv.setTextColor(context.getResources().getColor(cancelColor));
        }

        if (title == null) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }

        if (msg == null) {
            msgTv.setVisibility(View.GONE);
        } else {
            msgTv.setText(msg);
        }

        if (iconId > 0) {
            iconTv.setImageResource(iconId);
            iconTv.setVisibility(View.VISIBLE);
        }

        // A missing confirm or cancel also hides line_vertical, so it shows only when both buttons
        // do.
        if (confirm == null) {
            confirmTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            confirmTv.setText(confirm);
        }

        if (cancel == null) {
            cancelTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            cancelTv.setText(cancel);
        }
        // Unlike the other methods, this layout becomes the dialog's content view instead of its
        // custom title.
        builder.setView(titleView);
        builder.setCancelable(cancelable);

        final AlertDialog dialog = builder.create();

        dialog.show();

        styleDialog(context, dialog, msgTv);

        // Both buttons only report to the listener, 0 for cancel and 1 for confirm; closing the
        // dialog is up to it.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(dialog, 0);
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick(dialog, 1);
                }
            }
        });
    }

    /**
     * Called right after show in every method. The given view's layout params are cast to
     * LinearLayout.LayoutParams, so its parent in each layout must be a LinearLayout.
     */
    private static void styleDialog(final Context context, final AlertDialog dialog, final TextView msg) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_radius12);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width: on a 1080-pixel-wide screen the dialog is 864
            // pixels wide.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
            // Clearing the alt-focusable flag and asking for a visible soft input lets the
            // keyboard come up for editable fields in the layout, such as the input dialog's.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            );

            // Center the text when it fits on a single line
            msg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                // Runs once, before the first draw when the line count is known, then removes
                // itself. Returning true lets that draw go ahead.
                @Override
                public boolean onPreDraw() {
                    if (msg.getLineCount() == 1) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) msg.getLayoutParams();
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                        msg.setLayoutParams(params);
                    }
                    msg.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    /**
     * Receives the dialog so that it can dismiss it itself.
     */
    public interface ConfirmClickListener {
        void onConfirmClick(AlertDialog dialog);
    }

    /**
     * which is 0 for the cancel view and 1 for the confirm view.
     */
    public interface ButtonClickListener {
        void onButtonClick(AlertDialog dialog, int which);
    }
}
