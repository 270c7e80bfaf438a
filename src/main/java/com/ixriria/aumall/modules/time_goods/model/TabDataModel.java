/*
 * Holds the two title strings of one tab, stored and returned unchanged. Unlike the other models
 * here, it is not Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.ixriria.aumall.modules.time_goods.model;

/**
 * The two lines of a flash-sale time tab.
 */
public class TabDataModel {
    private String bigTitle;
    private String smallTitle;

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }
}
