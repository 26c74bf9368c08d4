/*
 * Holds one time-labelled row of five values, each with its own show flag. The flags for the first
 * two values start true and the other three start false. A fresh bean therefore shows only chant1
 * and chant2 until setShowChant3 to setShowChant5 are called.
 */
package panda.app.householdpowerplants.modbus.beans;

import panda.android.lib.base.model.BaseModel;

public class TableBean extends BaseModel{


	private String time;
	
	/**
	 * The values are boxed Floats, so each may be null to mean absent. Unboxing a null into a
	 * float throws NullPointerException, so readers must check before doing arithmetic.
	 */
	private Float chant1;
	
	private Float chant2;
	
	private Float chant3;
	
	private Float chant4;
	
	private Float chant5;
	
	/**
	 * Defaults to true, unlike flags 3 to 5. A row built without calling the setters still shows
	 * the first two values.
	 */
	private boolean isShowChant1=true;
	
	private boolean isShowChant2=true;
	
	private boolean isShowChant3;
	
	private boolean isShowChant4;
	
	private boolean isShowChant5;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Float getChant1() {
		return chant1;
	}

	public void setChant1(Float chant1) {
		this.chant1 = chant1;
	}

	public Float getChant2() {
		return chant2;
	}

	public void setChant2(Float chant2) {
		this.chant2 = chant2;
	}

	public Float getChant3() {
		return chant3;
	}

	public void setChant3(Float chant3) {
		this.chant3 = chant3;
	}

	public Float getChant4() {
		return chant4;
	}

	public void setChant4(Float chant4) {
		this.chant4 = chant4;
	}

	public Float getChant5() {
		return chant5;
	}

	public void setChant5(Float chant5) {
		this.chant5 = chant5;
	}

	/**
	 * The getters keep the "is" prefix of the field (isShowChant1), while the setters drop it
	 * (setShowChant1).
	 */
	public boolean isShowChant1() {
		return isShowChant1;
	}

	public void setShowChant1(boolean isShowChant1) {
		this.isShowChant1 = isShowChant1;
	}

	public boolean isShowChant2() {
		return isShowChant2;
	}

	public void setShowChant2(boolean isShowChant2) {
		this.isShowChant2 = isShowChant2;
	}

	public boolean isShowChant3() {
		return isShowChant3;
	}

	public void setShowChant3(boolean isShowChant3) {
		this.isShowChant3 = isShowChant3;
	}

	public boolean isShowChant4() {
		return isShowChant4;
	}

	public void setShowChant4(boolean isShowChant4) {
		this.isShowChant4 = isShowChant4;
	}

	public boolean isShowChant5() {
		return isShowChant5;
	}

	public void setShowChant5(boolean isShowChant5) {
		this.isShowChant5 = isShowChant5;
	}
	
	
	
	
}
