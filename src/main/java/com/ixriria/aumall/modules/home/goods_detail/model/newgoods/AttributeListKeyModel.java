/*
 * Serializable holder pairing an attribute name with its list of values. getValueList hands back
 * the stored list itself, so changes made through it alter this model.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;
import java.util.List;

/**
 * One attribute row of the spec dialog: its name and values.
 */
public class AttributeListKeyModel implements Serializable {
    private String name;
    /**
     * May be null when never set, so code that iterates it needs a null check first.
     */
    private List<AttributeListValueModel> valueList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AttributeListValueModel> getValueList() {
        return valueList;
    }

    public void setValueList(List<AttributeListValueModel> valueList) {
        this.valueList = valueList;
    }
}
