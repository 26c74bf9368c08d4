// Replacement of uCrop (not served): no crop screen; UCropActivity hands the picked image back as the crop.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent request = new Intent();

    private UCrop(Uri source, Uri destination) {
        request.putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination);
    }

    /** Crops the image at source into the file at destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Starts the crop; its result comes back to activity with REQUEST_CROP. */
    public void start(Activity activity) {
        activity.startActivityForResult(request.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    /** The cropped image's Uri in the crop's result. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
