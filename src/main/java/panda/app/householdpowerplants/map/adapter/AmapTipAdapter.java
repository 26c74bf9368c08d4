/*
 * Feeds an auto-complete dropdown with AMap input tips. Its filter asks AMap for tips that match
 * the typed text, then replaces the adapter's items with them. Each row shows the tip's name, and
 * so does the value that goes into the field when a tip is chosen.
 */
package panda.app.householdpowerplants.map.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * Suggestions of AMap places while a keyword is typed.
 */
public class AmapTipAdapter extends ArrayAdapter<Tip> {

    public AmapTipAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint returns empty results, which publishResults turns into an
                // empty list.
                if (constraint != null) {
                    try {
                        // requestInputtips blocks until AMap answers. That is acceptable here
                        // because performFiltering runs on the filter's worker thread, not the UI
                        // thread. The null second argument gives the query no city.
                        List<Tip> tips = new Inputtips(getContext(), new InputtipsQuery(constraint.toString(), null)).requestInputtips();
                        results.values = tips;
                        results.count = tips.size();
                    } catch (AMapException e) {
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Clearing first means an empty lookup leaves no earlier
                // tips behind.
                clear();
                if (results.values != null) {
                    addAll((List<Tip>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Makes the text placed in the field, when a tip is picked, the tip's name rather
                // than Tip.toString().
                return ((Tip) resultValue).getName();
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the row text that ArrayAdapter set from toString() with the tip's name.
        view.setText(getItem(position).getName());
        return view;
    }
}
