package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * One row of a product's template info: field name and value.
 */
public class KeyValueModel implements Serializable {
    private String fieldName;
    private String fieldValue;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
