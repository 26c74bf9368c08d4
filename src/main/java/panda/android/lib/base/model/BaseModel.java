/*
 * Base of the serialisable models; toString gives the object's fields as JSON through Gson.
 */
package panda.android.lib.base.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A model whose text form is its JSON.
 */
public class BaseModel implements Serializable {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
