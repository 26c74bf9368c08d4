/*
 * Shows the fault list as five tabs: one for all faults and one for each type, each holding a
 * FaultsFragment filtered by type code, with tab titles that carry counts. Once the view exists it
 * builds the titles with zero counts, builds the pages, attaches the pager to the tab strip, then
 * asks the server for the per-type counts. A successful reply stores them in the four counters and
 * rebuilds the titles. While its view exists it listens on EventBus and fetches the counts again
 * whenever a FaultsFragment posts its event tag string.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.google.gson.Gson;
import com.gxz.PagerSlidingTabStrip;
import com.sungrow.isolarhome.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

import de.greenrobot.event.EventBus;
import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.FaultCount;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class FaultListFragment extends AppBaseFragment {

    /**
     * Bound by id through FaultListFragment$$ViewBinder, which also clears these fields in unbind.
     */
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("tabs")
    PagerSlidingTabStrip tabs;
    @Bind("view_pager")
    ViewPager mViewPager;
    private ArrayList<String> mFragmentNames;
    public ArrayList<BaseFragment> mFragments;
    /**
     * Counts per type from the last successful count reply; all start at 0, so the first titles
     * read "(0)".
     */
    private int fault=0,warn=0,prompt=0,advice=0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_faultlist;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_FAULT_LIST);
        // The name list must exist before initName fills it, and both lists must exist before the
        // pager adapter reads them.
        mFragmentNames = new ArrayList<>();
        initName();
        initFragment();
        initViewPager();
        tabs.setViewPager(mViewPager);
        getAllPsFaultCount();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Page order must match the title order in initName; the argument is a comma-separated type
     * filter, and "1,2,3,4" covers all four types.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(FaultsFragment.newInstance("1,2,3,4"));//全部
        mFragments.add(FaultsFragment.newInstance("1"));//故障
        mFragments.add(FaultsFragment.newInstance("2"));//警告
        mFragments.add(FaultsFragment.newInstance("3"));//提示
        mFragments.add(FaultsFragment.newInstance("4"));//建议
    }

    private void initName() {
        mFragmentNames.clear();
        // The All tab shows the sum of the four counters, e.g. 3+5+0+1 gives "(9)".
        int sum = fault+warn+prompt+advice;
        mFragmentNames.add(getString(panda.android.lib.R.string.I18N_COMMON_ALL)+formatCount(sum));//全部
        mFragmentNames.add(getString(panda.android.lib.R.string.I18N_COMMON_FAULT)+formatCount(fault));//故障
        mFragmentNames.add(getString(panda.android.lib.R.string.I18N_COMMON_WARN)+formatCount(warn));//警告
        mFragmentNames.add(getString(panda.android.lib.R.string.I18N_COMMON_PROMPT)+formatCount(prompt));//提示
        mFragmentNames.add(getString(panda.android.lib.R.string.I18N_COMMON_SUGGEST)+formatCount(advice));//建议
    }

    private String formatCount(int count){
        // Counts below 100 are shown exactly, e.g. 42 becomes "(42)", while 100 or more becomes
        // "(99+)".
        return (count<100) ? String.format(Locale.getDefault(),"(%d)",count) : "(99+)";
    }


    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so the pager shows the fragments created in
                // initFragment.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are read from mFragmentNames, which initName rewrites in place, so the
                // adapter sees new counts without being replaced.
                return mFragmentNames.get(position);
            }
        });
        // A limit of 12 exceeds the five pages, so every page stays loaded once created instead of
        // being destroyed when off screen.
        mViewPager.setOffscreenPageLimit(12);
    }

    @OnClick("btn_goback")
    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * 获得所有电站的故障数
     */
    public void getAllPsFaultCount() {

        FaultCount.Request request = new FaultCount.Request();
        // The user id is sent in its string form.
        request.setUser_id(SessionManager.getUserInfo().getUser_id() + "");
        x.http().post(ApiRequests.faultCountRequest(request,getActivity()), new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                parseResponse(result);
            }

            private void parseResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String resCode = json.optString("result_code");
                    // Either code logs out, opens LoginActivity with the account, finishes this
                    // screen and posts FinishModelEvent.
                    if("E00003".equals(resCode) || resCode.equals("24")){
                        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(),LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(),intent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    }else{
                        Gson gson = new Gson();
                        // result_data is read as text and mapped separately; if it is missing,
                        // optString gives an empty string, Gson returns null and nothing is
                        // updated.
                        FaultCount.ResultDataBean countDataBean = gson.fromJson(json.optString("result_data"), FaultCount.ResultDataBean.class);
                        if (countDataBean != null) {
                            bindView(countDataBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindView(FaultCount.ResultDataBean countDataBean) {
        // Stores the four counts, rebuilds the titles, then notifies the pager and re-attaches the
        // strip so the tabs pick up the new titles.
        advice = countDataBean.getAdvice1();
        fault = countDataBean.getFault1();
        prompt = countDataBean.getPrompt1();
        warn = countDataBean.getWarn1();
        initName();
        mViewPager.getAdapter().notifyDataSetChanged();
        tabs.setViewPager(mViewPager);
    }


    /**
     * EventBus delivers this on the main thread because of its method name; only the
     * FaultsFragment tag triggers a new count request, and other strings are ignored.
     */
    public void onEventMainThread(String s){
        if(FaultsFragment.EVENT_TAG.equals(s)){
            getAllPsFaultCount();
        }
    }

}
