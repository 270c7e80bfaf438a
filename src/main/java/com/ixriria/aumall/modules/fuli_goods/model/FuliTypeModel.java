/*
 * Pairs a display name with an Integer presellType. The Integer stays null when unset, and neither
 * value is checked.
 */
package com.ixriria.aumall.modules.fuli_goods.model;

import java.io.Serializable;

public class FuliTypeModel implements Serializable {
    private String name;
    private Integer presellType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPresellType() {
        return presellType;
    }

    public void setPresellType(Integer presellType) {
        this.presellType = presellType;
    }
}
