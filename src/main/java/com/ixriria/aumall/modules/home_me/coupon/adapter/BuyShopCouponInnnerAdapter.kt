/*
 * Binds each goods line of a shopping order into a coupon-style row showing the voucher name, used
 * amount, full amount and quantity.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter

import android.widget.TextView

import androidx.annotation.Dimension

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.coupon.m.ShoppingOrderListModel
import com.ixriria.aumall.utils.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BuyShopCouponInnnerAdapter(data: List<ShoppingOrderListModel.GoodsListBean>) : BaseQuickAdapter<ShoppingOrderListModel.GoodsListBean, BaseViewHolder>(R.layout.item_buyshopcoupon_record, data) {

    /**
     * Text sizes are set on every bind rather than left to the layout: useAmount is shown large at
     * 37sp beside an 18sp ¥ sign, while amount gets its own ¥ prefix at 15sp.
     */
    override fun convert(holder: BaseViewHolder, item: ShoppingOrderListModel.GoodsListBean) {
        val tvSymbol = holder.getView<TextView>(R.id.text_money_flag)
        val tvCost = holder.getView<TextView>(R.id.text_coupon_cost)
        holder.getView<TextView>(R.id.text_coupon_name).text = item.shoppingVoucherName

        tvSymbol.text = "¥"
        tvSymbol.setTextSize(Dimension.SP, 18f)
        tvCost.text = item.useAmount.toString()
        tvCost.setTextSize(Dimension.SP, 37f)
        CommonUtils.setTextFonts(tvCost, mContext, null)
        val tvMoney = holder.getView<TextView>(R.id.text_coupon_money)
        tvMoney.text = "¥" + item.amount
        //固定大小
        tvMoney.setTextSize(Dimension.SP, 15f)
        CommonUtils.setTextFonts(tvMoney, mContext, null)
        val tvTime = holder.getView<TextView>(R.id.text_coupon_time)

        // The view with id text_coupon_time holds the quantity, so a goodsNum of 3 is shown as x3.
        tvTime.text = "x" + item.goodsNum
    }
}
