/*
 * Binds one goods cell of the nested flash-sale list shown by HomeTimeGoodsAdapter: image,
 * activity price, struck-through gray price and an optional title. The parent creates a new
 * instance on each bind, and its rotation timer replaces the whole list through setNewData.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeTimeGoodsChildAdapter(mDates: MutableList<TimesGoodsModel>) :
        BaseQuickAdapter<TimesGoodsModel, BaseViewHolder>(R.layout.item_goods_home_limit, mDates) {
    /**
     * This override only delegates to the base class.
     */
    override fun setNewData(data: MutableList<TimesGoodsModel>?) {
        super.setNewData(data)
    }
    override fun convert(holder: BaseViewHolder?, item: TimesGoodsModel?) {
        if (holder == null || item == null) return
        val imageGoods = holder.getView<ImageView>(R.id.image_goods)
        if (!TextUtils.isEmpty(item.img)) {
            // Adds an image-processing style query to the image URL, and only when img is
            // non-empty.
            ImageLoader.displayImage(mContext, "${item.img}?x-oss-process=style/goods-middle", imageGoods)
        }
        val textPrice = holder.getView<TextView>(R.id.text_price)
        textPrice.text = "¥" + item.activityVipPrice
        CommonUtils.setTextFonts(textPrice,mContext)
        val textLinePrice = holder.getView<TextView>(R.id.text_line_price)
        textLinePrice.text = "¥" + item.activityGrayPrice
        // Assigning flags replaces any earlier paint flags with exactly strike-through plus
        // anti-alias.
        textLinePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        CommonUtils.setTextFonts(textLinePrice,mContext)
        val textExt = holder.getView<TextView>(R.id.text_ext)
        // An empty title hides the line with GONE, so the cell gives up that row's space.
        if (!TextUtils.isEmpty(item.goodsTitle)) {
            textExt.text = item.goodsTitle
            textExt.visibility = View.VISIBLE
        } else {
            textExt.text = ""
            textExt.visibility = View.GONE
        }

    }
}
