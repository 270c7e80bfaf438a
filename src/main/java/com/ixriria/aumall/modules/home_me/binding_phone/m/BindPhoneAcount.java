/*
 * Holds the short profile of an account offered while binding a phone number: its id, avatar,
 * username and a member-type label. The fields stay null until set.
 */
package com.ixriria.aumall.modules.home_me.binding_phone.m;

import java.io.Serializable;

public class BindPhoneAcount implements Serializable {

    /**
     * Boxed, so the id stays null until set.
     */
    private Integer id;
    private String headIco;
    private String username;
    private String memberTypeStr;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getMemberTypeStr() {
        return memberTypeStr;
    }

    public void setMemberTypeStr(String memberTypeStr) {
        this.memberTypeStr = memberTypeStr;
    }

}
