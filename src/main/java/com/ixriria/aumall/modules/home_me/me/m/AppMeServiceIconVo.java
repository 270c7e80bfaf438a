/*
 * Pairs a title string with a pic string as plain Serializable data, each with a getter and
 * setter, and holds no other state or logic.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import java.io.Serializable;

public class AppMeServiceIconVo implements Serializable {

    private String title;
    private String pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
