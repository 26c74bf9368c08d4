/*
 * Holds one fault record: a data string and an integer fault code, read and written through plain
 * getters and setters.
 */
package panda.app.householdpowerplants.modbus.beans;

import panda.android.lib.base.model.BaseModel;

public class FaultBean extends BaseModel {

	private String data;
	private int faultCode;// 故障码等级

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getFaultCode() {
		return faultCode;
	}

	public void setFaultCode(int faultCode) {
		this.faultCode = faultCode;
	}

}
