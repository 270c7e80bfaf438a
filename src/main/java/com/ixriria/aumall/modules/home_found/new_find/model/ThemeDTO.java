/*
 * Holds one topic's id, texts and image, and derives two display strings: a title with a leading
 * hash sign and a color string chosen from a number.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

/**
 * 热门话题
 */
public class ThemeDTO implements Serializable {
    private Integer grassTopicId;

    private String introduce;

    private String presentation;

    private String title;

    private String img;

    private String hotComment;

    private String topicIdColor;

    public void setTopicIdColor(String topicIdColor) {
        this.topicIdColor = topicIdColor;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Integer getGrassTopicId() {
        return grassTopicId;
    }

    public void setGrassTopicId(Integer grassTopicId) {
        this.grassTopicId = grassTopicId;
    }

    public String getHotComment() {
        return hotComment;
    }

    public void setHotComment(String hotComment) {
        this.hotComment = hotComment;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Prepends the hash sign on every read, so a stored "sale" reads as "#sale" and an unset title
     * reads as "#null"; the stored field never carries the sign.
     */
    public String getTitle() {
        return "#" + title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPresentation() {
        return presentation;
    }

    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }

    /**
     * Picks by the argument alone, not by this object's fields: 2, 1 and 0 map to fixed strings,
     * and any other value, negatives included, gives "#000000".
     */
    public String getTopicIdColor(int grassTopicId) {
        if (grassTopicId == 2)
            return "#F7E307";
        else if (grassTopicId == 1)
            return "#FFC100";
        else if (grassTopicId == 0)
            return "#FD0000";
        else
            return "#000000";
    }
}
