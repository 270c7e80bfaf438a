/*
 * Describes one home label by name, id and sort. Each getter replaces a null field with a default,
 * 0 for id and sort and an empty string for name.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import java.io.Serializable;

public class LabelHomeModel implements Serializable {
    private String name;
    private Integer id;
    private Integer sort;

    public Integer getId() {
        return id == null ? 0 : id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSort() {
        return sort == null ? 0 : sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
