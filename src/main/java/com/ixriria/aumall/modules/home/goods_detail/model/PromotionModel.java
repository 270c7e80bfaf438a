/*
 * Describes one promotion attached to a goods item: its name, discount type and value, rule number
 * and text, postage and address data, membership limit, type, content, platform flag and a
 * selection flag. Most accessors pass values through unchanged; the selection flag alone is turned
 * into a boolean when read.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

public class PromotionModel implements Serializable {
    private String activityName;
    private String addressJson;
    /**
     * 0满件任选、1单品包邮
     */
    private Integer discountsType;
    private String discountsTypeValue;
    private Integer freePostageRule;
    private Integer promotionActivityId;
    private Integer rule;
    private String ruleStr;

    public String getRuleStr() {
        return ruleStr;
    }

    public void setRuleStr(String ruleStr) {
        this.ruleStr = ruleStr;
    }

    /**
     * 1会员专享 0不限制
     */
    private Integer userLimit;
    /**
     * 0满减/折、1自定义包邮
     */
    private Integer type;
    private String content;
    private Integer whetherSelect;

    public Integer getIsPlatform() {
        return isPlatform;
    }

    public void setIsPlatform(Integer isPlatform) {
        this.isPlatform = isPlatform;
    }

    /**
     * Declared after its accessors, which Java permits; like the other Integer fields it stays
     * null until set.
     */
    private Integer isPlatform;

    public boolean getWhetherSelect() {
        // Only an exact value of 1 reads as true; null, 0 or any other number such as 2 read as
        // false, and the null check runs first so the unboxing in the comparison cannot throw.
        return whetherSelect != null && whetherSelect == 1;
    }

    /**
     * The setter takes an Integer while getWhetherSelect returns a boolean, so the stored code and
     * the value read back have different types; a value set to 1 reads back as true, not as 1.
     */
    public void setWhetherSelect(Integer whetherSelect) {
        this.whetherSelect = whetherSelect;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    public Integer getDiscountsType() {
        return discountsType;
    }

    public void setDiscountsType(Integer discountsType) {
        this.discountsType = discountsType;
    }

    public Integer getFreePostageRule() {
        return freePostageRule;
    }

    public void setFreePostageRule(Integer freePostageRule) {
        this.freePostageRule = freePostageRule;
    }

    public Integer getPromotionActivityId() {
        return promotionActivityId;
    }

    public void setPromotionActivityId(Integer promotionActivityId) {
        this.promotionActivityId = promotionActivityId;
    }

    public Integer getRule() {
        return rule;
    }

    public void setRule(Integer rule) {
        this.rule = rule;
    }

    public Integer getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(Integer userLimit) {
        this.userLimit = userLimit;
    }

    public String getDiscountsTypeValue() {
        return discountsTypeValue;
    }

    public void setDiscountsTypeValue(String discountsTypeValue) {
        this.discountsTypeValue = discountsTypeValue;
    }
}
