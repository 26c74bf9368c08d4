/*
 * Hosts four storage history pages as tabs behind four navigation buttons, built on TabFragment.
 * The child list is filled when the view is created, and getChildFragments hands it to the base
 * class as an array. chooseTab changes the button strip's background to match the selected tab.
 * After the activity is created, the first page shown comes from the "index" argument, or is tab 0
 * when there are no arguments, after a short delay.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;

import com.sungrow.isolarhome.R;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.commonapp.TabFragment;

public class StorageTableFragment extends TabFragment {

    @Bind("tv_title") TextView tv_title;
    @Bind("contain_btns") View mContainBtns;

    /**
     * Each id's position here is the tab index passed to chooseTab, so it must match the position
     * of its page in the child list.
     */
    private int[] btnIds = {R.id.btn_nav_0, R.id.btn_nav_1, R.id.btn_nav_2, R.id.btn_nav_3};

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_storage_table;
    }

    @Override
    public int[] getBtnIds() {
        return btnIds;
    }

    @Override
    public BaseFragment[] getChildFragments() {
        // Before onCreateView fills the list, this returns an empty array.
        int size = fragments.size();
        return fragments.toArray(new BaseFragment[size]);
    }

    @Override
    public void chooseTab(int index) {
        super.chooseTab(index);
        // Only indexes 0 to 3 change the background; any other index keeps the current one.
        switch (index) {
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tv_title.setText(panda.android.lib.R.string.I18N_COMMON_MY_PLANT);
        // Order is day, month, year, all, matching btn_nav_0 to btn_nav_3. The list is cleared
        // first, so if the view is created again, it still holds exactly four.
        fragments.clear();
        fragments.add(new StorageDayFragment());
        fragments.add(new StorageMonthFragment());
        fragments.add(new StorageYearFragment());
        fragments.add(new StorageAllFragment());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getInt returns 0 when "index" is missing, so arguments without that key also open
        // the first tab, while index 2 selects the third tab.
        Bundle bundle = getArguments();
        if(bundle != null) {
            final int index = bundle.getInt("index");
            // The page is selected 300 ms later through a Handler created on the calling thread.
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

}
