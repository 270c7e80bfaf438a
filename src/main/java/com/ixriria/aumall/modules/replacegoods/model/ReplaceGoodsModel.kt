/*
 * Holds one promotion's titles and the mutable list of goods items it covers.
 */
package com.ixriria.aumall.modules.replacegoods.model

data class ReplaceGoodsModel(
        val promotionId: Int,
        val promotionTitle: String,
        val sumTitle: String,
        val list : MutableList<ReplaceItemGoodsModel>)
