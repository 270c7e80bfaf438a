/*
 * One account row in ManagerIdActivity: fields from the list reply for group id, head image,
 * username, mobile and status, plus a local check flag.
 */
package com.ixriria.aumall.modules.home_me.setting.model;

import java.io.Serializable;

public class ManagerIdModel implements Serializable {

    /**
     * userGroupId is the value a tap in common mode sends to switchManagerId.
     */
    private Integer userGroupId;
    private String headIco;
    private String username;
    private String mobile;
    private Integer status;
    /**
     * check is a primitive boolean, false by default. ManagerIdActivity flips it on taps in edit
     * mode, clears it on every mode toggle and sends the ticked rows to deleteManagerIds.
     */
    private boolean check;

    public Integer getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(Integer userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
