/*
 * Shows energy yield for recent years as a chart plus two totals: total yield, and the sum of each
 * year's yield divided by the installed power. onCreateView subscribes to EventBus, builds the x
 * axis from getFormatBean and shows "--" placeholders. onActivityCreated then lays out the axis
 * labels and sends the first request. getData finds the register entry by name and sends a read
 * through socket_handler. successCallBack checks the reply against that entry, parses the yearly
 * values, fills both totals and refreshes the chart. Messages 5004 and 5005 and pull-to-refresh
 * repeat the request.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.R;
import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.modbus.parser.AxisBuilder;
import panda.app.householdpowerplants.modbus.parser.PowerCurveParser;
import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.StringArrays;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
import panda.app.householdpowerplants.utils.ModBusDbUtil;
import panda.app.householdpowerplants.utils.NumberFormatUtil;
import panda.app.householdpowerplants.utils.CommonUtils;

/**
 * 近5年发电量
 */
public class PhotovoltaicAllFragment extends PhotovoltaicBaseFragment {

    private static final String TAG = PhotovoltaicAllFragment.class.getSimpleName();

    private AddressBean allBean;

    /**
     * leftCount sums the raw yearly energy and rightCount sums energy divided by installed power.
     * Both are reset at the start of every reply.
     */
    private Float leftCount = 0f;
    private Float rightCount = 0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The register call below is guarded because onCreateView can run again for the same
        // fragment instance, and registering twice with EventBus fails.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // 订阅
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // 【1】设置坐标和数据
        formatBean = getFormatBean();
        // x轴数据
        xAxisValue = formatBean.getFirstArray();

