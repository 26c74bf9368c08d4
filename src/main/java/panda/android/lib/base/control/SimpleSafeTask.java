/*
 * Wraps AsyncTask so that subclasses override doInBackgroundSafely and onPostExecuteSafely instead
 * of the final framework methods. The dialog shows in onPreExecute and the work runs off the main
 * thread. Any exception is stored in error and handed, with a null result, to onPostExecuteSafely
 * on the main thread.
 */
package panda.android.lib.base.control;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * A background task that shows a dialog while it runs and hands its result or its exception
 * to onPostExecuteSafely on the main thread.
 */
public class SimpleSafeTask<T> extends AsyncTask<Object, Void, T> {
    private final Context context;
    private final Dialog dialog;
    private Exception error;

    public SimpleSafeTask(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void onPreExecute() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected final T doInBackground(Object... params) {
        try {
            // The default implementation returns null, so a subclass that does not override it
            // gets a null result and no error.
            return doInBackgroundSafely();
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(T result) {
        // error is set only when doInBackgroundSafely threw; otherwise it stays null.
        onPostExecuteSafely(result, error);
    }

    protected T doInBackgroundSafely() throws Exception {
        return null;
    }

    /** Closes the dialog; subclasses call it before they use the result. */
    protected void onPostExecuteSafely(T result, Exception e) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
