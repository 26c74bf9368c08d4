/*
 * Shares a snapshot of a View through the system share chooser. shareView renders the view into
 * its drawing cache and hands the bitmap to shareBitmap, which runs a SimpleSafeTask. Its
 * background step writes share.png to the external storage root. Its post-execute step builds an
 * ACTION_SEND intent that points at that image.
 */
package panda.app.householdpowerplants.utils;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import panda.android.lib.base.control.SimpleSafeTask;
import panda.android.lib.base.util.IntentUtil;

public class ShareUtil extends IntentUtil {

    /**
     * 将UI转换成bitmap。
     *
     */
    public static void shareView(Context aContext , View aView , Dialog aDlg){
		aView.setDrawingCacheEnabled(true);    //可设置是否保存View的缓存
		// Lays the view out at its measured size so the cache matches; the view must already be
		// measured.
		aView.layout(0, 0, aView.getMeasuredWidth(), aView.getMeasuredHeight());
		aView.buildDrawingCache();

		shareBitmap(aContext, aView.getDrawingCache(), aView, aDlg);
    }

    /**
     * 将bitmap分享出去
     */
    public static void shareBitmap(Context context, Bitmap bitmap, View rootView, Dialog dlg){
		new SimpleSafeTask(context, dlg) {

			File imgFile;

			@Override
			protected Object doInBackgroundSafely() {
				// saveBitmap always returns null, so result is always null. Success is signaled by
				// imgFile being non-null.
				return saveBitmap();
			}

			@Override
			protected void onPostExecuteSafely(Object result, Exception error) {
				onShareFinished((String) result, error);
			}

			protected String saveBitmap(){
				File path = Environment.getExternalStorageDirectory();
				imgFile = new File(path, "share.png");
				try {
					FileOutputStream os = new FileOutputStream(imgFile);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
					os.flush();
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
					imgFile = null;
				}

				// The bitmap comes from the view's drawing cache, so the cache is destroyed only
				// after compress has written it to the file.
				if (rootView != null){
					rootView.destroyDrawingCache();
				}

				return null;
			}

			protected void onShareFinished(String pathName, Exception e){
				super.onPostExecuteSafely(pathName, e);

				rootView.setDrawingCacheEnabled(false);

				if (imgFile != null) {

					Uri uri = Uri.fromFile(imgFile);
					Intent shareIntent = new Intent();

					shareIntent.setAction(Intent.ACTION_SEND);

					//判断版本如果是8.0及以上，需要做处理
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

						ContentResolver cr = context.getContentResolver();

            			ContentValues values = new ContentValues(2);
            			values.put(MediaStore.Images.Media.DISPLAY_NAME, imgFile.getName());
            			values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            			uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            			try (OutputStream out = cr.openOutputStream(uri)) {
            				Files.copy(imgFile.toPath(), out);
            			} catch (IOException ex) {
            				ex.printStackTrace();
            			}

					}

					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

					// Lets the chosen app read the shared content URI.
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					shareIntent.setType("image/*");
					context.startActivity(Intent.createChooser(shareIntent, "分享到"));
				}
			}

		}.execute();
    }
}
