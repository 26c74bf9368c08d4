/*
 * Lists the SSIDs from the last WiFi scan in a simple list. Tapping any row opens the system WiFi
 * settings, where the user picks and joins the network.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * The WiFi networks the phone sees; choosing one opens the system WiFi settings to join it.
 */
public class WifilistFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        // Taken from the application context, so the manager holds no reference to the activity.
        WifiManager wifi = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<String> names = new ArrayList<>();
        // Reads the results of a scan that has already run. The list never starts a scan itself,
        // so it shows whatever the system last found, possibly nothing.
        for (ScanResult result : wifi.getScanResults()) {
            names.add(result.SSID);
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen position is ignored; every row opens the same settings screen.
                startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
        });
        return list;
    }
}
