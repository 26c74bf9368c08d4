/*
 * Replaces the spinner's own popup with an AlertDialog built on each click: a search field above a
 * list of the adapter's entries as strings. Typing filters the list by case-insensitive substring,
 * and tapping an entry selects it on the spinner and closes the dialog. Set the title and the
 * positive button text before the first tap, because they are read when the dialog is built.
 */
package panda.app.householdpowerplants.ui.searchableSpinner;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose tap opens a dialog listing its entries with a search field above them; choosing an entry selects
 * it.
 */
public class SearchableSpinner extends Spinner {

    private String title;
    private String positiveButton;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // Takes a snapshot of the adapter's entries as text with String.valueOf; filtering always
        // starts again from this full list.
        final List<String> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            entries.add(String.valueOf(adapter.getItem(i)));
        }
        // The dialog's adapter gets its own copy, because the clear and add calls below would
        // otherwise change entries itself.
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(entries));
        EditText search = new EditText(getContext());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query matches every entry, so clearing the field restores the full
                // list.
                String query = s.toString().toLowerCase();
                listAdapter.clear();
                for (String entry : entries) {
                    if (entry.toLowerCase().contains(query)) {
                        listAdapter.add(entry);
                    }
                }
            }
        });
        ListView list = new ListView(getContext());
        list.setAdapter(listAdapter);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        // The positive button has no listener, so tapping it only closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(title).setView(content)
                .setPositiveButton(positiveButton, null).create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the filtered row back to its place in the full list. With duplicate texts,
                // indexOf gives the first: for entries A, B, A, tapping the second A in the
                // filtered list still selects position 0.
                setSelection(entries.indexOf(listAdapter.getItem(position)));
                dialog.dismiss();
            }
        });
        dialog.show();
        // Returns true without calling super, so the spinner's own drop-down never opens.
        return true;
    }
}
