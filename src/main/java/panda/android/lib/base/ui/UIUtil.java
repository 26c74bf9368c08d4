/*
 * Fills layouts with one inflated row per model. addViewsToLinearLayout clears the layout and adds
 * a row for each model, using firstTextView to find where the model's text goes and IContentGetter
 * to produce that text.
 */
package panda.android.lib.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Builds rows of views from models.
 */
public class UIUtil {
    /**
     * Turns a model into the text its row shows.
     */
    public interface IContentGetter {
        String getContent(Object model);
    }

    /**
     * Adds one view of layoutId for each model to layout; the first TextView in it shows the
     * model's content, and a click on it goes to listener.
     */
    public static void addViewsToLinearLayout(LinearLayout layout, LayoutInflater inflater, int layoutId,
                                              List<?> models, View.OnClickListener listener,
                                              IContentGetter getter) {
        // Old rows are removed first, so a second call with a new list replaces the rows instead
        // of appending; an empty list leaves the layout empty.
        layout.removeAllViews();
        for (Object model : models) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params; addView below attaches it.
            View view = inflater.inflate(layoutId, layout, false);
            TextView text = firstTextView(view);
            if (text != null) {
                text.setText(getter.getContent(model));
            }
            // Every row shares the same listener, which can tell rows apart only by the View it
            // receives.
            view.setOnClickListener(listener);
            layout.addView(view);
        }
    }

    /** The view itself when it is a TextView, else the first TextView below it, or null. */
    public static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        // The search is depth-first in child order: the first TextView found under an earlier
        // child wins over any later sibling.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
