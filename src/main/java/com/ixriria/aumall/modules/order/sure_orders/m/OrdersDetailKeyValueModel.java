/*
 * Serializable row for an order detail list: a key text, a value text, a font size and colour for
 * drawing them, and a paramType flag for showing the value. Every getter returns the raw field, so
 * font and paramType may be null and need a check before unboxing.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;

public class OrdersDetailKeyValueModel implements Serializable {

    private Integer font;   //字体大小
    private String fontColor;//字体颜色
    private String orderParam;//key
    private String orderValue;//value
    private Integer paramType;//是否显示value1显示 0 不显示

    public Integer getFont() {
        return font;
    }

    public void setFont(Integer font) {
        this.font = font;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getOrderParam() {
        return orderParam;
    }

    public void setOrderParam(String orderParam) {
        this.orderParam = orderParam;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }
}
