/*
 * Gson-backed JSONFormatter: buildIfSupported returns an instance only when the Gson class loads,
 * otherwise null. format parses the text into a tree and prints it again.
 */
package com.ixriria.aumall.base.formatter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Indents JSON with Gson.
 */
class GsonFormatter extends JSONFormatter {

    static JSONFormatter buildIfSupported() {
        try {
            Class.forName("com.google.gson.Gson");
            return new GsonFormatter();
        } catch (ClassNotFoundException ignore) {
            return null;
        }
    }

    @Override
    String format(String json) {
        // Builds a new pretty-printing Gson on each call.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
