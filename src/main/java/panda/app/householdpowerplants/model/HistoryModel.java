/*
 * Holds history figures for energy, income and grid-export values. Each figure is a display
 * string, alongside lists of per-point values and the list of years with generation. Units come in
 * two forms. The no-argument getters return the stored unit as received, while the Context
 * overloads pass it to TextUtil.getString together with a default string resource from the library
 * (yuan, kWh or kW). getEnergy and getIncome put "--" in place of a null or empty value, and the
 * lists are returned as stored, which may be null.
 */
package panda.app.householdpowerplants.model;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import panda.android.lib.R;
import panda.android.lib.base.model.BaseModel;
import panda.android.lib.base.util.TextUtil;

public class HistoryModel extends BaseModel {
    private String energy;//发电量
    /**
     * energyunit and actual_energy_unit are separate fields whose Context getters share the same
     * kWh default, and each one is set and read on its own.
     */
    private String energyunit;
    private String incomeunit;//收益单位
    private String income;//收益
    /**
     * income_unit is a separate field from incomeunit, though both Context getters default to
     * I18N_COMMON_YUAN, so setting one leaves the other unchanged.
     */
    private String income_unit;
    private String actual_energy_unit;
    private String actual_power_unit;
    /**
     * The series values are kept as strings, so any chart has to parse them, and nothing here
     * checks that the lists have matching lengths.
     */
    private List<String> actual_energy;
    private List<String> incomes;
    private List<String> actual_power;
    private List<String> year_list;//有发电的年份列表
    private String net_power_quantity_total;//上网电量
    private String net_power_profit;//上网收益
    private String net_power_profit_original_unit;//上网收益单位

    public String getActual_energy_unit() {
        return actual_energy_unit;
    }

    public String getActual_power_unit() {
        return actual_power_unit;
    }

    public String getIncomeunit() {
        return incomeunit;
    }

    public String getNet_power_profit() {
        return net_power_profit;
    }

    public void setNet_power_profit(String net_power_profit) {
        this.net_power_profit = net_power_profit;
    }

    public String getNet_power_profit_original_unit() {
        return net_power_profit_original_unit;
    }

    public void setNet_power_profit_original_unit(String net_power_profit_original_unit) {
        this.net_power_profit_original_unit = net_power_profit_original_unit;
    }

    public String getNet_power_quantity_total() {
        return net_power_quantity_total;
    }

    public void setNet_power_quantity_total(String net_power_quantity_total) {
        this.net_power_quantity_total = net_power_quantity_total;
    }

    public String getIncome_unit() {
        return income_unit;
    }

    public String getEnergyunit() {
        return energyunit;
    }

    /**
     * Uses context.getResources().getString while some siblings call context.getString, and both
     * resolve the same resource for the given Context.
     */
    public String getIncome_unit(Context context) {
        return TextUtil.getString(income_unit, context.getResources().getString(R.string.I18N_COMMON_YUAN));
    }

    public void setIncome_unit(String income_unit) {
        this.income_unit = income_unit;
    }

    public String getEnergyunit(Context context) {
        return TextUtil.getString(energyunit, context.getString(R.string.I18N_COMMON_KW_H));
    }

    public void setEnergyunit(String energyunit) {
        this.energyunit = energyunit;
    }

    public String getActual_energy_unit(Context context) {
        return TextUtil.getString(actual_energy_unit, context.getString(R.string.I18N_COMMON_KW_H));
    }

    public void setActual_energy_unit(String actual_energy_unit) {
        this.actual_energy_unit = actual_energy_unit;
    }

    public List<String> getActual_energy() {
        return actual_energy;
    }

    public void setActual_energy(List<String> actual_energy) {
        this.actual_energy = actual_energy;
    }

    public String getEnergy() {
        // TextUtils.isEmpty is true for both null and "", so either one reads as "--", while a
        // stored "0" passes through unchanged.
        return TextUtils.isEmpty(energy) ? "--" : energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getIncome() {
        return TextUtils.isEmpty(income) ? "--" : income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getIncomeunit(Context context) {
        return TextUtil.getString(incomeunit, context.getResources().getString(R.string.I18N_COMMON_YUAN));
    }

    public void setIncomeunit(String incomeunit) {
        this.incomeunit = incomeunit;
    }

    public List<String> getYear_list() {
        return year_list;
    }

    public void setYear_list(List<String> year_list) {
        this.year_list = year_list;
    }

    public List<String> getIncomes() {
        return incomes;
    }

    public void setIncomes(List<String> incomes) {
        this.incomes = incomes;
    }

    /**
     * The default passed for the power unit is I18N_COMMON_KW, unlike the kWh default used for the
     * energy units.
     */
    public String getActual_power_unit(Context context) {
        return TextUtil.getString(actual_power_unit, context.getResources().getString(R.string.I18N_COMMON_KW));
    }

    public void setActual_power_unit(String actual_power_unit) {
        this.actual_power_unit = actual_power_unit;
    }

    public List<String> getActual_power() {
        return actual_power;
    }

    public void setActual_power(List<String> actual_power) {
        this.actual_power = actual_power;
    }
}
