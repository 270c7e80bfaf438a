/*
 * Serializable holder for one user's VIP-center data, filled through its setters and read back
 * through the matching getters. The presenter below receives it wrapped in a BaseModel and passes
 * it to the view unchanged.
 */
package com.ixriria.aumall.modules.home_me.vip_center.m;

import java.io.Serializable;

public class VipCenterUserModel implements Serializable {

    private String director;
    /**
     * Capitalised field name; getHead and setHead are the only accessors that read and write it.
     */
    private String Head;
    private String manager;
    /**
     * Kept as an int, so it reads 0 until set, while every String field reads null until set.
     */
    private int memberLevelType;
    private String memberLevel;
    /**
     * Held as text, not as a number, so callers must parse it before doing any arithmetic.
     */
    private String sum;

    private String abm;

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public int getMemberLevelType() {
        return memberLevelType;
    }

    public void setMemberLevelType(int memberLevelType) {
        this.memberLevelType = memberLevelType;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getAbm() {
        return abm;
    }

    public void setAbm(String abm) {
        this.abm = abm;
    }
}
