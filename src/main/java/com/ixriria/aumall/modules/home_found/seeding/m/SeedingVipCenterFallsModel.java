/*
 * Serializable holder for a user's profile page: content counts, member type, profile text and
 * social counters. Getters for the counts and most counters turn null into 0, while identity and
 * text fields come back as stored and may be null. getIdiograph is the one getter that puts in
 * fixed text, using Android TextUtils so that both null and empty strings get it. Setters store
 * values unchanged, so the defaults apply only when a value is read and the field itself stays
 * null.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import android.text.TextUtils;

import java.io.Serializable;

public class SeedingVipCenterFallsModel implements Serializable {

    /**
     * All four counts below read as 0 when absent, so they can be added or shown directly.
     */
    private Integer totalCount;
    private Integer featuredCount;
    private Integer videoCount;
    private Integer liveCount;

    /**
     * memberType and memberTypeStr are kept apart and neither is derived from the other; neither
     * getter has a default.
     */
    private String memberType;
    private String memberTypeStr;

    private String backgroundImage;
    private Integer certificationLevel;
    private String sex;
    private String brandName;
    private Integer userId;
    private Integer noteNum;
    private String username;
    private String headIco;
    private String idiograph;
    private Integer isConcern;
    private Integer concernNum;
    private Integer bConcernNum;
    private Integer likeNum;
    private Integer featuredNum;
    private Integer visitorNum;
    private Integer joinXpgDay;

    public Integer getTotalCount() {
        return totalCount == null ? 0 : totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getFeaturedCount() {
        return featuredCount == null ? 0 : featuredCount;
    }

    public void setFeaturedCount(Integer featuredCount) {
        this.featuredCount = featuredCount;
    }

    public Integer getVideoCount() {
        return videoCount == null ? 0 : videoCount;
    }

    public void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }

    public Integer getLiveCount() {
        return liveCount == null ? 0 : liveCount;
    }

    public void setLiveCount(Integer liveCount) {
        this.liveCount = liveCount;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberTypeStr() {
        return memberTypeStr;
    }

    public void setMemberTypeStr(String memberTypeStr) {
        this.memberTypeStr = memberTypeStr;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public Integer getCertificationLevel() {
        return certificationLevel;
    }

    public void setCertificationLevel(Integer certificationLevel) {
        this.certificationLevel = certificationLevel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(Integer noteNum) {
        this.noteNum = noteNum;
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

    /**
     * TextUtils.isEmpty covers both null and an empty string, so a blank signature from the server
     * shows the fixed placeholder text instead of nothing.
     */
    public String getIdiograph() {
        return TextUtils.isEmpty(idiograph) ? "未设置签名" : idiograph;
    }

    public void setIdiograph(String idiograph) {
        this.idiograph = idiograph;
    }

    public Integer getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(Integer isConcern) {
        this.isConcern = isConcern;
    }

    /**
     * concernNum and bConcernNum are separate counters, and each reads as 0 when null.
     */
    public Integer getConcernNum() {
        return concernNum == null ? 0 : concernNum;
    }

    public void setConcernNum(Integer concernNum) {
        this.concernNum = concernNum;
    }

    public Integer getbConcernNum() {
        return bConcernNum == null ? 0 : bConcernNum;
    }

    public void setbConcernNum(Integer bConcernNum) {
        this.bConcernNum = bConcernNum;
    }

    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getFeaturedNum() {
        return featuredNum == null ? 0 : featuredNum;
    }

    public void setFeaturedNum(Integer featuredNum) {
        this.featuredNum = featuredNum;
    }

    /**
     * visitorNum has no null default, like noteNum, certificationLevel, isConcern and joinXpgDay;
     * assigning the result to an int throws NullPointerException when the value was never set.
     */
    public Integer getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(Integer visitorNum) {
        this.visitorNum = visitorNum;
    }

    public Integer getJoinXpgDay() {
        return joinXpgDay;
    }

    public void setJoinXpgDay(Integer joinXpgDay) {
        this.joinXpgDay = joinXpgDay;
    }
}
