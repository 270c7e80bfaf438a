package com.ixriria.aumall.modules.home_me.tixian_apply.model;

import java.io.Serializable;

/**
 * Asks for an account upgrade before withdrawing: the message, the upgrade page and the button kind.
 */
public class LsxzModel implements Serializable {
    private Integer btnType;
    private String message;
    private String url;

    public Integer getBtnType() {
        return btnType;
    }

    public void setBtnType(Integer btnType) {
        this.btnType = btnType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
