/*
 * Carries account setting data: a code, a live flag, text content and the parent's type, name,
 * WeChat code and head icon. Only getParentType substitutes a default; every other getter can
 * return null.
 */
package com.ixriria.aumall.modules.home_me.setting.model;

import java.io.Serializable;

public class SettingModel implements Serializable {
    private String code;
    private Integer liveOpen;
    private Integer parentType;
    private String content;
    private String parentName;
    private String parentWeChatCode;
    private String parentHeadIco;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getLiveOpen() {
        return liveOpen;
    }

    public void setLiveOpen(Integer liveOpen) {
        this.liveOpen = liveOpen;
    }

    public Integer getParentType() {
        // A missing type reads as -1, so callers can compare it with == without a null check.
        if (parentType==null){
            return -1;
        }
        return parentType;
    }

    public void setParentType(Integer parentType) {
        this.parentType = parentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentWeChatCode() {
        return parentWeChatCode;
    }

    public void setParentWeChatCode(String parentWeChatCode) {
        this.parentWeChatCode = parentWeChatCode;
    }

    public String getParentHeadIco() {
        return parentHeadIco;
    }

    public void setParentHeadIco(String parentHeadIco) {
        this.parentHeadIco = parentHeadIco;
    }
}
