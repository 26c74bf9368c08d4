/*
 * One country entry: a numeric ID, which is 0 if never assigned, and its NAME string.
 */
package panda.app.householdpowerplants.model.registerps;

/**
 * A country of the list in res/raw/country.
 */
public class CountryPo {
    private int ID;
    private String NAME;

    public int getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }
}
