// Plain stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served; a native video player).
// Nothing is loaded or played, so none of the listeners is ever called.
// The options are only kept.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Object> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public void setString(String key, String value) {
        options.put(key, value);
    }
}
