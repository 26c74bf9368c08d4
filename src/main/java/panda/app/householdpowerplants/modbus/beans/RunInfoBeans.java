/*
 * Holds one snapshot of a device's running data: mode, energy counters, current and total power,
 * PV1 and grid readings, frequency, temperature, run times, serial number and country. Each field
 * is set and read through its own accessor. Only getCo2 computes anything; it derives a rounded
 * figure from totalEnergy. Nothing keeps todayEnergy and totalEnergy consistent or checks units.
 */
package panda.app.householdpowerplants.modbus.beans;

import panda.android.lib.base.model.BaseModel;

public class RunInfoBeans extends BaseModel {

	private int model;// 运行模式
	/**
	 * Today's energy is a float, while totalEnergy below is a long. Fractional parts are kept for
	 * the day but not for the total.
	 */
	private float todayEnergy;

	private float rated_output;

	/**
	 * Whole-number total and the only input to getCo2. A value set here changes that result
	 * directly.
	 */
	private long totalEnergy;

	private int workSet;

	private int deviceType;// 逆变器类型
	/**
	 * Stored as a long, so any fractional power reading is lost before it reaches this bean.
	 */
	private long currentPower;
	private float totalPower;

	private float pv1Pressure;
	private float pv1Electricity;

	private float gridPressure;

	private float gridElectricity;
	private String sn;

	private float gridFrequency;

	/**
	 * Every numeric field starts at 0 until a setter runs, so a reading of 0 may also mean "not
	 * yet filled".
	 */
	private float temperature;// 温度

	private int dayRunTime;

	private int totalRunTime;
	private int country;

	public int getModel() {
		return model;
	}

	public void setModel(int model) {
		this.model = model;
	}

	public float getTodayEnergy() {
		return todayEnergy;
	}

	public void setTodayEnergy(float todayEnergy) {
		this.todayEnergy = todayEnergy;
	}

	public long getTotalEnergy() {
		return totalEnergy;
	}

	public void setTotalEnergy(long totalEnergy) {
		this.totalEnergy = totalEnergy;
	}

	public int getWorkSet() {
		return workSet;
	}

	public void setWorkSet(int workSet) {
		this.workSet = workSet;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public long getCurrentPower() {
		return currentPower;
	}

	public void setCurrentPower(long currentPower) {
		this.currentPower = currentPower;
	}

	public float getTotalPower() {
		return totalPower;
	}

	public void setTotalPower(float totalPower) {
		this.totalPower = totalPower;
	}

	public float getPv1Pressure() {
		return pv1Pressure;
	}

	public void setPv1Pressure(float pv1Pressure) {
		this.pv1Pressure = pv1Pressure;
	}

	public float getPv1Electricity() {
		return pv1Electricity;
	}

	public void setPv1Electricity(float pv1Electricity) {
		this.pv1Electricity = pv1Electricity;
	}

	public float getGridPressure() {
		return gridPressure;
	}

	public void setGridPressure(float gridPressure) {
		this.gridPressure = gridPressure;
	}

	public float getGridElectricity() {
		return gridElectricity;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setGridElectricity(float gridElectricity) {
		this.gridElectricity = gridElectricity;
	}

	public float getGridFrequency() {
		return gridFrequency;
	}

	public void setGridFrequency(float gridFrequency) {
		this.gridFrequency = gridFrequency;
	}

	public float getTemperature() {
		return temperature;
	}

	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}

	public int getDayRunTime() {
		return dayRunTime;
	}

	public void setDayRunTime(int dayRunTime) {
		this.dayRunTime = dayRunTime;
	}

	public int getTotalRunTime() {
		return totalRunTime;
	}

	public void setTotalRunTime(int totalRunTime) {
		this.totalRunTime = totalRunTime;
	}

	public int getCountry() {
		return country;
	}

	public void setCountry(int country) {
		this.country = country;
	}

	/**
	 * 总发电量乘以 0.7，取整
	 */
	public String getCo2() {
		// The long is widened to double before multiplying, and %.0f rounds to the nearest whole
		// number instead of cutting off the fraction. For example, a totalEnergy of 100 gives 70.0
		// and returns "70". The digits follow the default locale.
		return String.valueOf(String.format("%.0f", totalEnergy * 0.7));
	}

	public float getRated_output() {
		return rated_output;
	}

	public void setRated_output(float rated_output) {
		this.rated_output = rated_output;
	}

}
