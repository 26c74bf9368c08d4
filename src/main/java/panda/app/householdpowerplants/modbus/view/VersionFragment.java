/*
 * Shows the version screen. It sets the title and writes one line joining the app name string with
 * the installed version name, and the back button finishes the host activity.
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

import java.text.MessageFormat;

import panda.android.lib.base.util.OSUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class VersionFragment extends AppBaseFragment {

    @Bind("tv_title") TextView tv_title;
    @Bind("show_app_info") TextView show_app_info;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_version;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tv_title.setText(panda.android.lib.R.string.I18N_COMMON_SOFT_VERSION);
        String version = OSUtil.getAppVerName(getContext());
        // MessageFormat puts the name in {0} and the version in {1}, so version 1.2.0 gives the
        // name followed by " V1.2.0".
        show_app_info.setText(MessageFormat.format("{0} V{1}", getString(panda.android.lib.R.string
                .I18N_COMMON_SUN_HOME), version));
        return view;
    }

    /**
     * Bound to btn_goback, so pressing it closes the whole activity, not just this fragment.
     */
    @OnClick("btn_goback")
    @Override
    public void exit() {
        getActivity().finish();
    }

}
