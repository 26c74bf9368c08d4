/*
 * Clicks views and list rows only after checking, as a user could see, that they are visible and
 * have a size. Each check first drains the main looper so posted layout work is done. Failures are
 * assertion errors that name the view.
 */
package panda.app.householdpowerplants;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

/** The tests' taps, as a user's: only on a view that the screen shows, with a size, once it is laid out. */
public final class Tap {
    private Tap() {
    }

    public static void on(View view) {
        shown(view);
        view.performClick();
    }

    /** The row at position of list. */
    public static void row(AdapterView<?> list, int position) {
        // rowView scrolls to the row and checks it first; the item id comes from the adapter at
        // that position.
        list.performItemClick(rowView(list, position), position, list.getItemIdAtPosition(position));
    }

    /** The row at position of list as the list shows it, scrolled to as a user would. */
    public static View rowView(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Rows off the screen are not child views, so the list is scrolled to select the row
        // before it is read.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Children are indexed from the first visible row, e.g. position 7 with first visible 5 is
        // child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is not on the screen", row != null);
        shown(row);
        return row;
    }

    private static void shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // Views without an id, such as rows, are named by their class; a positive id gives the
        // resource entry name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        assertTrue(name + " is not shown", view.isShown());
        // A view can be shown yet have zero size when it is not laid out or is empty; either case
        // counts as not tappable.
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
    }
}
