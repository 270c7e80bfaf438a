package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;

/**
 * One value of an attribute row in the spec dialog. status is "select", "enable" or "disable"; key "disable" marks a value that can never be picked.
 */
public class AttributeListValueModel implements Serializable {
    private Integer attributeValueId;
    private String value;
    private String status;
    private String key;

    public Integer getAttributeValueId() {
        return attributeValueId;
    }

    public void setAttributeValueId(Integer attributeValueId) {
        this.attributeValueId = attributeValueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
