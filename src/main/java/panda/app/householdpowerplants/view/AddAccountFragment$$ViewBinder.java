/*
 * Wires the add-account fragment to its layout: bind finds and casts the title, phone and password
 * views into the target's fields, and attaches debounced click listeners calling exit and
 * addAccount. unbind nulls only those three fields, so bind must come before any use of them.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class AddAccountFragment$$ViewBinder<T extends AddAccountFragment>
		implements ButterFork.ViewBinder<T> {
	@Override
	public void bind(final ButterFork.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
		view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneEdt'");
		target.phoneEdt = finder.castView(view, R.id.et_phone, "field 'phoneEdt'");
		view = finder.findRequiredView(source, R.id.et_pass, "field 'pwdEdt'");
		target.pwdEdt = finder.castView(view, R.id.et_pass, "field 'pwdEdt'");
		// The back and add buttons have no fields; they only receive listeners, which unbind
		// leaves in place.
		view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.exit();
			}
		});
		view = finder.findRequiredView(source, R.id.add_btn, "method 'addAccount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.addAccount();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Once cleared, addAccount or onCreateView code would fail until the next bind.
		target.mTvTitle = null;
		target.phoneEdt = null;
		target.pwdEdt = null;
	}
}
