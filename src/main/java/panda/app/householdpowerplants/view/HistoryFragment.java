/*
 * Shows a tabbed statistics screen with a station picker popup. onActivityCreated builds the list
 * of child pages from menu privileges, seeds the picker with an all-stations entry, fetches the
 * user's devices, and opens a default tab after a 300 ms delay. Tapping the title opens a grid
 * popup. Choosing an entry writes its ps key and uuid into SessionManager and posts
 * OpenSelectEvent for subscribers. The title's arrow icon switches between down and open as the
 * popup shows and dismisses.
 */
package panda.app.householdpowerplants.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.ui.fragment.BaseFragment;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.commonapp.TabFragment;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.OpenSelectEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.DeviceModel;
import panda.app.householdpowerplants.model.UserDeviceList;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.PopupHelper;
import panda.app.householdpowerplants.utils.ShareUtil;

public class HistoryFragment extends TabFragment implements View.OnTouchListener, PopupWindow.OnDismissListener, DeviceAdapter.OnSelectListener {

  /**
   * Ids of the four tab buttons handed to TabFragment; fragments may hold fewer pages when
   * privileges are missing.
   */
  private int[] btnIds     = {R.id.btn_nav_0, R.id.btn_nav_1, R.id.btn_nav_2, R.id.btn_nav_3};
  @Bind("show_title") TextView mShowTitle;
  @Bind("contain_btns") View   mContainBtns;
  @Bind("btn_share") View      mBtnShare;
  @Bind("main_content") FrameLayout mainLly;
  private PopupHelper popupUtils;
  private List<DeviceModel>         deviceList;
  private GridView                  gridView;
  private DeviceAdapter             adapter;
  private TextView                  tv_modbus_hint;
  /**
   * Child pages in tab order. DayStatisticsFragment is added first and the others follow only when
   * their privilege codes are granted, so index 1 is the month page only if that privilege is
   * present.
   */
  private List<StatisticsFragment>  fragments = new ArrayList<>();
  /**
   * Adapter position of the selected picker entry; it starts at 0 to match the all-stations entry
   * that setData marks selected.
   */
  private int                       unPosition= 0;

  @Override public int getLayoutId() {
    return R.layout.fragment_history;
  }

  @Override public int[] getBtnIds() {
    return btnIds;
  }

  /**
   * Copies the privilege-filtered page list into an array sized to the number of pages added in
   * onActivityCreated.
   */
  @Override public BaseFragment[] getChildFragments() {
    int size = fragments.size();
    return fragments.toArray(new BaseFragment[size]);
  }

  @Override
  public void chooseTab(int index) {
    super.chooseTab(index);
    // Backgrounds change only for indexes that have a page; with two pages, for example,
    // chooseTab(2) keeps the previous background.
    if (index < fragments.size()) {
      switch (index) {
        case 0:
          mContainBtns.setBackgroundResource(R.drawable.history_tab_background_0);
          break;
        case 1:
          mContainBtns.setBackgroundResource(R.drawable.history_tab_background_1);
          break;
        case 2:
          mContainBtns.setBackgroundResource(R.drawable.history_tab_background_2);
          break;
        case 3:
          mContainBtns.setBackgroundResource(R.drawable.history_tab_background_3);
          break;

      }
    }
  }

  /**
   * Resets the picker list to one selected all-stations entry whose ps key and uuid are "-1";
   * getData later appends real devices after it.
   */
  private void setData() {
    deviceList = new ArrayList<>();
    DeviceModel model =new DeviceModel();
    model.setDevice_name(getString(panda.android.lib.R.string.I18N_COMMON_ALL_STATION));
    model.setPs_key("-1");
    model.setUuid("-1");
    model.setSelect(true);
    deviceList.add(model);
  }

