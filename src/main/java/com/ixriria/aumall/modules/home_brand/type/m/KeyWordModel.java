/*
 * Serializable holder of a keyword string and the type/content pair that goes with it. The three
 * fields have plain accessors and no checks, so each may be null.
 */
package com.ixriria.aumall.modules.home_brand.type.m;

import java.io.Serializable;

/**
 * A hot search word; type and content say where tapping it leads.
 */
public class KeyWordModel implements Serializable {
    private String keyword;
    private String type;
    private String content;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
