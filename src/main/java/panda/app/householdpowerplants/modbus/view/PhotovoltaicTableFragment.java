/*
 * Hosts four tabs (day, month, year and all-time) through TabFragment. onActivityCreated fills the
 * child list and picks a default tab 300 ms later. Each chosen tab swaps the background of the
 * tab-button container and posts a Message with code 5001 to 5004 on the default EventBus; the
 * year fragment reloads on 5003. The fragment registers on the bus in onCreateView and unregisters
 * in onDestroy, and while registered it re-reads the station name whenever a 101 message arrives.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.commonapp.TabFragment;
import panda.app.householdpowerplants.control.SessionManager;

public class PhotovoltaicTableFragment extends TabFragment {
    /**
     * Tab order: chooseTab's index selects both the background and the message code for the same
     * position in fragments.
     */
    private int[] btnIds = new int[]{R.id.btn_nav_0, R.id.btn_nav_1, R.id.btn_nav_2, R.id.btn_nav_3};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photovoltaic_table;
    }

    @Override
    public int[] getBtnIds() {
        return btnIds;
    }

    @Override
    public BaseFragment[] getChildFragments() {
        // Until onActivityCreated fills the list, this returns an empty array.
        int size = fragments.size();
        return fragments.toArray(new BaseFragment[size]);
    }

    @Override
    public void chooseTab(int index) {
        super.chooseTab(index);
        // An index outside the filled child list, such as any index before onActivityCreated has
        // added the four children, changes no background and posts no message.
        if (index < fragments.size()) {
            Message message = Message.obtain();
            switch (index) {
                case 0:
                    message.what = 5001;
                    mContainBtns.setBackgroundResource(R.drawable.history_tab_background_0);
                    break;
                case 1:
                    message.what = 5002;
                    mContainBtns.setBackgroundResource(R.drawable.history_tab_background_1);
                    break;
                case 2:
                    message.what = 5003;
                    mContainBtns.setBackgroundResource(R.drawable.history_tab_background_2);
                    break;
                case 3:
                    message.what = 5004;
                    mContainBtns.setBackgroundResource(R.drawable.history_tab_background_3);
                    break;
            }
            // Goes to every registered subscriber, so a child fragment on the bus can react to the
            // tab change by its code.
            EventBus.getDefault().post(message);
        }
    }

    @Bind("tv_title")
    TextView tv_title;
    @Bind("btn_goback")
    ImageView btn_goback;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The check avoids a second registration when the view is rebuilt for the same fragment
        // instance; registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Bind("contain_btns")
    View mContainBtns;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Role 0 hides the back button; any other role shows it.
        if(SessionManager.userRole == 0){
            btn_goback.setVisibility(View.GONE);
        } else{
            btn_goback.setVisibility(View.VISIBLE);
        }
        tv_title.setText(SessionManager.stationName);
        // Clearing first keeps the list at exactly four children if onActivityCreated runs again
        // for the same instance.
        fragments.clear();
        fragments.add(new PhotovoltaicDayFragment());
        fragments.add(new PhotovoltaicMonthFragment());
        fragments.add(new PhotovoltaicYearFragment());
        fragments.add(new PhotovoltaicAllFragment());

        // The tab to open comes from the "index" argument; Bundle.getInt gives 0 when the key is
        // absent.
        Bundle args = getArguments();
        if (args != null) {
            final int index = args.getInt("index");
            // setDefaultPage runs 300 ms later on this thread's handler, not during
            // onActivityCreated itself.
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

    /**
     * EventBus calls this on the main thread for each posted Message; only code 101 is handled,
     * and it refreshes the title from SessionManager.
     */
    public void onEventMainThread(Message message) {
        switch (message.what) {
            case 101:
                tv_title.setText(SessionManager.stationName);
                break;
        }
    }

    @OnClick("btn_goback")
    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
