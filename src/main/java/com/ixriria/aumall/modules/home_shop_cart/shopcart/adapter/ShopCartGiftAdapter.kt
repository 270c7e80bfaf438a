/*
 * Binds each GiftModel to one item_shop_cart_gift row in the shopping cart, showing image, name,
 * selected attribute and quantity. An overlay badge appears for goodsStatus values 1 to 3, each
 * with its own label, and is hidden otherwise. Tapping the content view asks the presenter for the
 * gift list of the row's promotionActivityId. Binding is done in a private helper once both
 * arguments are known to be non-null.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.GiftModel
import com.ixriria.aumall.modules.home_shop_cart.shopcart.p.ShopCartPresenter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ShopCartGiftAdapter(
    mDates: List<GiftModel>,
    private val presenter: ShopCartPresenter
) : BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.item_shop_cart_gift, mDates) {

    override fun convert(helper: BaseViewHolder?, item: GiftModel?) {
        // A null holder or model skips binding, leaving the row as it was last bound.
        if (null != helper && null != item) {
            handleItemTypeOfGift(helper, item)
        }
    }

    private fun handleItemTypeOfGift(holder: BaseViewHolder, model: GiftModel) {
        val ivGoodsPic = holder.getView<ImageView>(R.id.iv_item_goods_pic)
        ImageLoader.displayImage(mContext, model.image, ivGoodsPic)
        val tvGoodsName = holder.getView<TextView>(R.id.tv_item_goods_name)
        // The name reaches the view only through setSmallImageIcon, together with titleImg; it is
        // not assigned directly here.
        CommonUtils.setSmallImageIcon(model.giftName, model.titleImg, tvGoodsName, mContext)
        //属性
        val textAttr = holder.getView<TextView>(R.id.text_attr)
        textAttr.text = model.selectAttr
        //设置购买数量
        val textNum = holder.getView<TextView>(R.id.text_num)
        // The count gets an "x" prefix, e.g. giftNums 2 shows as "x2".
        textNum.text = "x" + model.giftNums
        val layoutGoodsStatus = holder.getView<RelativeLayout>(R.id.layout_goods_status)
        val textGoodsStatus = holder.getView<TextView>(R.id.text_goods_status)
        val goodsStatus = model.goodsStatus
        // Statuses 1 and 2 take their labels from string resources and 3 uses a fixed text; any
        // other value hides the badge, which matters for recycled rows.
        if (goodsStatus == 1) {
            layoutGoodsStatus.visibility = View.VISIBLE
            textGoodsStatus.setText(R.string.invalid_goods)
        } else if (goodsStatus == 2) {
            layoutGoodsStatus.visibility = View.VISIBLE
            textGoodsStatus.setText(R.string.losed)
        } else if (goodsStatus == 3) {
            layoutGoodsStatus.visibility = View.VISIBLE
            textGoodsStatus.text = "重选"
        } else {
            layoutGoodsStatus.visibility = View.GONE
        }

        val contentView = holder.getView<View>(R.id.content)
        // The click is bound to the content view, not the whole itemView, so only taps on that
        // view load the gift list.
        contentView.setOnClickListener {
            presenter.getGoodsCarGiftList(model.promotionActivityId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
