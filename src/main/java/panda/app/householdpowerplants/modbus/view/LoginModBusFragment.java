/*
 * Logs into a device by chaining Modbus reads. A reset-count request to the Modbus address entry
 * returns the unit id, and then the serial number, the device password and the device type are
 * read in turn. Each reply arrives in successCallBack, which picks the step by matching the
 * reply's address and length against the bean fields set so far. Two modes share this chain
 * through isRemember: an automatic attempt from onResume compares the device password with the one
 * stored under the serial, while a tapped login compares it with the typed text and then stores
 * it.
 */
package panda.app.householdpowerplants.modbus.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import org.xutils.DbManager;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.modbus.ModbusClient;
import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.DeviceTypeBean;
import panda.app.householdpowerplants.modbus.fragments.BaseOperationFragment;
import panda.app.householdpowerplants.modbus.parser.BaseRequest2;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.utils.FieldUtil;
import panda.app.householdpowerplants.utils.MethodFlagCache;
import panda.app.householdpowerplants.utils.ModBusDbUtil;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.utils.PrefsUtil;

public class LoginModBusFragment extends BaseOperationFragment implements TextWatcher {
    /**
     * Holds the trimmed password text, captured in onResume and again on each login tap, and
     * compared with the device password in manual mode.
     */
    private String pwdInput;
    /**
     * The address beans are filled from the Modbus database by tag name, and a null bean means
     * that step is never requested or matched.
     */
    private AddressBean modBusAddress;
    private AddressBean snBean;
    private String deviceSN;
    private AddressBean pwdBean;
    private String devicePwd;
    private DbManager dbManager;
    private AddressBean typeBean;
    /**
     * True for the automatic attempt started in onResume and false once the user taps login, it
     * decides which password the device's password is compared with.
     */
    private boolean isRemember;
    private MethodFlagCache utils;

    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("pass_link")
    EditText pass_link;
    @Bind("img_clear_pass")
    ImageView img_clear_pass;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_mod_bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.link_btn);
        dbManager = ModBusDbUtil.getDb();
        pass_link.addTextChangedListener(this);
        FieldUtil.disableSelectionMenu(pass_link);
        utils = new MethodFlagCache();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String tagName = "获取modbus地址";
        // These entries are looked up on every resume, so the first two steps always use the
        // database's current entries.
        modBusAddress = ModBusDbUtil.getAddressByName(tagName, ModBusDbUtil.getDb(), getContext());
        tagName = "获取设备序列号";
        snBean = ModBusDbUtil.getAddressByName(tagName, ModBusDbUtil.getDb(), getContext());
        pwdInput = pass_link.getText().toString().trim();
        // Each resume returns to automatic mode, even after a failed manual attempt.
        isRemember = true;
        // The automatic attempt runs only on the SG network with an empty password field, so any
        // text the user has already typed is left for a manual login.
        if (NetworkUtil.isSgNetwork() && TextUtils.isEmpty(pwdInput)) {
            showPD();
            Handler handler = new Handler();
            // The first request is posted 500 ms later on the looper of the thread running
            // onResume, and the null check covers a missing address entry.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (modBusAddress != null) {
                        BaseRequest2.sendResetCount(socket_handler, modBusAddress);
                    }
                }
            }, 500);
        }
    }

    @OnClick("login_link")
    public void login(final View view) {
        // The body runs only when isAllowed returns false for this view id.
        boolean b = utils.isAllowed(view.getId());
        if (!b) {
            // The keyboard is hidden only when a focused view with a window token exists, which
            // avoids passing a null token.
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            isRemember = false;
            pwdInput = pass_link.getText().toString().trim();
            showPD();
            if (NetworkUtil.isSgNetwork()) {
                if (modBusAddress != null) {
                    BaseRequest2.sendResetCount(socket_handler, modBusAddress);
                } else {
                    // 若modbus地址对象为空，则直接释放
                    cancel();
                }
            } else {
                // Off the SG network, the progress indicator is dismissed at once and the user is
                // told to connect.
                cancel();
                DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_PLEASE_CONNECT_SGWIFI));
            }
        }
    }

    @Override
    public void successCallBack(int address, int length, byte[] data) {
        // The branches follow the request chain, and each test needs a non-null bean. A reply
        // whose address and length match no requested step falls to the final else and aborts with
        // a data-abnormal message.
        if (modBusAddress != null && address == modBusAddress.getAddress() && length == modBusAddress
                .getLength()) {
            // modbus地址
            int unitId = BaseRequest2.getSwappedWord(data);
            ModbusClient.getInstance();
            // The swapped word is narrowed to a byte, which keeps its low 8 bits. A value of 1
            // stays 1, while 247 becomes -9 but still holds the bits 0xF7.
            ModbusClient.unitId = (byte) unitId;
            showPD();
            if (snBean != null) {
                BaseRequest2.sendBean(socket_handler, snBean);
            }
        } else if (snBean != null && address == snBean.getAddress() && length == snBean
                .getLength()) {
            // 设备序列号
            deviceSN = BaseRequest2.getText20(data);
            String tagName = "获取逆变器密码";
            pwdBean = ModBusDbUtil.getAddressByName(tagName, ModBusDbUtil.getDb(), getContext());
            if (pwdBean != null) {
                BaseRequest2.sendCommand(socket_handler, pwdBean);
            }
        } else if (pwdBean != null && address == pwdBean.getAddress() && length == pwdBean
                .getLength()) {
            // 逆变器密码
            devicePwd = BaseRequest2.getText12(data);
            // Only manual mode checks the typed text here, and TextUtils.equals also treats two
            // nulls as equal. Automatic mode checks its stored password after the type has been
            // read.
            if (!isRemember && !TextUtils.equals(devicePwd, pwdInput)) {
                cancel();
                DialogUtil.showColoredDialog(getContext(), null, 0, getString(panda.android.lib.R.string
                                .I18N_COMMON_PASSWORD_ERROR_PLEASE), null, 0, getString(panda.android.lib.R.string.I18N_COMMON_DETERMINE),
                        new DialogUtil.ButtonClickListener() {
                            @Override
                            public void onButtonClick(AlertDialog dialog, int button) {
                                dialog.dismiss();
                            }
                        });
            } else {
                typeBean = ModBusDbUtil.getAddressByName("获取type", dbManager, getContext());
                if (typeBean != null) {
                    BaseRequest2.sendAddress(socket_handler, typeBean);
                }
            }
        } else if (typeBean != null && address == typeBean.getAddress() && length == typeBean
                .getLength()) {
            int i = BaseRequest2.getWordValue(data);
            // The word read is a device-type code, and an unknown code yields null, leading to a
            // data-abnormal message.
            DeviceTypeBean bean = ModBusDbUtil.getDeviceTypeByCode(i, dbManager, getContext());
            if (bean != null) {
                // Only type 1 devices log in here, and any other type shows a data-abnormal
                // message.
                if (1 == bean.getType()) {
                    if (isRemember) {
                        // The stored password is keyed by the serial, with "null" marking that
                        // nothing is stored. When nothing is stored, the automatic attempt simply
                        // ends at the cancel below and leaves the user to type a password.
                        String str = PrefsUtil.getString(deviceSN, "null");
                        if (!"null".equals(str)) {
                            if (str.equals(devicePwd)) {
                                IntentUtil.gotoActivity(getActivity(), ModBusMainActivity.class);
                                getActivity().finish();
                            } else {
                                cancel();
                                DialogUtil.showColoredDialog(getContext(), null, 0, getString(panda.android.lib.R.string
                                                .I18N_COMMON_PASSWORD_ERROR_PLEASE), null, 0, getString(panda.android.lib.R.string
                                                .I18N_COMMON_DETERMINE),
                                        new DialogUtil.ButtonClickListener() {
                                            @Override
                                            public void onButtonClick(AlertDialog dialog, int button) {
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        }
                    } else {
                        // A manual success saves the typed password under the serial for later
                        // automatic logins, together with the device name and type.
                        // ModBusMainFragment reads modbus_type to choose its tabs.
                        PrefsUtil.putString(deviceSN, pwdInput);
                        PrefsUtil.putString("modbus_name", bean.getName());
                        PrefsUtil.putInt("modbus_type", bean.getType());
                        IntentUtil.gotoActivity(getActivity(), ModBusMainActivity.class);
                        getActivity().finish();
                    }
                } else {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
                }
                // This runs after every type-1 or other-type outcome, so the progress indicator is
                // dismissed even when the activity is finishing.
                cancel();
            } else {
                cancel();
                DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
            }
        } else {
            cancel();
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
        }
    }

    @Override
    public void failCallBack(int address, int length) {
        // Any failed step aborts the whole chain.
        cancel();
        DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
    }

    private void cancel() {
        canclePD();
    }

    @OnClick("btn_goback")
    public void finshActivity() {
        getActivity().finish();
    }

    @OnClick("tv_question")
    public void question() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(panda.android.lib.R.string.help));
        // The help page is the Chinese file for a Chinese locale and the English file otherwise.
        if (CommonUtils.isChineseLocale(getContext())) {
            bundle.putString("url", "file:///android_asset/help/help.html");
        } else {
            bundle.putString("url", "file:///android_asset/help/help_en.html");
        }
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString().trim();
        // Whitespace-only input counts as empty, so the clear icon stays hidden.
        if (!TextUtils.isEmpty(key) && key.length() > 0)
            img_clear_pass.setVisibility(View.VISIBLE);
        else
            img_clear_pass.setVisibility(View.GONE);
    }

    @OnClick("img_clear_pass")
    public void clearPass() {
        // Setting empty text fires afterTextChanged, which hides the clear icon.
        pass_link.setText("");
    }
}
