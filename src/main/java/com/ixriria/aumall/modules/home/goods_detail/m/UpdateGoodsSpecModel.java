/*
 * Holds one spec choice as id, name, type and value, with plain getters and setters and no logic.
 */
package com.ixriria.aumall.modules.home.goods_detail.m;

import java.io.Serializable;

/**
 * One chosen spec, sent as JSON to updateGoodsSpec.
 */
public class UpdateGoodsSpecModel implements Serializable {
    /**
     * The boxed id stays null when unset instead of defaulting to 0. Serializable lets the object
     * travel in an Intent or Bundle.
     */
    private Integer id;
    private String name;
    private String type;
    private String value;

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
}
