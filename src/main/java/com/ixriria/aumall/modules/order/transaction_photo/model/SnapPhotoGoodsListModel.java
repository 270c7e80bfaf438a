/*
 * Serializable data holder for an order's goods snapshot: a list of item entries plus one
 * free-text string. Both classes implement Serializable so an instance can be passed whole in an
 * Intent or Bundle. The nested item class must stay Serializable for that to work, because
 * serializing the outer list writes each element. Fields are filled only through setters, and no
 * value is checked.
 */
package com.ixriria.aumall.modules.order.transaction_photo.model;

import java.io.Serializable;
import java.util.List;

public class SnapPhotoGoodsListModel implements Serializable {

    /**
     * The list has no initializer, so it stays null until it is set; callers that iterate it must
     * check for null first.
     */
    private List<GoodsListChild> goodsSnapShotInfoVOList;
    private String officeWords;

    public List<GoodsListChild> getGoodsSnapShotInfoVOList() {
        return goodsSnapShotInfoVOList;
    }

    public void setGoodsSnapShotInfoVOList(List<GoodsListChild> goodsSnapShotInfoVOList) {
        this.goodsSnapShotInfoVOList = goodsSnapShotInfoVOList;
    }

    public String getOfficeWords() {
        return officeWords;
    }

    public void setOfficeWords(String officeWords) {
        this.officeWords = officeWords;
    }

    public static class GoodsListChild implements Serializable{

        private String goodsType;
        /**
         * The numeric fields are boxed Integers, so an absent value stays null, and unboxing it
         * into an int throws a NullPointerException.
         */
        private Integer orderGoodsId;
        /**
         * The expiry time is kept as raw text; it is not parsed or checked for format here.
         */
        private String expiryTime;
        private Integer goodsNums;
        private String img;
        private String productName;
        private String selectAttr;

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public Integer getOrderGoodsId() {
            return orderGoodsId;
        }

        public void setOrderGoodsId(Integer orderGoodsId) {
            this.orderGoodsId = orderGoodsId;
        }

        public String getExpiryTime() {
            return expiryTime;
        }

        public void setExpiryTime(String expiryTime) {
            this.expiryTime = expiryTime;
        }

        public Integer getGoodsNums() {
            return goodsNums;
        }

        public void setGoodsNums(Integer goodsNums) {
            this.goodsNums = goodsNums;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }


        public String getSelectAttr() {
            return selectAttr;
        }

        public void setSelectAttr(String selectAttr) {
            this.selectAttr = selectAttr;
        }
    }
}
