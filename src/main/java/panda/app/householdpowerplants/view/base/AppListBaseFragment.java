/*
 * A paged list built on AppBaseFragment. Subclasses set the adapter in initAdapter and fetch pages
 * in getHttpData. They answer with showList for the rows and with onRequestFinish when the request
 * ends. mCurPage is the page being asked for and mLoadedPage the last page shown. An idle scroll
 * to the end asks for mLoadedPage + 1, but only if the last page was full and no request is
 * running.
 */
package panda.app.householdpowerplants.view.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.R;

/**
 * A list that loads page by page: the first page when it shows or is pulled down, the next when
 * it is scrolled to its end, until a page comes back short.
 */
public abstract class AppListBaseFragment<T> extends AppBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    protected static final int PAGE_SIZE = 10;

    ListView mListView;
    SwipeRefreshLayout mRefreshLayout;
    TextView mShowTip;

    protected final List<T> mPageList = new ArrayList<>();
    /**
     * Page numbers start at 1, and page 1 also means the list is replaced rather than extended.
     */
    protected int mCurPage = 1;
    protected BaseAdapter mAdapter;
    /**
     * True only when the last page had at least PAGE_SIZE rows; a short or null page stops paging
     * until the next refresh.
     */
    private boolean canLoadMore;
    /**
     * Set by load and cleared only by onRequestFinish, so further pages wait until a subclass
     * calls it.
     */
    private boolean isLoading;
    private int mLoadedPage;

    @Override
    public int getLayoutId() {
        return com.sungrow.isolarhome.R.layout.fragment_base_list;
    }

    /** Sets mAdapter on listView. */
    protected abstract void initAdapter(ListView listView);

    /** Asks for page count of pageSize rows; answers through showList and onRequestFinish. */
    protected abstract void getHttpData(int count, int pageSize);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter(mListView);
        mListView.setOnScrollListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Loads page 1 as soon as the view is ready, before any pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mCurPage = 1;
        load();
    }

    private void load() {
        isLoading = true;
        mShowTip.setVisibility(View.GONE);
        getHttpData(mCurPage, PAGE_SIZE);
    }

    /** Shows the rows of the page asked for, after the earlier pages. */
    protected void showList(List<T> list) {
        if (mCurPage == 1) {
            mPageList.clear();
        }
        if (list != null) {
            mPageList.addAll(list);
        }
        mLoadedPage = mCurPage;
        // With PAGE_SIZE 10, a page of 10 rows allows another request, while a page of 7 stops
        // paging.
        canLoadMore = list != null && list.size() >= PAGE_SIZE;
        mAdapter.notifyDataSetChanged();
        if (mPageList.isEmpty()) {
            showNoDataTip();
        }
    }

    protected void showNoDataTip() {
        showTip(R.string.I18N_COMMON_NO_DATA);
    }

    protected void showNoNetTip() {
        showTip(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS);
    }

    private void showTip(int resId) {
        mShowTip.setText(resId);
        mShowTip.setVisibility(View.VISIBLE);
    }

    protected void onRequestFinish() {
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && canLoadMore && !isLoading
                && view.getLastVisiblePosition() >= mPageList.size() - 1) {
            mCurPage = mLoadedPage + 1;
            load();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
