/*
 * Describes one message centre row: an int id, a name, an image, a title, a time string, a
 * timeFlag switch and a boxed unread count. It has only getters and setters.
 */
package com.ixriria.aumall.modules.home_me.message_new.m;

import java.io.Serializable;

public class MessageCenterModel implements Serializable {

    /**
     * id is a primitive int, so it reads 0 when never set. unReadNum, by contrast, reads null and
     * throws if unboxed into an int.
     */
    private int id;
    private String name;
    private String img;
    private String title;
    private String time;
    /**
     * timeFlag defaults to false and is not derived from time inside this class.
     */
    private boolean timeFlag;
    private Integer unReadNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    public Integer getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(Integer unReadNum) {
        this.unReadNum = unReadNum;
    }

}
