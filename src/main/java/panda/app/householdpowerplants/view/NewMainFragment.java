/*
 * The main screen, with three tabs over a ViewPager: home, service and mine. The home page is
 * StorageHomeFragment when the current station's ps_type is 5 and HomeFragment otherwise, chosen
 * each time the view is built. Tab clicks and a GotoServiceFragmentEvent both go through
 * selectTab. selectTab moves the pager and marks the chosen tab's first two children as selected.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;
import panda.app.householdpowerplants.control.GotoServiceFragmentEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.view.base.AppBaseFragment;
import panda.app.householdpowerplants.view.storage.StorageHomeFragment;

/**
 * The main screen: the plant's home (solar, or storage for a plant of type 5), service and "mine" tabs.
 */
public class NewMainFragment extends AppBaseFragment {

    private LinearLayout[] tabs;
    private ViewPager pager;
    /**
     * Holds the three pages in tab order; the pager adapter returns these same instances, so tab i
     * matches page i.
     */
    private Fragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null current station counts as not storage.
        boolean storage = SessionManager.getCurrentStation() != null && SessionManager.getCurrentStation().getPs_type() == 5;
        fragments = new Fragment[]{storage ? new StorageHomeFragment() : new HomeFragment(), new ServiceFragment(), new MineFragment()};
        tabs = new LinearLayout[]{(LinearLayout) view.findViewById(R.id.tab_1), (LinearLayout) view.findViewById(R.id.tab_2),
                (LinearLayout) view.findViewById(R.id.tab_3)};
        for (LinearLayout tab : tabs) {
            tab.setOnClickListener(this);
        }
        pager = (ViewPager) view.findViewById(R.id.pager);
        // A limit of 2 with three pages keeps all of them alive, so switching tabs does not
        // rebuild any page.
        pager.setOffscreenPageLimit(2);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        pager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        selectTab(0);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                selectTab(i);
            }
        }
    }

    public void onEventMainThread(GotoServiceFragmentEvent event) {
        selectTab(1);
    }

    private void selectTab(int index) {
        // Passing false switches pages without the sliding animation.
        pager.setCurrentItem(index, false);
        for (int i = 0; i < tabs.length; i++) {
            // Each tab layout needs at least two children; both show the selected state.
            tabs[i].getChildAt(0).setSelected(i == index);
            tabs[i].getChildAt(1).setSelected(i == index);
        }
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }
}
