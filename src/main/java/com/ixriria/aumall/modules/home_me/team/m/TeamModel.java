/*
 * Serializable holder for one team summary: code, avatar, member type, team count, username, top
 * user name, mobile and a nested list of TeamListModel entries, the same type the team adapters
 * bind. Every field has a plain getter and setter, except that the avatar getter normalizes its
 * value.
 */
package com.ixriria.aumall.modules.home_me.team.m;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class TeamModel implements Serializable {
    private String code;
    private String headIco;
    private String memberType;
    /**
     * This is a primitive int, so an absent count is 0 rather than null, unlike the Integer count
     * that the team adapter null-checks.
     */
    private int teamNum;
    private String username;
    private String topUserName;
    private String mobile;
    private List<TeamListModel> teamList;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTopUserName() {
        return topUserName;
    }

    public void setTopUserName(String topUserName) {
        this.topUserName = topUserName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeadIco() {
        // Null and empty both come back as "", so callers never receive null here.
        if (TextUtils.isEmpty(headIco)) {
            return "";
        }
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<TeamListModel> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamListModel> teamList) {
        this.teamList = teamList;
    }

    @Override
    public String toString() {
        // This prints the raw headIco field, so a null avatar shows as null here even though
        // getHeadIco would return "".
        return "TeamModel{" +
                "code='" + code + '\'' +
                ", headIco='" + headIco + '\'' +
                ", memberType='" + memberType + '\'' +
                ", teamNum=" + teamNum +
                ", username='" + username + '\'' +
                ", topUserName='" + topUserName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", teamList=" + teamList +
                '}';
    }
}
