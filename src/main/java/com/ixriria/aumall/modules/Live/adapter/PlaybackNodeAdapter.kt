/*
 * Shows playback goods nodes, each row having a collapsed and an expanded layout chosen by the
 * node's expand flag, with prePosition holding the row last expanded. Tapping a collapsed row
 * posts a Progress event with the node's offset into the playback, expands it, flips the previous
 * row's flag and scrolls the tapped row to the top. expandSmallLayout does the same expansion from
 * outside without posting. In the expanded layout the cart icon hands the node to the onclick
 * callback and the rest of the layout opens goods detail.
 */
package com.ixriria.aumall.modules.Live.adapter

import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.Live.model.PlaybackModel
import com.ixriria.aumall.modules.Live.model.PlaybackNodeModel
import com.ixriria.aumall.modules.Live.model.Progress
import com.ixriria.aumall.modules.Live.utils.LiveUtils
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.greenrobot.eventbus.EventBus

/**
 * 回放的节点列表adapter
 */
class PlaybackNodeAdapter(data: List<PlaybackNodeModel>, val model: PlaybackModel, val onclick: (PlaybackNodeModel) -> Unit) :
    BaseQuickAdapter<PlaybackNodeModel, BaseViewHolder>(R.layout.item_playback_node, data) {

    //记录当前展开的item的position.
    var prePosition: Int = -1

    /**
     * Both layouts are bound on every call whichever is visible, so switching expand only needs
     * notifyItemChanged.
     */
    override fun convert(holder: BaseViewHolder, item: PlaybackNodeModel) {
        if (item.expand == false) {
            holder.getView<View>(R.id.expand_layout).visibility = View.GONE
            holder.getView<View>(R.id.small_layout).visibility = View.VISIBLE

        } else {
            holder.getView<View>(R.id.expand_layout).visibility = View.VISIBLE
            holder.getView<View>(R.id.small_layout).visibility = View.GONE

        }
        handleSmallLayout(holder, item)
        handleExpandLayout(holder, item)

    }

    /**
     * 展开的布局
     */
    private fun handleExpandLayout(holder: BaseViewHolder, item: PlaybackNodeModel) {
        ImageLoader.displayImage(mContext ,"${item.img}?x-oss-process=style/goods-middle", holder.getView(R.id.image_goods))
        // A missing sort shows as -1.
        holder.setText(R.id.num_order, (item.sort?:-1).toString())
        holder.setText(R.id.text_goods_name, item.name?:"")
        val labelRecycler = holder.getView<RecyclerView>(R.id.label_recycler)
        labelRecycler.adapter = LabelAdapter(item.labelList)
        val textSellPrice = holder.getView<TextView>(R.id.text_sell_price)
        textSellPrice.text = "¥" + item.sellPrice
        CommonUtils.setTextFonts(textSellPrice, textSellPrice.context)
        val textSellPriceInvalid = holder.getView<TextView>(R.id.text_sell_price_invalid)
        textSellPriceInvalid.text = "¥" + item.marketPrice?.toString()
        textSellPriceInvalid.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        val textPoints = holder.getView<TextView>(R.id.text_price)
        // Positive points replace the cash and struck market prices with the points text and icon;
        // null points count as zero.
        if ((item.point?:0) > 0) {
            textPoints.visibility = View.VISIBLE
            textSellPrice.visibility = View.GONE
            textSellPriceInvalid.visibility = View.GONE
            textPoints.setCompoundDrawablesWithIntrinsicBounds(
                mContext.resources.getDrawable(R.mipmap.jf_icon),
                null,
                null,
                null
            )
            textPoints.compoundDrawablePadding = 10
            item.point.toString()

        } else {
            textPoints.visibility = View.GONE
            textSellPrice.visibility = View.VISIBLE
            textSellPriceInvalid.visibility = View.VISIBLE
        }
        // toInt drops the fraction, so a sellPrice of 0.5 counts as zero and only the points are
        // shown. A null sellPrice also counts as zero.
        if ((item.sellPrice?.toInt() ?: 0) > 0) {
            textPoints.text = Html.fromHtml(
                "${item.point?.toString()}"
                        + "<font color='#e93246'>+ ¥ ${item.sellPrice}</font>"
            )
        } else
            textPoints.text = item.point?.toString()

        CommonUtils.setTextFonts(textPoints, mContext)
        val cartImage = holder.getView<ImageView>(R.id.shopcart)
        // The cart icon only passes this node to onclick; the caller decides what happens.
        cartImage.setOnClickListener {
            onclick(item)
        }
        holder.getView<View>(R.id.expand_layout).setOnClickListener {
            GoodsDetailNewsActivity.launchActivity(mContext, item.id, item.productId, item.goodsType, item.activityId)
        }
    }

    /**
     * 缩小的布局
     */
    private fun handleSmallLayout(holder: BaseViewHolder, item: PlaybackNodeModel) {
        ImageLoader.displayImage(mContext, item.img+"?x-oss-process=style/goods-middle", holder.getView(R.id.image_goods_small))
        holder.setText(R.id.num_order_small, (item.sort?:-1).toString())
        LiveUtils.isPoint(item.point?.toString(), item.sellPrice?.toString(), holder.getView(R.id.text_sell_price_small))
        holder.getView<View>(R.id.small_layout).setOnClickListener {
            // Offset of the node into the playback, clamped at zero: a node starting at 1000500 in
            // a playback starting at 1000000 posts 500, and one starting earlier posts 0. Both
            // timestamps must be non-null.
            val to = item.startTimestamp!! - model.startTimestamp!!
            EventBus.getDefault().post(Progress(if(to < 0) 0 else to))

            item.expand = true
            // With nothing expanded yet only this row is redrawn; otherwise the previous row's
            // flag is flipped, which collapses it while it is the expanded one, and both rows are
            // redrawn.
            if (prePosition == -1) {
                this.notifyItemChanged(holder.layoutPosition)
            } else {
                (data[prePosition] as PlaybackNodeModel).expand =
                    !(data[prePosition] as PlaybackNodeModel).expand
                this.notifyItemChanged(holder.layoutPosition)
                this.notifyItemChanged(prePosition)
            }
            // The tapped row becomes prePosition and is scrolled to the top of the list.
            prePosition = holder.layoutPosition
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(holder.layoutPosition, 0)
        }
    }

    /**
     * Expands the row at index without posting a Progress event; asking for the row already held
     * in prePosition does nothing.
     */
    fun expandSmallLayout(index: Int) {
        if (index == prePosition) return;
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)

        (data[index] as PlaybackNodeModel).expand = true
        // Same expand and flip sequence as the tap handler in handleSmallLayout, but here the
        // scroll happens first.
        if (prePosition == -1) {
            this.notifyItemChanged(index)
        } else {
            (data[prePosition] as PlaybackNodeModel).expand =
                !(data[prePosition] as PlaybackNodeModel).expand
            this.notifyItemChanged(index)
            this.notifyItemChanged(prePosition)
        }
        prePosition = index
    }
}
