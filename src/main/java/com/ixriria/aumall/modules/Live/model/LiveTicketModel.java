/*
 * Holds one coupon offered in a live room: its name, face value, usage threshold, claim and use
 * windows, limits and rule codes. Each field is stored as received, with no parsing or checks,
 * through one getter/setter pair. The code fields mix types: canUseEnable and userEnable are
 * strings, while commissionRule, ticketRule, status and presentation are Integers, so each must be
 * compared with a value of its own type.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

public class LiveTicketModel implements Serializable {

    /**
     * String code, so compare it with equals against text such as "1"; an Integer 1 would never
     * match it.
     */
    private String canUseEnable;//券可用范围：0-不限；1-仅店铺商品；2-仅非店铺商品
    private Integer commissionRule;//佣金规则：0-不参与商品推广；1-参与商品推广；2-设置为独立佣金规则
    /**
     * Money is a string, so any sum or comparison needs parsing first, and the parse can fail on
     * text that is not a number.
     */
    private String couponMoney;//券面额
    private String drawEndTime;//领取结束时间
    private String drawStartTime;//领取开始时间
    /**
     * Integer that is null when unset; unboxing it for arithmetic, such as adding hours to a claim
     * time, then throws NullPointerException.
     */
    private Integer expireHour;//领取后生效时间
    private String name;//券名
    /**
     * Null means no value was set, which differs from 0, so callers must handle null apart from 0.
     */
    private Integer nums;//数量限制
    private Integer presentation;//介绍：1-有；0-无
    private Integer status;//状态(0-进行中、1-未发布、2-已发布、3-未开始)
    /**
     * Integer here but a primitive int in LivingRoomModel, so copying a null value into that field
     * unboxes it and throws NullPointerException.
     */
    private Integer ticketExtraId;
    private Integer ticketId;
    private Integer ticketRule;//券规则：0-不限；1-领券可用
    private String title;
    private String url;//图片
    private String useEndTime;//结束时间
    private String useStartTime;//开始时间
    /**
     * Threshold kept as text like couponMoney, so comparing an order total against it also needs
     * parsing.
     */
    private String usedCon;//使用条件满金额
    private String userEnable;//多次领取：0-不可以；1-可以

    public String getCanUseEnable() {
        return canUseEnable;
    }

    public void setCanUseEnable(String canUseEnable) {
        this.canUseEnable = canUseEnable;
    }

    public Integer getCommissionRule() {
        return commissionRule;
    }

    public void setCommissionRule(Integer commissionRule) {
        this.commissionRule = commissionRule;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getDrawEndTime() {
        return drawEndTime;
    }

    public void setDrawEndTime(String drawEndTime) {
        this.drawEndTime = drawEndTime;
    }

    public String getDrawStartTime() {
        return drawStartTime;
    }

    public void setDrawStartTime(String drawStartTime) {
        this.drawStartTime = drawStartTime;
    }

    public Integer getExpireHour() {
        return expireHour;
    }

    public void setExpireHour(Integer expireHour) {
        this.expireHour = expireHour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public Integer getPresentation() {
        return presentation;
    }

    public void setPresentation(Integer presentation) {
        this.presentation = presentation;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(Integer ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public void setTicketId(Integer ticketId) {
        this.ticketId = ticketId;
    }

    public Integer getTicketRule() {
        return ticketRule;
    }

    public void setTicketRule(Integer ticketRule) {
        this.ticketRule = ticketRule;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUsedCon() {
        return usedCon;
    }

    public void setUsedCon(String usedCon) {
        this.usedCon = usedCon;
    }

    public String getUserEnable() {
        return userEnable;
    }

    public void setUserEnable(String userEnable) {
        this.userEnable = userEnable;
    }
}
