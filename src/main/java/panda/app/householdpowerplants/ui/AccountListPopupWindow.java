/*
 * Shows the saved accounts as a drop-down list below an anchor view and signs in as the one
 * tapped. setAccounts must be called before any tap: a tap at position n reads entry n of the list
 * that setAccounts stored. Switching dismisses the popup and opens LoginActivity with that
 * account's name and password, clearing the activities above it. It then posts FinishModelEvent on
 * the default EventBus.
 */
package panda.app.householdpowerplants.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.model.AccountModel;
import panda.app.householdpowerplants.view.LoginActivity;

/**
 * The saved accounts under the title; choosing one signs in with it, as switching does on the
 * account screen.
 */
public class AccountListPopupWindow extends PopupWindow {
    private final Activity activity;
    private final ListView list;
    private List<AccountModel> accounts = new ArrayList<>();

    public AccountListPopupWindow(Activity activity) {
        // The content is a new ListView, and the last argument makes the popup focusable, so it
        // takes the touches while shown.
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        list = (ListView) getContentView();
        list.setBackgroundColor(0xFFFFFFFF);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchTo(accounts.get(position));
            }
        });
        setOutsideTouchable(true);
    }

    public void showAt(View anchor, Activity activity) {
        showAsDropDown(anchor);
    }

    public void setAccounts(List<AccountModel> accounts) {
        this.accounts = accounts;
        List<String> names = new ArrayList<>();
        for (AccountModel account : accounts) {
            // A label falls back to the account name only when the plant name is null; an empty
            // plant name still shows as an empty row.
            names.add(account.getPlantName() == null ? account.getAccount() : account.getPlantName());
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    private void switchTo(AccountModel account) {
        dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("intent_account", account.getAccount());
        intent.putExtra("intent_password", account.getPwd());
        intent.putExtra("refresh", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        EventBus.getDefault().post(new FinishModelEvent());
    }
}
