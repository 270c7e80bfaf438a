/*
 * Binds each row of the exchange-goods list: the selection icon, image, name, stock label, sell
 * point, prices, quantity stepper and spec area. For each row, convert reads one
 * ReplaceItemGoodsModel and hands the view groups to private helpers. The click handlers change no
 * views themselves. They send the new value, with promotionId, to the shared
 * ReplaceGoodsPresenter. Status 0, 1 and 2 mean unchecked, checked and disabled.
 */
package com.ixriria.aumall.modules.replacegoods.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.replacegoods.model.ReplaceItemGoodsModel
import com.ixriria.aumall.modules.replacegoods.presenter.ReplaceGoodsPresenter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 换货商品列表 Adapter
 */
class ReplaceGoodsAdapter(mDates: MutableList<ReplaceItemGoodsModel>, val presenter: ReplaceGoodsPresenter, val promotionId: Int) : BaseQuickAdapter<ReplaceItemGoodsModel, BaseViewHolder>(R.layout.item_replace_goods, mDates) {
    /**
     * Both parameters are nullable in this override, and a null in either skips binding entirely.
     */
    override fun convert(holder: BaseViewHolder?, item: ReplaceItemGoodsModel?) {
        item ?: return
        holder ?: return

        //选择
        val imageSelect = holder.getView<ImageView>(R.id.image_select)
        // This is a local copy captured by the listener, so flipping it never writes back to item.
        // If status is 0, a tap sends 1. A second tap before the row is rebound sends 0, because
        // the captured copy has already flipped.
        var status = item.status
        if (status == 0) {//未选中，可选择
            imageSelect.setImageResource(R.mipmap.uncheck_icon)
        } else if (status == 1) {//选中，可取消
            imageSelect.setImageResource(R.mipmap.check_icon)
        } else if (status == 2) {//失效，都不可点
            // Any other status sets no icon, so the image keeps whatever the reused view last
            // showed.
            imageSelect.setImageResource(R.mipmap.blockcheck)
        }
        // Setting the listener on every bind replaces the one from the row's previous item.
        imageSelect.setOnClickListener {
            // Disabled rows send nothing to the presenter.
            if (status == 2) {//失效，都不可点
                return@setOnClickListener
            }
            if (status == 0) {//未选中，可选择
                status = 1
            } else if (status == 1) {//选中，可取消
                status = 0
            }
            //修改商品选中状态
            presenter.checkReplaceGoods(item.goodsId, item.num, item.productId, promotionId, status)
        }

        //商品图标
        val imageGoodsIcon = holder.getView<ImageView>(R.id.image_goods_icon)
        ImageLoader.displayImage(mContext, item.image, imageGoodsIcon)

        //商品名称
        val textGoodsName = holder.getView<TextView>(R.id.text_goods_name)
        textGoodsName.text = item.goodsName

        //商品状态，无货，无
        handleGoodsStatus(holder, item)
        //卖点,营销词，无
        handleSellPoint(holder, item)
        //售价
        handleSellPrice(holder, item)
        //市场价
        handleMarketPrice(holder, item)
        //数量增减
        handleAddMinusGoodsNum(holder, item)

        //SKU规格
        handleLayoutChoiceAttr(holder, item)
    }

    /**
     * SKU规格
     */
    private fun handleLayoutChoiceAttr(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val textAttrSingle = holder.getView<TextView>(R.id.text_attr_single)
        val layoutChoiceAttr = holder.getView<ViewGroup>(R.id.layout_choice_attr)
        //单规格
        if (item.isHaveAttr == 0) {
            // An isHaveAttr of 0 shows plain spec text. Any other value shows the tappable choice
            // layout instead.
            textAttrSingle.visibility = visible
            textAttrSingle.text = item.selectAttr

            layoutChoiceAttr.visibility = gone
        } else {//多规格
            textAttrSingle.visibility = gone
            layoutChoiceAttr.visibility = visible

            //已选规格
            val textSelectAttr = holder.getView<TextView>(R.id.text_select_attr)
            textSelectAttr.text = item.selectAttr

            //选择规格
            layoutChoiceAttr.setOnClickListener {
                // The row's current num and status go along with the spec request, and the literal
                // arguments pass through unchanged.
                presenter.updateAttrGoods(6, item.goodsId, item.productId, promotionId,"pRedempt", null, item.num, item.status)
            }
        }
    }

