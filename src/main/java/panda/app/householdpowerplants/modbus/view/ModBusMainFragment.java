/*
 * Hosts the Modbus main screen as three pages in a pager, using the photovoltaic set when the
 * stored modbus_type is 1 and the storage set otherwise. Tab clicks move the pager and highlight
 * the chosen tab. Selecting the second tab posts a Message, and clicking the third posts an
 * OprationModelEvent on the EventBus. Leaving takes two exit calls within two seconds, after which
 * the activity finishes and a FinishModelEvent with what 1 is posted.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterfork.Bind;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.OprationModelEvent;
import panda.app.householdpowerplants.ui.UersDefinedViewNoSlide;
import panda.app.householdpowerplants.utils.PrefsUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class ModBusMainFragment extends AppBaseFragment{

	@Bind("tab_1")
	LinearLayout tab_1;

	@Bind("tab_2")
	LinearLayout tab_2;

	@Bind("tab_3")
	LinearLayout tab_3;

	@Bind("pager")
	UersDefinedViewNoSlide viewPager;

	/**
	 * The array is indexed by page position, and the adapter hands out these instances instead of
	 * creating new ones.
	 */
	private Fragment[] fragments;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);
       // A missing type defaults to 1, which selects the photovoltaic set.
       int type = PrefsUtil.getInt("modbus_type", 1);
       if(1 == type)
		{
			fragments = new BaseFragment[]{
					new PhotovoltaicFragment(),
					new PhotovoltaicTableFragment(),
					new MyModBusFragment()
			};
		}else {
			fragments = new BaseFragment[]{
					new StorageFragment(),
					new StorageTableFragment(),
					new MyModBusFragment()
			};
		}
		// This highlights the first tab, and because the index is 0 it posts no message.
		selecteIndex(0);
		tab_1.setOnClickListener(this);
		tab_2.setOnClickListener(this);
		tab_3.setOnClickListener(this);
		// A limit of 3 is at least the page count minus one, so all three pages stay alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new ModBusPagerAdapter(getChildFragmentManager()));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_mod_bus_main;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tab_1:
			viewPager.setCurrentItem(0);
			selecteIndex(0);
			break;
		case R.id.tab_2:
			viewPager.setCurrentItem(1);
			selecteIndex(1);
			break;
		case R.id.tab_3:
			viewPager.setCurrentItem(2);
			selecteIndex(2);
			EventBus.getDefault().post(new OprationModelEvent());
			break;
		default:
			break;
		}
	}

	private void selecteIndex(int index)
	{
		switch (index) {
			case 0:
				doSelect(tab_1);
				unSelect(tab_2);
				unSelect(tab_3);
				break;
			case 1:
				doSelect(tab_2);
				unSelect(tab_1);
				unSelect(tab_3);
				break;
			case 2:
				doSelect(tab_3);
				unSelect(tab_2);
				unSelect(tab_1);
				break;
		}

		// Only the second tab posts a Message with what 5005 to EventBus subscribers.
		if(index == 1) {
			Message msg = Message.obtain();
			msg.what = 5005;
			EventBus.getDefault().post(msg);
		}
	}

	private void doSelect(LinearLayout linearLayout)
	{
		// Each tab must hold at least two children, and both of them get the selected state.
		linearLayout.getChildAt(0).setSelected(true);
		linearLayout.getChildAt(1).setSelected(true);
	}

	private void unSelect(LinearLayout linearLayout)
	{
		linearLayout.getChildAt(0).setSelected(false);
		linearLayout.getChildAt(1).setSelected(false);
	}

	private class ModBusPagerAdapter extends FragmentPagerAdapter {

		ModBusPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions outside 0 to 2 return null, but getCount limits the pager to those three
			// positions.
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = fragments[0];
				break;
			case 1:

				fragment = fragments[1];
				break;
			case 2:

				fragment = fragments[2];
				break;
			default:
				break;
			}

			return fragment;
		}

		   @Override
		   public CharSequence getPageTitle(int position) {
		      return "";
		   }

		@Override
		public int getCount() {
			return 3;
		}
   }

	private long exitTime = 0L;

	@Override
	protected boolean needFinish() {
		// For example, with exitTime 0, a call at 10000 ms shows the hint and stores 10000. A
		// later call at 11500 ms is only 1500 ms after that and returns true.
		if ((System.currentTimeMillis() - this.exitTime) > 2000L) {
			DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_ANGIN_TOUCH_EXIT));
			this.exitTime = System.currentTimeMillis();
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void exit() {
		if (needFinish()) {
			getActivity().finish();
			FinishModelEvent event = new FinishModelEvent();
			event.setWHAT(1);
			EventBus.getDefault().post(event);
		}
	}
}
