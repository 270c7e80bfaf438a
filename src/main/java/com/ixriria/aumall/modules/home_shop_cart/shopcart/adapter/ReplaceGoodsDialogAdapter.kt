/*
 * Fills a dialog list with ReplaceItemGoodsModel rows, each showing a selection icon, image, name,
 * an out-of-stock badge, sell and market prices, a quantity stepper and the chosen attribute. The
 * selection icon and the minus and plus buttons all report through dialogUtils.checkReplaceGoods
 * with goodsId, a quantity, productId, the adapter's promotionId and a status. The adapter never
 * writes to the item itself, so shown values change only when the list is rebound with new data.
 * Status 2 marks a greyed row on which selection and quantity clicks send nothing, while a tap on
 * the whole row opens the goods detail page.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ReplaceGoodsDialogUtils
import com.ixriria.aumall.modules.replacegoods.model.ReplaceItemGoodsModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ReplaceGoodsDialogAdapter(
    mDates: List<ReplaceItemGoodsModel>,
    val dialogUtils: ReplaceGoodsDialogUtils,
    val promotionId: Int
) : BaseQuickAdapter<ReplaceItemGoodsModel, BaseViewHolder>(
    R.layout.item_replace_goods_dialog, mDates
) {

    override fun convert(holder: BaseViewHolder?, item: ReplaceItemGoodsModel?) {
        if (null == holder || null == item) return
        setItemListener(holder, item)
        val imageSelect = holder.getView<ImageView>(R.id.image_select)
        // A local copy of item.status, captured by the icon's listener below; toggling it leaves
        // item.status untouched.
        var status = item.status
        // Status 0, 1 and 2 map to the unchecked, checked and greyed icons; any other value sets
        // no image, so the view keeps whatever it last showed.
        if (status == 0) {//未选择
            imageSelect.setImageResource(R.mipmap.uncheck_icon)
        } else if (status == 1) {//已选择
            imageSelect.setImageResource(R.mipmap.check_icon)
        } else if (status == 2) {//灰色不可选
            imageSelect.setImageResource(R.mipmap.blockcheck)
        }
        imageSelect.setOnClickListener {
            // For a greyed row only the click is tracked and no callback is sent.
            if (status == 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // the toggled state is kept for later clicks on this view
            if (status == 0) {
                status = 1
            } else if (status == 1) {
                status = 0
            }
            // The quantity sent is item.num unchanged; only the status flips, e.g. status 0 is
            // sent as 1.
            dialogUtils.checkReplaceGoods(item.goodsId, item.num, item.productId, promotionId, status)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val imageGoodsIcon = holder.getView<ImageView>(R.id.image_goods_icon)
        ImageLoader.displayImage(mContext, item.image, imageGoodsIcon)

        val textName = holder.getView<TextView>(R.id.text_goods_name)
        textName.text = item.goodsName

        handleGoodsStatus(holder, item)

        handleSellPrice(holder, item)
        handleMarketPrice(holder, item)
        handleAddMinusGoodsNum(holder, item)
        handleLayoutChoiceAttr(holder, item)
    }

    private fun handleLayoutChoiceAttr(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val attrStr = holder.getView<TextView>(R.id.text_attr_single)
        // TextUtils.isEmpty covers both null and "". In that case the view's text is cleared.
        if (TextUtils.isEmpty(item.selectAttr)) {
            attrStr.text = ""
            return
        }
        attrStr.text = item.selectAttr
    }


    private fun handleAddMinusGoodsNum(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        // This local counter is captured by both the minus and plus listeners, so they share one
        // value within a bind: from 3, plus sends 4 and a later minus sends 3.
        var num = item.num
        val status = item.status
        val addMinusLayout = holder.getView<ViewGroup>(R.id.layout_add_subtract)
        // Status 2 disables the container, but the child buttons also check status themselves
        // before sending anything.
        if (status == 2) {
            addMinusLayout.isEnabled = false
            addMinusLayout.isClickable = false
        } else {
            addMinusLayout.isEnabled = true
            addMinusLayout.isClickable = true
        }
        val textMinus = holder.getView<TextView>(R.id.text_minus_num)
        // At 1 or below, the minus button gets the filled background and any earlier listener is
        // removed in this branch.
        if (num <= 1) {
            textMinus.setBackgroundResource(R.drawable.coloreded_fill_2dp)
            textMinus.setOnClickListener(null)
        } else {
            textMinus.background = null
            textMinus.setOnClickListener {
                // Re-checking num guards repeated clicks, e.g. from 2 the first minus sends 1 and
                // the next one returns without a callback.
                if (status == 2 || num <= 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                num -= 1
                // item.status is passed here, not the toggled copy kept by the selection icon's
                // listener.
                dialogUtils.checkReplaceGoods(item.goodsId, num, item.productId, promotionId, item.status)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        val textAdd = holder.getView<TextView>(R.id.text_add_nums)
        textAdd.setOnClickListener {
            if (status == 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            num += 1
            dialogUtils.checkReplaceGoods(item.goodsId, num, item.productId, promotionId, item.status)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val textNums = holder.getView<TextView>(R.id.text_num)
        // The count shown is item.num rather than the local counter, so the text changes only when
        // the row is bound again.
        textNums.text = "${item.num}"
    }

    private fun handleGoodsStatus(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val statusLayout = holder.getView<ViewGroup>(R.id.layout_goods_status)
        val tvGoodsStatus = holder.getView<TextView>(R.id.text_goods_status)
        val goodsStatus = item.goodsStatus
        // Only goodsStatus 1 shows the badge with its fixed label; every other value hides the
        // whole status layout.
        if (goodsStatus == 1) {
            statusLayout.visibility = visible
            tvGoodsStatus.text = "无货"
        } else {
            statusLayout.visibility = gone
        }
    }

    private fun handleSellPrice(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val tvPrice = holder.getView<TextView>(R.id.text_sell_price)
        val sellPrice = item.sellPrice
        // TextUtils.isEmpty is true for null as well as "", and either case hides the price view.
        if (TextUtils.isEmpty(sellPrice)) {
            tvPrice.visibility = gone
        } else {
            tvPrice.visibility = visible
            // A price such as "12.50" is shown as "¥ 12.50".
            tvPrice.text = "¥ ${sellPrice}"
            CommonUtils.setTextFonts(tvPrice, mContext)
        }
    }

    private fun handleMarketPrice(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val tvMarketPrice = holder.getView<TextView>(R.id.text_market_price)
        val marketPrice = item.marketPrice
        if (TextUtils.isEmpty(marketPrice)) {
            tvMarketPrice.visibility = gone
        } else {
            tvMarketPrice.visibility = visible
            tvMarketPrice.text = "¥ ${marketPrice}"
            // The flags are assigned, not added, so the paint ends up with just strike-through and
            // anti-aliasing.
            tvMarketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            CommonUtils.setTextFonts(tvMarketPrice, mContext)
        }
    }

    private fun setItemListener(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        holder.itemView.setOnClickListener {
            // Only goodsId and productId identify the goods; the two remaining arguments are
            // passed as null.
            GoodsDetailNewsActivity.launchActivity(mContext, item.goodsId, item.productId, null, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
