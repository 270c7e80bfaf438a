/*
 * Holds one entry's type, title, content, image and join settings as plain fields with matching
 * getters and setters; nothing is derived or checked.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

public class PunchDTO implements Serializable {
    private Integer markType;
    private String markContent;
    private String markTitle;
    private Integer grassMarkId;
    private String markImage;
    private Integer markJoinType;
    private Integer customizeType;
    private String markJoinValue;

    /**
     * No default here: unlike JobFirstListDTO.getMarkType, which turns null into -1, this returns
     * null when unset, so unboxing it to an int throws NullPointerException.
     */
    public Integer getMarkType() {
        return markType;
    }

    public void setMarkType(Integer markType) {
        this.markType = markType;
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

    /**
     * markJoinType and customizeType are nullable Integers with no range enforced, while
     * markJoinValue is free text stored alongside them; nothing here ties the value's form to
     * either type.
     */
    public Integer getMarkJoinType() {
        return markJoinType;
    }

    public void setMarkJoinType(Integer markJoinType) {
        this.markJoinType = markJoinType;
    }

    public Integer getCustomizeType() {
        return customizeType;
    }

    public void setCustomizeType(Integer customizeType) {
        this.customizeType = customizeType;
    }

    public String getMarkJoinValue() {
        return markJoinValue;
    }

    public void setMarkJoinValue(String markJoinValue) {
        this.markJoinValue = markJoinValue;
    }
}
