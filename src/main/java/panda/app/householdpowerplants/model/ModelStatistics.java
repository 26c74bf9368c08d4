/*
 * Holds the data for a two-sided chart: a left and a right float series, a list of time labels to
 * go with them, a unit string, and empty-side flags with their own string lists. The class has no
 * logic. Every list starts null until a setter supplies it, and nothing here checks that the
 * series and labels have matching lengths.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

public class ModelStatistics {

    private List<Float> rightData;
    private List<Float> leftData;
    private List<Float> leftUnitData;
    private List<String> timeData;
    /**
     * Starts as "--" so the unit label shows text before a real unit is set.
     */
    private String unit = "--";
    /**
     * isLeftNull and isRightNull default to false. Their setters are named setLeftNull and
     * setRightNull, without the "is" prefix.
     */
    private boolean isLeftNull;
    private boolean isRightNull;
    private List<String> leftNullData;
    private List<String> rightNullData;


    public List<Float> getLeftUnitData() {
        return leftUnitData;
    }

    public void setLeftUnitData(List<Float> leftUnitData) {
        this.leftUnitData = leftUnitData;
    }

    public boolean isLeftNull() {
        return isLeftNull;
    }

    public void setLeftNull(boolean leftNull) {
        isLeftNull = leftNull;
    }

    public boolean isRightNull() {
        return isRightNull;
    }

    public void setRightNull(boolean rightNull) {
        isRightNull = rightNull;
    }

    public List<String> getRightNullData() {
        return rightNullData;
    }

    public void setRightNullData(List<String> rightNullData) {
        this.rightNullData = rightNullData;
    }

    public List<String> getLeftNullData() {
        return leftNullData;
    }

    public void setLeftNullData(List<String> leftNullData) {
        this.leftNullData = leftNullData;
    }

    public List<Float> getLeftData() {
        return leftData;
    }

    public void setLeftData(List<Float> leftData) {
        this.leftData = leftData;
    }

    public List<Float> getRightData() {
        return rightData;
    }

    public void setRightData(List<Float> rightData) {
        this.rightData = rightData;
    }

    public List<String> getTimeData() {
        return timeData;
    }

    public void setTimeData(List<String> timeData) {
        this.timeData = timeData;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
