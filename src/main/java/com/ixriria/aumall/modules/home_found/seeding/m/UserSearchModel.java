/*
 * Carries one search result's profile and counts as a plain bean with getters, setters and no
 * logic. Every numeric field is an Integer wrapper, so any of them may be null, and unboxing a
 * null one throws NullPointerException.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

/**
 * A user found by the seeding user search.
 */
public class UserSearchModel implements Serializable {

    private Integer userId;
    private String username;
    private String headIco;
    private Integer noteNum;
    private Integer fansNum;
    private Integer likeNum;
    /**
     * Kept as the raw Integer; this class gives no meaning to its values, so code reading it must
     * decide how to treat null and each number.
     */
    private Integer isConcern;
    /**
     * Also a raw Integer with no range enforced here.
     */
    private Integer certificationLevel;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public Integer getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(Integer noteNum) {
        this.noteNum = noteNum;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(Integer isConcern) {
        this.isConcern = isConcern;
    }

    public Integer getCertificationLevel() {
        return certificationLevel;
    }

    public void setCertificationLevel(Integer certificationLevel) {
        this.certificationLevel = certificationLevel;
    }
}
