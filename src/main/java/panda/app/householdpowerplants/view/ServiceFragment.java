/*
 * Shows the current station's health, the installer's phone number and a list of service work
 * orders for the user's plant. onActivityCreated attaches an empty RepairAdapter to the list, and
 * onResume shows or hides the history button by menu privilege. Each time the fragment becomes
 * visible with a network, setData fills the status and phone views from SessionManager, and
 * getCustomHistory fetches work orders into the adapter. Taps open the fault list, the history
 * screen, a call dialog, or the details screen for the chosen order.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import java.util.List;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.HouseholdWorkOrderListModel;
import panda.app.householdpowerplants.model.RepairModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogUtil;
import panda.app.householdpowerplants.utils.MeasureListView;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class ServiceFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {
    private RepairAdapter adapter;
    @Bind("tv_title") TextView mTvTitle;
    @Bind("btn_goto_history") TextView mBtnGotoHistory;
    @Bind("img_status") ImageView img_status;
    @Bind("show_status") TextView show_status;
    @Bind("rLayout_call") RelativeLayout rLayout_call;
    @Bind("tv_phone") TextView tv_phone;
    @Bind("list_service") MeasureListView list_service;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_SERVICE_TITLE);
        // The adapter starts with null items and is filled later by replaceItems when the
        // work-order request succeeds.
        adapter= new RepairAdapter(getContext(),R.layout.fragment_service_item,null);
        list_service.setAdapter(adapter);
        list_service.setOnItemClickListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the button follows the current user's privileges after
        // returning from another screen.
        if (!CommonUtils.hasMenuPrivilege("800901100")) {
            mBtnGotoHistory.setVisibility(View.GONE);
        } else {
            mBtnGotoHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is refreshed each time the fragment becomes visible rather than once at creation.
        // Without a network, only a message is shown and the views keep their last content.
        if (getUserVisibleHint()) {
            if (!NetworkUtil.isNetworkConnected()) {
                DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
            } else {
                setData();
                getCustomHistory();
            }
        }
    }

    private void setData() {
        // The call row is hidden when the installer phone is empty, so gotoPhone cannot be reached
        // with nothing to dial.
        if (TextUtil.isEmpty(SessionManager.getUserInfo().getInstaller_phone())) {
            rLayout_call.setVisibility(View.GONE);
        } else {
            rLayout_call.setVisibility(View.VISIBLE);
        }
        tv_phone.setText(SessionManager.getUserInfo().getInstaller_phone());
        // Works in two steps: the station status string maps to an internal code, then the code
        // picks icon, text and colour. For example, status "3" gives state 0 and the OK view,
        // while "0" gives state 3 and the off view. Any other string leaves -1, so the status
        // views are not changed.
        int state = -1;
        String status = SessionManager.getCurrentStation().getStatus();
        switch (status) {
            case "1":
                state = 1;
                //设备故障
                break;
            case "2":
                state = 2;
                //电站告警
                break;
            case "3":
                state = 0;
                break;
            case "0":
                state = 3;
                break;
        }
        switch (state) {
            case 0:
                setStatusView(R.drawable.state_ok, panda.android.lib.R.string.I18N_COMMON_OPERATED_NORMALLY, R.color.color_ok);
                break;
            case 1:
                setStatusView(R.drawable.state_err, panda.android.lib.R.string.I18N_COMMON_DEVICE_FAULT, R.color.color_fault);
                break;
            case 2:
                setStatusView(R.drawable.state_warn, panda.android.lib.R.string.I18N_COMMON_STATE_WARN, R.color.color_warn);
                break;
            case 3:
                setStatusView(R.drawable.state_off, panda.android.lib.R.string.I18N_COMMON_STATE_OFF, R.color.color_off);
                break;
            default:
                break;
        }
    }

    /**
     * Applies one status from three resource ids: the icon drawable, the label string and the
     * label's text colour.
     */
    private void setStatusView(int resourceId, int title, int color) {
        img_status.setImageDrawable(getResources().getDrawable(resourceId));
        show_status.setText(title);
        show_status.setTextColor(getResources().getColor(color));
    }

    private void getCustomHistory() {
        String ps_id = SessionManager.getUserInfo().getPs_id();
        showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        // The request is registered through addToHttpCallList. The loading dialog shown just above
        // is closed only in onFinish, not in onSuccess.
        addToHttpCallList(WorkOrderApi.queryWorkOrderList(ps_id,"1",-1,-1, new JsonResultCallback<HouseholdWorkOrderListModel>() {

            @Override
            public void onSuccess(JsonResults<HouseholdWorkOrderListModel> jsonResults) {
                List<RepairModel> list=jsonResults.getResult_data().getPageList();
                // A null or empty page list hides the list view instead of showing an empty list.
                // A non-empty list is handed to replaceItems.
                if(null!=list&&list.size()>0){
                    list_service.setVisibility(View.VISIBLE);
                    adapter.replaceItems(list);
                }else{
                    list_service.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onFinish() {
                cancelLoadingDialog();
            }
        }));
    }

    @OnClick("img_status")
    public void gotoFaultDetail() {
        IntentUtil.gotoActivity(getActivity(),FaultListActivity.class);
    }
    @OnClick("btn_goto_history")
    public void gotoHistory() {
        IntentUtil.gotoActivity(getActivity(),ServiceHistoryActivity.class);
    }

    @OnClick("rLayout_call")
    public void gotoPhone(){
        String phone=tv_phone.getText().toString().trim();
        // The number is read back from tv_phone and trimmed, so blank or whitespace-only text
        // opens no dialog.
        if (!TextUtils.isEmpty(phone)){
            DialogUtil.showColoredDialog(getContext(), null, 0, phone,
                    getString(panda.android.lib.R.string.I18N_COMMON_CANCLE), 0,
                    getString(panda.android.lib.R.string.call), new DialogUtil.ButtonClickListener() {
                        @Override
                        public void onButtonClick(AlertDialog dialog, int btnIndex) {
                            // Only button index 1 places the call; every button press closes the
                            // dialog.
                            if (btnIndex == 1) {
                                IntentUtil.callPhone(getActivity(),phone);
                            }
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped work order is passed as its toString() text, which ServiceDetailsActivity
        // reads back with getExtrasData(RepairModel.class).
        IntentUtil.gotoActivity(getActivity(),ServiceDetailsActivity.class,adapter.getItem(position).toString());
    }
}
