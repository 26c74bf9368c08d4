/*
 * A TextView that shows the entry at the selected index. A tap opens a ListPopupWindow of all
 * entries anchored below it, and picking one updates the index and text and closes the popup.
 * attachDataSource must be called before any tap or setSelectedIndex, since both read items.
 */
package panda.app.householdpowerplants.ui.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A text that shows the chosen entry; a tap opens the list of entries below it.
 */
public class NiceSpinner extends TextView {

    private List<String> items;
    private int selectedIndex;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public void setMyColor(int color) {
        setTextColor(color);
    }

    public void attachDataSource(List<String> items) {
        this.items = items;
        // Always selects the first entry, so an empty list throws here from items.get(0).
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(items.get(index));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void showList() {
        // A new popup is built on every tap, so it always lists the current items.
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(this);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popup.dismiss();
            }
        });
        popup.show();
    }
}
