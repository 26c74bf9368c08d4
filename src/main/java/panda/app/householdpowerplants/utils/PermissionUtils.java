/*
 * Device and camera checks, plus a dialog that sends the user to a settings screen to allow the
 * camera. isCameraAvailable probes by actually opening the camera, and the dialog tries a
 * caller-chosen settings action before falling back to the app details page.
 */
package panda.app.householdpowerplants.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import panda.android.lib.R;

public class PermissionUtils {

	public static boolean isMarshmallowOrLater() {
		int version = Build.VERSION.SDK_INT;
		// SDK_INT above 22 means API 23 or later.
		return version > 22;
	}

	public static boolean isMeizuDevice() {
		boolean isMeizu = false;
		try {
			isMeizu = Build.BRAND.toLowerCase().contains("meizu");
		} catch (Exception e) {
		}
		return isMeizu;
	}

	public static boolean isCameraAvailable() {
		Camera camera = null;
		boolean isAvailable = true;
		try {
			camera = Camera.open();
			// Opening the camera and writing its parameters back throws when access is refused or
			// it is busy; Camera.open returns null when there is no back-facing camera, and the
			// resulting NullPointerException also counts as unavailable.
			camera.setParameters(camera.getParameters());
		} catch (Exception e) {
			isAvailable = false;
		}
		if (camera != null) {
			try {
				// Release is needed so the camera can be opened again afterwards.
				camera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isAvailable;
	}

	public static void showCameraPermissionDialog(final Context context, final String action, final String extraName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.I18N_COMMON_PROMPT).setMessage(R.string.I18N_COMMON_CAMERA_PERMISSION_DENIED)
				.setPositiveButton(R.string.I18N_COMMON_HANDLE_ALLOW_CAMERA, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {// 先尝试打开指定页面，失败时跳转到应用详情
							Intent intent = new Intent(action);
							intent.addCategory(Intent.CATEGORY_DEFAULT);
							intent.putExtra(extraName, context.getPackageName());
							context.startActivity(intent);
						} catch (Exception e) {
							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							intent.setData(Uri.fromParts("package", context.getPackageName(), null));
							context.startActivity(intent);
						}
					}
				}).setNegativeButton(R.string.I18N_COMMON_CANCLE, null).show();
	}
}
