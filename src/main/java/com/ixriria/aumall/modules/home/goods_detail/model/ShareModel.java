/*
 * Plain serializable holder of share data with six fields, each read and written through its own
 * getter and setter and none checked or derived. Any String field may be null when it was never
 * set.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * Share data returned by the share endpoints: the picture, the title and the WeChat mini-program card fields.
 */
public class ShareModel implements Serializable {
    private String img;
    private String title;
    /**
     * An int, not an Integer, so an unset value reads as 0 rather than null, and callers cannot
     * tell a missing type from type 0.
     */
    private int miniProgramType;
    private String webpageUrl;
    private String userName;
    private String path;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
