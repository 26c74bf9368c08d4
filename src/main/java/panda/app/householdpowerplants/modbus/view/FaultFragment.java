/*
 * Shows one fault's details. The title is set when the view is created, and once the activity
 * exists the "code" and "name" arguments are formatted into the code and name views. The back
 * button leaves through the base exit().
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import java.util.Locale;

import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class FaultFragment extends AppBaseFragment {

	@Bind ("tv_title")
	TextView mTvTitle;

	@Bind ("tv_code")
	TextView tv_code;

	@Bind ("tv_name")
	TextView tv_name;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_fault;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		mTvTitle.setText(panda.android.lib.R.string.details);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle b = getArguments();
		int code = b.getInt("code");
		String name = b.getString("name");
		// The code is padded to at least three digits. Code 7 gives "007", and a name "Grid" then
		// shows "Grid(007)". Code 1234 stays "1234", and a missing code reads as 0, giving "000".
		String str = String.format(Locale.getDefault(), "%03d", code);
		tv_code.setText(str);
		tv_name.setText(name + "(" + str + ")");

	}

	@OnClick ("btn_goback")
	@Override
	public void exit() {
		super.exit();
	}

}
