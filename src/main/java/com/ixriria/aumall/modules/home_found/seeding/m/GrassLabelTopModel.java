/*
 * Serializable holder for a label's header data: its id, image, title and content text, each with
 * a plain getter and setter and no null defaults.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

public class GrassLabelTopModel implements Serializable {

    private Integer grassMarkId;
    private String markImage;
    private String markContent;
    private String markTitle;

    public Integer getGrassMarkId() {
        return grassMarkId;
    }

    public void setGrassMarkId(Integer grassMarkId) {
        this.grassMarkId = grassMarkId;
    }

    public String getMarkImage() {
        return markImage;
    }

    public void setMarkImage(String markImage) {
        this.markImage = markImage;
    }

    public String getMarkContent() {
        return markContent;
    }

    public void setMarkContent(String markContent) {
        this.markContent = markContent;
    }

    public String getMarkTitle() {
        return markTitle;
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
    }

    /**
     * Prints only the image, content and title and leaves grassMarkId out, so two labels with
     * different ids can print the same.
     */
    @Override
    public String toString() {
        return "GrassLabelTopModel{" +
                "markImage='" + markImage + '\'' +
                ", markContent='" + markContent + '\'' +
                ", markTitle='" + markTitle + '\'' +
                '}';
    }
}
