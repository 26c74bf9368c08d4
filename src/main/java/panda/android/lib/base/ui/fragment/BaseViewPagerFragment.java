/*
 * A ViewPager page that loads lazily: showing() runs loadData once per fragment instance and runs
 * onVisible every time the page becomes visible while it has a view.
 */
package panda.android.lib.base.ui.fragment;

import android.os.Bundle;

/**
 * A page of a ViewPager that loads its data the first time it shows, and is told each time it
 * becomes visible. Outside a ViewPager it counts as visible from the start.
 */
public class BaseViewPagerFragment extends BaseFragment {
    private boolean loaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint is true by default, which is why a fragment outside a ViewPager
        // counts as visible here.
        if (getUserVisibleHint()) {
            showing();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may set the hint before the view exists; in that case onActivityCreated above
        // makes the first call instead.
        if (isVisibleToUser && getView() != null) {
            showing();
        }
    }

    private void showing() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
        onVisible();
    }

    /** Loads the page's data, once. */
    protected void loadData() {
    }

    /** Called each time the page becomes visible. */
    protected void onVisible() {
    }
}
