/*
 * Carries the token from a reply; ManagerIdActivity stores it under the key token after a switch.
 */
package com.ixriria.aumall.modules.home_me.setting.model;

import java.io.Serializable;

public class AddManagerIdModel implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
