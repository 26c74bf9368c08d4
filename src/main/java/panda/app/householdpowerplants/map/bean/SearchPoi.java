/*
 * An immutable pair of a place's title and detail text, shown as the two lines of a PoiAdapter
 * row.
 */
package panda.app.householdpowerplants.map.bean;

/**
 * One row of the place list: the place's name and its address.
 */
public class SearchPoi {

    private String title;
    private String detail;

    public SearchPoi(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
