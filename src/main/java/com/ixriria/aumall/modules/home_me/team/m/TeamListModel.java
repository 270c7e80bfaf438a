/*
 * Holds one member row of the user's team list: head icon, username, mobile, member type and team
 * count. All fields are plain stored values with no checks, and the class is Serializable so a row
 * can be passed whole in an Intent or Bundle.
 */
package com.ixriria.aumall.modules.home_me.team.m;

import java.io.Serializable;

public class TeamListModel implements Serializable {

    private String headIco;
    private String username;
    private String mobile;
    private String memberType;
    /**
     * Boxed, so it is null when the reply omits it; unboxing it, for example in arithmetic or a
     * text format, then throws.
     */
    private Integer teamNum;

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

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public Integer getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(Integer teamNum) {
        this.teamNum = teamNum;
    }

}
