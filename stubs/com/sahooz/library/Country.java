package com.sahooz.library;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for CountryPicker's Country (not served by the registry): a country by its ISO code
 * and Chinese name, as PickActivity hands it back (JSON in the result extra "country").
 */
public class Country {
    public final String code;
    public final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("name", name).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The country the JSON describes, or null when it is not such JSON. */
    public static Country fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new Country(object.getString("code"), object.getString("name"));
        } catch (JSONException e) {
            return null;
        }
    }
}
