/*
 * Describes one goods offered for points: goods and product ids, goods type, agpId, name, image, a
 * sellPoint string, a point count, a money amount and two include flags. Fields are set and read
 * unchanged, and no price is computed here.
 */
package com.ixriria.aumall.modules.home_me.points_manager.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A goods that can be bought with points; agpId is the points activity it belongs to.
 */
public class PointGoodsModel implements Serializable {
    /**
     * goodsId and productId are separate boxed ids, and either may be null until set.
     */
    private Integer goodsId;
    private Integer productId;
    private String goodsType;
    private Integer agpId;
    private String name;
    private String img;
    private String sellPoint;
    /**
     * point is a boxed count and money a BigDecimal. Both may be set at once, and neither is
     * checked here, so guard against null before using them in arithmetic.
     */
    private Integer point;
    private BigDecimal money;
    /**
     * isIncludeTax and isIncludeFreight are Integer flags rather than booleans, so test them
     * against a number and guard against null before unboxing.
     */
    private Integer isIncludeTax;
    private Integer isIncludeFreight;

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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getAgpId() {
        return agpId;
    }

    public void setAgpId(Integer agpId) {
        this.agpId = agpId;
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

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public Integer getIsIncludeTax() {
        return isIncludeTax;
    }

    public void setIsIncludeTax(Integer isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public Integer getIsIncludeFreight() {
        return isIncludeFreight;
    }

    public void setIsIncludeFreight(Integer isIncludeFreight) {
        this.isIncludeFreight = isIncludeFreight;
    }
}
