package panda.app.householdpowerplants.model;

/**
 * 电站 详细信息
 */
public class StationDetailModel extends StationModel {
}
