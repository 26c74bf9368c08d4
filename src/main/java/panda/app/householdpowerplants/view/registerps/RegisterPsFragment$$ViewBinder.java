/*
 * Binds the registration fragment's views and click handlers for ButterFork. bind() looks up each
 * required view by resource id, casts it to the field's type and assigns it straight into the
 * fragment. Three views also get a click listener that calls a fragment method: the one-click
 * register label, the location row and the back button. unbind() sets the seventeen view fields
 * back to null. It does not remove the listeners, which stay on the views.
 */
package panda.app.householdpowerplants.view.registerps;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.ui.CustomFrameLayout4Scroll;
import panda.app.householdpowerplants.ui.nicespinner.NiceSpinner;
import panda.app.householdpowerplants.ui.searchableSpinner.SearchableSpinner;

/**
 * The binder is generic over T so it also serves subclasses of the fragment. It writes the
 * fragment's package-private fields directly, which compiles only because it lives in the same
 * package.
 */
public class RegisterPsFragment$$ViewBinder<T extends RegisterPsFragment> implements ButterFork.ViewBinder<T> {
  @Override
  public void bind(final ButterFork.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each find/cast pair must use the same id, so the
    // field receives the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.svMain, "field 'svMain'");
    target.svMain = finder.castView(view, R.id.svMain, "field 'svMain'");
    view = finder.findRequiredView(source, R.id.etSn, "field 'etSn'");
    target.etSn = finder.castView(view, R.id.etSn, "field 'etSn'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etPsName, "field 'etPsName'");
    target.etPsName = finder.castView(view, R.id.etPsName, "field 'etPsName'");
    view = finder.findRequiredView(source, R.id.etPowerInstalled, "field 'mEtPowerInstalled'");
    target.mEtPowerInstalled = finder.castView(view, R.id.etPowerInstalled, "field 'mEtPowerInstalled'");
    view = finder.findRequiredView(source, R.id.etPhoneNum, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.etPhoneNum, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone'");
    target.iv_phone = finder.castView(view, R.id.iv_phone, "field 'iv_phone'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.iv_email, "field 'iv_email'");
    target.iv_email = finder.castView(view, R.id.iv_email, "field 'iv_email'");
    view = finder.findRequiredView(source, R.id.nspPsType, "field 'nspPsType'");
    target.nspPsType = finder.castView(view, R.id.nspPsType, "field 'nspPsType'");
    // This view is both stored and made clickable, so its description names the field and the
    // method. The listener is attached to the same object that was just assigned.
    view = finder.findRequiredView(source, R.id.tvOneKeyRegister, "field 'tvOneKeyRegister' and method 'onkeyToRegisterPs'");
    target.tvOneKeyRegister = finder.castView(view, R.id.tvOneKeyRegister, "field 'tvOneKeyRegister'");
    // A click reaches doClick, which calls the fragment's validation-and-register handler on the
    // captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onkeyToRegisterPs();
      }
    });
    view = finder.findRequiredView(source, R.id.ssp_country, "field 'mSspCountry'");
    target.mSspCountry = finder.castView(view, R.id.ssp_country, "field 'mSspCountry'");
    view = finder.findRequiredView(source, R.id.ssp_plant_timezone, "field 'mSspTimezone'");
    target.mSspTimezone = finder.castView(view, R.id.ssp_plant_timezone, "field 'mSspTimezone'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.rlHandleLocated, "field 'rlHandleLocated' and method 'handleLocate'");
    target.rlHandleLocated = finder.castView(view, R.id.rlHandleLocated, "field 'rlHandleLocated'");
    // A click on the location row calls handleLocate, which opens the map screen with the current
    // coordinates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleLocate();
      }
    });
    view = finder.findRequiredView(source, R.id.cfls_map, "field 'mCFLSMap'");
    target.mCFLSMap = finder.castView(view, R.id.cfls_map, "field 'mCFLSMap'");
    // The back button is looked up only to attach its click handler. No field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_goback, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields means the fragment holds no view references once its view is gone. Any
    // later access to them will see null.
    target.tvTitle = null;
    target.svMain = null;
    target.etSn = null;
    target.etPassword = null;
    target.etPsName = null;
    target.mEtPowerInstalled = null;
    target.etPhoneNum = null;
    target.iv_phone = null;
    target.etEmail = null;
    target.iv_email = null;
    target.nspPsType = null;
    target.tvOneKeyRegister = null;
    target.mSspCountry = null;
    target.mSspTimezone = null;
    target.tvLocation = null;
    target.rlHandleLocated = null;
    target.mCFLSMap = null;
  }
}
