package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

/**
 * The rows of the "mine" lists (layout mine_item_new).
 */
public class MineFragment {
    /** The views of a row: a blank above it, its icon, its title and its message. */
    public static class ViewHolder2 {
        public final View blankView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView msgView;

        public ViewHolder2(View row) {
            blankView = row.findViewById(R.id.blank_view);
            iconView = (ImageView) row.findViewById(R.id.icon);
            titleView = (TextView) row.findViewById(R.id.title);
            msgView = (TextView) row.findViewById(R.id.msg);
        }
    }
}
