/*
 * Holds a preset phrase with its id and type, all as strings and read only through getters.
 */
package panda.app.householdpowerplants.model;

/**
 * A preset phrase for rating a work order.
 */
public class PhraseModel {
    private String id;
    private String phrase;
    private String type;

    public String getId() {
        return id;
    }

    public String getPhrase() {
        return phrase;
    }

    public String getType() {
        return type;
    }
}
