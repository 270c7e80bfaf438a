/*
 * Describes one spec by id, title and type, with the picked option in value and the available
 * options in list; SmallClassification holds a single option's name.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.util.List;

/**
 * One spec of a goods (title) with its options; value holds the option the user picked.
 */
public class BigClassification implements Serializable {
    private Integer id;
    private String title;
    private String type;
    private String value;
    /**
     * list is null until it is set, so check it before looping over the options.
     */
    private List<SmallClassification> list;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<SmallClassification> getList() {
        return list;
    }

    public void setList(List<SmallClassification> list) {
        this.list = list;
    }

    /**
     * One option of a spec.
     */
    public static class SmallClassification implements Serializable {
        /**
         * An option carries only its name.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
