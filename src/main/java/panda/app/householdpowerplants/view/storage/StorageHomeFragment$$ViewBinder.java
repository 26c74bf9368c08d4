/*
 * Connects a StorageHomeFragment to its inflated layout. bind looks up each required view by
 * resource id in source, casts it to the type of the matching fragment field and stores it there.
 * It also attaches debounced click listeners that forward to the fragment's start, share,
 * showNearWeather and toHistory methods. unbind sets back to null every field that bind filled.
 * bind must run before the fragment reads any of these fields, and after unbind they are null
 * again, so the fragment may use them only between the two calls.
 */
package panda.app.householdpowerplants.view.storage;

import android.view.View;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

/**
 * The type parameter lets one binder serve StorageHomeFragment or any subclass of it. The fields
 * it writes are package-private in the fragment, which is why this class sits in the same package.
 */
public class StorageHomeFragment$$ViewBinder<T extends StorageHomeFragment> implements ButterFork.ViewBinder<T> {
  /**
   * Each step looks a view up in source through finder, then casts and stores it. The description
   * string passed along names the field or method, so a failure message can say which binding
   * lacked its view. target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each findRequiredView overwrites it, so a click
    // listener meant for a view must be set before the next lookup.
    View view;
    // findRequiredView treats the view as mandatory: if R.id.left_lly is absent from source, the
    // call raises an error instead of leaving linearLayout null.
    view = finder.findRequiredView(source, R.id.left_lly, "field 'linearLayout'");
    // castView converts the found View to the field's declared type, LinearLayout here. The
    // generic return type is inferred from the assignment, and the description is reported if the
    // view does not fit that type.
    target.linearLayout = finder.castView(view, R.id.left_lly, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.right_lly, "field 'right_lly'");
    target.right_lly = finder.castView(view, R.id.right_lly, "field 'right_lly'");
    // The description mentions both the field and the method because the same psstatus_tv view is
    // stored and also given a click listener.
    view = finder.findRequiredView(source, R.id.psstatus_tv, "field 'psstatus_tv' and method 'start'");
    target.psstatus_tv = finder.castView(view, R.id.psstatus_tv, "field 'psstatus_tv'");
    // view is still the psstatus_tv view at this point. DebouncingOnClickListener filters rapid
    // repeated clicks and calls doClick for the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view p0 is not passed on; start takes no arguments.
        target.start();
      }
    });
    // weather_img, weather_desc and weather_tmp become the header weather fields, which the
    // fragment fills from entry 0 of its stored forecast list.
    view = finder.findRequiredView(source, R.id.weather_img, "field 'weatherImg'");
    target.weatherImg = finder.castView(view, R.id.weather_img, "field 'weatherImg'");
    view = finder.findRequiredView(source, R.id.weather_desc, "field 'weatherDesc'");
    target.weatherDesc = finder.castView(view, R.id.weather_desc, "field 'weatherDesc'");
    view = finder.findRequiredView(source, R.id.weather_tmp, "field 'weatherTmp'");
    target.weatherTmp = finder.castView(view, R.id.weather_tmp, "field 'weatherTmp'");
    // Most value TextViews below are paired with a separate unit TextView, such as today_energy_tv
    // and today_energy_unit_tv, because the fragment sets value and unit from separate getters.
    view = finder.findRequiredView(source, R.id.today_energy_tv, "field 'todayenergyTv'");
    target.todayenergyTv = finder.castView(view, R.id.today_energy_tv, "field 'todayenergyTv'");
    view = finder.findRequiredView(source, R.id.zfzy_unit_tv, "field 'zfzy_unit_tv'");
    target.zfzy_unit_tv = finder.castView(view, R.id.zfzy_unit_tv, "field 'zfzy_unit_tv'");
    view = finder.findRequiredView(source, R.id.zfzy_tv, "field 'zfzy_tv'");
    target.zfzy_tv = finder.castView(view, R.id.zfzy_tv, "field 'zfzy_tv'");
    view = finder.findRequiredView(source, R.id.today_energy_unit_tv, "field 'todayenergyunitTv'");
    target.todayenergyunitTv = finder.castView(view, R.id.today_energy_unit_tv, "field 'todayenergyunitTv'");
    view = finder.findRequiredView(source, R.id.today_online_tv, "field 'today_online_tv'");
    target.today_online_tv = finder.castView(view, R.id.today_online_tv, "field 'today_online_tv'");
    view = finder.findRequiredView(source, R.id.today_online_unit_tv, "field 'today_online_unit_tv'");
    target.today_online_unit_tv = finder.castView(view, R.id.today_online_unit_tv, "field 'today_online_unit_tv'");
    view = finder.findRequiredView(source, R.id.today_income_tv, "field 'today_income_tv'");
    target.today_income_tv = finder.castView(view, R.id.today_income_tv, "field 'today_income_tv'");
    view = finder.findRequiredView(source, R.id.today_income_unit_tv, "field 'today_income_unit_tv'");
    target.today_income_unit_tv = finder.castView(view, R.id.today_income_unit_tv, "field 'today_income_unit_tv'");
    view = finder.findRequiredView(source, R.id.zfzy1_unit_tv, "field 'zfzy1_unit_tv'");
    target.zfzy1_unit_tv = finder.castView(view, R.id.zfzy1_unit_tv, "field 'zfzy1_unit_tv'");
    view = finder.findRequiredView(source, R.id.tv_progress_text, "field 'tv_progress_text'");
    target.tv_progress_text = finder.castView(view, R.id.tv_progress_text, "field 'tv_progress_text'");
    view = finder.findRequiredView(source, R.id.gride_qudian__unit_tv, "field 'gride_qudian__unit_tv'");
    target.gride_qudian__unit_tv = finder.castView(view, R.id.gride_qudian__unit_tv, "field 'gride_qudian__unit_tv'");
    view = finder.findRequiredView(source, R.id.dianchi_qudian_unit_tv, "field 'dianchi_qudian_unit_tv'");
    target.dianchi_qudian_unit_tv = finder.castView(view, R.id.dianchi_qudian_unit_tv, "field 'dianchi_qudian_unit_tv'");
    view = finder.findRequiredView(source, R.id.today_out_tv, "field 'today_out_tv'");
    target.today_out_tv = finder.castView(view, R.id.today_out_tv, "field 'today_out_tv'");
    view = finder.findRequiredView(source, R.id.today_out_unit_tv, "field 'today_out_unit_tv'");
    target.today_out_unit_tv = finder.castView(view, R.id.today_out_unit_tv, "field 'today_out_unit_tv'");
    view = finder.findRequiredView(source, R.id.today_use_tv, "field 'today_use_tv'");
    target.today_use_tv = finder.castView(view, R.id.today_use_tv, "field 'today_use_tv'");
    view = finder.findRequiredView(source, R.id.today_use_unit_tv, "field 'today_use_unit_tv'");
    target.today_use_unit_tv = finder.castView(view, R.id.today_use_unit_tv, "field 'today_use_unit_tv'");
    view = finder.findRequiredView(source, R.id.dianliang_tv, "field 'dianliang_tv'");
    target.dianliang_tv = finder.castView(view, R.id.dianliang_tv, "field 'dianliang_tv'");
    // pb_progressbar, progressbar_bg and roundProgressBar3 map to fields of different types
    // (ProgressBar, ImageView and the app's RoundProgressBar). castView's inferred type therefore
    // changes per line even though the lookup is the same.
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progressbar_bg, "field 'progressBar_bg'");
    target.progressBar_bg = finder.castView(view, R.id.progressbar_bg, "field 'progressBar_bg'");
    view = finder.findRequiredView(source, R.id.roundProgressBar3, "field 'roundProgressBar'");
    target.roundProgressBar = finder.castView(view, R.id.roundProgressBar3, "field 'roundProgressBar'");
    // banner_main_default is cast to BGABanner. The fragment later feeds it pages and moves it
    // with preBtn and nextBtn, which are bound on the next lines.
    view = finder.findRequiredView(source, R.id.banner_main_default, "field 'bgaBanner'");
    target.bgaBanner = finder.castView(view, R.id.banner_main_default, "field 'bgaBanner'");
    view = finder.findRequiredView(source, R.id.pre_btn, "field 'preBtn'");
    target.preBtn = finder.castView(view, R.id.pre_btn, "field 'preBtn'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view = finder.findRequiredView(source, R.id.show_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.show_title, "field 'mTvTitle'");
    // btn_share is both stored as mBtnShare and wired to share, the same pattern used for
    // psstatus_tv above.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'share'");
    target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.top_line_lly, "field 'top_line_lly'");
    target.top_line_lly = finder.castView(view, R.id.top_line_lly, "field 'top_line_lly'");
    view = finder.findRequiredView(source, R.id.top_line_img, "field 'top_line_img'");
    target.top_line_img = finder.castView(view, R.id.top_line_img, "field 'top_line_img'");
    view = finder.findRequiredView(source, R.id.right_line_lly, "field 'right_line_lly'");
    target.right_line_lly = finder.castView(view, R.id.right_line_lly, "field 'right_line_lly'");
    view = finder.findRequiredView(source, R.id.right_line_img, "field 'right_line_img'");
    target.right_line_img = finder.castView(view, R.id.right_line_img, "field 'right_line_img'");
    view = finder.findRequiredView(source, R.id.left_line_lly, "field 'left_line_lly'");
    target.left_line_lly = finder.castView(view, R.id.left_line_lly, "field 'left_line_lly'");
    view = finder.findRequiredView(source, R.id.left_bg_img, "field 'left_bg_img'");
    target.left_bg_img = finder.castView(view, R.id.left_bg_img, "field 'left_bg_img'");
    view = finder.findRequiredView(source, R.id.right_bg_img, "field 'right_bg_img'");
    target.right_bg_img = finder.castView(view, R.id.right_bg_img, "field 'right_bg_img'");
    view = finder.findRequiredView(source, R.id.device_img, "field 'device_img'");
    target.device_img = finder.castView(view, R.id.device_img, "field 'device_img'");
    // battery_icon here and battery_icon_img further down are two separate ImageViews; the
    // fragment applies the same level-drawable rule to both.
    view = finder.findRequiredView(source, R.id.battery_icon, "field 'battery_icon'");
    target.battery_icon = finder.castView(view, R.id.battery_icon, "field 'battery_icon'");
    view = finder.findRequiredView(source, R.id.grid_icon, "field 'grid_icon'");
    target.grid_icon = finder.castView(view, R.id.grid_icon, "field 'grid_icon'");
    view = finder.findRequiredView(source, R.id.imageView7, "field 'imageView7'");
    target.imageView7 = finder.castView(view, R.id.imageView7, "field 'imageView7'");
    view = finder.findRequiredView(source, R.id.center_circle_img, "field 'center_circle_img'");
    target.center_circle_img = finder.castView(view, R.id.center_circle_img, "field 'center_circle_img'");
    view = finder.findRequiredView(source, R.id.storage_energy_img, "field 'storage_energy_img'");
    target.storage_energy_img = finder.castView(view, R.id.storage_energy_img, "field 'storage_energy_img'");
    view = finder.findRequiredView(source, R.id.use_self_img, "field 'use_self_img'");
    target.use_self_img = finder.castView(view, R.id.use_self_img, "field 'use_self_img'");
    view = finder.findRequiredView(source, R.id.gride_img, "field 'gride_img'");
    target.gride_img = finder.castView(view, R.id.gride_img, "field 'gride_img'");
    view = finder.findRequiredView(source, R.id.zfzy1_tv, "field 'zfzy1_tv'");
    target.zfzy1_tv = finder.castView(view, R.id.zfzy1_tv, "field 'zfzy1_tv'");
    view = finder.findRequiredView(source, R.id.gride_qudian_tv, "field 'gride_qudian_tv'");
    target.gride_qudian_tv = finder.castView(view, R.id.gride_qudian_tv, "field 'gride_qudian_tv'");
    view = finder.findRequiredView(source, R.id.dianchi_qudian_tv, "field 'dianchi_qudian_tv'");
    target.dianchi_qudian_tv = finder.castView(view, R.id.dianchi_qudian_tv, "field 'dianchi_qudian_tv'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.battery_icon_img, "field 'battery_icon_img'");
    target.battery_icon_img = finder.castView(view, R.id.battery_icon_img, "field 'battery_icon_img'");
    view = finder.findRequiredView(source, R.id.chargin_img, "field 'chargin_img'");
    target.chargin_img = finder.castView(view, R.id.chargin_img, "field 'chargin_img'");
    view = finder.findRequiredView(source, R.id.electricity_img, "field 'electricity_img'");
    target.electricity_img = finder.castView(view, R.id.electricity_img, "field 'electricity_img'");
    // The view with id btn_goback is stored under the field name mHeadImg and cast to TextView,
    // the type that field declares.
    view = finder.findRequiredView(source, R.id.btn_goback, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.btn_goback, "field 'mHeadImg'");
    // weather_lly has no field. The view is looked up only so a click listener can call
    // showNearWeather, yet it must still exist in the layout.
    view = finder.findRequiredView(source, R.id.weather_lly, "method 'showNearWeather'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showNearWeather();
      }
    });
    // history_tv likewise has no field and is looked up only to route its clicks to toHistory.
    view = finder.findRequiredView(source, R.id.history_tv, "method 'toHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toHistory();
      }
    });
  }

  /**
   * Sets each field that bind stored back to null so the fragment no longer holds those views.
   * weather_lly and history_tv were never stored in fields, so nothing is cleared for them.
   */
  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.right_lly = null;
    target.psstatus_tv = null;
    target.weatherImg = null;
    target.weatherDesc = null;
    target.weatherTmp = null;
    target.todayenergyTv = null;
    target.zfzy_unit_tv = null;
    target.zfzy_tv = null;
    target.todayenergyunitTv = null;
    target.today_online_tv = null;
    target.today_online_unit_tv = null;
    target.today_income_tv = null;
    target.today_income_unit_tv = null;
    target.zfzy1_unit_tv = null;
    target.tv_progress_text = null;
    target.gride_qudian__unit_tv = null;
    target.dianchi_qudian_unit_tv = null;
    target.today_out_tv = null;
    target.today_out_unit_tv = null;
    target.today_use_tv = null;
    target.today_use_unit_tv = null;
    target.dianliang_tv = null;
    target.progressBar = null;
    target.progressBar_bg = null;
    target.roundProgressBar = null;
    target.bgaBanner = null;
    target.preBtn = null;
    target.nextBtn = null;
    target.mTvTitle = null;
    target.mBtnShare = null;
    target.top_line_lly = null;
    target.top_line_img = null;
    target.right_line_lly = null;
    target.right_line_img = null;
    target.left_line_lly = null;
    target.left_bg_img = null;
    target.right_bg_img = null;
    target.device_img = null;
    target.battery_icon = null;
    target.grid_icon = null;
    target.imageView7 = null;
    target.center_circle_img = null;
    target.storage_energy_img = null;
    target.use_self_img = null;
    target.gride_img = null;
    target.zfzy1_tv = null;
    target.gride_qudian_tv = null;
    target.dianchi_qudian_tv = null;
    target.tv_hint = null;
    target.battery_icon_img = null;
    target.chargin_img = null;
    target.electricity_img = null;
    target.mHeadImg = null;
  }
}
