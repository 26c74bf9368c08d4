/*
 * Holds a station's history data as parsed from a response and converts it into a HistoryModel for
 * display. Per-period rows live in dataList, the summary row in total, and the day view's power
 * series in powerList with its unit in power_unit. getHistoryModel reads the first total entry and
 * walks dataList to build three index-aligned lists, while getDayHistoryModel copies only the
 * power series. The two converters read separate fields, so either can be used without the other's
 * data being set.
 */
package panda.app.householdpowerplants.model;

import java.util.ArrayList;
import java.util.List;

import panda.android.lib.R;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.MainApplication;

public class StationHistoryModel {
    /**
     * Unit label for the values in powerList, passed on unchanged by getDayHistoryModel.
     */
    private String power_unit;
    /**
     * Power readings kept as strings, one per sample; only getDayHistoryModel reads it.
     */
    private List<String> powerList;

    public String getPower_unit() {
        return power_unit;
    }

    public void setPower_unit(String power_unit) {
        this.power_unit = power_unit;
    }

    public List<String> getPowerList() {
        return powerList;
    }

    public void setPowerList(List<String> powerList) {
        this.powerList = powerList;
    }

    /**
     * Not read by either converter in this class.
     */
    private String min_date_id;
    /**
     * Per-period rows; getHistoryModel walks them in list order, so this order becomes the order
     * of the chart lists.
     */
    private List<DataListBean> dataList;
    /**
     * Only the element at index 0 is read, by getHistoryModel.
     */
    private List<TotalBean> total;

    public String getMin_date_id() {
        return min_date_id;
    }

