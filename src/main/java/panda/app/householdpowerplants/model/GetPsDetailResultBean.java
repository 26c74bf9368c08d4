/*
 * Holds the getPsDetail answer's code, message and plant data.
 */
package panda.app.householdpowerplants.model;

/**
 * The answer of getPsDetail: the plant's details.
 */
public class GetPsDetailResultBean {
    private String result_code;
    private String result_msg;
    private StationModel result_data;

    public String getResult_code() {
        return result_code;
    }

    public StationModel getResult_data() {
        return result_data;
    }

    /**
     * Returns the same StationModel object as getResult_data, not a converted one.
     */
    public StationModel toStationModel() {
        return result_data;
    }
}
