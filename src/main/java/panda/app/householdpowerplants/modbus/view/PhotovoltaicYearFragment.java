/*
 * Shows one year of generation as a chart of per-period energy and equivalent hours. getData looks
 * up a Modbus address by name in the database and sends the read through socket_handler, and the
 * reply comes back in successCallBack or failCallBack. A reply whose start address and length
 * match is parsed into values that are summed into the annual total, divided by the rated output
 * into hours, and drawn with a marker view. Data loads when the activity is created, on refresh,
 * and on bus messages 5003 (year tab chosen) or 5005.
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
import panda.app.householdpowerplants.modbus.parser.AxisBuilder;
import panda.app.householdpowerplants.modbus.parser.PowerCurveParser;
import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.StringArrays;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DataValueDisplayer;
import panda.app.householdpowerplants.utils.ModBusDbUtil;
import panda.app.householdpowerplants.utils.NumberFormatUtil;

public class PhotovoltaicYearFragment extends PhotovoltaicBaseFragment {
    private static final String TAG = PhotovoltaicYearFragment.class.getSimpleName();

    /**
     * Address of the last request; a reply is accepted only if its start address and count equal
     * this bean's.
     */
    private AddressBean yearBean;
    /**
     * Running totals for one reply, reset at the start of each successCallBack.
     */
    private Float leftCount = 0f;
    private Float rightCount = 0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The year axis labels are set before any data arrives, so the chart and the time strip
        // share the same array.
        formatBean = getFormatBean();
        xAxisValue = formatBean.getFirstArray();
        mDataType = "2";
        // Both totals show "--" as value and unit until the first matching reply.
        setNullData(tv_format_energy);
        setNullData(tv_format_income);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contain_times.updateContain(getActivity().getLayoutInflater(), R.layout.item_day, formatBean.getFirstArray(),
                (int) getResources().getDimension(panda.android.lib.R.dimen.x56), (int) getResources().getDimension(panda.android.lib.R.dimen.x56), 0);

        getData();
    }

    public void onEventMainThread(Message message) {
        switch (message.what) {
            // 5003 comes from the tab host when the year tab is chosen; both codes trigger a fresh
            // request.
            case 5003:
            case 5005:
                getData();
                break;
        }
    }

    protected StringArrays getFormatBean() {
        return AxisBuilder.buildYearAxis();
    }

    @Override
    protected void setTimeInterval(int i) {
        // The third array holds the interval labels; an index outside it leaves the text as it
        // was.
        String[] intervals = getFormatBean().getThirdArray();
        if (i >= 0 && intervals.length > i)
            show_time_interval.setText(intervals[i]);
    }

    private void getData() {
        // The progress dialog opens before the lookup, so it covers the request until a callback
        // runs.
        showPD();
        yearBean = ModBusDbUtil.getAddressByName("获取年发电量", dbManager, getContext());
        if (yearBean != null) {
            PowerCurveParser.sendDailyEnergy(socket_handler, yearBean);
        }
    }

    @Override
    public void successCallBack(int startAddress, int counts, byte[] response) {
        leftCount = 0f;
        rightCount = 0f;
        // Matching both the start address and the register count ignores replies meant for other
        // requests.
        if (yearBean != null && startAddress == yearBean.getAddress() && counts == yearBean.getLength()) {
            int[] powerArray = PowerCurveParser.parseMonthlyEnergy(response);

            List<Float> leftForms = new ArrayList<>();
            List<Float> rightForms = new ArrayList<>();
            List<String> leftShows = new ArrayList<>();
            List<String> rightShows = new ArrayList<>();

            if (powerArray != null && powerArray.length > 0) {
                for (int i = 0; i < powerArray.length; i++) {
                    leftForms.add(Float.valueOf(powerArray[i]));
                    // Hours start at zero for each point, so the right series always has the same
                    // length as the left.
                    rightForms.add(Float.valueOf(0f));
                    // Example: parsed values 100, 120 and 80 give an annual total of 300 kWh.
                    leftCount += leftForms.get(i);
                    String leftShow = NumberFormatUtil.formatNumberText(String.valueOf(powerArray[i]));
                    leftShows.add(leftShow);
                }
                String leftCountShow = NumberFormatUtil.formatNumberText(String.valueOf(leftCount));
                setDataValue(tv_format_energy, leftCountShow,
                        getString(panda.android.lib.R.string.I18N_COMMON_KW_H));

                // A rating of -1 means none is known; the hours stay at zero and their total
                // keeps the previous text.
                if (SessionManager.ratedOutput != -1) {
                    for (int i = 0; i < leftForms.size(); i++) {
                        // Each value is the equivalent hours, energy over the rating, e.g. 120 kWh
                        // over 3 kW gives 40 h.
                        rightForms.set(i, leftForms.get(i) / SessionManager.ratedOutput);
                        rightCount += rightForms.get(i);
                    }

                    String rightCountShow = NumberFormatUtil.formatNumberText(String.valueOf(rightCount));
                    setDataValue(tv_format_income, rightCountShow,
                            getString(panda.android.lib.R.string.I18N_COMMON_TIME_HOUR));
                }

                // Built after the optional division, so without a rating every hour label comes
                // from a zero.
                for (int i = 0; i < rightForms.size(); i++) {
                    rightShows.add(NumberFormatUtil.formatNumberText(String.valueOf(rightForms.get(i))));
                }

                // Left values are energy and right values are hours; both label lists go into the
                // marker view.
                refreshChart(leftForms, rightForms, getMarkerView(leftShows, rightShows));
            }
        } else {
            // A reply for another address or length, or one arriving before any address was found,
            // only shows the data-abnormal notice.
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
        }

        // Runs for matched and unmatched replies alike; after a failure the socket handler closes
        // the progress dialog.
        setSelect();
        canclePD();
    }

    @Override
    public void failCallBack(int startAddress, int counts) {
        DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_DATA_ABNORMAL));
        // setSelect runs on both the success and failure paths.
        setSelect();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Puts "--" in both the value and the unit.
     */
    protected void setNullData(TextView tv) {
        setDataValue(tv, "--", "--");
    }

    /**
     * Picks the label by the view's id, annual energy for tv_format_energy and yearly equivalent
     * hours for tv_format_income, and leaves any other view untouched. Chinese locales use the
     * link variant with no link; other locales use the plain styled form.
     */
    private void setDataValue(TextView tv, String val, String unit) {
        if (tv.getId() == R.id.tv_format_energy) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, tv, getString(panda.android.lib.R.string.I18N_COMMON_TOTAL_E_ANNUAL), val, unit, "");
            } else {
                DataValueDisplayer.setStyledText(true, tv, getString(panda.android.lib.R.string.I18N_COMMON_TOTAL_E_ANNUAL), val, unit);
            }
        } else if (tv.getId() == R.id.tv_format_income) {
            if (CommonUtils.isChineseLocale(getContext())) {
                DataValueDisplayer.setStyledTextWithLink(false, null, tv, getString(panda.android.lib.R.string.I18N_COMMON_YEARLY_EQUIVALE), val, unit, "");
            } else {
                DataValueDisplayer.setStyledText(true, tv, getString(panda.android.lib.R.string.I18N_COMMON_YEARLY_EQUIVALE), val, unit);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
