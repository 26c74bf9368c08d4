/*
 * Runs the storage history screen as a four-tab page with day, month, year and all-time charts.
 * The button ids and child fragments pair up by position and are handed to the TabFragment base;
 * chooseTab also records the tab and swaps the tab bar background. After the activity is created,
 * the starting tab taken from the index argument is opened after a short delay. The share button
 * appears only for users holding a given menu privilege, and sharing first asks for storage write
 * permission.
 */
package panda.app.householdpowerplants.view.storage;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import lib.DialogHelper;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.commonapp.TabFragment;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.ShareUtil;
import rx.functions.Action1;

/**
 * chart界面
 */

public class HistoryChartFragment extends TabFragment {
    @Bind("show_title")
    TextView titleTv;
    @Bind("contain_btns_chart")
    View mContainBtns;
    @Bind("btn_share")
    View mBtnShare;
    @Bind("main_content")
    FrameLayout mainLly;

    /**
     * tab的按钮
     */
    private int[] btnIds = new int[]{
            R.id.btn_nav_0_chart,
            R.id.btn_nav_1_chart,
            R.id.btn_nav_2_chart,
            R.id.btn_nav_3_chart};
    /**
     * fragments用来显示各个item页面
     */
    private BaseFragment[] childsFragment = {
            new DayChartFragment(),
            new MonthChartFragment(),
            new YearChartFragment(),
            new AllChartFragment()
    };
    /**
     * 当前处于的按钮
     */
    private int currentTabIndex;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_history;
    }

    @Override
    public int[] getBtnIds() {
        return btnIds;
    }

    @Override
    public BaseFragment[] getChildFragments() {
        return childsFragment;
    }

    @Override
    public void chooseTab(int position) {
        super.chooseTab(position);
        currentTabIndex = position;
        // Each of the four positions has its own tab bar background; any other position leaves the
        // background unchanged.
        switch (currentTabIndex) {
            case 0:
                mContainBtns.setBackgroundResource(R.drawable.history_tab_background_0);
                break;
            case 1:
                mContainBtns.setBackgroundResource(R.drawable.history_tab_background_1);
                break;
            case 2:
                mContainBtns.setBackgroundResource(R.drawable.history_tab_background_2);
                break;
            case 3:
                mContainBtns.setBackgroundResource(R.drawable.history_tab_background_3);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleTv.setText(getString(panda.android.lib.R.string.I18N_COMMON_MY_PLANT));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the share button follows the current privilege whenever the
        // screen comes back to the front.
        if (CommonUtils.hasMenuPrivilege("800900110100")) {
            mBtnShare.setVisibility(View.VISIBLE);
        } else {
            mBtnShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle extras = getArguments();
        //extras不为空时通过其中的index来确定pager，否则默认取0
        if (extras != null) {
            // getInt yields 0 when the key is absent, so arguments without an index also open the
            // first tab.
            int index = extras.getInt("index");
            // The tab is opened 300 ms later through a Handler rather than at once, and both
            // branches use the same delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDefaultPage(index);
                }
            }, 300);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDefaultPage(0);
                }
            }, 300);
        }
    }

    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    /**
     * 分享
     */
    @OnClick("btn_share")
    public void share() {
        // RxPermissions emits whether WRITE_EXTERNAL_STORAGE was granted; if so, the fragment's
        // root view is passed to ShareUtil together with a loading dialog, otherwise a dialog
        // about the missing permission is shown.
        RxPermissions.getInstance(getActivity()).request(new
                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            ShareUtil.shareView(getActivity(), getView(), DialogHelper.createLoadingDialog(getActivity(), false, getActivity().getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOAD)));
                        } else {
                            panda.app.householdpowerplants.utils.DialogHelper.showPermissionDialog(getContext());
                        }
                    }
                });
    }
}
