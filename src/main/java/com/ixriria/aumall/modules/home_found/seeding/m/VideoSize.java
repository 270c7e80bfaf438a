/*
 * Serializable width and height pair whose getters read null as 0, so code that computes an aspect
 * ratio from them must guard against dividing by zero.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

public class VideoSize implements Serializable {

    private Integer height;
    private Integer width;

    public Integer getHeight() {
        return height == null ? 0 : height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width == null ? 0 : width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
