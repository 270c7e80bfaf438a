/*
 * Binds promotion tickets into the item_coupon layout, filling in the count, name, scope title,
 * validity range and usage condition, and setting a fixed background on the right side. The
 * face-value area is then drawn according to ticketRule. Rule 0 puts a currency sign before the
 * amount, and rule 1 puts the amount before a discount mark. Rules 2 and 3 hide the sign and show
 * the amount in a bundled font.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionTicketModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TicketAdapter(data: List<PromotionTicketModel>) :
    BaseQuickAdapter<PromotionTicketModel, BaseViewHolder>(R.layout.item_coupon, data) {
    override fun convert(holder: BaseViewHolder, item: PromotionTicketModel) {
        // The left flag image is hidden for every ticket in this list.
        holder.getView<ImageView>(R.id.image_flag_left).visibility = View.GONE
        holder.getView<TextView>(R.id.remain_num).text = "x " + item.num
        holder.getView<TextView>(R.id.couponName).text = item.name
        holder.getView<TextView>(R.id.text_scope).text = item.title
        // The start and end times are each formatted by TimeUtils and joined with " - ".
        holder.getView<TextView>(R.id.text_coupon_time).text =
            TimeUtils.getLocalTime(item.startTime) + " - " + TimeUtils.getLocalTime(
                item.endTime
            )
        holder.getView<TextView>(R.id.text_money_user_norm).text = item.usedCon
        holder.getView<ConstraintLayout>(R.id.right_layout)
            .setBackgroundResource(R.drawable.fff8f5ee_fill_dbc291_border_circle)

        // A PromotionTicketModel is passed where a CouponCenterModel is expected, so it must be a
        // subtype of it.
        handleCouponType(holder, item)
    }

    private fun handleCouponType(holder: BaseViewHolder, model: CouponCenterModel) {
        val tvLeftFlag = holder.getView<TextView>(R.id.text_money_flag)
        val tvLeftFlagValue = holder.getView<TextView>(R.id.text_money)
        // A null ticketRule is handled as rule 0. Values outside 0 to 3 change neither view, so a
        // recycled row keeps whatever the last bind set.
        when(model.ticketRule ?: 0) {
            0 -> {
                tvLeftFlag.visibility = View.VISIBLE
                tvLeftFlag.text = "¥"
                tvLeftFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                // Appending "" turns couponMoney into text; the value sits in the large 37sp view
                // after an 18sp sign.
                tvLeftFlagValue.text = model.couponMoney + ""
                tvLeftFlagValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37f)
                CommonUtils.setTextFonts(
                    tvLeftFlagValue,
                    mContext,
                    null
                )
            }

            // Rule 1 swaps the two views: the flag view holds the value at 37sp and the value view
            // holds the discount character at 18sp.
            1 -> {
                tvLeftFlag.visibility = View.VISIBLE
                tvLeftFlag.text = model.couponMoney + ""
                tvLeftFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37f)
                CommonUtils.setTextFonts(
                    tvLeftFlag,
                    mContext,
                    null
                )
                tvLeftFlagValue.text = "折"
                tvLeftFlagValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }

            2, 3 -> {
                // Here the flag view is hidden, so the amount stands alone at 21sp in the named
                // font file.
                tvLeftFlag.visibility = View.GONE
                tvLeftFlagValue.text = model.couponMoney + ""
                tvLeftFlagValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                CommonUtils.setTextFonts(
                    tvLeftFlagValue,
                    mContext,
                    "fonts/FiraCode-Bold-5.ttf"
                )
            }

            else -> {}
        }
    }
}
