/*
 * Caches findViewById results per row in a SparseArray kept in the row's tag, so repeated lookups
 * on a recycled row skip the search.
 */
package panda.android.lib.base.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds the views of a list row once and keeps them in the row's tag.
 */
public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static View get(View row, int id) {
        // The row's tag must hold nothing else, because it is cast to this cache.
        SparseArray<View> views = (SparseArray<View>) row.getTag();
        if (views == null) {
            views = new SparseArray<>();
            row.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = row.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
