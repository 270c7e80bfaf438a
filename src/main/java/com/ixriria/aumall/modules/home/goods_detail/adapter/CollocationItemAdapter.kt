/*
 * Binds collocation goods to list rows: image, name, a selling point broken after 20 characters, a
 * price with a sized tag and a date range. A sole item is widened to full width first, and tapping
 * a row opens CollocationActivity with its agpId.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter

import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home.goods_detail.CollocationActivity
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.CollocationGoodsModel
import com.ixriria.aumall.modules.home.goods_detail.v.SizeLabel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CollocationItemAdapter(mDates: MutableList<CollocationGoodsModel>) : BaseQuickAdapter<CollocationGoodsModel, BaseViewHolder>(R.layout.item_collocation, mDates) {
    /**
     * Scratch buffer shared by all binds and created on first use; each bind clears it first so
     * one row's text never leaks into the next.
     */
    val stringBuilder: StringBuilder by lazy { StringBuilder() }

    /**
     * 设置一个item时,布局拉伸至全屏
     */
    private fun setLayoutParamsAtSizeOne(holder: BaseViewHolder) {
        // Only a list of exactly one item stretches the row.
        if (data.isEmpty()) return
        if (data.size == 1) {
            // The params are edited in place and then set back, since reassigning layoutParams is
            // what lays the view out again with the new width.
            val params: ViewGroup.LayoutParams = holder.itemView.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.layoutParams = params
        }
    }

    override fun convert(holder: BaseViewHolder?, item: CollocationGoodsModel?) {
        if (holder != null && item != null) {
            this.setLayoutParamsAtSizeOne(holder)

            val imageGoods = holder.getView<ImageView>(R.id.image_goods)
            val textName = holder.getView<TextView>(R.id.text_name)
            val textSellPoint = holder.getView<TextView>(R.id.text_sell_point)
            val textReduceMoney = holder.getView<TextView>(R.id.text_reduce_money)
            val textEndTime = holder.getView<TextView>(R.id.text_end_time)

            val topImg = item.topImg
            ImageLoader.displayItemImage(mContext, topImg, imageGoods)
            textName.text = item.name

            stringBuilder.clear()
            stringBuilder.append(item.content)
            // Example: 25 characters become 20, a newline, then the last 5; content of 20 or fewer
            // characters stays as it is.
            if (stringBuilder.length > 20) {
                val firstLine = stringBuilder.substring(0, 20)
                val rest = stringBuilder.substring(20)
                stringBuilder.clear()
                stringBuilder.append(firstLine)
                stringBuilder.append("\n")
                stringBuilder.append(rest)
            }
            textSellPoint.text = stringBuilder.toString()
            // Html.fromHtml hands the custom size tag around matchPrice to the SizeLabel(18) tag
            // handler, while leftMsg stays plain text in front of it.
            textReduceMoney.text = Html.fromHtml(item.leftMsg + "<size>" + item.matchPrice + "</size>", null, SizeLabel(18))
            CommonUtils.setTextFonts(textReduceMoney, mContext)

            textEndTime.text = "活动时间 " + TimeUtils.getLocalTime(item.startTime, "yyyy-MM-dd") + " 至 " + TimeUtils.getLocalTime(item.endTime, "yyyy-MM-dd")

            holder.itemView.setOnClickListener {
                // The context is cast to BaseActivity, so the adapter must be hosted by one or a
                // tap throws ClassCastException.
                CollocationActivity.launchActivity(mContext as BaseActivity<*>, item.agpId)
            }
        }
    }
}