    public void setMin_date_id(String min_date_id) {
        this.min_date_id = min_date_id;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<TotalBean> getTotal() {
        return total;
    }

    public void setTotal(List<TotalBean> total) {
        this.total = total;
    }

    /**
     * One period's row: each quantity comes as a raw value, a _tran form and unit fields, but
     * getHistoryModel reads only power_quantity_total_tran, total_profit and date_id.
     */
    public static class DataListBean {
        private String power_quantity_total_unit;
        private String power_quantity_total;
        private String date_id;
        private String total_profit_tran;
        private String power_quantity_total_tran;
        private String total_profit_unit;
        private String total_profit_original_unit;
        private String total_profit;

        public String getDate_id() {
            return date_id;
        }

        public void setDate_id(String date_id) {
            this.date_id = date_id;
        }

        public String getPower_quantity_total_tran() {
            return power_quantity_total_tran;
        }

        public void setPower_quantity_total_tran(String power_quantity_total_tran) {
            this.power_quantity_total_tran = power_quantity_total_tran;
        }

        public String getPower_quantity_total_unit() {
            return power_quantity_total_unit;
        }

        public void setPower_quantity_total_unit(String power_quantity_total_unit) {
            this.power_quantity_total_unit = power_quantity_total_unit;
        }

        public String getPower_quantity_total() {
            return power_quantity_total;
        }

        public void setPower_quantity_total(String power_quantity_total) {
            this.power_quantity_total = power_quantity_total;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public String getTotal_profit_original_unit() {
            return total_profit_original_unit;
        }

        public void setTotal_profit_original_unit(String total_profit_original_unit) {
            this.total_profit_original_unit = total_profit_original_unit;
        }

        public String getTotal_profit_tran() {
            return total_profit_tran;
        }

        public void setTotal_profit_tran(String total_profit_tran) {
            this.total_profit_tran = total_profit_tran;
        }

        public String getTotal_profit_unit() {
            return total_profit_unit;
        }

        public void setTotal_profit_unit(String total_profit_unit) {
            this.total_profit_unit = total_profit_unit;
        }
    }


    /**
     * Summary figures for the whole range, including the net_power_* fields that DataListBean
     * lacks.
     */
    public static class TotalBean {
        private String total_profit_tran;
        private String total_profit_original_unit;
        private String total_profit_unit;
        private String total_profit;
        private String power_quantity_total_tran;
        private String power_quantity_total_unit;
        private String power_quantity_total;
        private String net_power_profit;
        private String net_power_quantity_total;
        private String net_power_profit_original_unit;

        public String getPower_quantity_total() {
            return power_quantity_total;
        }

        public void setPower_quantity_total(String power_quantity_total) {
            this.power_quantity_total = power_quantity_total;
        }

        public String getPower_quantity_total_tran() {
            return power_quantity_total_tran;
        }

        public void setPower_quantity_total_tran(String power_quantity_total_tran) {
            this.power_quantity_total_tran = power_quantity_total_tran;
        }

        public String getPower_quantity_total_unit() {
            // Passes the stored unit and the localized I18N_COMMON_KW_H string to
            // TextUtil.getString, so the result depends on both; it calls
            // MainApplication.getAppContext() on every read.
            return TextUtil.getString(power_quantity_total_unit, MainApplication.getAppContext().getString(R.string.I18N_COMMON_KW_H));
        }

        public void setPower_quantity_total_unit(String power_quantity_total_unit) {
            this.power_quantity_total_unit = power_quantity_total_unit;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public String getTotal_profit_original_unit() {
            return total_profit_original_unit;
        }

        public void setTotal_profit_original_unit(String total_profit_original_unit) {
            this.total_profit_original_unit = total_profit_original_unit;
        }

        public String getTotal_profit_tran() {
            return total_profit_tran;
        }

        public void setTotal_profit_tran(String total_profit_tran) {
            this.total_profit_tran = total_profit_tran;
        }

        public String getTotal_profit_unit() {
            return total_profit_unit;
        }

        public void setTotal_profit_unit(String total_profit_unit) {
            this.total_profit_unit = total_profit_unit;
        }

        public String getNet_power_profit() {
            return net_power_profit;
        }

        public void setNet_power_profit(String net_power_profit) {
            this.net_power_profit = net_power_profit;
        }

        public String getNet_power_quantity_total() {
            return net_power_quantity_total;
        }

        public void setNet_power_quantity_total(String net_power_quantity_total) {
            this.net_power_quantity_total = net_power_quantity_total;
        }

        public String getNet_power_profit_original_unit() {
            return net_power_profit_original_unit;
        }

        public void setNet_power_profit_original_unit(String net_power_profit_original_unit) {
            this.net_power_profit_original_unit = net_power_profit_original_unit;
        }
    }

    /**
     * Builds the summary-plus-series model for the period charts. Preconditions: total must be
     * non-null with at least one element and dataList must be non-null, otherwise get(0) or the
     * loop throws.
     */
    public HistoryModel getHistoryModel() {
        HistoryModel tmp = new HistoryModel();
        TotalBean tb = getTotal().get(0);
        tmp.setEnergy(tb.getPower_quantity_total_tran());
        tmp.setEnergyunit(tb.getPower_quantity_total_unit());
        tmp.setIncome(tb.getTotal_profit_tran());
        // The income unit comes from total_profit_original_unit, not from total_profit_unit.
        tmp.setIncome_unit(tb.getTotal_profit_original_unit());

        tmp.setNet_power_profit(tb.getNet_power_profit());
        tmp.setNet_power_profit_original_unit(tb.getNet_power_profit_original_unit());
        tmp.setNet_power_quantity_total(tb.getNet_power_quantity_total());
        // Incomeunit and net_power_profit_original_unit both receive the same net-profit unit
        // value.
        tmp.setIncomeunit(tb.getNet_power_profit_original_unit());

        // The three lists are filled in one pass, so index i in each refers to the same
        // DataListBean; for example, two rows give incomes [p0, p1], energies [e0, e1] and dates
        // [d0, d1].
        List<String> incomes = new ArrayList<>();
        List<String> actual_energys = new ArrayList<>();
        List<String> year_list = new ArrayList<>();
        for (DataListBean bean : dataList) {
            // Energies take the converted _tran value, while incomes on the next line take the raw
            // total_profit.
            actual_energys.add(bean.getPower_quantity_total_tran());
            incomes.add(bean.getTotal_profit());
            year_list.add(bean.getDate_id());
        }
        tmp.setIncomes(incomes);
        tmp.setActual_energy(actual_energys);
        tmp.setYear_list(year_list);
        return tmp;
    }

    /**
     * Builds a model holding only the day power series; powerList is handed over as the same
     * reference, and null fields pass through as null.
     */
    public HistoryModel getDayHistoryModel() {
        HistoryModel tmp = new HistoryModel();
        tmp.setActual_power(powerList);
        tmp.setActual_power_unit(power_unit);
        return tmp;
    }
}
