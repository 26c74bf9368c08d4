/*
 * Wraps the country list held in result, returned by reference.
 */
package panda.app.householdpowerplants.model.registerps;

import java.util.List;

/**
 * The country list.
 */
public class CountryVo {
    private List<CountryPo> result;

    public List<CountryPo> getResult() {
        return result;
    }
}
