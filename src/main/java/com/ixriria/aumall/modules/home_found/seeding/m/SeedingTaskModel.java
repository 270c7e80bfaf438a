/*
 * Carries one post's display fields as a plain bean with getters, setters and no logic, so each
 * value is exactly what was set or deserialized.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

/**
 * A brand news or task post of the seeding pages.
 */
public class SeedingTaskModel implements Serializable {

    private Integer id;
    private String title;
    private String img;
    private String brandLogo;
    private String brandName;
    /**
     * The like count is a String, not a number, so it is shown as given and needs parsing before
     * any arithmetic.
     */
    private String likeNum;
    /**
     * A Boolean wrapper: null is possible and distinct from false, and unboxing a null value
     * throws NullPointerException.
     */
    private Boolean like;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public Boolean getLike() {
        return like;
    }

    public void setLike(Boolean like) {
        this.like = like;
    }
}
