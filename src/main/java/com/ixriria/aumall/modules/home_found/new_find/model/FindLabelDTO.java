package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

/**
 * An interest label a user can pick for the discover feed and for a post.
 */
public class FindLabelDTO implements Serializable {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
