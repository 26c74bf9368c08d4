/*
 * The base of the requests in the model package. Each subclass adds a service name and its own
 * fields, and the token and language go out with them.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

/**
 * A request to the service: its fields, the caller's language and the session token, sent as
 * its JSON (toString()).
 */
public class BaseRequest extends BaseModel {
    /**
     * Only setters exist, so the caller must set token and language before each request.
     */
    private String token;
    private String language;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
