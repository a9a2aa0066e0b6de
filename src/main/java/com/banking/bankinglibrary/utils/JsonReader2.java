package com.banking.bankinglibrary.utils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads values from a JSON object text; a text that is no JSON object reads as empty. */
public final class JsonReader2 {
    private final JSONObject json;

    public JsonReader2(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    /** The string under the key, or null when there is none. */
    public String getString(String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }
}
