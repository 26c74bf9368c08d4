/*
 * Runs the scan flow that changes, or adds, a communication device's serial number. onViewCreated
 * reads SCAN_NAME from the arguments: if it equals the localized "add" string the screen is in add
 * mode, otherwise in change mode, and each later branch repeats that comparison. handleResult
 * parses the sn and pwd values from a scanned code, checks the serial and asks the user to
 * confirm. Confirming calls snIsExistNet, whose onSnExist callback posts the update with xUtils.
 * The response leads to a logout, or to a success or failure dialog. On success the activity
 * closes, and in change mode an updateSn event is posted on EventBus.
 */
package panda.app.householdpowerplants.view.registerps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.Result;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import de.greenrobot.event.EventBus;
import panda.android.lib.R;
import panda.android.lib.base.util.IntentUtil;
import lib.DialogHelper;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.UpdatePowerStation;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.utils.QrCodeParser;
import panda.app.householdpowerplants.view.LoginActivity;

/**
 * Description: 更改sn扫码页面
 */
public class ModifySnScanFragment extends ZBScanFragment {
    /**
     * These keys are shared with ModifySnActivity. They name both the Intent extras and the
     * fragment arguments, so changing a value here changes both.
     */
    public static String OLD_SN = "old_sn";
    public static String ISFIRSTPOSITION = "isFirstPosition";
    public static String SCAN_NAME = "scan_name";
    /**
     * Holds the last scanned serial. It is overwritten on each scan and set to the confirmed
     * serial on success, then sent in the updateSn event.
     */
    private String mSn;
    private String mScanName;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScanName = getArguments().getString(SCAN_NAME);
        // In add mode the screen shows the scan title, hides the back button and shows the
        // right-side return icon instead.
        if (getResources().getString(R.string.I18N_COMMON_ADD).equals(mScanName)) {
            tvTitle.setText(getString(R.string.I18N_COMMON_SCAN_TITLE));
            btnGoback.setVisibility(View.GONE);
            ivReturnRight.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(getString(R.string.change_sn));
        }
    }

    @Override
    public void handleResult(Result result) {
        // A scan result is handled only while the scanner view's Boolean tag is true.
        if ((Boolean) mScannerView.getTag()) {
            String qrContent = result.getText();
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
            // parseCredentials is called once for each key on the same scanned text.
            mSn = (String) QrCodeParser.parseCredentials(qrContent).get("sn");
            final String password = (String) QrCodeParser.parseCredentials(qrContent).get("pwd");
            // A serial is rejected if it is null, longer than 20 characters, or contains anything
            // other than ASCII letters and digits. For example, "A1B2-C3" becomes "A1B2C3" after
            // replaceAll, so it differs from the original and is rejected, while "A1B2C3" is
            // unchanged and passes. Confirming the failure dialog resumes the camera preview so
            // the user can scan again.
            if (mSn == null || mSn.length() > 20 || !mSn.equals(mSn.replaceAll("[^0-9a-zA-Z]+", ""))) {
                DialogUtil.showConfirmOnlyDialog(getActivity(), getString(R.string.I18N_COMMON_APP_SN_MODIFY_FAILED), mSn,
                        new DialogUtil.ConfirmClickListener() {
                            @Override
                            public void onConfirmClick(AlertDialog dialog) {
                                mScannerView.resumeCameraPreview(ModifySnScanFragment.this);
                            }
                        });
            } else {
                String title = getString(R.string.I18N_COMMON_CONFIRM_CHANGE);
                // The scanned serial goes on the first line of the message and the device-change
                // tip on the second, separated by CRLF.
                String message = String.format(Locale.getDefault(), " %1s\r\n%2s", mSn, getString(R.string.change_device_tip));
                String leftButtonText = getString(R.string.not_change);
                String rightButtonText = getString(R.string.I18N_COMMON_CHANGE);

                // Add mode replaces all four dialog texts, putting the serial into the add tip.
                if (getResources().getString(R.string.I18N_COMMON_ADD).equals(mScanName)) {
                    title = getString(R.string.I18N_COMMON_ADD_COMMUNICATION_DEVICE);
                    message = getString(R.string.I18N_COMMON_ADD_COMMUNICATION_DEVICE_TIP, mSn);
                    leftButtonText = getString(R.string.I18N_COMMON_CANCLE);
                    rightButtonText = getString(R.string.I18N_COMMON_DETERMINE);
                }

                DialogUtil.showColoredDialog(getActivity(), title, -1, message, leftButtonText,
                        com.sungrow.isolarhome.R.color.alertview_btn_weak, rightButtonText, new DialogUtil.ButtonClickListener() {
                            @Override
                            public void onButtonClick(AlertDialog dialog, int which) {
                                // Button 0 (left) goes back to scanning, and button 1 (right)
                                // starts the existence check for the scanned serial. The dialog is
                                // dismissed in both cases.
                                if (which == 0) {
                                    resumeCameraPreview();
                                }
                                if (which == 1) {
                                    snIsExistNet(mSn, password);    //查看是否存在此sn设备
                                }
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Called once the existence check finds the scanned serial. Only the serial is passed on to
     * the update request.
     */
    @Override
    protected void onSnExist(final String sn, final String password) {
        updatePowerStationForHousehold(sn);
    }

    private void updatePowerStationForHousehold(final String sn) {
        // The loading dialog is closed in onFinished, whatever the outcome of the request.
        final Dialog dialog = DialogHelper.createLoadingDialog(getActivity(), false, getResources().getString(R.string.I18N_COMMON_LOAD));
        dialog.show();
        // The flag is read before the request is sent and captured for the success message in the
        // callback.
        final boolean isFirstPosition = getArguments().getBoolean(ISFIRSTPOSITION, false);
        UpdatePowerStation.Request request = new UpdatePowerStation.Request();
        // The request targets the station held by the current session.
        request.setPs_id(SessionManager.getCurrentStation().getPs_id());
        // 添加时只传新sn，更换时传用逗号隔开的新老sn
        if (getResources().getString(R.string.I18N_COMMON_ADD).equals(mScanName)) {
            request.setSn_add(sn);
        } else {
            String oldSn = getArguments().getString(OLD_SN);
            // For example, old serial "OLD1" and new serial "NEW2" give "OLD1,NEW2". A width of 1
            // in %1s only sets a minimum width, so the values pass unchanged.
            request.setSn_modify(String.format(Locale.getDefault(), "%1s,%2s", oldSn, sn));
        }
        RequestParams entity = ApiRequests.updatePowerStationRequest(request, getActivity());
        // xUtils calls onFinished after success, error or cancellation, which ensures the loading
        // dialog is closed.
        x.http().post(entity, new Callback.CommonCallback() {
            @Override
            public void onFinished() {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Object o) {
                handleResponse((String) o);
            }

            /**
             * 解析请求结果
             */
            void handleResponse(String response) {
                try {
                    JSONObject resultJsonObj = new JSONObject(response);
                    String resultCode = resultJsonObj.optString("result_code");
                    // optString returns an empty string when result_code is missing, so resultCode
                    // is never null here. Codes E00003 and 24 are treated as an expired session:
                    // the user is logged out and sent to the login screen with the account filled
                    // in, this screen exits, and FinishModelEvent is posted.
                    if ("E00003".equals(resultCode) || resultCode.equals("24")) {
                        Toast.makeText(getContext(), R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), intent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    } else {

                        // getJSONObject throws when result_data is absent; that exception is
                        // caught below, where a failure dialog is shown.
                        JSONObject resultDataJsonObj = resultJsonObj.getJSONObject("result_data");
                        if (resultDataJsonObj != null) {
                            // Only the flag "1" counts as success. If the flag is missing,
                            // getString throws, and the catch below shows a failure.
                            if ("1".equals(resultDataJsonObj.getString("flag"))) {
                                mSn = sn;
                                String tipText = "";
                                // The success text is chosen by mode. Add mode gets a plain add
                                // message. Change mode at the first position formats the new
                                // serial into the text, and other positions get a generic change
                                // message.
                                if (getResources().getString(R.string.I18N_COMMON_ADD).equals(mScanName)) {
                                    tipText = getString(R.string.I18N_COMMON_ADD_DEVICE_SUCCESS);
                                } else if (isFirstPosition) {
                                    tipText = String.format(Locale.getDefault(), getString(
                                            R.string.I18N_COMMON_CHANGE_DEVICE_SUCCESS), sn);
                                } else {
                                    tipText = getString(R.string.change_device_success);
                                }
                                showResult(com.sungrow.isolarhome.R.drawable.icon_success, tipText, true);
                            } else {
                                String tipText = "";
                                if (getResources().getString(R.string.I18N_COMMON_ADD).equals(mScanName)) {
                                    tipText = getString(R.string.I18N_COMMON_ADD_DEVICE_FAILED);
                                } else {
                                    // A change failure shows the server's message text. If that
                                    // field is missing, getString throws and the generic failure
                                    // in the catch is used instead.
                                    tipText = String.format(Locale.getDefault(), getString(R.string.change_device_fail),
                                            resultDataJsonObj.getString("message"));
                                }
                                showResult(com.sungrow.isolarhome.R.drawable.icon_fail, tipText, false);
                            }
                        }
                    }
                } catch (JSONException ignore) {
                    // Any parse failure shows the failure text that matches the current mode.
                    showResult(com.sungrow.isolarhome.R.drawable.icon_fail, getString(
                            getResources().getString(R.string.I18N_COMMON_ADD).equals(mScanName)
                                    ? R.string.I18N_COMMON_ADD_DEVICE_FAILED
                                    : R.string.I18N_COMMON_APP_SN_MODIFY_FAILED), false);
                }
            }

            @Override
            public void onError(Throwable e, boolean b) {
                // A network error only shows a toast. The loading dialog is still closed by
                // onFinished.
                Toast.makeText(getContext(), getString(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }
        });
    }

    /**
     * 设置遮罩显示结果
     */
    private void showResult(int icon, String tipText, final boolean isSuccess) {
        // The result dialog has a single confirm button. A failure only dismisses the dialog. A
        // success also finishes the activity and, in change mode, posts a map with key "updateSn"
        // and the new serial (mSn) as its value.
        DialogUtil.showCancelableIconDialog(getActivity(), false, null, icon, tipText, null,
                getString(R.string.I18N_COMMON_DETERMINE), new DialogUtil.ButtonClickListener() {
                    @Override
                    public void onButtonClick(AlertDialog dialog, int which) {
                        dialog.dismiss();
                        if (isSuccess) {
                            getActivity().finish();
                            if (!getResources().getString(R.string.I18N_COMMON_ADD).equals(mScanName)) {
                                HashMap<String, String> event = new HashMap<>();
                                event.put("key", "updateSn");
                                event.put("updateSn", mSn);
                                EventBus.getDefault().post(event);
                            }
                        }
                    }
                });
    }
}