        mDataType = "3";
        // 设置默认数据
        setNullData(tv_format_energy);
        setNullData(tv_format_income);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 【2】X轴时间
        upDataTimes();
        getData();
    }

    // 收到刷新消息时重新获取数据
    public void onEventMainThread(Message msg) {
        // Only 5004 and 5005 trigger a reload. The onEventMainThread name makes EventBus deliver
        // on the main thread, so getData may show the progress dialog here.
        if (msg.what == 5004 || msg.what == 5005) {
            getData();
        }
    }

    // 设置X轴时间的样式和位置
    private void upDataTimes() {
        // Labels are spaced by the x160 dimension only when there are 2 to 4 of them. A single
        // label, or more than 4, gets spacing 0; for example 5 years gives length 5 and so
        // interval 0.
        int interval = (int) getResources().getDimension(R.dimen.x160);
        int length = xAxisValue.length;
        if (length == 1 || length > 4) interval = 0;
        contain_times.updateContain(getActivity().getLayoutInflater(), com.sungrow.isolarhome.R.layout.item_all,
                formatBean.getFirstArray(),
                (int) getResources().getDimension(R.dimen.x112),
                (int) getResources().getDimension(R.dimen.y56),
                interval);
    }

    /**
     * The axis returned here supplies both xAxisValue in onCreateView and the labels drawn in
     * upDataTimes.
     */
    protected StringArrays getFormatBean() {
        return AxisBuilder.buildRecentYearAxis();
    }

    /**
     * 时间间隔
     *
     * @param parseInt
     */
    @Override protected void setTimeInterval(int parseInt) {
        // parseInt is ignored: this chart always shows the total label.
        show_time_interval.setText(R.string.I18N_COMMON_TOTAL3);
    }

    private void getData() {
        // The progress dialog shown here is dismissed in successCallBack.
        showPD();
        // 调用
        allBean = ModBusDbUtil.getAddressByName("获取最近5年的发电量", dbManager, getContext());
        if (allBean != null) {
            // The answer arrives later through successCallBack or failCallBack, not as a return
            // value.
            PowerCurveParser.sendMonthlyEnergy(socket_handler, allBean);
        }
    }

    @Override
    public void successCallBack(int nCmdCode, int motoraddress, byte[] response) {
        // Totals are reset so a refresh starts from zero instead of adding onto the last reply. A
        // reply counts as ours only if its command code equals the entry's address and
        // motoraddress equals its length.
        leftCount = 0F;
        rightCount = 0F;
        //跟踪指令
        if (allBean != null
                && nCmdCode == allBean.getAddress()
                && motoraddress == allBean.getLength()) {
            // 解析
            // 获取最近5年发电量
            int[] energyList = PowerCurveParser.parseYearlyEnergy(response);
            //原始数据
            List<Float> energy = new ArrayList<>();
            //预期收益
            List<Float> income = new ArrayList<>();
            List<String>  energyAll= new ArrayList<>();
            List<String>  incomeAll= new ArrayList<>();
            // A null or empty parse leaves both totals and the chart as they were; setSelect and
            // canclePD still run below.
            if (energyList != null && energyList.length > 0) {
                // 添加数据
                for (int i = 0; i < energyList.length; i++) {
                    // 原始数据
                    energy.add((float) energyList[i]);
                    //其他的预期收益,就add 0 ，初始化的时候赋值，需要的时候再更改
                    income.add(0f);
                    // Example: yields 100, 200 and 300 give leftCount 600, shown as total yield in
                    // kWh.
                    leftCount = leftCount + energy.get(i);
                    energyAll.add(NumberFormatUtil.formatNumberText(String.valueOf(energyList[i])));
                }
                // 设置总计
                setDataValue(tv_format_energy,NumberFormatUtil.formatNumberText(String.valueOf(leftCount)), getString(R.string.I18N_COMMON_KW_H));
                //默认值为-1
                if (SessionManager.installedPower != -1.0F) {
                    for (int i = 0; i < energy.size(); i++) {
                        // Runs only when installedPower is not the -1 default; otherwise every
                        // income stays 0 and the income total keeps its "--" placeholder. With
                        // installedPower 5 and yields 100, 200, 300, income is 20, 40, 60, for a
                        // total of 120 shown in hours.
                        income.set(i, energy.get(i) / SessionManager.installedPower);
                        rightCount = rightCount + income.get(i);
                    }
                    // 设置总计
                    setDataValue(tv_format_income,NumberFormatUtil.formatNumberText(String.valueOf(rightCount)), getString(R.string.I18N_COMMON_TIME_HOUR));
                }

                // Income strings are formatted after the optional division, so the chart marker
                // shows zeros when installedPower is unset.
                for (int i = 0; i < income.size(); i++) {
                    incomeAll.add(NumberFormatUtil.formatNumberText(String.valueOf(income.get(i))));
                }
                // 刷新图表
                refreshChart(energy, income, getMarkerView(energyAll,incomeAll));
            }
        } else {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        }
        setSelect();
        canclePD();
    }

    @Override
    public void failCallBack(int nCmdCode, int motoraddress) {
        DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        // On failure, the totals and chart keep whatever the last successful reply set.
        setSelect();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    protected void setNullData(TextView textView) {
        // "--" fills both the value and the unit until real data arrives.
        setDataValue(textView, "--", "--");
    }

    private void setDataValue(TextView textView, String dataValue, String dataUnit) {
        // Dispatches on view id, so only the energy and income total views are written and any
        // other view is left unchanged. A Chinese locale uses the link variant with no link
        // target; every other locale uses the plain styled text.
        if (textView.getId() == com.sungrow.isolarhome.R.id.tv_format_energy) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, textView,
                        getString(R.string.I18N_COMMON_TOTAL_YIELD), dataValue, dataUnit, "");
            } else {
                DataValueDisplayer.setStyledText(true, textView, getString(R.string.I18N_COMMON_TOTAL_YIELD), dataValue, dataUnit);
            }
        } else if (textView.getId() == com.sungrow.isolarhome.R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, textView,
                        getString(R.string.all_equal_hour), dataValue, dataUnit, "");
            } else {
                DataValueDisplayer.setStyledText(true, textView, getString(R.string.all_equal_hour), dataValue, dataUnit);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the guarded register in onCreateView.
        super.onDestroy();
        // 退订
        EventBus.getDefault().unregister(this);
    }
}
