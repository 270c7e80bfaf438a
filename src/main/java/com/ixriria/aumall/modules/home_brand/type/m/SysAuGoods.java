/*
 * Serializable goods record carried through lists and Intents: ids, names, images, several
 * BigDecimal prices, activity and stock fields, labels and a nested list of SpecArrayEntity. A
 * second constructor copies some of the fields from a GoodListInfo, and the fields it does not
 * copy keep their defaults. Equality and hash depend only on id, so lookups such as contains or
 * indexOf find a goods item by its id whatever its prices or check state. The tag and resId
 * setters return this so that calls can be chained.
 */
package com.ixriria.aumall.modules.home_brand.type.m;

import com.ixriria.aumall.model.GoodListInfo;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One goods item of the goods lists (category, brand, label, 聚划算, search, live goods picker ...).
 * Two items are equal when their goods id is, so a selection survives a trip through an Intent.
 */
public class SysAuGoods implements Serializable {
    /**
     * Drives equals and hashCode. While it is null, an instance equals only itself.
     */
    private Integer id;
    private Integer productId;
    private String name;
    private String img;
    private String titleImg;
    private String sellPoint;
    /**
     * Prices are BigDecimal and may be null. BigDecimal.equals also compares scale, so 2.0 and
     * 2.00 are not equal under equals, while compareTo returns 0 for them.
     */
    private BigDecimal sellPrice;
    private BigDecimal vipPrice;
    private BigDecimal marketPrice;
    private BigDecimal appCost;
    private BigDecimal activityPrice;
    private BigDecimal activityGrayPrice;
    private Integer activityId;
    private Integer activityType;
    private String goodsType;
    private Integer liveGoodsType;
    private Integer goodStatus;
    private Integer storeNums;
    private String startTime;
    /**
     * Sits beside the startTime String. This class does not keep the two in step, so setting one
     * leaves the other unchanged.
     */
    private Long startTimeLong;
    private String date;
    /**
     * A list of strings of the kind LabelAdapter shows as tags. It may be null.
     */
    private List<String> labelList;
    private List<SpecArrayEntity> specArrayEntityList;
    /**
     * status and the flags below are primitives, so they read 0 or false when unset rather than
     * null.
     */
    private int status;
    private boolean isNewWeek;
    /** Local only: picker check state, list marker and the placeholder's image. */
    private boolean checkBox;
    private boolean checkboxStatus;
    private String tag;
    private int resId;

    /**
     * Leaves every field at its default: object fields null, booleans false and ints 0.
     */
    public SysAuGoods() {
    }

    /** An admin goods of a post, for the detail list (MatterBBSDetailDTO): copies the fields both hold. */
    public SysAuGoods(GoodListInfo goods) {
        // The id is copied as it is, so the new item equals any other SysAuGoods with the same id.
        // A null goods argument throws NullPointerException at this first call.
        this.id = goods.getId();
        this.productId = goods.getProductId();
        this.goodsType = goods.getGoodsType();
        this.activityId = goods.getActivityId();
        this.activityType = goods.getActivityType();
        this.name = goods.getName();
        this.img = goods.getImg();
        this.titleImg = goods.getTitleImg();
        this.sellPoint = goods.getSellPoint();
        this.sellPrice = goods.getSellPrice();
        // vipPrice, appCost, the activity prices, labels, specs and stock are not copied and keep
        // their defaults. BigDecimal is immutable, so a shared price reference cannot be changed
        // through either object.
        this.marketPrice = goods.getMarketPrice();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getAppCost() {
        return appCost;
    }

    public void setAppCost(BigDecimal appCost) {
        this.appCost = appCost;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public BigDecimal getActivityGrayPrice() {
        return activityGrayPrice;
    }

    public void setActivityGrayPrice(BigDecimal activityGrayPrice) {
        this.activityGrayPrice = activityGrayPrice;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getLiveGoodsType() {
        return liveGoodsType;
    }

    public void setLiveGoodsType(Integer liveGoodsType) {
        this.liveGoodsType = liveGoodsType;
    }

    public Integer getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(Integer goodStatus) {
        this.goodStatus = goodStatus;
    }

    public Integer getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(Integer storeNums) {
        this.storeNums = storeNums;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(Long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public List<SpecArrayEntity> getSpecArrayEntityList() {
        return specArrayEntityList;
    }

    public void setSpecArrayEntityList(List<SpecArrayEntity> specArrayEntityList) {
        this.specArrayEntityList = specArrayEntityList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNewWeek() {
        return isNewWeek;
    }

    public void setNewWeek(boolean newWeek) {
        isNewWeek = newWeek;
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    public boolean isCheckboxStatus() {
        return checkboxStatus;
    }

    public void setCheckboxStatus(boolean checkboxStatus) {
        this.checkboxStatus = checkboxStatus;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns this, so a placeholder can be built in one expression, such as new
     * SysAuGoods().setTag(...).setResId(...).
     */
    public SysAuGoods setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Also returns this, for the same chaining as setTag.
     */
    public SysAuGoods setResId(int resId) {
        this.resId = resId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself even when its id is null.
        if (this == o) return true;
        if (!(o instanceof SysAuGoods)) return false;
        SysAuGoods other = (SysAuGoods) o;
        // Example: two items with id 5 but different prices or checkBox values are equal, while
        // two items whose ids are both null are not. Check state is not part of equality, so a
        // picked item matches its unpicked copy.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
        // Changing id while the item is a HashSet element or a HashMap key strands it in the wrong
        // bucket.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * A static nested class, so it holds no reference to an outer goods item and serializes on its
     * own. Each entry has an id, a name, a type and a value, all nullable.
     */
    public static class SpecArrayEntity implements Serializable {
        private Integer id;
        private String name;
        private String type;
        /**
         * Kept as a String whatever the type field says.
         */
        private String value;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
