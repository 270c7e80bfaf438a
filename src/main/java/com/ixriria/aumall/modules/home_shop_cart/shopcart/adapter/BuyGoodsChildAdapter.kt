/*
 * Binds each RedemptChildGoodsModel to one item_buy_goods_child row, showing its image, its name
 * with a small icon, its sell price and a struck-through market price. The add button sends the
 * item's goodsId and productId, together with the promotionId given to the adapter, to the
 * presenter's addRedemptGoods. The adapter holds no state of its own beyond the constructor
 * values, so every row of one list is tied to the same promotion and presenter.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.RedemptChildGoodsModel
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 *    商品选择
 */
class BuyGoodsChildAdapter(
    mDates: List<RedemptChildGoodsModel>,
    val promotionId: Int,
    val presenter: ShopCartPresenter
) : BaseQuickAdapter<RedemptChildGoodsModel, BaseViewHolder>(
    R.layout.item_buy_goods_child, mDates
) {

    override fun convert(holder: BaseViewHolder?, item: RedemptChildGoodsModel?) {
        // The base adapter passes nullable arguments; a null holder or item leaves the row exactly
        // as it was last bound.
        if (null == holder || null == item) return
        val imgGoodsImg = holder.getView<ImageView>(R.id.image_goods_img)
        ImageLoader.displayImage(mContext, item.img, imgGoodsImg)

        val tvGoodsName = holder.getView<TextView>(R.id.text_name)
        // The plain name is set first, and setSmallImageIcon then receives both name and title
        // along with the same view.
        tvGoodsName.text = item.name
        CommonUtils.setSmallImageIcon(item.name, item.title, tvGoodsName, mContext)

        val tvSellPrice = holder.getView<TextView>(R.id.text_sell_price)
        tvSellPrice.text = "¥ ${item.sellPrice}"
        CommonUtils.setTextFonts(tvSellPrice, mContext)

        val tvMarketPrice = holder.getView<TextView>(R.id.text_market_price)
        tvMarketPrice.text = "¥ ${item.marketPrice}"
        // Assigning flags replaces every paint flag with exactly these two, e.g. strike-through
        // plus anti-aliasing, rather than adding to those already set.
        tvMarketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        CommonUtils.setTextFonts(tvMarketPrice, mContext)

        val imageAddShop = holder.getView<ImageView>(R.id.image_add_shop)
        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows.
        imageAddShop.setOnClickListener {
            presenter.addRedemptGoods(item.goodsId, item.productId, promotionId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
