/*
 * Shows a paged list of the current user's work orders as a service history. getHttpData asks
 * WorkOrderApi for one page and hands the returned page list to the base class's showList.
 * HistoryAdapter and the item click listener both read rows from the inherited mPageList by
 * position. Rows are grouped by status, so a header appears only where the status differs from the
 * row above. Tapping a row opens ServiceDetailsActivity when the order has an id and the menu
 * privilege is held.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import butterknife.ButterKnife;

import java.util.List;

import panda.android.lib.R;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.RepairModel;
import panda.app.householdpowerplants.model.WorkOrderModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.view.base.AppListBaseFragment;

/**
 * 服务历史
 */
public class ServiceHistoryFragment extends AppListBaseFragment<RepairModel> {

    /**
     * Bound by the fragment's ButterFork binder to tv_title; initMyView writes the screen title
     * into it.
     */
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("head")
    View mHeadView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMyView();
    }

    private void initMyView() {
        mHeadView.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.I18N_COMMON_S_RECORD);
    }

    /**
     * The override exists so the OnClick annotation ties btn_goback to exit. The binder's
     * debounced listener calls it, and it defers fully to the base exit.
     */
    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    @Override
    protected void initAdapter(ListView listView) {
        mAdapter = new HistoryAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mPageList directly, so list positions must line up with the
                // data. Rows without an order id, or users without this privilege code, get no
                // reaction to the tap. The model is passed to the details screen as its toString
                // text.
                if (mPageList.get(position).getOrder_id() != null && CommonUtils.hasMenuPrivilege("800901100101")) {
                    IntentUtil.gotoActivity(getActivity(), ServiceDetailsActivity.class, mPageList.get(position).toString());
                }
            }
        });
    }

    @Override
    protected void getHttpData(final int count, final int pageSize) {
        showLoadingDialog(getString(R.string.I18N_COMMON_LOAD));
        // Requests work orders for the logged-in user's ps_id, filtered to status values 1, 2 and
        // 3, the same three the adapter's switch labels. count and pageSize pass through unchanged
        // from the base class's paging.
        addToHttpCallList(WorkOrderApi.getWorkOrderList(SessionManager.getUserInfo().getPs_id(), "1,2,3", count, pageSize, new JsonResultCallback<WorkOrderModel>() {
            @Override
            public void onSuccess(JsonResults<WorkOrderModel> results) {
                // If the status is OK but result_data is null, nothing is shown and only onFinish
                // follows. A non-OK status shows the no-data tip.
                if (results.isStatusOk()) {
                    WorkOrderModel data = results.getResult_data();
                    if (data != null) {
                        List<RepairModel> dataList = data.getPageList();
                        showList(dataList);
                    }
                } else {
                    showNoDataTip();
                }
            }

            @Override
            public void onError(Throwable error) {
                // The no-data tip appears only when nothing is loaded yet and page 1 failed, so a
                // failure while loading later pages keeps the rows already shown.
                if (mPageList.size() == 0 && mCurPage == 1) {
                    showNoDataTip();
                }
                if (error != null) {
                    showShortToast(com.sungrow.isolarhome.R.string.I18N_COMMON_NET_CANNOT_ACCESS);
                    showNoNetTip();
                }
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog opened in getHttpData and reports the end of the
                // request to the base class.
                cancelLoadingDialog();
                onRequestFinish();
            }

        }));
    }

    /**
     * Caches the seven views of one inflated item_service_history row. It is kept as the row's tag
     * so recycled rows skip the id lookups.
     */
    static class ViewHolder {

        @butterknife.Bind(com.sungrow.isolarhome.R.id.show_header)
        View mShowHeader;

        @butterknife.Bind(com.sungrow.isolarhome.R.id.show_foot)
        View mShowFoot;

        @butterknife.Bind(com.sungrow.isolarhome.R.id.show_divider)
        View mShowDivier;

        @butterknife.Bind(com.sungrow.isolarhome.R.id.show_status)
        TextView mShowStatus;

        @butterknife.Bind(com.sungrow.isolarhome.R.id.show_status_icon)
        ImageView mShowStatusIcon;

        @butterknife.Bind(com.sungrow.isolarhome.R.id.show_create_time)
        TextView mShowCreateTime;

        @butterknife.Bind(com.sungrow.isolarhome.R.id.show_desc)
        TextView mShowDesc;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view through the holder binder.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Adapter over mPageList, where count and items come from that list and each position doubles
     * as its item id.
     */
    private class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPageList.size();
        }

        @Override
        public Object getItem(int position) {
            return getModel(position);
        }

        public RepairModel getModel(int position) {
            return mPageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A fresh row is inflated and gets a new holder as its tag; a recycled convertView
            // reuses the holder already stored there.
            if (convertView == null) {
                convertView = View.inflate(getContext(), com.sungrow.isolarhome.R.layout.item_service_history, null);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            RepairModel bean = mPageList.get(position);
            mHolder.mShowCreateTime.setText(bean.getCreate_time());
            mHolder.mShowDesc.setText(bean.getOrder_desc());

            // The suggestion text remains only for status values other than 1, 2 and 3. Those
            // three replace it with a status label and set the matching icon.
            mHolder.mShowStatus.setText(bean.getSuggestion());
            switch (bean.getStatus()) {
                case 1:
                    mHolder.mShowStatus.setText(R.string.I18N_COMMON_DOING);
                    mHolder.mShowStatusIcon.setImageResource(com.sungrow.isolarhome.R.drawable.service_history_1);
                    break;
                case 2:
                    mHolder.mShowStatus.setText(R.string.I18N_COMMON_TO_EVALUATE);
                    mHolder.mShowStatusIcon.setImageResource(com.sungrow.isolarhome.R.drawable.service_history_2);
                    break;
                case 3:
                    mHolder.mShowStatus.setText(R.string.I18N_COMMON_FINISH);
                    mHolder.mShowStatusIcon.setImageResource(com.sungrow.isolarhome.R.drawable.service_history_3);
                    break;
            }

            // All three visibilities are reset on every call, because a recycled row may still
            // carry the state of the row it last showed.
            mHolder.mShowHeader.setVisibility(View.VISIBLE);
            mHolder.mShowDivier.setVisibility(View.VISIBLE);
            mHolder.mShowFoot.setVisibility(View.GONE);

            // Example with statuses 1, 1, 2: row 0 shows its header and hides the divider. Row 1
            // matches row 0, so it hides header and divider and shows the foot. Row 2 differs from
            // row 1, so it shows header and divider.
            if (position > 0) {
                RepairModel preModel = getModel(position - 1);
                if (preModel.getStatus() == bean.getStatus()) {
                    mHolder.mShowHeader.setVisibility(View.GONE);
                    mHolder.mShowDivier.setVisibility(View.GONE);
                    mHolder.mShowFoot.setVisibility(View.VISIBLE);
                }
            } else {
                mHolder.mShowDivier.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

}