  @Override public void onResume() {
    super.onResume();
    // This runs on every resume, so the share button's visibility is checked again each time the
    // fragment returns to the foreground.
    if (!CommonUtils.hasMenuPrivilege("800900110100")) {
      mBtnShare.setVisibility(View.GONE);
    } else {
      mBtnShare.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mShowTitle.setText(panda.android.lib.R.string.I18N_COMMON_ALL_STATION);
    fragments.add(new DayStatisticsFragment());
    if (CommonUtils.hasMenuPrivilege("800900110103100")) {
      fragments.add(new MonthStatisticsFragment());
    }
    if (CommonUtils.hasMenuPrivilege("800900110103101")) {
      fragments.add(new YearStatisticsFragment());
    }
    if (CommonUtils.hasMenuPrivilege("800900110103102")) {
      fragments.add(new AllStatisticsFragment());
    }
    // setData must run before getData, because the network callback appends to deviceList and
    // would hit a null list otherwise.
    setData();
    getData();
    // The popup content is inflated without a parent, and its adapter starts with null items; it
    // is filled only when open is called.
    View view= LayoutInflater.from(getContext()).inflate(R.layout.popup_select,null);
    gridView=(GridView)view.findViewById(R.id.grid_statistics);
    tv_modbus_hint=(TextView)view.findViewById(R.id.tv_modbus_hint);
    popupUtils=new PopupHelper(getActivity(),view,this);
    view.setOnTouchListener(this);
    adapter=new DeviceAdapter(getContext(),R.layout.popup_select_item,null,this);
    gridView.setAdapter(adapter);
    Bundle bundle=getArguments();
    if(bundle!=null){
      // getInt returns 0 when the key is absent, so a bundle without "index" also opens the first
      // tab.
      final int index=bundle.getInt("index");
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          setDefaultPage(index);
        }
      }, 300);
    }else{
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          setDefaultPage(0);
        }
      }, 300);
    }

  }

  @OnClick("btn_goback")
  @Override
  public void exit() {
    super.exit();
  }

  @OnClick("btn_share")
  public void share() {
    // Sharing needs external-storage write permission. When it is granted, ShareUtil gets the
    // fragment's root view and a loading dialog; when it is denied, a permission dialog is shown.
    RxPermissions rxPermissions =RxPermissions.getInstance(getActivity());
    rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(new rx.functions.Action1<Boolean>() {
      @Override
      public void call(Boolean aBoolean) {
        if (aBoolean){
          ShareUtil.shareView(getActivity(), getView(),
              lib.DialogHelper.createLoadingDialog(getActivity(), false, getActivity().getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOAD)));
        }else {
            DialogHelper.showPermissionDialog(getContext());
        }
      }
    });
  }

  @OnClick("show_title")
  public void open(View v) {
    setImg(true);
    // The grid is refilled from deviceList on every open, so devices that getData appends after
    // the first open show up the next time.
    if (deviceList != null && deviceList.size() > 0) {
      adapter.replaceItems(deviceList);
    } else {
      gridView.setVisibility(View.GONE);
      tv_modbus_hint.setVisibility(View.VISIBLE);
    }
    popupUtils.show(v);
  }

  private void setImg(boolean isSelected) {
    Drawable drawable;
    if (isSelected) {
      drawable = ContextCompat.getDrawable(getContext(), R.drawable.down);
    } else {
      drawable = ContextCompat.getDrawable(getContext(), R.drawable.open);
    }
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first; without this the arrow would not show.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    mShowTitle.setCompoundDrawables(null, null, drawable, null);
  }

  private void getData() {
    WorkOrderApi.getUserDeviceList(SessionManager.getCurrentStation().getPs_id(),new JsonResultCallback<UserDeviceList>() {
      @Override public void onSuccess(JsonResults<UserDeviceList> results) {
        UserDeviceList result_data = results.getResult_data();
        // Only devices whose device_type is "1" are added. The grid still becomes visible whenever
        // the page list is non-empty, even if no device matched.
        if (result_data != null && result_data.getPageList() != null && result_data.getPageList().size() > 0){
          for (DeviceModel d: result_data.getPageList()) {
          if ("1".equals(d.getDevice_type()))
          deviceList.add(d);
          }
          gridView.setVisibility(View.VISIBLE);
          tv_modbus_hint.setVisibility(View.GONE);
        }else {
          gridView.setVisibility(View.GONE);
          tv_modbus_hint.setVisibility(View.VISIBLE);
        }

      }

      @Override public void onError(Throwable ex) {
        Toast.makeText(getContext(), com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS, Toast.LENGTH_SHORT).show();
      }

      // When the token has expired, the session is cleared, the login screen opens with the stored
      // account filled in, this screen exits, and FinishModelEvent is posted for other
      // subscribers.
      @Override public void onTokenInvalid() {
        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
        SessionManager.logout();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
        IntentUtil.startActivity(getContext(), intent);
        exit();
        EventBus.getDefault().post(new FinishModelEvent());
      }
    });
  }

  @Override
  public void onSelect(int position) {
    // The previous entry is deselected before the new one is selected, so one item stays marked;
    // moving from 0 to 3, for example, clears 0, sets 3 and stores 3 in unPosition.
    adapter.getItem(unPosition).setSelect(false);
    adapter.getItem(position).setSelect(true);
    unPosition=position;
    adapter.notifyDataSetChanged();
    mShowTitle.setText(adapter.getItem(position).getDevice_name());
    // 切换
    SessionManager.psKey=adapter.getItem(position).getPs_key();
    SessionManager.deviceUuid=adapter.getItem(position).getUuid();
    popupUtils.dismiss();
    // 切换完成
    EventBus.getDefault().post(new OpenSelectEvent());
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    // Touches on the popup content whose view is not the grid close the popup; returning false
    // lets the event continue to other handlers.
    if(v.getId()!=R.id.grid_statistics)
      popupUtils.dismiss();
    return false;
  }

  /**
   * Restores the open arrow whenever the popup closes, including after a selection.
   */
  @Override public void onDismiss() {
    setImg(false);
  }
}
