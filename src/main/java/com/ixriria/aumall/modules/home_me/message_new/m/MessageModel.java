/*
 * Holds one message: boxed id, category, goods and product ids; text fields for title, content,
 * image, time, type and value; an int read state; and three boolean display switches. There is no
 * logic, and every accessor reads or writes exactly one field.
 */
package com.ixriria.aumall.modules.home_me.message_new.m;

import java.io.Serializable;

public class MessageModel implements Serializable {

    private Integer id;
    private Integer category;
    private String title;
    private String content;
    private String image;
    private String time;
    private String type;
    private String value;
    /**
     * goodsId and productId are Integer and stay null when never set, so check them before
     * unboxing.
     */
    private Integer goodsId;
    private Integer productId;
    /**
     * readState is a primitive int, so an unset state reads 0. What each number means is decided
     * by the code that reads it.
     */
    private int readState;
    /**
     * These three booleans default to false and are set by callers. They are not derived from
     * readState inside this class.
     */
    private boolean showReadStr;
    private boolean showReadState;
    private boolean showDelete;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    /**
     * Unlike isShowReadState and isShowDelete, this boolean getter uses the get prefix, so callers
     * must use the name getShowReadStr.
     */
    public boolean getShowReadStr() {
        return showReadStr;
    }

    public void setShowReadStr(boolean showReadStr) {
        this.showReadStr = showReadStr;
    }

    public boolean isShowReadState() {
        return showReadState;
    }

    public void setShowReadState(boolean showReadState) {
        this.showReadState = showReadState;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

}
