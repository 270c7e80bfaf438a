/*
 * Holds the price summary for a promotion rule: a rule type, coupon count, name, title, subtotal
 * text and three lists. The three Integer getters turn an unset value into a default so callers
 * can unbox them directly, while the string and list getters return null when nothing was set.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.util.List;

public class TotalPriceModel implements Serializable {
    private Integer notFreePostText;
    private Integer rule;// 规则类型:-1:不组合，0:人群规则，1:阶梯优惠:2:多种优惠形式同时享受
    private Integer num;// 优惠券数量
    /**
     * This list and presentForPromotionList share the element type PresentForPromotionListModel
     * but are stored and set separately.
     */
    private List<PresentForPromotionListModel> appTicketCommonVOList;
    private String name;// 单规则名称
    private String title;
    /**
     * The amount is text, so callers show or parse it; nothing here computes it.
     */
    private String subtotal;// 当前用户可享受的优惠总金额
    private List<String> ticketTitleList;
    private List<PresentForPromotionListModel> presentForPromotionList;

    public Integer getNotFreePostText() {
        // An unset value reads as 0.
        return notFreePostText == null ? 0 : notFreePostText;
    }

    public void setNotFreePostText(Integer notFreePostText) {
        this.notFreePostText = notFreePostText;
    }

    public Integer getRule() {
        // An unset rule reads as -1, the same as the no-combination type, so a missing rule and an
        // explicit -1 look identical to callers.
        return rule == null ? -1 : rule;
    }

    public void setRule(Integer rule) {
        this.rule = rule;
    }

    public Integer getNum() {
        return num == null ? 0 : num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public List<PresentForPromotionListModel> getAppTicketCommonVOList() {
        return appTicketCommonVOList;
    }

    public void setAppTicketCommonVOList(List<PresentForPromotionListModel> appTicketCommonVOList) {
        this.appTicketCommonVOList = appTicketCommonVOList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public List<String> getTicketTitleList() {
        return ticketTitleList;
    }

    public void setTicketTitleList(List<String> ticketTitleList) {
        this.ticketTitleList = ticketTitleList;
    }

    public List<PresentForPromotionListModel> getPresentForPromotionList() {
        return presentForPromotionList;
    }

    public void setPresentForPromotionList(List<PresentForPromotionListModel> presentForPromotionList) {
        this.presentForPromotionList = presentForPromotionList;
    }
}
