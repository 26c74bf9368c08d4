/*
 * Sets up the Bugly Beta in-app upgrade dialog. initUpgradeDialog sets Beta's timing fields, turns
 * off automatic checks, and installs a custom layout plus a lifecycle listener. The listener's
 * fields hold the dialog's views between callbacks: onCreate binds them and wires the buttons, and
 * onResume fills them from the UpgradeInfo, so binding must run before filling. checkUpgrade
 * starts a check by hand, while formatFileSize and formatPublishTime build the size and date texts
 * shown in the dialog.
 */
package panda.app.householdpowerplants.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sungrow.isolarhome.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import org.json.JSONException;
import org.json.JSONObject;

import panda.android.lib.base.util.OSUtil;

public class UpgradeHelper {

    public static void initUpgradeDialog() {
        // 设置初始化延时时间
        Beta.initDelay = 2 * 1000;
        // 设置轮询策略
        Beta.upgradeCheckPeriod = 5 * 1000;
        // 设置是否自动检查
        Beta.autoCheckUpgrade = false;

        // The listener below finds its views by id in this layout, so the layout must contain
        // those ids.
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener() {
            // The host activity and view references are kept in fields because bindViews sets them
            // in onCreate and fillUpgradeInfo reads them on each resume.
            Activity activity;
            ImageView imageView;
            TextView currentVersionView;
            TextView newVersionView;
            TextView packageSizeView;
            TextView updateTimeView;
            TextView updateInfoView;
            TextView updateNowButton;
            TextView updateLaterButton;

            @Override
            public void onCreate(Context context, View view, Object o) {
                UpgradeInfo upgradeInfo = (UpgradeInfo) o;
                bindViews(context, view, upgradeInfo);
            }

            @Override
            public void onStart(Context context, View view, Object o) {
                UpgradeInfo upgradeInfo = (UpgradeInfo) o;
                onStartUpgrade(context, view, upgradeInfo);
            }

            @Override
            public void onResume(Context context, View view, Object o) {
                UpgradeInfo upgradeInfo = (UpgradeInfo) o;
                fillUpgradeInfo(context, view, upgradeInfo);
            }

            @Override
            public void onPause(Context context, View view, Object o) {
                UpgradeInfo upgradeInfo = (UpgradeInfo) o;
                onPauseUpgrade(context, view, upgradeInfo);
            }

            @Override
            public void onStop(Context context, View view, Object o) {
                UpgradeInfo upgradeInfo = (UpgradeInfo) o;
                onStopUpgrade(context, view, upgradeInfo);
            }

            @Override
            public void onDestroy(Context context, View view, Object o) {
                UpgradeInfo upgradeInfo = (UpgradeInfo) o;
                onDestroyUpgrade(context, view, upgradeInfo);
            }

            public void bindViews(Context context, View view, UpgradeInfo upgradeInfo) {
                // The context is cast to Activity, so the dialog must be hosted in one. Both
                // buttons finish it after starting or cancelling the download.
                activity = (Activity) context;
                imageView = view.findViewById(R.id.iv_banner);
                currentVersionView = view.findViewById(R.id.tv_current_version);
                newVersionView = view.findViewById(R.id.tv_new_version);
                packageSizeView = view.findViewById(R.id.tv_package_size);
                updateTimeView = view.findViewById(R.id.tv_update_time);
                updateInfoView = view.findViewById(R.id.tv_update_info);
                updateNowButton = view.findViewById(R.id.btn_update_now);
                updateLaterButton = view.findViewById(R.id.btn_update_later);

                // The banner is loaded only for a non-empty image URL; otherwise the ImageView
                // keeps what the layout gives it.
                if (!TextUtils.isEmpty(upgradeInfo.imageUrl)) {
                    ImageLoader.getInstance().displayImage(upgradeInfo.imageUrl, imageView);
                }

                // A transparent fill with a 1-pixel grey outline frames the release notes.
                GradientDrawable updateInfoLayout = new GradientDrawable();
                updateInfoLayout.setColor(0x00000000);
                updateInfoLayout.setStroke(1, 0xff888888);
                updateInfoView.setBackgroundDrawable(updateInfoLayout);

                updateNowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Beta.startDownload();
                        activity.finish();
                    }
                });
                updateLaterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Beta.cancelDownload();
                        activity.finish();
                    }
                });
            }

            public void onStartUpgrade(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            // Runs on every resume, so the texts and button state are refreshed whenever the
            // dialog comes back to the foreground.
            public void fillUpgradeInfo(Context context, View view, UpgradeInfo upgradeInfo) {
                currentVersionView.setText(OSUtil.getAppVerName(context));
                newVersionView.setText(upgradeInfo.versionName);

                packageSizeView.setText(formatFileSize(upgradeInfo.fileSize));
                updateTimeView.setText(formatPublishTime(context, upgradeInfo.publishTime));

                try {
                    // newFeature may be a JSON object keyed by the app's language string: with
                    // {"en":"Fixes"} and language "en", it shows "Fixes". A missing key or plain
                    // non-JSON text shows newFeature as it is.
                    JSONObject updateJson = new JSONObject(upgradeInfo.newFeature);
                    String language = context.getString(R.string.language);
                    if (updateJson.has(language)) {
                        updateInfoView.setText(updateJson.getString(language));
                    } else {
                        updateInfoView.setText(upgradeInfo.newFeature);
                    }
                } catch (JSONException ignore) {
                    updateInfoView.setText(upgradeInfo.newFeature);
                }

                // 根据下载任务状态设置按钮文字
                switch (Beta.getStrategyTask().getStatus()) {
                    // Only status 1 hides the later button here. Status 3 gets the continue label,
                    // and every other value, listed or not, falls back to the update label.
                    case 0:
                    case 2:
                    case 4:
                    case 5:
                        updateNowButton.setText(R.string.update_now);
                        break;

                    case 1:
                        updateNowButton.setText(R.string.install_now);
                        updateLaterButton.setVisibility(View.GONE);
                        break;

                    case 3:
                        updateNowButton.setText(R.string.continue_downloading);
                        break;

                    default:
                        updateNowButton.setText(R.string.update_now);
                        break;
                }

                // 判断是否强制升级
                if (upgradeInfo.upgradeType == 2) {
                    // With upgrade type 2 only the update button stays, whatever the status.
                    updateLaterButton.setVisibility(View.GONE);
                }
            }

            public void onPauseUpgrade(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            public void onStopUpgrade(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            public void onDestroyUpgrade(Context context, View view, UpgradeInfo upgradeInfo) {
            }

        };
    }

    public static void checkUpgrade() {
        Beta.checkUpgrade(false, false);
    }

    public static String formatFileSize(long byteSize) {
        String fileSize;
        // Thresholds are 2^30, 2^20 and 2^10 bytes, and above 100 units the fraction is dropped.
        // For example, 157286400 bytes give "150 MB", 5242880 give "5.0 MB", exactly 100 units
        // still show one decimal, and 512 gives "512 B". String.format uses the default locale, so
        // the decimal mark may be a comma.
        if (byteSize >= 1073741824) {
            float gigaByteSize = (float) byteSize / 1073741824;
            fileSize = String.format("%.1f GB", gigaByteSize);
        } else if (byteSize >= 1048576) {
            float megaByteSize = (float) byteSize / 1048576;
            if (megaByteSize > 100.0f) {
                fileSize = String.format("%.0f MB", megaByteSize);
            } else {
                fileSize = String.format("%.1f MB", megaByteSize);
            }
        } else if (byteSize >= 1024) {
            float kiloByteSize = (float) byteSize / 1024;
            if (kiloByteSize > 100.0f) {
                fileSize = String.format("%.0f KB", kiloByteSize);
            } else {
                fileSize = String.format("%.1f KB", kiloByteSize);
            }
        } else {
            fileSize = String.format("%d B", byteSize);
        }
        return fileSize;
    }

    public static CharSequence formatPublishTime(Context context, long publishTime) {
        // publishTime is taken as epoch milliseconds and laid out with the pattern from
        // format_date_year_month_day.
        return DateFormat.format(context.getString(R.string.format_date_year_month_day), publishTime);
    }
}
