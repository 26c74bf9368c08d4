/*
 * Shows a paged, pull-to-refresh list of faults for the current station, filtered by the fault
 * type given to newInstance. The first time the page becomes visible, setUserVisibleHint posts
 * loadData, which wires listeners and the adapter and then calls onRefresh. Later fetches come
 * from a swipe (onRefresh) or from scrolling onto the footer (loadMore). Each fetch asks for page
 * mCurPage of MAX_SIZE items, and showList either replaces (page 1) or extends mPageList, the same
 * list the adapter reads. mCurPage, canLoadMore and isLoading together decide when another page
 * may be requested.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;

import com.google.gson.Gson;
import com.sungrow.isolarhome.R;
import com.obsato.cloudview.CloudView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.adapter.SimpleListAdapter;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.QueryFaultList;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class FaultsFragment extends AppBaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    /**
     * Posted on the default EventBus each time a refresh starts, so subscribers elsewhere can
     * react to it.
     */
    public static String EVENT_TAG = "FaultsFragment_onRefresh";
    private FaultListAdapter mMyListAdapter;
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared on the first visible hint so that loadData, and with it initView, runs once per
     * fragment instance.
     */
    private boolean firstIn = true;
    /**
     * Fault-type filter read from the "param" argument and sent with every request; it stays null
     * if no arguments were set.
     */
    private String mType;
    @Bind("list")
    ListView mListView;
    /**
     * Rows from all pages loaded so far; initView hands this same instance to the adapter, so
     * changes appear after notifyDataSetChanged.
     */
    private ArrayList<QueryFaultList.FaultPo> mPageList;
    @Bind("SwipeRefreshLayout")
    SwipeRefreshLayout mRefreshLayout;
    @Bind("net_no_result")
    TextView net_no_result;
    /**
     * Footer with the loading animation and text; beforeRefresh inflates a new one on every
     * refresh.
     */
    private View mFooterView;
    private CloudView mCloudView;
    private TextView mFooterText;
    /**
     * One-based page number of the request in flight or last sent.
     */
    private int mCurPage = 1;
    private final int MAX_SIZE = 20;
    /**
     * canLoadMore turns false once a page comes back short or empty; isLoading is true from
     * queryFaultList until onFinished.
     */
    private boolean canLoadMore = true;
    private boolean isLoading = false;

    /**
     * Caches a row's child views in the row's tag so getView looks them up only when a row is
     * first inflated.
     */
    static class ViewHolder2 {
        View view;

        TextView title;

        ImageView warnIcon;

        ImageView backIcon;

        TextView deviceName;

        TextView time;

        ViewHolder2(View view1) {
            view = view1;
            title = (TextView) view1.findViewById(panda.android.lib.R.id.title);
            warnIcon = (ImageView) view1.findViewById(R.id.warn_icon);
            backIcon = (ImageView) view1.findViewById(R.id.back_icon);
            deviceName = (TextView) view1.findViewById(R.id.device_name);
            time = (TextView) view1.findViewById(panda.android.lib.R.id.time);
        }
    }

    private class FaultListAdapter extends SimpleListAdapter<QueryFaultList.FaultPo> {
        FaultListAdapter(Context c, List<QueryFaultList.FaultPo> list) {
            context = c;
            items = list;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            QueryFaultList.FaultPo faultPo = items.get(i);

            ViewHolder2 viewHolder2;

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.warn_list_item, viewGroup, false);
                viewHolder2 = new ViewHolder2(view);
                view.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) view.getTag();
            }

            viewHolder2.title.setText(faultPo.getFault_name());
            String status = faultPo.getFault_type();

            // A fault type of "1" shows warn_e_icon and "2" shows warn_icon. Any other value hides
            // the icon with INVISIBLE, so the row keeps its layout space.
            if ("1".equals(status)) {
                viewHolder2.warnIcon.setVisibility(View.VISIBLE);
                viewHolder2.warnIcon.setImageResource(R.mipmap.warn_e_icon);
            } else if ("2".equals(status)) {
                viewHolder2.warnIcon.setVisibility(View.VISIBLE);
                viewHolder2.warnIcon.setImageResource(R.mipmap.warn_icon);
            } else {
                viewHolder2.warnIcon.setVisibility(View.INVISIBLE);
            }

            viewHolder2.deviceName.setText(faultPo.getDevice_name());
            viewHolder2.time.setText(faultPo.getCreate_time());
            return view;
        }
    }

    /**
     * The type is stored under "param", which is the key onCreate reads back into mType.
     */
    public static FaultsFragment newInstance(String type) {
        FaultsFragment roughlyMonitorFragment = new FaultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", type);
        roughlyMonitorFragment.setArguments(bundle);
        return roughlyMonitorFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        if (getArguments() != null) {
            mType = getArguments().getString("param");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The footer sits at position mPageList.size(), so this check keeps a tap on it
                // from opening a detail page.
                if (i < mPageList.size()) {
                    String str = mPageList.get(i).getFault_code();
                    FaultDetailActivity.start(getContext(), str);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        if (z) {
            // The first load is posted to the main-thread handler rather than run inside this
            // callback; firstIn stops later visible hints from reloading.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (firstIn) {
                        firstIn = false;
                        loadData();
                    }
                }
            });
        }
    }

    private void loadData() {
        // initView creates mPageList and the adapter, which showList needs, so it must run before
        // the first onRefresh.
        initView();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // beforeRefresh resets mCurPage to 1 before the query reads it, so a refresh always
        // fetches the first page and showList clears the old rows.
        beforeRefresh();
        queryFaultList();
        EventBus.getDefault().post(EVENT_TAG);
    }

    private void beforeRefresh() {
        mCurPage = 1;
        canLoadMore = true;
        mRefreshLayout.setRefreshing(true);
        net_no_result.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        // The previous footer is detached and a fresh one built, which restarts its animation and
        // resets its text from any earlier no-more state.
        mListView.removeFooterView(mFooterView);
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more_foot_view, mListView, false);
        mCloudView = (CloudView) mFooterView.findViewById(R.id.cloud_view);
        mCloudView.startAnimations();
        mFooterText = (TextView) mFooterView.findViewById(panda.android.lib.R.id.text);
    }

    public void loadMore() {
        // The page is advanced before the request; onError steps it back, so a failed page is
        // retried by the next loadMore.
        mCurPage++;
        queryFaultList();
    }


    private void initView() {
        mListView.setOnScrollListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary, panda.android.lib.R.color.app_primary, R.color.colorPrimary, panda.android.lib.R.color.app_primary);
        mPageList = new ArrayList<>();
        mMyListAdapter = new FaultListAdapter(getContext(), mPageList);
        mListView.setAdapter(mMyListAdapter);
    }


    public void queryFaultList() {
        isLoading = true;
        QueryFaultList.Request request = new QueryFaultList.Request();
        // Needs a current station and user info in SessionManager; both ids and the paging values
        // go into the request body.
        request.setPs_id(SessionManager.getCurrentStation().getPs_id());
        request.setUser_id("" + SessionManager.getUserInfo().getUser_id());
        request.setSize(String.valueOf(MAX_SIZE));
        request.setFault_type(mType);
        request.setCurPage(mCurPage);

        x.http().post(ApiRequests.baseRequest(request, getActivity()), new Callback.CommonCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((String) o);
            }

            public void handleResponse(String str) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    String resultCode = jSONObject.optString("result_code");

                    // optString gives "" when result_code is absent, so that case counts as
                    // success. Codes "E00003" and "24" instead log out and open the login screen
                    // with the account filled in. This screen then closes and a FinishModelEvent
                    // is posted.
                    if (!"E00003".equals(resultCode) && !resultCode.equals("24")) {
                        QueryFaultList response = new Gson().fromJson(jSONObject.optString("result_data"), QueryFaultList.class);

                        // A null result leaves the list unchanged; onFinished still stops the
                        // refresh spinner.
                        if (response != null) {
                            ArrayList<QueryFaultList.FaultPo> pageList = response.getPageList();
                            showList(pageList);
                        }
                    } else {
                        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent login = new Intent(getContext(), LoginActivity.class);
                        login.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());

                        IntentUtil.startActivity(getContext(), login);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable th, boolean z) {
                Toast.makeText(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS), Toast.LENGTH_SHORT).show();
                // Undoes loadMore's increment; page 1 is kept, so a failed refresh is not shifted
                // to page 0.
                if (mCurPage > 1) {
                    mCurPage--;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, releasing the isLoading gate so scrolling can
                // request the next page.
                isLoading = false;
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Example with MAX_SIZE 20: page 1 returns 20 rows, so the footer is added and 20 < 20 is
     * false, keeping paging on. Page 2 then returns 5 rows, making 25 < 40, so paging stops and
     * the footer shows the no-more text.
     */
    private void showList(ArrayList<QueryFaultList.FaultPo> pageList) {
        if (mCurPage == 1) {
            mPageList.clear();
        }
        mPageList.addAll(pageList);

        // An empty first page swaps the list for the no-result label and turns paging off.
        if (mPageList.size() == 0) {
            net_no_result.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            canLoadMore = false;
        } else {
            // The footer is attached only when page 1 came back full; a short first page has no
            // footer and, by the next check, no paging.
            if (mCurPage == 1 && mPageList.size() >= MAX_SIZE) {
                mListView.addFooterView(mFooterView);
            }
            // If fewer rows are held than full pages would give, the last page was short, so no
            // further page exists.
            if (mPageList.size() < mCurPage * MAX_SIZE) {
                canLoadMore = false;
                mCloudView.setVisibility(View.GONE);
                mFooterText.setText(panda.android.lib.R.string.I18N_COMMON_LOADING_NO_MORE);
            }
            net_no_result.setVisibility(View.GONE);
            mMyListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // The last visible position equals mPageList.size() only when the footer row is on screen,
        // so without a footer this never matches.
        boolean z = mListView.getLastVisiblePosition() == mPageList.size();

        if (z && i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mFooterView.setVisibility(View.VISIBLE);
            // Paging starts only once scrolling settles on the footer, and only if more pages may
            // exist and no request is running.
            if (canLoadMore && !isLoading) {
                loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
