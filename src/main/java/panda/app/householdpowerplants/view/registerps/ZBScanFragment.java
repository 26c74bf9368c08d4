/*
 * Runs a QR-code scan screen for device registration. onViewCreated builds a scanner view with a
 * custom framing rectangle and adds it to a container. onResume starts the camera and a light
 * sensor that switches the flash on in the dark, and onPause stops both. Each decoded code is
 * split into a serial and a password, checked for length and characters, and confirmed in a
 * dialog; a manual-entry dialog leads down the same path. Both paths reach snIsExistNet, which
 * either opens RegisterPsActivity and finishes, or shows the checker's message and resumes
 * scanning. The scanner view's tag is a shared Boolean flag that decides whether handleResult acts
 * on a code at all.
 */
package panda.app.householdpowerplants.view.registerps;

import panda.app.householdpowerplants.modbus.view.WebActivity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.google.zxing.Result;
import com.sungrow.isolarhome.R;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mobi.chy.widget.ExEditText;

import panda.android.lib.base.util.DensityUtil;
import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.logic.checksn.DefaultSnChecker;
import panda.app.householdpowerplants.logic.checksn.SnCheckCallback;
import panda.app.householdpowerplants.logic.checksn.SnChecker;
import panda.app.householdpowerplants.sensor.LightSensorManager;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.utils.PermissionUtils;
import panda.app.householdpowerplants.utils.QrCodeParser;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class ZBScanFragment extends AppBaseFragment implements ZXingScannerView.ResultHandler {

    /**
     * Created in initScan and placed in zbvMain. Its tag must already hold a Boolean before any
     * result arrives, because handleResult casts it; initScan sets it to true.
     */
    protected ZXingScannerView mScannerView;
    @Bind("btn_goback")
    ImageView btnGoback;
    @Bind("iv_return_right")
    ImageView ivReturnRight;
    @Bind("tv_title")
    TextView tvTitle;
    @Bind("zbvMain")
    FrameLayout zbvMain;
    @Bind("tvHandleInput")
    TextView tvHandleInput;
    @Bind("tvTipText")
    TextView tvTipText;
    @Bind("ivFlash")
    ImageView ivFlash;
    @Bind("tvFlash")
    TextView tvFlash;

    private Context context;
    private ExEditText etSn;
    private ExEditText etPassword;
    private LightSensorManager mLightSensorManager;
    // 避免用户点击了关闭闪光灯后，传感器因为光线暗又打开闪光灯
    private boolean mIsCloseLightClicked = false;
    /**
     * Filled by handleResult on each scan. The confirm dialog's listener reads these fields when
     * its button is clicked, not the values captured at scan time.
     */
    private String info_sn;
    private String info_password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_zb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getString(panda.android.lib.R.string.scan_title));
        // The context comes from the host activity before initScan runs, because initScan passes
        // it to the scanner view's constructor.
        context = getActivity();
        initScan();
    }

    private void initScan() {
        // The checker is created here, before any path that could call snIsExistNet is reachable.
        checkSnModel = new DefaultSnChecker();

        // Overriding createViewFinderView replaces the library's overlay with
        // CustomViewFinderView, which defines its own framing rectangle below.
        mScannerView = new ZXingScannerView(context) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        // Here's how you would programmatically make the view square:
        mScannerView.setSquareViewFinder(true);
        mScannerView.setBorderColor(getResources().getColor(R.color.colorWhite));
        mScannerView.setBorderStrokeWidth(3);
        mScannerView.setBorderLineLength(40);
        mScannerView.setLaserEnabled(true);
        mScannerView.setLaserColor(getResources().getColor(R.color.colorAccent));
        mScannerView.setTag(true); // 为true的时候才采集数据回调
        zbvMain.addView(mScannerView);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Camera permission is requested on every start. A denial only shows the permission
        // dialog; it does not stop onResume from starting the camera.
        com.tbruyelle.rxpermissions.RxPermissions.getInstance(context)
                .request(new String[]{Manifest.permission.CAMERA})
                .subscribe(new rx.functions.Action1() {
                    public void call(Object o) {
                        handlePermissionResult((Boolean) o);
                    }

                    public void handlePermissionResult(Boolean o) {
                        if (!o) {
                            DialogHelper.showPermissionDialog(getContext());
                        }

                        boolean isMeizu = PermissionUtils.isMeizuDevice();
                        // 魅族低版本系统上摄像头不可用时，打开安全中心的应用权限页
                        if (!PermissionUtils.isMarshmallowOrLater() && isMeizu && !PermissionUtils.isCameraAvailable()) {
                            PermissionUtils.showCameraPermissionDialog(getActivity(), "com.meizu.safe.security.SHOW_APPSEC", "packageName");
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before startCamera so that the first decoded frame has a
        // receiver.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(); // Start camera on resume
        // The sensor is started on every resume and stopped in onPause; the singleton itself is
        // fetched only once.
        initLightSensorManager();
    }

    @Override
    public void onPause() {
        // The sensor stops first so its listener cannot turn the flash back on while the camera is
        // being shut down.
        mLightSensorManager.stop();
        try {
            // The flash is forced off and its icon and text are reset, so the UI matches the torch
            // when the camera restarts on resume.
            mScannerView.setFlash(false);
            ivFlash.setImageResource(R.drawable.icon_light_close);
            tvFlash.setTextColor(getResources().getColor(R.color.flash_unable));
            mScannerView.stopCamera();
        } catch (RuntimeException e) {
            // Ignore, called if camera was already closed for some reason
        }
        super.onPause();
    }

    private void initLightSensorManager() {
        if (mLightSensorManager == null) {
            mLightSensorManager = LightSensorManager.getInstance();
        }
        mLightSensorManager.start(getContext());
        mLightSensorManager.setLightListener(new LightSensorManager.LightListener() {
            @Override
            public void onLightChanged(float lux) {
                // For example, at 5 lux with the flash off and no earlier user switch-off, the
                // flash turns on; at 10 lux or above nothing happens. The listener never turns the
                // flash off.
                if (!mIsCloseLightClicked && lux < 10 && !mScannerView.getFlash()) {
                    mScannerView.setFlash(true);
                    ivFlash.setImageResource(R.drawable.icon_light_open);
                    tvFlash.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }
        });
    }

    @OnClick("ll_flash")
    public void switchLight() {
        // Turning the flash off sets mIsCloseLightClicked, which stops the sensor from re-enabling
        // it; turning it on here does not clear that flag.
        if (mScannerView.getFlash()) {
            mScannerView.setFlash(false);
            mIsCloseLightClicked = true;
            ivFlash.setImageResource(R.drawable.icon_light_close);
            tvFlash.setTextColor(getResources().getColor(R.color.flash_unable));
        }else{
            mScannerView.setFlash(true);
            ivFlash.setImageResource(R.drawable.icon_light_open);
            tvFlash.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    @OnClick("tvTipText")
    public void gotoQRHelp() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Bundle bundle = new Bundle();
        // 国内、国际信息配置
        bundle.putString("title", getString(panda.android.lib.R.string.I18N_COMMON_SCAN_CODE_HELP));
        // The help page's language follows the device locale: Chinese locales get the Chinese
        // page, and every other locale gets the English one.
        if (CommonUtils.isChineseLocale(this.getContext())) {
            //中国
            bundle.putString("url", "http://files.plantportal.example/app_page/html/other/help_qrcode/zh.html");
        } else {
            //国外
            bundle.putString("url", "http://files.plantportal.example/app_page/html/other/help_qrcode/en.html");
        }
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void handleResult(Result result) {
        // The tag is false while the manual-entry dialog is open, so a code decoded then is
        // dropped. The scanner stops its preview after delivering a result, so each dialog branch
        // below must call resumeCameraPreview for scanning to continue.
        if ((Boolean) mScannerView.getTag()) {
            String message = result.getText();
            // 添加手机震动功能
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);

            // The same message is parsed twice, once to read the "sn" key and once for the "pwd"
            // key.
            info_sn = (String) QrCodeParser.parseCredentials(message).get("sn");
            info_password = (String) QrCodeParser.parseCredentials(message).get("pwd");

            //判断sn码是不是合法的；
            boolean isSn = true;
            //判断sn码长度是不是大于20
            if (info_sn.length() > 20) {
                isSn = false;
            }
            //判断sn码中是否包含特殊字符
            if (!info_sn.equals(info_sn.replaceAll("[^0-9a-zA-Z]+", ""))) {
                isSn = false;
            }

            if (isSn) {
                if (!TextUtils.isEmpty(message)) {
                    DialogUtil.showDefaultDialog(getActivity(),
                            getString(panda.android.lib.R.string.I18N_COMMON_PROMPT),
                            String.format(getString(panda.android.lib.R.string.I18N_COMMON_SURE_IS_DEVICE), info_sn),
                            new DialogUtil.ButtonClickListener() {
                                @Override
                                public void onButtonClick(AlertDialog alertDialog, int which) {
                                    // Button 0 resumes scanning and button 1 checks the scanned
                                    // serial and password; the dialog is dismissed in either case.
                                    // The listener reads info_sn and info_password at click time.
                                    if (which == 0) {
                                        mScannerView.resumeCameraPreview(ZBScanFragment.this);
                                    }
                                    if (which == 1) {
                                        snIsExistNet(info_sn, info_password);
                                    }
                                    alertDialog.dismiss();
                                }
                            });
                } else {
                    // Reached when the decoded text is empty. Here button 1 opens manual entry
                    // instead of running a check.
                    String message1 = getString(panda.android.lib.R.string.I18N_COMMON_SCAN_DEVICE_FAILED) + "," + getString(panda.android.lib.R.string.I18N_COMMON_MANAULLY_ENTER_SN) + "!";
                    DialogUtil.showDefaultDialog(getActivity(),
                            getString(panda.android.lib.R.string.I18N_COMMON_PROMPT),
                            message1,
                            new DialogUtil.ButtonClickListener() {
                                @Override
                                public void onButtonClick(AlertDialog alertDialog, int which) {
                                    if (which == 0) {
                                        mScannerView.resumeCameraPreview(ZBScanFragment.this);
                                    }
                                    if (which == 1) {
                                        handleInput();
                                    }
                                    alertDialog.dismiss();
                                }
                            });
                }
            } else {
                // The rejected serial is shown as the dialog's message, and confirming resumes the
                // scan.
                DialogUtil.showConfirmOnlyDialog(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_APP_SN_MODIFY_FAILED), info_sn,
                        new DialogUtil.ConfirmClickListener() {
                            @Override
                            public void onConfirmClick(AlertDialog alertDialog) {
                                mScannerView.resumeCameraPreview(ZBScanFragment.this);
                            }
                        });
            }
        }
    }

    @OnClick("tvHandleInput")
    public void handleInput() {

        // Clearing the tag before the dialog appears keeps handleResult from acting on codes
        // decoded while the user types. Both cancel and confirm restore it through
        // resumeCameraPreview(AlertDialog).
        mScannerView.setTag(false);
        final AlertDialog builder = DialogUtil.showInputDialog(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_INPUT_HANDLE), getString(panda.android.lib.R.string.connect_password_remark));
        etSn = (ExEditText) builder.findViewById(R.id.editText_1);
        etPassword = (ExEditText) builder.findViewById(R.id.editText_2);
        // LengthFilter caps the serial at 20 characters, and the username filter drops any
        // character outside ASCII digits and letters. Together they mirror the two checks
        // handleResult applies to scanned serials. Only etSn gets these filters; the password
        // field has none.
        InputFilter[] filters = {new InputFilter.LengthFilter(20), new LoginFilter.UsernameFilterGeneric() {
            // 过滤用户输入的特殊字符
            @Override
            public boolean isAllowed(char c) {
                if (('0' <= c && c <= '9') // 数字同样允许
                        || ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z')) {
                    return true;
                }
                return false;
            }
        }};
        etSn.setFilters(filters);

        TextView cancel = (TextView) builder.findViewById(R.id.cancel);
        final TextView confirm = (TextView) builder.findViewById(R.id.confirm);
        // Confirm starts disabled. The watcher below enables it only while the trimmed serial is
        // non-empty.
        confirm.setEnabled(false);
        // post so the soft keyboard is shown for etSn once the dialog is laid out
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                // show soft-input-board automatically for etSn
                DevUtil.showImm(etSn);
            }
        });


        etSn.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeCameraPreview(builder);
            }
        });

        //点击确定尝试检验当前输入的sn是否正确
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filters already block spaces, so the untrimmed serial has no surrounding
                // whitespace; the password, which has no filter, is trimmed.
                if (!TextUtils.isEmpty(etSn.getText().toString().trim())) {
                    String sn = etSn.getText().toString();
                    final String password = etPassword.getText().toString().trim();

                    // The check is started, then the dialog closes and scanning resumes at once,
                    // without waiting for the checker's callback.
                    snIsExistNet(sn, password);
                    resumeCameraPreview(builder);
                } else {
                    DevUtil.showInfo(context, getString(panda.android.lib.R.string.I18N_COMMON_SN_IS_NOT));
                }
            }
        });
    }

    /**
     * Dismisses the dialog, sets the tag back to true, then restarts the preview. The tag has to
     * be true before the preview restarts so that the next decoded code is handled.
     */
    private void resumeCameraPreview(AlertDialog builder) {
        builder.dismiss();
        // 重启视频流之前设置tag可以采集
        mScannerView.setTag(true);
        mScannerView.resumeCameraPreview(ZBScanFragment.this);
    }

    @OnClick({"btn_goback", "iv_return_right"})
    @Override
    public void exit() {
        super.exit();
    }


    //--------------------------------------------------
    private SnChecker checkSnModel;

    /**
     * 检测SN码是否存在
     */
    protected void snIsExistNet(final String sn, final String password) {
        // The callback routes onAvailable to onSnExist and onUnavailable to onSnNotExist with the
        // checker's message; subclasses can override those protected hooks to change either
        // outcome.
        checkSnModel.checkSn(sn, context, new SnCheckCallback() {
            @Override
            public void onAvailable() {
                onSnExist(sn, password);
            }

            @Override
            public void onUnavailable(String msg) {
                onSnNotExist(msg);
            }
        });
    }

    /**
     * 当SN检测通过后，跳转Activity
     */
    protected void onSnExist(String sn, String password) {
        // Finishing the host activity after starting registration removes the scan screen from the
        // back stack.
        RegisterPsActivity.start(context, sn, password);
        getActivity().finish();
    }

    /**
     * 当SN检测不通过时，提示信息并恢复扫描
     */
    protected void onSnNotExist(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

        resumeCameraPreview();
    }

    /**
     * 恢复扫描状态
     */
    protected void resumeCameraPreview() {
        // This overload restarts the preview but leaves the scanner's tag as it is, unlike
        // resumeCameraPreview(AlertDialog).
        mScannerView.resumeCameraPreview(this);
    }


    /**
     * Overlay drawn over the camera preview; its framing rectangle marks the square the user aims
     * at.
     */
    class CustomViewFinderView extends ViewFinderView {
        public CustomViewFinderView(Context context) {
            super(context);
            setLaserColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public Rect getFramingRect() {
            // The frame size comes from the x400 and y400 dimensions, clamped to the view's own
            // size, then centred and shifted up by 33 dp converted to pixels. For example, in a
            // 720×1000 view with a 400×400 frame and a 99-pixel shift: leftOffset is 160,
            // topOffset is 300, and the result is Rect(160, 201, 560, 601).
            int w = getResources().getDimensionPixelOffset(panda.android.lib.R.dimen.x400);
            int h = getResources().getDimensionPixelOffset(panda.android.lib.R.dimen.y400);
            if (w > getWidth()) {
                w = getWidth();
            }
            if (h > getHeight()) {
                h = getHeight();
            }
            int leftOffset = (getWidth() - w) / 2;
            int topOffset = (getHeight() - h) / 2;
            int bottom = DensityUtil.dip2px(getActivity(), 33);
            return new Rect(leftOffset, topOffset - bottom, leftOffset + w, topOffset + h - bottom);
        }
    }

}