    /**
     * 数量增减
     */
    private fun handleAddMinusGoodsNum(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        // Each stepper click counts from this captured copy. For example, with num 3 a plus tap
        // sends 4, and a second tap before the row is rebound sends 5.
        var num = item.num
        val status = item.status
        val layoutAddSubtract = holder.getView<ViewGroup>(R.id.layout_add_subtract)
        // Disabling the container does not disable its child buttons, which is why both listeners
        // check status again.
        if (status == 2) {//失效
            layoutAddSubtract.isEnabled = false
            layoutAddSubtract.isClickable = false
        } else {
            layoutAddSubtract.isEnabled = true
            layoutAddSubtract.isClickable = true
        }

        val textMinusNum = holder.getView<TextView>(R.id.text_minus_num)//减号
        // At 1 or below, the minus gets the filled background and no listener, so this button
        // cannot send a quantity under 1.
        if (num <= 1) {
            textMinusNum.setBackgroundResource(R.drawable.coloreded_fill_2dp)
            textMinusNum.setOnClickListener(null)
        } else {
            // The background is cleared because a recycled view may still carry the filled one.
            textMinusNum.background = null
            textMinusNum.setOnClickListener {
                if (status == 2) {//失效
                    return@setOnClickListener
                }
                num--
                presenter.checkReplaceGoods(item.goodsId, num, item.productId, promotionId, item.status)
            }
        }

        //加号
        val textAddNums = holder.getView<TextView>(R.id.text_add_nums)
        textAddNums.setOnClickListener {
            if (status == 2) {//失效
                return@setOnClickListener
            }
            // The presenter gets item.status unchanged. Only the quantity differs from the bound
            // data.
            num++
            presenter.checkReplaceGoods(item.goodsId, num, item.productId, promotionId, item.status)
        }

        //数量
        val textNum = holder.getView<TextView>(R.id.text_num)
        // The count shows item.num, not the local copy, so clicks change it only after the data is
        // rebound.
        textNum.text = item.num.toString()
    }

    /**
     * 商品状态，无货
     */
    private fun handleGoodsStatus(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val layoutGoodsStatus = holder.getView<ViewGroup>(R.id.layout_goods_status)
        // Only a goodsStatus of 1 shows the out-of-stock label. Every other value hides it.
        if (item.goodsStatus != 1) {
            layoutGoodsStatus.visibility = gone
            return
        }
        val textGoodsStatus = holder.getView<TextView>(R.id.text_goods_status)
        layoutGoodsStatus.visibility = visible
        textGoodsStatus.text = "无货"
    }

    /**
     * 卖点,营销词
     */
    private fun handleSellPoint(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val textSellPoint = holder.getView<TextView>(R.id.text_sell_point)
        val sellPoint: String? = item.sellPoint
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the view.
        if (TextUtils.isEmpty(sellPoint)) {
            textSellPoint.visibility = gone
        } else {
            textSellPoint.visibility = visible
            textSellPoint.text = sellPoint
        }
    }

    /**
     * 售价
     */
    private fun handleSellPrice(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val textSellPrice = holder.getView<TextView>(R.id.text_sell_price)
        val sellPrice = item.sellPrice
        if (TextUtils.isEmpty(sellPrice)) {
            textSellPrice.visibility = gone
        } else {
            textSellPrice.visibility = visible
            // For example, a sellPrice of "99.00" is shown as "¥ 99.00".
            textSellPrice.text = "¥ $sellPrice"
            CommonUtils.setTextFonts(textSellPrice, mContext)
        }
    }

    /**
     * 市场价
     */
    private fun handleMarketPrice(holder: BaseViewHolder, item: ReplaceItemGoodsModel) {
        val textMarketPrice = holder.getView<TextView>(R.id.text_market_price)
        val marketPrice = item.marketPrice
        if (TextUtils.isEmpty(marketPrice)) {
            textMarketPrice.visibility = gone
        } else {
            textMarketPrice.visibility = visible
            textMarketPrice.text = "¥ $marketPrice"//带删除线
            // Assigning flags replaces every existing paint flag, leaving only strike-through and
            // anti-aliasing.
            textMarketPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            CommonUtils.setTextFonts(textMarketPrice, mContext)
        }
    }
}
