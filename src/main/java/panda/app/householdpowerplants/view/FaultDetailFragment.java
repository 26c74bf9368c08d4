/*
 * Shows the details of one fault identified by a code passed in through newInstance. Once its view
 * exists, it fills a fixed six-row summary list with labels and empty values, then posts the code
 * to the fault-detail API behind a loading dialog. On success it writes the response into those
 * rows and into a list of repair steps. Each repair step expands or collapses on tap by toggling a
 * selected flag that BottomAdapter reads. A result code of "E00003" or "24" instead logs the
 * session out, opens the login screen with the stored account and calls exit().
 */
package panda.app.householdpowerplants.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sungrow.isolarhome.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

import de.greenrobot.event.EventBus;
import lib.DialogHelper;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.DeviceTypeNames;
import panda.app.householdpowerplants.adapter.SimpleListAdapter;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.FaultDetail;
import panda.app.householdpowerplants.utils.MeasureListView;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class FaultDetailFragment extends AppBaseFragment {
    private MeasureListView mLvTop;//要展示的故障信息 top
    private MeasureListView mLvBottom;//要展示的故障信息 bottom
    private TopAdapter mTopAdapter;
    /**
     * Repair steps from the last response; the same list object backs mBottomAdapter and is
     * cleared and refilled by bindView.
     */
    private List<FaultItem> mBottomList;
    /**
     * Six label/value rows in a fixed order; bindView writes into them by index 0 to 5, so this
     * order must match initData.
     */
    private ArrayList<FaultItem> mTopBeans;
    private BottomAdapter mBottomAdapter;
    private String fault_code;
    private TextView mTvNoData;

    /**
     * The code is kept in the arguments bundle rather than only in a field, so it is still there
     * when the system recreates the fragment; onCreate reads it back.
     */
    public static FaultDetailFragment newInstance(String code) {
        FaultDetailFragment fragment = new FaultDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fault_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fault_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fault_code stays null and getData is called with null.
        if (getArguments() != null) {
            fault_code = getArguments().getString("fault_code");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initView finds the lists that initData attaches adapters to, and initData
        // creates the row lists that the response from getData is written into.
        initView(view);
        initData();
        getData(fault_code);

    }

    private void initView(View view) {
        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);
        mTitle.setText(getString(panda.android.lib.R.string.I18N_COMMON_DETAILED));
        view.findViewById(R.id.btn_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        mLvTop = (MeasureListView) view.findViewById(R.id.lv_top);
        mLvBottom = (MeasureListView) view.findViewById(R.id.lv_bottom);
        mTvNoData = (TextView) view.findViewById(R.id.no_data);
    }

    private void initData() {
        // Each row starts with an empty value, so the labels show before the response arrives.
        mTopBeans = new ArrayList<>();
        mTopBeans.add(new FaultItem(getString(panda.android.lib.R.string.I18N_COMMON_FAULT_NAME),""));
        mTopBeans.add(new FaultItem(getString(panda.android.lib.R.string.I18N_COMMON_DEVICE),""));
        mTopBeans.add(new FaultItem(getString(panda.android.lib.R.string.I18N_COMMON_DEVICE_MODEL),""));
        mTopBeans.add(new FaultItem(getString(panda.android.lib.R.string.I18N_COMMON_DEVICE_TYPE),""));
        mTopBeans.add(new FaultItem(getString(panda.android.lib.R.string.warn_time),""));
        mTopBeans.add(new FaultItem(getString(panda.android.lib.R.string.fault_desc),""));

        mTopAdapter = new TopAdapter(getContext(), mTopBeans);
        mLvTop.setAdapter(mTopAdapter);

        mBottomList = new ArrayList<>();
        mBottomAdapter = new BottomAdapter(getContext(), mBottomList);
        mLvBottom.setAdapter(mBottomAdapter);

        // Tapping a repair step flips its selected flag and redraws the list; BottomAdapter then
        // shows or hides that step's text.
        mLvBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FaultItem item = mBottomList.get(position);
                item.setSelected(!item.isSelected());
                mBottomAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 接口请求数据
     *
     * @param code//故障码
     */
    private void getData(String code) {
        // The dialog is closed in onFinished, which the xUtils callback runs after success, error
        // or cancel, so every outcome removes it.
        final Dialog dialog = DialogHelper.createLoadingDialog(getActivity(), false, getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        dialog.show();
        FaultDetail.Request request = new FaultDetail.Request();
        request.setFault_code(code);
        x.http().post(ApiRequests.faultDetailRequest(request, getContext()), new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure shows a toast and reveals the no-data text, while the summary
                // rows keep their empty values.
                Toast.makeText(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS), Toast.LENGTH_SHORT).show();
                //没有数据，显示"没有数据"
                mTvNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                parseResponse(result);
            }

            private void parseResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String resCode = json.optString("result_code");
                    // optString yields an empty string rather than null when result_code is
                    // absent, so calling equals on resCode cannot throw; either code logs out,
                    // opens LoginActivity with the account, calls exit() and posts
                    // FinishModelEvent on the default EventBus.
                    if("E00003".equals(resCode) || resCode.equals("24")){
                        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(),LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(),intent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    }else{
                        Gson gson = new Gson();
                        // The whole response is mapped onto FaultDetail; a body without
                        // result_data leaves the screen unchanged.
                        FaultDetail faultDetail = gson.fromJson(json.toString(), FaultDetail.class);
                        if (faultDetail != null && faultDetail.getResult_data() != null) {
                            bindView(faultDetail);
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is only logged; the no-data text stays
                    // hidden and the dialog still closes through onFinished.
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Ignores the recycled view argument and inflates a fresh title/value row on every call.
     */
    private class TopAdapter extends SimpleListAdapter<FaultItem> {

        TopAdapter(Context context, ArrayList<FaultItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FaultItem item = items.get(i);

            View faultItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_fault_detail_top, viewGroup, false);
            TextView tvTitle = (TextView) faultItemView.findViewById(R.id.top_title);
            TextView tvContent = (TextView) faultItemView.findViewById(R.id.top_msg);
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());

            return faultItemView;
        }
    }


    /**
     * One title/content pair used by both lists; selected matters only for repair steps, where it
     * marks an expanded step, and it starts false so steps appear collapsed.
     */
    private class FaultItem {
        String title;
        String content;
        boolean selected = false;

        FaultItem(String title,String content) {
            this.title = title;
            this.content = content;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    private class BottomAdapter extends SimpleListAdapter<FaultItem> {

        BottomAdapter(Context context, List<FaultItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FaultItem item = items.get(i);
            BottomViewHolder viewHolder;
            // A row is inflated only when no recycled view is given; its BottomViewHolder is
            // stored in the tag so later calls skip the findViewById lookups.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_fault_detail, viewGroup, false);
                viewHolder = new BottomViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (BottomViewHolder) view.getTag();
            }
            viewHolder.titleView.setText(item.getTitle());
            viewHolder.contentView.setText(item.getContent());
            //更新视图中的 "+" 和 "-"
            if (item.isSelected()) {
                viewHolder.contentView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageResource(R.mipmap.minus_icon);

            } else {
                viewHolder.contentView.setVisibility(View.GONE);
                viewHolder.iconView.setImageResource(R.mipmap.add_icon);
            }

            return view;
        }
    }

    /**
     * Caches one repair-step row's views; the icon id comes from the library's R class, not the
     * app's.
     */
    private static class BottomViewHolder {
        View itemView;
        TextView titleView;
        TextView contentView;
        ImageView iconView;
        LinearLayout titleLayout;
        BottomViewHolder(View view) {
            itemView = view;
            titleView = (TextView) view.findViewById(R.id.bottom_title);
            titleLayout = (LinearLayout) view.findViewById(R.id.ll_bottom_title);
            contentView = (TextView) view.findViewById(R.id.bottom_msg);
            iconView = (ImageView) view.findViewById(panda.android.lib.R.id.icon);
        }
    }

    /**
     * 接口数据封装到控件中
     *
     * @param faultDetail
     */
    private void bindView(FaultDetail faultDetail) {
        // Rows are addressed by position, from 0 for the fault name to 5 for the description,
        // matching the order in initData.
        FaultDetail.ResultDataBean result_data = faultDetail.getResult_data();
        mTopBeans.get(0).setContent(result_data.getFault_name());

        mTopBeans.get(1).setContent(result_data.getDevice_name());

        mTopBeans.get(2).setContent(result_data.getDevice_model());

        int deviceType = result_data.getDevice_type();
        // The numeric device type is turned into display text by DeviceTypeNames.
        mTopBeans.get(3).setContent(DeviceTypeNames.getDeviceTypeName(deviceType));

        // create_time is handled as a digit string in yyyyMMddHHmmss form: "0" shows an empty
        // value, fourteen digits of year, month, day, hour, minute and second are rewritten as
        // yyyy-MM-dd HH:mm:ss, and text that fails to parse is shown unchanged.
        String s = String.valueOf(result_data.getCreate_time());
        if("0".equals(s)){
            mTopBeans.get(4).setContent("");
        }else{
            SimpleDateFormat df1 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String createTimeStr1;
            try {
                createTimeStr1 = df2.format(df1.parse(s));
                mTopBeans.get(4).setContent(String.valueOf(createTimeStr1));
            } catch (ParseException ex) {
                mTopBeans.get(4).setContent(s);
            }
        }
        mTopBeans.get(5).setContent(result_data.getFault_desc());
        // Steps from a previous response are dropped first, so a reload does not append
        // duplicates; a null repair_advise leaves the list empty.
        mBottomList.clear();
        List<FaultDetail.ResultDataBean.RepairAdviseBean> repairAdvise = result_data.getRepair_advise();
        if (repairAdvise != null) {
            for (FaultDetail.ResultDataBean.RepairAdviseBean repairAdviseBean:repairAdvise) {
                FaultItem item = new FaultItem(repairAdviseBean.getStep_title(),repairAdviseBean.getStep_content());
                mBottomList.add(item);
            }
        }

        mBottomAdapter.setItems(mBottomList);
        // Both lists are redrawn at the end because their rows were changed in place.
        mTopAdapter.notifyDataSetChanged();
        mBottomAdapter.notifyDataSetChanged();
    }
}
