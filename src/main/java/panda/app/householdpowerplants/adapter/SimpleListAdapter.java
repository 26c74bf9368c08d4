/*
 * Minimal list adapter base over a public item list, with getView left to subclasses. Because
 * items starts null, setItems must run before the list asks for getCount.
 */
package panda.app.householdpowerplants.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {
    public List<T> items;
    public Context context;

    /**
     * Stores the reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setItems(List<T> answerList) {
        this.items = answerList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
