/*
 * Shows one month of daily generation as a chart with two totals: energy for the month, and
 * equivalent hours, meaning energy divided by the rated output. getData looks up an address by
 * name in the db and sends the request on socket_handler. successCallBack matches the reply by
 * address and length, parses the per-day floats, sums them, derives hours per day from
 * SessionManager.ratedOutput and passes both series and their formatted strings to refreshChart.
 * Data reloads after the activity is created, on pull-to-refresh and on EventBus Messages 5002 or
 * 5005.
 */
package panda.app.householdpowerplants.modbus.view;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.StringArrays;
import panda.app.householdpowerplants.modbus.parser.AxisBuilder;
import panda.app.householdpowerplants.modbus.parser.PowerCurveParser;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
import panda.app.householdpowerplants.utils.ModBusDbUtil;
import panda.app.householdpowerplants.utils.NumberFormatUtil;

public class PhotovoltaicMonthFragment extends PhotovoltaicBaseFragment {
	private static final String TAG = PhotovoltaicMonthFragment.class.getSimpleName();
	/**
	 * Running sums that are reset on every reply: leftCount totals energy and rightCount totals
	 * hours.
	 */
	private Float leftCount = 0f;
    private Float rightCount = 0f;
	private AddressBean monthBean;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

        // The month axis from AxisBuilder; its first array labels both the x axis and the day
        // strip.
        formatBean = getFormatBean();
        xAxisValue = formatBean.getFirstArray();
        mDataType = "1";

        // Both totals show "--" for value and unit until a reply arrives.
        setNullData(tv_format_energy);
        setNullData(tv_format_income);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Fills the selectable strip with one item_day view per axis label, each x56 by x56.
        contain_times.updateContain(getActivity().getLayoutInflater(), R.layout.item_day,formatBean.getFirstArray(),
				(int) getResources().getDimension(R.dimen.x56),(int) getResources().getDimension(R.dimen.x56),0);
		getData();
	}

	public void onEventMainThread(Message message) {
		if (message.what == 5002 || message.what == 5005) {//收到刷新消息时重新加载数据
		   getData();
		}
	}

	protected StringArrays getFormatBean() {
		return AxisBuilder.buildMonthAxis();
	}

	@Override
	protected void setTimeInterval(int index) {
		// A fresh axis is built on each call; an index outside thirdArray leaves the current label
		// unchanged.
		String[] thirdArray = getFormatBean().getThirdArray();
		if (index >= 0 && thirdArray.length > index) {
			show_time_interval.setText(thirdArray[index]);
		}
	}

	private void getData() {
		showPD();
		monthBean = ModBusDbUtil.getAddressByName("获取月发电量", dbManager, getContext());
		if (monthBean != null)
			PowerCurveParser.sendQuarterHourly(socket_handler, monthBean);
	}

    @Override
    public void successCallBack(int address, int length, byte[] data) {
        leftCount = 0f;
        rightCount = 0f;
        // A reply with any other address or length is reported as abnormal data, and the chart
        // keeps its previous content.
        if (monthBean != null && address == monthBean.getAddress() && length == monthBean.getLength()) {
            float[] value = PowerCurveParser.parseDailyEnergy(data);
            List<Float> info = new ArrayList<Float>();
            List<Float> hours = new ArrayList<Float>();
            List<String> infoStrings = new ArrayList<String>();
            List<String> hoursStrings = new ArrayList<String>();
            // A null or empty parse result leaves the chart and both totals as they were.
            if (value != null && value.length > 0) {
                for (int i = 0; i < value.length; i++) {
                    info.add(value[i]);
                    hours.add(0f);
                    leftCount += info.get(i);
                    infoStrings.add(NumberFormatUtil.formatNumberText(String.valueOf(value[i])));
                }
                setDataValue(tv_format_energy, NumberFormatUtil.formatNumberText(String.valueOf(leftCount)), getString(R.string.I18N_COMMON_KW_H));
                // Hours are computed only when ratedOutput is not -1; otherwise each day keeps 0
                // hours and the hours total is not updated. Example: days of 6.0 and 9.0 with a
                // rated output of 3 give 2.0 and 3.0 hours, for a total of 5.0.
                if (SessionManager.ratedOutput != -1) {
                    for (int i = 0; i < info.size(); i++) {
                        hours.set(i, info.get(i) / SessionManager.ratedOutput);
                        rightCount += hours.get(i);
                    }
                    setDataValue(tv_format_income, NumberFormatUtil.formatNumberText(String.valueOf(rightCount)), getString(R.string.I18N_COMMON_TIME_HOUR));
                }

                // The hour strings are built after the division, so the marker text matches the
                // chart values, or reads 0 when the division was skipped.
                for (int i = 0; i < hours.size(); i++) {
                    hoursStrings.add(NumberFormatUtil.formatNumberText(String.valueOf(hours.get(i))));

                }
                refreshChart(info, hours, getMarkerView(infoStrings,hoursStrings));
            }
        } else {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        }
        // setSelect and canclePD run for every reply, matching or not, so the dialog opened by
        // getData always closes.
        setSelect();
        canclePD();
    }

    @Override
	public void failCallBack(int address, int length) {
        canclePD();
        DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        setSelect();
	}

	@Override
	public void onRefresh() {
		getData();
	}

    protected void setNullData(TextView textView) {
        setDataValue(textView, "--", "--");
    }
    private void setDataValue(TextView textView,String data,String unit){
        // Only the two total views are handled; any other TextView is left unchanged. A Chinese
        // locale uses the link variant with no link, and other locales use the plain styled
        // variant.
        if (textView.getId() == R.id.tv_format_energy) {
            if (CommonUtils.isChineseLocale(getContext())){
                DataValueDisplayer.setStyledTextWithLink(false,null,textView,getString(R.string.I18N_COMMON_TOTAL_MONTHLY_GENERATION),data,unit,"");
            }else {
                DataValueDisplayer.setStyledText(true,textView,getString(R.string.I18N_COMMON_TOTAL_MONTHLY_GENERATION),data,unit);
            }
        } else if (textView.getId() == R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(getContext())){
                DataValueDisplayer.setStyledTextWithLink(false,null,textView,getString(R.string.I18N_COMMON_MONTHLY_EQUIVAL),data,unit,"");
            }else {
                DataValueDisplayer.setStyledText(true,textView,getString(R.string.I18N_COMMON_MONTHLY_EQUIVAL),data,unit);
            }

        }
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The only unregister call, matching the guarded register in onCreateView.
		EventBus.getDefault().unregister(this);
	}
}
