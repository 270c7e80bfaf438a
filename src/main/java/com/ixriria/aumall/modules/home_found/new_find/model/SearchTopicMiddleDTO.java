package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

/**
 * A topic search hot word; hot is 1 for a hot one.
 */
public class SearchTopicMiddleDTO implements Serializable {

    private String keyword;
    private Integer hot;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getHot() {
        return hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }
}
