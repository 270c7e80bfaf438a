/*
 * Carries goods data tied to a promotion choice: image, points and message, selected text, sell
 * and VIP prices, a promotion list, and activity fields such as the original VIP price, VIP badge
 * type, activity type and points, stock list, new-user flag and deposit figures. Only the getters
 * for deposit, depositMoney and activityType supply defaults. Every other getter returns the
 * stored value, null included.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ChangePromotionModel implements Serializable {
    private String img;
    private Integer point;
    private String pointMessage;
    private String selectStr;
    private BigDecimal sellPrice;
    private BigDecimal vipPrice;
    private List<PromotionRepoModel> promotionList;

    //  活动--------------
    private BigDecimal oldVipPrice; //封测原价vip价
    private Integer vipType; // 是否显示vip图标 0:不显示 1:显示 2:显示封测
    private Integer activityType; //-1 无活动 1-9.9封测 2-新人专享 3-限时秒杀 4-一元特卖
    private Integer activityPoint; //更改积分时的活动积分
    private List<RepoModel> repoList; //库存列表
    /**
     * Primitive boolean, so it is false unless setNewWeek(true) is called.
     */
    private boolean isNewWeek;  //是否是新人体验 true：是 false：不是
    private BigDecimal deposit; //会员定金
    private BigDecimal depositMoney;    //会员定金抵扣金钱


    public boolean isNewWeek() {
        return isNewWeek;
    }

    public void setNewWeek(boolean newWeek) {
        isNewWeek = newWeek;
    }

    public BigDecimal getDeposit() {
        // When unset, each call returns a new zero BigDecimal, so callers can add or compare
        // without a null check. The field itself stays null.
        return deposit == null ? new BigDecimal(0) : deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getDepositMoney() {
        // Uses the same zero default as getDeposit, so an unset deduction amount reads as 0.
        return depositMoney == null ? new BigDecimal(0) : depositMoney;
    }

    public void setDepositMoney(BigDecimal depositMoney) {
        this.depositMoney = depositMoney;
    }

    public Integer getVipType() {
        // Has no default and returns null when unset, which is none of the 0, 1 or 2 listed for
        // the field.
        return vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public Integer getActivityPoint() {
        return activityPoint;
    }

    public void setActivityPoint(Integer activityPoint) {
        this.activityPoint = activityPoint;
    }

    public Integer getActivityType() {
        // Null reads as 0 here, which is none of the values the field comment lists, so an unset
        // type is not read as -1.
        return activityType == null ? 0 : activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public BigDecimal getOldVipPrice() {
        return oldVipPrice;
    }

    public void setOldVipPrice(BigDecimal oldVipPrice) {
        this.oldVipPrice = oldVipPrice;
    }

    public List<PromotionRepoModel> getPromotionList() {
        // Returns the list as stored, so it may be null rather than empty.
        return promotionList;
    }

    public void setPromotionList(List<PromotionRepoModel> promotionList) {
        this.promotionList = promotionList;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getPointMessage() {
        return pointMessage;
    }

    public void setPointMessage(String pointMessage) {
        this.pointMessage = pointMessage;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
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

    public List<RepoModel> getRepoList() {
        return repoList;
    }

    public void setRepoList(List<RepoModel> repoList) {
        this.repoList = repoList;
    }
}
