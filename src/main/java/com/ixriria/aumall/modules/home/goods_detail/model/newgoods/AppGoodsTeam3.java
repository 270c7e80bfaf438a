/*
 * Extends AppGoodsTeam1 with the promotion, coupon and delivery-platform lists, the chosen
 * address, a point message and three point figures for a goods detail page. Every getter declared
 * here returns its field as stored, with no null default. The inherited getters from AppGoodsTeam1
 * and GoodsCustom still apply their own defaults.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import com.ixriria.aumall.modules.home.goods_detail.model.PlatformModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;

import java.util.List;

/**
 * 描述： 商品团队信息
 */
public class AppGoodsTeam3 extends AppGoodsTeam1 {
    /**
     * 满减标签
     */
    private List<PromotionModel> promotionList;
    /**
     * 万能劵集合
     */
    private List<CouponCenterModel> ticketList;
    /**
     * 配送平台集合
     */
    private List<PlatformModel> platformList;
    /**
     * 地址id
     */
    private String addressId;
    /**
     * 地址
     */
    private String addressStr;
    /**
     * 积分消息提示
     */
    private String pointMessage;
    /**
     * 活动积分
     */
    private Integer activityPoint = 0;
    /**
     * 最小积分
     */
    private Integer point = 0;
    /**
     * 最大积分
     */
    private Integer topPoint = 0;



    public List<CouponCenterModel> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<CouponCenterModel> ticketList) {
        this.ticketList = ticketList;
    }

    /**
     * The list getters hand back the stored references, so a caller that changes a returned list
     * also changes the list held by this object.
     */
    public List<PromotionModel> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionModel> promotionList) {
        this.promotionList = promotionList;
    }

    public List<PlatformModel> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(List<PlatformModel> platformList) {
        this.platformList = platformList;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    /**
     * activityPoint, point and topPoint start at 0, but their getters add no null default, unlike
     * getIsFavorite. After setActivityPoint(null), getActivityPoint returns null, and unboxing
     * that result into an int throws.
     */
    public Integer getActivityPoint() {
        return activityPoint;
    }

    public void setActivityPoint(Integer activityPoint) {
        this.activityPoint = activityPoint;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getTopPoint() {
        return topPoint;
    }

    public void setTopPoint(Integer topPoint) {
        this.topPoint = topPoint;
    }

    public String getPointMessage() {
        return pointMessage;
    }

    public void setPointMessage(String pointMessage) {
        this.pointMessage = pointMessage;
    }
}
