package com.ixriria.aumall.modules.home_me.coupon.m

import java.io.Serializable

/**
 * 促销活动列表
 */
class PromotionListModel(
     var appTicketCommonVOList: List<PromotionTicketModel>?,
     var presentBuyPromotionVOList: List<PresentForPromotionListModel>?,
     /**
      * 优惠卷类型
      */
     var discountsType: Int,
     /**
      * 优惠卷value
      */
     var discountsTypeValue: String,
     /**
      * 优惠卷类型名称
      */
     var discountsTypeValueStr: String,


    /**
      * 满足的规则
      */
    var rule: Int,
    /**
     * 规则value
     */
    var ruleVale: String?) : Serializable
