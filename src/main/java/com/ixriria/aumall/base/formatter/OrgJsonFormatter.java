/*
 * org.json-backed JSONFormatter: buildIfSupported returns null when JSONObject cannot be loaded.
 */
package com.ixriria.aumall.base.formatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Indents JSON with org.json.
 */
class OrgJsonFormatter extends JSONFormatter {

    static OrgJsonFormatter buildIfSupported() {
        try {
            Class.forName("org.json.JSONObject");
            return new OrgJsonFormatter();
        } catch (ClassNotFoundException ignore) {
            return null;
        }
    }

    @Override
    String format(String json) throws JSONException {
        String trimmed = json.trim();
        // After trimming, text starting with "[" is parsed as an array and anything else as an
        // object, so a bare value throws JSONException. The output is indented by 4 spaces.
        if (trimmed.startsWith("[")) {
            return new JSONArray(trimmed).toString(4);
        }
        return new JSONObject(trimmed).toString(4);
    }
}
