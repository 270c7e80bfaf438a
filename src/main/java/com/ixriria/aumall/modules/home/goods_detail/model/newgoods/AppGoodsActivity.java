/*
 * Adds activity pricing to the AppGoodsTeam3 chain: deposit amounts and phase times, a point
 * price, sell and market prices, activity prices for ordinary and VIP buyers, top and bottom hint
 * text, a countdown, a reminder type and group rules with members. Several getters turn missing
 * values into defaults, zero for deposits, countdown and reminder type, and the activity price for
 * a missing VIP activity price, while the rest return null when unset. Subclasses such as
 * AppGoodsFinalModel read these through the getters, so the defaults apply there too.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;

import java.math.BigDecimal;
import java.util.List;

public class AppGoodsActivity extends AppGoodsTeam3 {

    /*
     *********************大促属性********************
     */
    private BigDecimal deposit;
    private BigDecimal depositMoney;
    private String deliverTime;

    /**
     * Phase boundaries are kept as raw strings; nothing here parses them or checks that a start
     * comes before its end.
     */
    private String depositStartTime;
    private String depositEndTime;
    private String paymentStartTime;
    private String paymentEndTime;
    public BigDecimal getDeposit() {
        // A missing deposit reads as BigDecimal.ZERO, so sums such as getDeposit().add(other)
        // cannot throw on an unset deposit; getDepositMoney applies the same default.
        return deposit == null ? BigDecimal.ZERO : deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getDepositMoney() {
        return depositMoney == null ? BigDecimal.ZERO : depositMoney;
    }

    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDepositStartTime() {
        return depositStartTime;
    }

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    public String getPaymentStartTime() {
        return paymentStartTime;
    }

    public void setPaymentStartTime(String paymentStartTime) {
        this.paymentStartTime = paymentStartTime;
    }

    public String getPaymentEndTime() {
        return paymentEndTime;
    }

    public void setPaymentEndTime(String paymentEndTime) {
        this.paymentEndTime = paymentEndTime;
    }

    /*
     *********************end 大促属性end********************
     */

    /*
     *********************积分商城属性********************
     */
    private BigDecimal pointPrice;

    public BigDecimal getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(BigDecimal pointPrice) {
        this.pointPrice = pointPrice;
    }

    /*
     *********************end 积分商城属性end********************
     */

    //售价，现在是活动价，营销价格
    private BigDecimal sellPrice;
    //市场价（厂商定价）
    private BigDecimal marketPrice;

    public BigDecimal getSellPrice() {
        // Unlike the deposit getters, the sell, market, point and gray price getters return null
        // when unset and need a check before arithmetic.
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

    /*
     *********************大促属性********************
     */
    private BigDecimal activityVipGrayPrice;

    public BigDecimal getActivityVipGrayPrice() {
        return activityVipGrayPrice;
    }

    public void setActivityVipGrayPrice(BigDecimal activityVipGrayPrice) {
        this.activityVipGrayPrice = activityVipGrayPrice;
    }

    private String topHint;
    private String bottomHint;

    public String getTopHint() {
        return topHint;
    }

    public void setTopHint(String topHint) {
        this.topHint = topHint;
    }

    public String getBottomHint() {
        return bottomHint;
    }

    public void setBottomHint(String bottomHint) {
        this.bottomHint = bottomHint;
    }

    //    <!--秒杀活动截止时间-->
    private Long countDown = 0L;

    /**
     * 是否在1小时提醒
     * 0：不需要；1：需要；2：提醒不可修改；3：禁止提醒
     */
    private Integer remindType = 0;

    public Long getCountDown() {
        // The field starts at 0L, but setCountDown(null) can still store null, so this check keeps
        // the result non-null; isShowTimeCountDown in the subclass relies on that when it unboxes
        // the value.
        return countDown == null ? 0 : countDown;
    }

    public void setCountDown(Long countDown) {
        this.countDown = countDown;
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

    public BigDecimal getActivityVipPrice() {
        // Falls back to activityPrice when no VIP activity price was set: with activityPrice 99
        // and activityVipPrice unset this returns 99, and if both are unset it returns null.
        return activityVipPrice == null ? activityPrice : activityVipPrice;
    }

    public void setActivityVipPrice(BigDecimal activityVipPrice) {
        this.activityVipPrice = activityVipPrice;
    }

    /**
     * Declared after their accessors, which Java allows; activityPrice doubles as the fallback for
     * getActivityVipPrice.
     */
    private BigDecimal activityPrice;
    private BigDecimal activityGrayPrice;
    private BigDecimal activityVipPrice;

    public Integer getRemindType() {
        // Same guard as for countDown: the field starts at 0, and a null stored later still reads
        // as 0.
        return remindType == null ? 0 : remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    //<!--团队价-->
    private Integer groupPoint;

    public Integer getGroupPoint() {
        return groupPoint;
    }

    public void setGroupPoint(Integer groupPoint) {
        this.groupPoint = groupPoint;
    }

    //<!--团购规则-->
    private List<String> groupRule;
    //<!--团队成员-->
    private List<GroupGoodsDetailModel> groupUserInGoodsList;

    public List<String> getGroupRule() {
        return groupRule;
    }

    public void setGroupRule(List<String> groupRule) {
        this.groupRule = groupRule;
    }

    public List<GroupGoodsDetailModel> getGroupUserInGoodsList() {
        // Returns the stored list itself, which may be null; each entry is one group member's
        // display data.
        return groupUserInGoodsList;
    }

    public void setGroupUserInGoodsList(List<GroupGoodsDetailModel> groupUserInGoodsList) {
        this.groupUserInGoodsList = groupUserInGoodsList;
    }

}
