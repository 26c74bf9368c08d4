/*
 * Shows a list of SearchPoi in the platform's two-line row, with the title above the detail. The
 * adapter reads the list it was given directly, so a caller that changes the list must call
 * notifyDataSetChanged.
 */
package panda.app.householdpowerplants.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import panda.app.householdpowerplants.map.bean.SearchPoi;

/**
 * The found places, each as its name over its address.
 */
public class PoiAdapter extends BaseAdapter {

    /**
     * This is the caller's own list, stored as passed. It must not be null, because getCount reads
     * its size.
     */
    private ArrayList<SearchPoi> items;

    public PoiAdapter(ArrayList<SearchPoi> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SearchPoi getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled row is passed in. A recycled row already has
        // both text views and only gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(items.get(position).getDetail());
        return convertView;
    }
}
