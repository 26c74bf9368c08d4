/*
 * Registration screen whose fields and click handlers are filled in by the generated binder from
 * the annotations below. When its view is created it sets the title text. Its handlers go back,
 * show a verification-code message, or launch MainActivity.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.MainActivity;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class RegisterFragment extends AppBaseFragment {
	@Bind("tv_title")
	TextView        mTvTitle;
	@Bind("et_phone")
	EditText        mEtPhone;
	@Bind("et_ver_code")
	EditText        mEtVerCode;
	@Bind("btn_get_ver_code")
	TextView        mBtnGetVerCode;
	@Bind("et_pass")
	EditText        mEtPass;
	@Bind("et_pass_comfirm")
	EditText        mEtPassComfirm;
	@Bind("btn_register")
	Button          mBtnRegister;
	@Bind("btn_goback")
	ImageView       mBtnGoback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The title is set only after super.onCreateView returns; mTvTitle must already be bound
		// by then or the next line throws.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		mTvTitle.setText(getString(panda.android.lib.R.string.I18N_COMMON_REGISTRATION_AND_BINDING));
		return view;
	}

	@Override
	public int getLayoutId() {
		// The base class builds the view from this layout, which must contain every id named in
		// the @Bind and @OnClick annotations.
		return R.layout.fragment_register;
	}

	@Override
	@OnClick("btn_goback")
	public void exit() {
		super.exit();
	}

	@OnClick("btn_get_ver_code")
	public void getVerCode() {
		// Shows only an info message with the get-code text; no request is sent from here.
		DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_GETCODE));
	}

	@OnClick("btn_register")
	public void register() {
		// Opens MainActivity from the hosting activity; none of the entered fields are read first.
		MainActivity.launch(getActivity());
	}
}
