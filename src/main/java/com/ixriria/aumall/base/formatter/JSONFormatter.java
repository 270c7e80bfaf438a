/*
 * Picks one JSON pretty-printer when the class loads and exposes it through formatJSON, which
 * turns any failure into an empty string.
 */
package com.ixriria.aumall.base.formatter;

import org.json.JSONException;

public class JSONFormatter {
    /**
     * Resolved once at class load: findJSONFormatter tries OrgJsonFormatter, then GsonFormatter,
     * then FastjsonFormatter, and takes the first whose buildIfSupported returns non-null. If none
     * does, it uses a plain JSONFormatter, whose format returns an empty string.
     */
    static final JSONFormatter FORMATTER = findJSONFormatter();

    public static String formatJSON(String json) {
        try {
            return FORMATTER.format(json);
        } catch (Exception ignored) {
        }

        // Reached only when format throws, so callers get an empty string instead of an exception.
        return "";
    }

    private static JSONFormatter findJSONFormatter() {
        OrgJsonFormatter orgJsonFormatter = OrgJsonFormatter.buildIfSupported();
        if (orgJsonFormatter != null) {
            return orgJsonFormatter;
        }
        JSONFormatter gsonFormatter = GsonFormatter.buildIfSupported();
        if (gsonFormatter != null) {
            return gsonFormatter;
        }
        JSONFormatter fastjsonFormatter = FastjsonFormatter.buildIfSupported();
        if (fastjsonFormatter != null) {
            return fastjsonFormatter;
        }
        return new JSONFormatter();
    }

    /*
    提交JSONObject.toString()得到的字符串
    @return 格式化后的字符串
     */
    String format(String json) throws JSONException {
        return "";
    }
}
