/*
 * A tab host: subclasses supply parallel arrays of button ids and child fragments, with button i
 * showing child i. onActivityCreated wires each button to chooseTab, which selects that button,
 * adds or shows its fragment in R.id.main_content and hides the others, all in one child-fragment
 * transaction. Each fragment is added the first time its tab is chosen and kept afterwards.
 */
package panda.android.lib.commonapp;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import panda.android.lib.R;
import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * A screen of tabs: the button of getBtnIds()[i] shows getChildFragments()[i] in the view
 * R.id.main_content of the layout, and is selected while its page shows.
 */
public abstract class TabFragment extends BaseFragment {
    /**
     * Stays -1 until a tab has been chosen.
     */
    private int currentIndex = -1;

    public abstract int[] getBtnIds();

    /**
     * Must return the same fragment instances on every call, because chooseTab calls isAdded on
     * them to decide between add and show.
     */
    public abstract BaseFragment[] getChildFragments();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int[] ids = getBtnIds();
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            getView().findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseTab(index);
                }
            });
        }
    }

    /** Opens the page of index at the start. */
    public void setDefaultPage(int index) {
        // Needs the view, so it must be called after onCreateView has run; before that, chooseTab
        // returns without effect.
        chooseTab(index);
    }

    public void chooseTab(int index) {
        BaseFragment[] children = getChildFragments();
        int[] ids = getBtnIds();
        // An out-of-range index or a missing view is ignored, and currentIndex keeps its previous
        // value.
        if (getView() == null || index < 0 || index >= children.length) {
            return;
        }
        for (int i = 0; i < ids.length; i++) {
            getView().findViewById(ids[i]).setSelected(i == index);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < children.length; i++) {
            BaseFragment child = children[i];
            if (i == index) {
                if (child.isAdded()) {
                    transaction.show(child);
                } else {
                    transaction.add(R.id.main_content, child);
                }
            } else if (child.isAdded()) {
                transaction.hide(child);
            }
        }
        // commitAllowingStateLoss lets a tab change go through even after the state has been
        // saved, though that change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
