/*
 * Starts the camera, the gallery picker or the uCrop cropper for the calling activity, which
 * receives each result in onActivityResult. openCamera first inserts an empty image entry in the
 * shared media store and keeps its Uri in the static outputUri. The activity reads that Uri to
 * find the photo once request code 1 returns, and every camera call overwrites it.
 */
package panda.app.householdpowerplants.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Opens the camera or the photos for a picture, and the crop for the one chosen. The results come
 * back to the activity: request code 1 from the camera, 2 from the photos, UCrop.REQUEST_CROP
 * from the crop.
 */
public class ImagePicker {
    /** Where the camera writes its picture. */
    public static Uri outputUri;

    public static void openCamera(Activity activity) {
        ContentValues values = new ContentValues(2);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "plant.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        outputUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outputUri), 1);
    }

    public static void openGallery(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /** Crops the picture at uri into a file of the app's cache. */
    public static void startCrop(Activity activity, Uri uri) {
        // The output always goes to the same crop.png, so each crop replaces the previous one.
        UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), "crop.png"))).start(activity);
    }
}
