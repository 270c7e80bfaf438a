package com.ixriria.aumall.modules.home_shop_cart.shopcart.m

/**
 *description：购物车 活动数据
 * type 显示类型 1 失效清空By shop   2 显示优惠券使用（平台） 3显示优惠券使用（商家）
 */
data class TypeItemModel(
        val id: Int,//活动ID
        val typeStr: String? = null,//活动任务标题,比如：满20减5
        val content: String,//满20减5 - 满50减10...左边商品金额右边优惠名
        val leftName: String,//右侧查看活动
        val type: Int,
        val deleteIds: String? = null,
        val rule: Int = -1


)
