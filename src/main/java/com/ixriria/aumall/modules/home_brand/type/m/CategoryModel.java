/*
 * Serializable holder of a category's id, name and picture reference, each with a plain getter and
 * setter. id is an Integer and so reads as null until set.
 */
package com.ixriria.aumall.modules.home_brand.type.m;

import java.io.Serializable;

/**
 * One category of the legacy category tree (getCategoryListData).
 */
public class CategoryModel implements Serializable {
    private Integer id;
    private String name;
    private String pic;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
