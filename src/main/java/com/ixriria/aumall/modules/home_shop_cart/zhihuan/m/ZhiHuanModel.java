/*
 * Serializable holder for one exchange: two price totals plus the item lists before and after the
 * exchange, both using the same inner item type. The class only stores values; its accessors hold
 * no logic, and none of the totals are computed here. The goods adapter changes num and status on
 * items in place, so those changes show in whatever list holds them. The old-goods adapter only
 * reads items.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ZhiHuanModel implements Serializable {

    private BigDecimal beforeAfterDifPrice; // 换前换后差价

    /**
     * Nothing in this class keeps this sum in step with the items' priceDif values; it is only as
     * current as the last setter call.
     */
    private BigDecimal priceDifAll;    //  换后商品列表选中的各件累计差价和

    private List<ZhiHuanModelList> goodsOldList; //换前商品列表

    private List<ZhiHuanModelList> goodsReplacList; //换后商品列表

    public BigDecimal getBeforeAfterDifPrice() {
        return beforeAfterDifPrice;
    }

    public void setBeforeAfterDifPrice(BigDecimal beforeAfterDifPrice) {
        this.beforeAfterDifPrice = beforeAfterDifPrice;
    }

    public BigDecimal getPriceDifAll() {
        return priceDifAll;
    }

    public void setPriceDifAll(BigDecimal priceDifAll) {
        this.priceDifAll = priceDifAll;
    }

    public List<ZhiHuanModelList> getGoodsOldList() {
        return goodsOldList;
    }

    public void setGoodsOldList(List<ZhiHuanModelList> goodsOldList) {
        this.goodsOldList = goodsOldList;
    }

    public List<ZhiHuanModelList> getGoodsReplacList() {
        return goodsReplacList;
    }

    public void setGoodsReplacList(List<ZhiHuanModelList> goodsReplacList) {
        this.goodsReplacList = goodsReplacList;
    }

    /**
     * Because this is an inner (non-static) class, each instance holds a reference to an enclosing
     * ZhiHuanModel. It must be created through one, and serializing an item also serializes that
     * outer object.
     */
    public class ZhiHuanModelList implements Serializable {
        private Integer aId; //创建人

        private String aCreateTime;  //创建时间

        private Integer giftNum; //赠送数量

        private BigDecimal weight;   //重量

        /**
         * The goods adapter writes this from the stepper with a minimum of 1. The old-goods
         * adapter shows null as ×0.
         */
        private Integer num;   //当前数量

        private Integer goodsIdPar;   //原始商品id

        private Integer goodsId;   //当前商品id

        /**
         * Shown by the goods adapter, with null printed as ¥0.
         */
        private BigDecimal priceDif;   //当前商品差价

        /**
         * Both adapters hide the warehouse label when this is null or empty.
         */
        private String typeValue;   //仓库类型名

        /**
         * The goods adapter treats 1 as selected and 0 as unselected and toggles between them. Any
         * change to the stepper sets it to 1.
         */
        private Integer status;   //当前商品状态

        private String goodsName;   //当前商品名字

        /**
         * The old-goods adapter shows this rounded half-up to two decimal places, and null as
         * 0.00.
         */
        private BigDecimal sellPrice;   //当前商品售价

        /**
         * The goods adapter shows a placeholder when this is null or empty. The old-goods adapter
         * passes it on to the image loader unchanged.
         */
        private String img;   //商品图片

        private String unit;   //商品单位

        /**
         * Sent as the first argument of every price request the goods adapter makes for this item.
         */
        private Integer goodsIdReplace; //当前商品替代id

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public String getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public BigDecimal getPriceDif() {
            return priceDif;
        }

        public void setPriceDif(BigDecimal priceDif) {
            this.priceDif = priceDif;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public Integer getaId() {
            return aId;
        }

        public void setaId(Integer aId) {
            this.aId = aId;
        }

        public String getaCreateTime() {
            return aCreateTime;
        }

        public void setaCreateTime(String aCreateTime) {
            this.aCreateTime = aCreateTime;
        }

        public Integer getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(Integer giftNum) {
            this.giftNum = giftNum;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        public BigDecimal getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(BigDecimal sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public Integer getGoodsIdReplace() {
            return goodsIdReplace;
        }

        public void setGoodsIdReplace(Integer goodsIdReplace) {
            this.goodsIdReplace = goodsIdReplace;
        }

        public Integer getGoodsIdPar() {
            return goodsIdPar;
        }

        public void setGoodsIdPar(Integer goodsIdPar) {
            this.goodsIdPar = goodsIdPar;
        }
    }
}
