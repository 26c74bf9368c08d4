/*
 * Groups three string arrays in first, second and third slots. The setters keep the passed array
 * reference itself, so later changes to that array show through the getters.
 */
package panda.app.householdpowerplants.modbus.beans;

public class StringArrays {

	private String[] firstArray;
	private String[] secondArray;
	private String[] thirdArray;

	public String[] getFirstArray() {
		return firstArray;
	}

	public void setFirstArray(String[] firstArray) {
		this.firstArray = firstArray;
	}

	public String[] getSecondArray() {
		return secondArray;
	}

	public void setSecondArray(String[] secondArray) {
		this.secondArray = secondArray;
	}

	public String[] getThirdArray() {
		return thirdArray;
	}

	public void setThirdArray(String[] thirdArray) {
		this.thirdArray = thirdArray;
	}

}
