/*
 * One goods item in a replacement list, with ids, quantity, status codes, prices held as strings
 * and a sellPoint that may be null.
 */
package com.ixriria.aumall.modules.replacegoods.model

data class ReplaceItemGoodsModel(
        val goodsId: Int,
        val goodsName: String,
        val goodsStatus: Int,
        val image: String,
        val isHaveAttr: Int,
        val marketPrice: String,

        val num: Int,
        val productId: Int,
        val selectAttr: String,

        val sellPrice: String,
        val status: Int,
        val sellPoint: String?
)
