package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

/**
 * A tab of the discover page; the id names its kind (explore, follow, live), unreadNum counts new posts.
 */
public class FindTagsDTO implements Serializable {

    private String id;
    private String name;
    private int unreadNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
