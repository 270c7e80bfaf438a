/*
 * Serializable data holder for a phone-binding result, delivered inside
 * BaseModel<BindingPhoneModel> to the view after the presenter's new-binding request. It carries
 * two text fields and a reminder string, plus one BindPhoneAcount for the current user and one for
 * another user. Every field is set and read through plain accessors, and no value is checked or
 * defaulted, so any field may be null.
 */
package com.ixriria.aumall.modules.home_me.binding_phone.m;

import java.io.Serializable;

public class BindingPhoneModel implements Serializable {

    private String content;
    private String contentDetail;
    private BindPhoneAcount nowUserInformation;
    private BindPhoneAcount otherUserInformation;
    private String remind;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public BindPhoneAcount getNowUserInformation() {
        return nowUserInformation;
    }

    public void setNowUserInformation(BindPhoneAcount nowUserInformation) {
        this.nowUserInformation = nowUserInformation;
    }

    public BindPhoneAcount getOtherUserInformation() {
        return otherUserInformation;
    }

    public void setOtherUserInformation(BindPhoneAcount otherUserInformation) {
        this.otherUserInformation = otherUserInformation;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
