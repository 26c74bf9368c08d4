/*
 * Wires the account-management fragment to its layout: bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and attaches debounced click
 * listeners that call toAddAccount, exit and toSwitchAccount. unbind clears only the five view
 * fields and leaves the listeners on the views. bind must run before the fragment reads any of
 * these fields, because they are null until then.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.sungrow.isolarhome.R;

public class AccountManageFragment$$ViewBinder<T extends AccountManageFragment>
		implements ButterFork.ViewBinder<T> {
	@Override
	public void bind(final ButterFork.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.show_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.show_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
		target.listView = finder.castView(view, R.id.listview, "field 'listView'");
		// The btn_share view does two jobs: it is stored as rightImg and it also receives the
		// add-account click listener, so both happen on the same lookup.
		view = finder.findRequiredView(source, R.id.btn_share, "field 'rightImg' and method 'toAddAccount'");
		target.rightImg = finder.castView(view, R.id.btn_share, "field 'rightImg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.toAddAccount();
			}
		});
		view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
		target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
		view = finder.findRequiredView(source, R.id.account_tv, "field 'currentAccountTv'");
		target.currentAccountTv = finder.castView(view, R.id.account_tv, "field 'currentAccountTv'");
		// btn_goback and switch_btn have no backing field, so they only get listeners and unbind
		// has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.exit();
			}
		});
		view = finder.findRequiredView(source, R.id.switch_btn, "method 'toSwitchAccount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.toSwitchAccount();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// After this, any fragment code that touches these fields before the next bind would throw
		// a NullPointerException.
		target.mTvTitle = null;
		target.listView = null;
		target.rightImg = null;
		target.headImg = null;
		target.currentAccountTv = null;
	}
}
