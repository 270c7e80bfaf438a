/*
 * Fastjson-backed JSONFormatter: buildIfSupported returns an instance only when the fastjson JSON
 * class loads, otherwise null, and format reparses the text and writes it back indented.
 */
package com.ixriria.aumall.base.formatter;

import com.alibaba.fastjson.JSON;

/**
 * Indents JSON with fastjson.
 */
class FastjsonFormatter extends JSONFormatter {

    static JSONFormatter buildIfSupported() {
        try {
            Class.forName("com.alibaba.fastjson.JSON");
            return new FastjsonFormatter();
        } catch (ClassNotFoundException ignore) {
            return null;
        }
    }

    @Override
    String format(String json) {
        return JSON.toJSONString(JSON.parse(json), true);
    }
}
