/*
 * Binds each PresentForPromotionListModel into a coupon row showing its condition, title, a count
 * badge and a discount whose form depends on ticketRule. convert fills the fixed fields, and
 * handleDiscount then chooses the discount text and whether the ¥ sign shows.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.coupon.m.PresentForPromotionListModel
import com.ixriria.aumall.utils.DpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator

class ReturnCouponAdapter(data: List<PresentForPromotionListModel>) : BaseQuickAdapter<PresentForPromotionListModel, BaseViewHolder>(R.layout.return_coupon, data as MutableList<PresentForPromotionListModel>) {
    override fun convert(holder: BaseViewHolder, item: PresentForPromotionListModel) {
        with(item){
            holder.getView<TextView>(R.id.condition_money).text = usedCon
            // The count badge gets a solid fill with two corners rounded by 6dp and two left
            // square; a new drawable is built on each bind.
            val drawable = DrawableCreator.Builder()
                    .setCornersRadius(0f, DpUtils.dp2px(6f).toFloat(), DpUtils.dp2px(6f).toFloat(), 0f)
                    .setSolidColor(Color.parseColor("#CAB487"))
                    .build()
            holder.getView<TextView>(R.id.number).apply {
                text = "×$num"
                background = drawable
            }
            holder.getView<TextView>(R.id.symbol).text="¥"
            holder.getView<TextView>(R.id.spec).text=title
            handleDiscount(holder,item)
        }
    }
    private fun handleDiscount(holder: BaseViewHolder, item:PresentForPromotionListModel){
        val tvMinus = holder.getView<TextView>(R.id.minus_money)
        val tvSymbol = holder.getView<TextView>(R.id.symbol)
        // Every branch sets the ¥ sign's visibility because rows are recycled. For example,
        // ticketRule 0 with couponMoney 20 shows ¥ 20, ticketRule 1 with 8.5 hides the ¥ and shows
        // 8.5折, and rules 2 and 3 show string resources.
        when(item.ticketRule){
            //金额
            0->{
                tvSymbol.visibility = View.VISIBLE
                tvMinus.text = item.couponMoney
            }
            1->{
                tvSymbol.visibility = View.GONE
                tvMinus.text = "${item.couponMoney}折"
            }
            2->{
                tvSymbol.visibility = View.GONE
                tvMinus.text = mContext.resources.getString(R.string.free_ship)
            }
            3->{
                //赠送商品
                tvSymbol.visibility = View.GONE
                tvMinus.text = mContext.resources.getString(R.string.give_gifts)
            }
            else->{
                tvSymbol.visibility = View.GONE
                tvMinus.text = ""
            }
        }
    }
}
