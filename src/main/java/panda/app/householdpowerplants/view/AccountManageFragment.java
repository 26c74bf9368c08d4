/*
 * Lists the accounts linked to the logged-in user in a swipe list and lets the user pick one and
 * log in again as that account. Users with the right privileges can also add or delete entries.
 * onActivityCreated installs the swipe menu and listeners, loads the accounts into the shared
 * accounts list, and fills the header from the current session. The adapter, the tap and swipe
 * handlers and the switch button all read and change that one list, keeping at most one entry
 * selected through the handlers. Any AccountModelEvent on the EventBus reloads the list, and the
 * fragment stays registered from onCreateView until onDestroy.
 */
package panda.app.householdpowerplants.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import lib.AnalyticsHelper;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.ViewHolder;
import panda.app.householdpowerplants.control.AccountModelEvent;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.model.AccountModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class AccountManageFragment extends AppBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_manage;
    }

    @Bind("show_title")
    TextView mTvTitle;
    @Bind("listview")
    SwipeMenuListView listView;
    @Bind("btn_share")
    ImageView rightImg;
    @Bind("head_img")
    ImageView headImg;

    @Bind("account_tv")
    TextView currentAccountTv;
    /**
     * Shared by the adapter and every handler, and replaced with a new list on each findAccounts
     * call. The adapter reads this field on every call, so reassigning it is enough to change what
     * the list shows.
     */
    private ArrayList<AccountModel> accounts;
    /**
     * The header shows the current station's name and picture, both taken from the session.
     */
    private void setCurrentAccount() {
        AccountModel currentAccnt = new AccountModel();
        currentAccnt.setAccount(SessionManager.getLoginInfo().getUser_account());
        currentAccnt.setPwd(SessionManager.getLoginInfo().getUser_password());
        currentAccnt.setPhoto(SessionManager.getCurrentStation().getImageinfo().getPicture_url());
        currentAccnt.setPlantName(SessionManager.getCurrentStation().getPs_name());
        currentAccountTv.setText(currentAccnt.getPlantName());
        ImageLoader.getInstance().displayImage(currentAccnt.getPhoto(), headImg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_SWITCH_ACCOUNT);
        rightImg.setImageResource(R.drawable.add);
        // The add button is visible only when CommonUtils grants the menu privilege with this
        // code.
        if (!CommonUtils.hasMenuPrivilege("800902100102100")) {
            rightImg.setVisibility(View.GONE);
        } else {
            rightImg.setVisibility(View.VISIBLE);
        }
        // Registered here so that events posted by the delete handler or by AddAccountFragment
        // reach onEventMainThread while the fragment is alive.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initMenu runs first so the listeners and menu creator are on the list before
        // findAccounts sets the adapter.
        initMenu();
        findAccounts();
        setCurrentAccount();
    }

    /**
     * EventBus calls this on the main thread for every AccountModelEvent, including the one this
     * fragment posts after a delete, so the list is re-queried from storage each time.
     */
    public void onEventMainThread(AccountModelEvent event) {
        findAccounts();
    }

    private void initMenu () {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create (SwipeMenu item) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth((int) getResources().getDimension(panda.android.lib.R.dimen.x100));
                deleteItem.setTitle(getString(panda.android.lib.R.string.I18N_COMMON_DELETE));
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                item.addMenuItem(deleteItem);
            }
        };
        // Without the delete privilege no menu creator is set, so rows cannot be swiped to delete.
        if (CommonUtils.hasMenuPrivilege("800902100102101")) {
            listView.setMenuCreator(creator);
        }
        // A tap clears every selection and then marks the tapped row, so exactly one entry ends up
        // selected.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (AccountModel model : accounts) {
                    model.setSelected(false);
                }
                accounts.get(position).setSelected(true);
                myAdapter.notifyDataSetChanged();
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    // Index 0 is the only item the creator adds, the delete button.
                    case 0:
                        // Removes the stored account by its suid and drops it from the in-memory
                        // list. The posted event then triggers findAccounts, which reloads the
                        // list from storage.
                        AnalyticsHelper.deleteAccount(accounts.get(position).getSuid());
                        accounts.remove(position);
                        EventBus.getDefault().post(new AccountModelEvent(1));
                        // myAdapter stays null until a load returns at least one account.
                        if (myAdapter != null) {
                            myAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Queries stored accounts by the session user id and marks the one whose account equals the
     * session user's account. For example, with stored accounts A and B and the session on B, B's
     * box starts checked. When the query is empty, no adapter is created or notified.
     */
    private void findAccounts() {
        accounts = AnalyticsHelper.queryAccounts(SessionManager.getUserInfo().getUser_id());
        if (!accounts.isEmpty()) {
            for (AccountModel model : accounts) {
                if (TextUtils.equals(model.getAccount(), SessionManager.getUserInfo().getUser_account())) {
                    model.setSelected(true);
                }
            }
            // The adapter is created once, on the first non-empty load. Later loads only notify
            // it, because it already reads the reassigned accounts field.
            if (myAdapter == null) {
                myAdapter = new AccountAdapter();
                listView.setAdapter(myAdapter);
            } else {
                myAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    @OnClick("btn_share")
    public void toAddAccount() {
        IntentUtil.gotoActivity(getContext(), AddAccountActivity.class);
    }

    /**
     * Uses the first selected entry and passes its account and password to LoginActivity with
     * refresh set to true. It then closes this screen and posts FinishModelEvent. If nothing is
     * selected, nothing happens.
     */
    @OnClick("switch_btn")
    public void toSwitchAccount() {
        for (AccountModel model : accounts) {
            if (!model.isSelected()) continue;
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("intent_account", model.getAccount());
            intent.putExtra("intent_password", model.getPwd());
            intent.putExtra("refresh", true);
            IntentUtil.startActivity(getActivity(), intent);
            exit();
            EventBus.getDefault().post(new FinishModelEvent());
            break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, so no events are delivered after destruction.
        EventBus.getDefault().unregister(this);
    }

    private AccountAdapter myAdapter;
    /**
     * Renders the shared accounts list directly. getItemId returns 0 for every row.
     */
    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return accounts.size();
        }
        @Override
        public Object getItem(int position) {
            return getModel(position);
        }
        public AccountModel getModel(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled: a new view is inflated only when no convertView is handed in,
                // and it is inflated with a null parent.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.account_manage_item, null);
            }
            final AccountModel account = getModel(position);
            final TextView accountTv;
            accountTv = (TextView) ViewHolder.get(convertView, R.id.account_tv);
            final ImageView headImg = (ImageView) ViewHolder.get(convertView, R.id.head_img);
            CheckBox selectedCB = (CheckBox) ViewHolder.get(convertView, R.id.seleted_cb);
            // The old listener is removed first because a recycled row still carries a listener
            // bound to another account, and setChecked would otherwise fire it and select the
            // wrong entry.
            selectedCB.setOnCheckedChangeListener(null);
            selectedCB.setChecked(account.isSelected());
            // Any change to a box, checking or unchecking, makes that row the only selected one.
            // So unchecking the selected row leaves it checked after the redraw.
            selectedCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    for (AccountModel model : accounts) {
                        model.setSelected(false);
                    }
                    account.setSelected(true);
                    notifyDataSetChanged();
                }
            });
            accountTv.setText(account.getPlantName());
            ImageLoader.getInstance().displayImage(account.getPhoto(), headImg);
            return convertView;
        }
    }
}
