/*
 * Carries a set of protection settings as a plain data holder: three integer fields followed by
 * string fields, which the setters store exactly as passed and the getters return unchanged. The
 * string fields come in value-and-time pairs for the qy, gy, qp and gp groups, each at the 1j and
 * 2j stage, plus one hf value per group. No field is parsed, checked or derived from another. Any
 * format or range rule has to be enforced by the code that fills or reads the bean.
 */
package panda.app.householdpowerplants.modbus.beans;

import panda.android.lib.base.model.BaseModel;

public class ProtectedBean extends BaseModel {

	/**
	 * Integer fields default to 0 until set, so a 0 read back cannot be told apart from a value
	 * that was never assigned.
	 */
	private int countyCode;
	private int gridepvType;
	private int protect_level;
	/**
	 * String fields start as null, and nothing here turns them into numbers. Callers that compare
	 * or compute with them must parse them and handle null and malformed text themselves.
	 */
	private String qy1j_pro_value;

	/**
	 * Each time field pairs with the value field just above it. Nothing links the two, so both
	 * must be set together to stay consistent.
	 */
	private String qy1j_pro_time;
	private String qy2j_pro_value;

	private String qy2j_pro_time;
	private String gy1j_pro_value;

	private String gy1j_pro_time;
	private String gy2j_pro_value;

	private String gy2j_pro_time;
	private String qp1j_pro_value;

	private String qp1j_pro_time;
	private String qp2j_pro_value;

	private String qp2j_pro_time;
	private String gp1j_pro_value;

	private String gp1j_pro_time;
	private String gp2j_pro_value;
	private String gp2j_pro_time;
	/**
	 * The four hf values have no matching time field, unlike the paired fields above.
	 */
	private String gyhf_value;
	private String qyhf_value;
	private String gphf_value;
	private String qphf_value;

	public int getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(int countyCode) {
		this.countyCode = countyCode;
	}

	public int getGridepvType() {
		return gridepvType;
	}

	public void setGridepvType(int gridepvType) {
		this.gridepvType = gridepvType;
	}

	/**
	 * The accessor names keep the underscore form of the field names exactly, so any code that
	 * maps properties by accessor name sees protect_level, qy1j_pro_value and so on.
	 */
	public int getProtect_level() {
		return protect_level;
	}

	public void setProtect_level(int protect_level) {
		this.protect_level = protect_level;
	}

	public String getQy1j_pro_value() {
		return qy1j_pro_value;
	}

	public void setQy1j_pro_value(String qy1j_pro_value) {
		this.qy1j_pro_value = qy1j_pro_value;
	}

	public String getQy1j_pro_time() {
		return qy1j_pro_time;
	}

	public void setQy1j_pro_time(String qy1j_pro_time) {
		this.qy1j_pro_time = qy1j_pro_time;
	}

	public String getQy2j_pro_value() {
		return qy2j_pro_value;
	}

	public void setQy2j_pro_value(String qy2j_pro_value) {
		this.qy2j_pro_value = qy2j_pro_value;
	}

	public String getQy2j_pro_time() {
		return qy2j_pro_time;
	}

	public void setQy2j_pro_time(String qy2j_pro_time) {
		this.qy2j_pro_time = qy2j_pro_time;
	}

	public String getGy1j_pro_value() {
		return gy1j_pro_value;
	}

	public void setGy1j_pro_value(String gy1j_pro_value) {
		this.gy1j_pro_value = gy1j_pro_value;
	}

	public String getGy1j_pro_time() {
		return gy1j_pro_time;
	}

	public void setGy1j_pro_time(String gy1j_pro_time) {
		this.gy1j_pro_time = gy1j_pro_time;
	}

	public String getGy2j_pro_value() {
		return gy2j_pro_value;
	}

	public void setGy2j_pro_value(String gy2j_pro_value) {
		this.gy2j_pro_value = gy2j_pro_value;
	}

	public String getGy2j_pro_time() {
		return gy2j_pro_time;
	}

	public void setGy2j_pro_time(String gy2j_pro_time) {
		this.gy2j_pro_time = gy2j_pro_time;
	}

	public String getQp1j_pro_value() {
		return qp1j_pro_value;
	}

	public void setQp1j_pro_value(String qp1j_pro_value) {
		this.qp1j_pro_value = qp1j_pro_value;
	}

	public String getQp1j_pro_time() {
		return qp1j_pro_time;
	}

	public void setQp1j_pro_time(String qp1j_pro_time) {
		this.qp1j_pro_time = qp1j_pro_time;
	}

	public String getQp2j_pro_value() {
		return qp2j_pro_value;
	}

	public void setQp2j_pro_value(String qp2j_pro_value) {
		this.qp2j_pro_value = qp2j_pro_value;
	}

	public String getQp2j_pro_time() {
		return qp2j_pro_time;
	}

	public void setQp2j_pro_time(String qp2j_pro_time) {
		this.qp2j_pro_time = qp2j_pro_time;
	}

	public String getGp1j_pro_value() {
		return gp1j_pro_value;
	}

	public void setGp1j_pro_value(String gp1j_pro_value) {
		this.gp1j_pro_value = gp1j_pro_value;
	}

	public String getGp1j_pro_time() {
		return gp1j_pro_time;
	}

	public void setGp1j_pro_time(String gp1j_pro_time) {
		this.gp1j_pro_time = gp1j_pro_time;
	}

	public String getGp2j_pro_value() {
		return gp2j_pro_value;
	}

	public void setGp2j_pro_value(String gp2j_pro_value) {
		this.gp2j_pro_value = gp2j_pro_value;
	}

	public String getGp2j_pro_time() {
		return gp2j_pro_time;
	}

	public void setGp2j_pro_time(String gp2j_pro_time) {
		this.gp2j_pro_time = gp2j_pro_time;
	}

	public String getGyhf_value() {
		return gyhf_value;
	}

	public void setGyhf_value(String gyhf_value) {
		this.gyhf_value = gyhf_value;
	}

	public String getQyhf_value() {
		return qyhf_value;
	}

	public void setQyhf_value(String qyhf_value) {
		this.qyhf_value = qyhf_value;
	}

	public String getGphf_value() {
		return gphf_value;
	}

	public void setGphf_value(String gphf_value) {
		this.gphf_value = gphf_value;
	}

	public String getQphf_value() {
		return qphf_value;
	}

	public void setQphf_value(String qphf_value) {
		this.qphf_value = qphf_value;
	}

}
