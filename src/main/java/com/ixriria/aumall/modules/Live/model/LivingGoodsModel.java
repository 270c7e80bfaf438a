/*
 * Holds the data of one goods row in a live room: ids, names and pictures, prices, points, sort
 * order, sale and delete codes, main and explained flags, an ask count, a start time and labels.
 * It has no logic, and each getter returns its field as stored.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One goods row of a live room. isSale and isDel are codes held as text.
 */
public class LivingGoodsModel implements Serializable {

    /**
     * id, activityId, point and sort are wrappers that read null when unset, while productId and
     * liveProductId are ints that read 0; check the wrappers for null before unboxing them, or a
     * NullPointerException follows.
     */
    private Integer id;
    private int productId;
    private int liveProductId;
    private Integer activityId;
    private String goodsType;
    private String name;
    private String img;
    private String titleImg;
    private String sellPoint;
    /**
     * Both prices are BigDecimal, so compare them with compareTo: new BigDecimal("9.9").equals(new
     * BigDecimal("9.90")) is false because the scales differ, while compareTo returns 0.
     */
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    /**
     * point is an Integer here but a String in LiveMainPushProductModel, so copying a value
     * between the two needs a conversion.
     */
    private Integer point;
    private Integer sort;
    private String isSale;
    private String isDel;
    /**
     * isMainProduct and isExplain are int codes, not booleans, and this class gives their values
     * no meaning.
     */
    private int isMainProduct;
    private int isExplain;
    /**
     * askExplainPersonNum reads 0 when never set, which looks the same as nobody asking.
     */
    private int askExplainPersonNum;
    /**
     * startTimeLong is kept as given; this class sets no unit or time zone for it.
     */
    private long startTimeLong;
    /**
     * getLabelList returns the list itself, not a copy, and returns null when no labels were set.
     */
    private List<String> labelList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getLiveProductId() {
        return liveProductId;
    }

    public void setLiveProductId(int liveProductId) {
        this.liveProductId = liveProductId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public int getIsMainProduct() {
        return isMainProduct;
    }

    public void setIsMainProduct(int isMainProduct) {
        this.isMainProduct = isMainProduct;
    }

    public int getIsExplain() {
        return isExplain;
    }

    public void setIsExplain(int isExplain) {
        this.isExplain = isExplain;
    }

    public int getAskExplainPersonNum() {
        return askExplainPersonNum;
    }

    public void setAskExplainPersonNum(int askExplainPersonNum) {
        this.askExplainPersonNum = askExplainPersonNum;
    }

    public long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
