/*
 * Feedback form: the user types advice, one contact field is prefilled from the session user, and
 * submit checks the input and sends it through WorkOrderApi. For accounts of type "1",
 * onCreateView prefers the phone number and falls back to email; other accounts prefer email and
 * fall back to phone. While the user types, onTextChanged strips characters that InvalidCharUtil
 * rejects. A result_data code of "1" counts as success and closes the screen.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import java.util.HashMap;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.InvalidCharUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * 意见建议
 */
public class FeedbackFragment extends AppBaseFragment implements TextWatcher {

    @Bind("tv_title")
    TextView mTvTitle;

    @Bind("content_edt")
    EditText mContentEdt;

    @Bind("user_edt")
    EditText mUserEdt;

    @Bind("lLayout_phone")
    LinearLayout lLayout_phone;

    @Bind("lLayout_emil")
    LinearLayout lLayout_emil;

    @Bind("user_emil_edt")
    EditText user_emil_edt;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields are read straight after this call, so they must already be set when
        // super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_FEEDBACK);
        mContentEdt.addTextChangedListener(this);
        // If both the phone and the email are empty, neither row is made visible here and both
        // contact fields stay unfilled.
        if (!TextUtils.isEmpty(SessionManager.accountType) && "1".equals(SessionManager.accountType)) {
            if (!CommonUtils.isEmptyText(SessionManager.getUserInfo().getMobile_tel())) {
                lLayout_phone.setVisibility(View.VISIBLE);
                mUserEdt.setText(SessionManager.getUserInfo().getMobile_tel());
            } else if (!CommonUtils.isEmptyText(SessionManager.getUserInfo().getEmail())) {
                lLayout_emil.setVisibility(View.VISIBLE);
                user_emil_edt.setText(SessionManager.getUserInfo().getEmail());
            }
        } else {
            if (!CommonUtils.isEmptyText(SessionManager.getUserInfo().getEmail())) {
                lLayout_emil.setVisibility(View.VISIBLE);
                user_emil_edt.setText(SessionManager.getUserInfo().getEmail());
            } else if (!CommonUtils.isEmptyText(SessionManager.getUserInfo().getMobile_tel())) {
                lLayout_phone.setVisibility(View.VISIBLE);
                mUserEdt.setText(SessionManager.getUserInfo().getMobile_tel());
            }
        }
        return view;
    }


    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }


    @OnClick("btn_submit")
    public void submit() {
        // The contact is the field the screen shows: the phone, checked, when its row shows, else the email.
        String content = mContentEdt.getText().toString();
        boolean byPhone = lLayout_phone.getVisibility() == View.VISIBLE;
        String contact = byPhone ? mUserEdt.getText().toString() : user_emil_edt.getText().toString();
        // Every submission carries this same fixed title.
        String title = "title";

        // Empty content is rejected first. A phone is format-checked only when it is shown and
        // non-empty, an email is never checked, and an empty contact is sent as is.
        if (TextUtil.isNull(content)) {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_ENTER_ADVICE));
        } else if (byPhone && !TextUtil.isNull(contact) && !TextUtil.isPhone(contact)) {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_PHONE_ERR));
        } else {
            showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
            addToHttpCallList(WorkOrderApi.submitFeedback(title, content, contact, new JsonResultCallback<HashMap<String, String>>() {
                @Override
                public void onSuccess(JsonResults<HashMap<String, String>> result) {
                    // Only a code of exactly "1" is success; any other value, or a missing code,
                    // shows the failure message and keeps the screen open.
                    if ("1".equals(result.getResult_data().get("code"))) {
                        DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_SUBMIT_SUCCESS));
                        exit();
                    } else {
                        DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_SUBMIT_FAIL));
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
                }

                @Override
                public void onFinish() {
                    // The dialog opened before the request is closed here, whether the call
                    // succeeded or failed.
                    cancelLoadingDialog();
                }
            }));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the inserted text is checked. Typing "ab" at offset 3 gives start 3 and count 2, so
        // inputStr is s[3..5). A count of 0 means a deletion and returns early.
        CharSequence inputStr = s.subSequence(start, start + count);
        if (count == 0) {
            return;
        }
        if (InvalidCharUtil.containsInvalidChars(inputStr)) {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CANNOT_ENTER_EMOTICON));
            // setText fires this listener again with start 0 and the whole cleaned text as
            // inserted, which passes the check since the rejected characters are gone.
            mContentEdt.setText(InvalidCharUtil.removeInvalidChars(s));
        }
        //将光标位置归为末尾
        mContentEdt.setSelection(mContentEdt.getText().toString().length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
