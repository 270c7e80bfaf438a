/*
 * Serializable holder for one gift entry in the shop cart, with nullable ids and status fields.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.m

import java.io.Serializable

class GiftModel(
        var giftName:String,
        var giftNums:Int,
        var goodsId:Int?,
        var productId:Int?,
        var goodsStatus:Int?,
        var image:String,
        var selectAttr:String,
        var promotionActivityId:Int?,
        var titleImg:String,
        var goodsCarRedemptId:Int?
):Serializable
