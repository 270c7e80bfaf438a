/*
 * Carries the personal recommendation setting: a text and an Integer switch.
 */
package com.ixriria.aumall.modules.home_me.setting.model;

import java.io.Serializable;

public class PersonRecommendModel implements Serializable {
    private String content;
    private Integer personalization;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPersonalization() {
        // A missing value reads as 0, so callers never see null here.
        if (personalization==null){
            return 0;
        }
        return personalization;
    }

    public void setPersonalization(Integer personalization) {
        this.personalization = personalization;
    }
}
