/*
 * Serializable holder with nine fields, each set and read through a plain getter and setter.
 * Nothing is checked or derived, so an unset field reads as null. The home adapters read pic and
 * showName directly, and HomeFiveGridAdapter and ImageGiftAdapter pass the whole model to
 * ImageLoader.setImageViewClickListenerToAd.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import java.io.Serializable;

/**
 * One picture of the home and channel pages (banner, icon, ad). type/content/goodsId/productId feed CommonUtils.clickBannerImage; positionName, position and showName go to tracking.
 */
public class ImageUnifyModel implements Serializable {
    private String pic;
    private String markImage;
    private String type;
    private String content;
    /**
     * goodsId and productId are Integer, so a missing id stays null rather than becoming 0, and
     * unboxing it without a check throws NullPointerException.
     */
    private Integer goodsId;
    private Integer productId;
    private String position;
    private String positionName;
    /**
     * The label that HomeTypeAdapter and HomeFiveGridAdapter show under each icon.
     */
    private String showName;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMarkImage() {
        return markImage;
    }

    public void setMarkImage(String markImage) {
        this.markImage = markImage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
