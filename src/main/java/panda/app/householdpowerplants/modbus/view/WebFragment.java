/*
 * Shows a page in a WebView under a title, both taken from the fragment arguments set through
 * newInstance. The back button finishes the host activity.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class WebFragment extends AppBaseFragment {

    @Bind("tv_title") TextView tv_title;
    @Bind("web") WebView web;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    public static WebFragment newInstance(Bundle args) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments must be present with "url" and "title" strings, because a null bundle makes
        // the getString call throw a NullPointerException.
        Bundle bundle = getArguments();
        String mUrl = bundle.getString("url");
        String mTitle = bundle.getString("title");
        tv_title.setText(mTitle);
        web.loadUrl(mUrl);
        return view;
    }

    @OnClick("btn_goback")
    @Override
    public void exit() {
        getActivity().finish();
    }

}
