/*
 * Binds a drag-enabled, reorderable list of live goods rows, each showing image, position number,
 * name, labels, price and an optional countdown. The arrow and top/bottom buttons move items
 * through swap, and the drag callbacks toggle a mask. Every move ends in notifyDataSetChanged, so
 * setGoodsNumber renumbers all rows. Countdown end times are kept in deadlines across binds, so a
 * row that scrolls away and back keeps counting toward the same moment.
 */
package com.ixriria.aumall.modules.Live.adapter

import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.os.Vibrator
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.view.CountDownHolder
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.math.BigDecimal
import java.util.IdentityHashMap

class LiveSortGoodsAdapter(val mDates: MutableList<LivingGoodsModel>) :
    BaseItemDraggableAdapter<LivingGoodsModel, CountDownHolder>(
        R.layout.item_live_sort_goods,
        mDates
    ) {

    /**
     * End time in epoch millis per item, keyed by object identity, so two equal but distinct model
     * instances get separate deadlines; an entry is added on first reaching the countdown check
     * and is never removed here.
     */
    private val deadlines = IdentityHashMap<LivingGoodsModel, Long>()

    override fun convert(helper: CountDownHolder?, item: LivingGoodsModel?) {
        item ?: return
        helper ?: return

        if (!item.img.isNullOrEmpty())
            // Rows with a null or empty img skip the image load.
            ImageLoader.displayImage(mContext, item.img!! + "?x-oss-process=style/goods-middle", helper.getView(R.id.image_goods))

        setGoodsNumber(helper, item)

        setGoodsName(helper, item)

        setLabel(helper, item)

        setPrice(helper, item)

        setCountDown(helper, item)

        setItemSortListener(helper, item)

    }

    /**
     * Moves rather than swaps: the item is removed and reinserted at position, shifting the
     * others, so [A,B,C] with swap(0, C) gives [C,A,B]; the full refresh rebinds every row's
     * number and listeners.
     */
    private fun swap(position: Int, item: LivingGoodsModel) {
        mDates.remove(item)
        mDates.add(position, item)
        notifyDataSetChanged()
    }

    private fun setItemSortListener(holder: CountDownHolder, item: LivingGoodsModel) {
        holder.getView<TextView>(R.id.text_item_top).setOnClickListener {
            swap(0, item)
        }
        holder.getView<TextView>(R.id.text_item_bottom).setOnClickListener {
            // mDates.size - 1 is read before the removal, so with three items the target is 2,
            // which after removal is the end of the two-item list.
            swap(mDates.size - 1, item)
        }
        holder.getView<ImageView>(R.id.image_top_one).setOnClickListener {
            // layoutPosition is read at click time, not captured at bind, so it reflects earlier
            // moves; the first row cannot move up and the last cannot move down.
            val position = holder.layoutPosition
            Log.d("ssss", "position: $position")
            if (position == 0) return@setOnClickListener

            swap(position - 1, item)
        }
        holder.getView<ImageView>(R.id.image_down_one).setOnClickListener {
            val position = holder.layoutPosition
            if (position == mDates.size - 1) return@setOnClickListener

            swap(position + 1, item)
        }
    }

    private fun setCountDown(holder: CountDownHolder, item: LivingGoodsModel) {
        val countDownTextView = holder.getView<TextView>(R.id.text_count_down)
        // Holders are recycled, so any timer left from a previous item is stopped first.
        if (holder.timer != null)
            holder.timer.cancel()

        // Goods priced in points never show a countdown.
        if (item.point != null && item.point!! > 0) {
            countDownTextView.visibility = View.GONE
            return
        }

        // The first bind stores now plus startTimeLong as the deadline; later binds subtract the
        // current time from it. E.g. startTimeLong 90000, rebound 30 s later, gives remaining
        // 60000.
        val remaining = deadlines.getOrPut(item) { System.currentTimeMillis() + item.startTimeLong } - System.currentTimeMillis()
        if (item.startTimeLong <= 0 || remaining <= 0) {
            countDownTextView.visibility = View.GONE
            return
        }

        countDownTextView.visibility = View.VISIBLE
        if (item.startTimeLong > 0) {
            // startTimeLong is the remaining time in milliseconds at first bind; later binds count
            // down to the same end time, and the text is refreshed once a second.
            holder.timer = object : CountDownTimer(remaining, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = CommonUtils.getDatePoorTimes(millisUntilFinished)
                    countDownTextView.text = time
                }

                override fun onFinish() {
                    countDownTextView.visibility = View.GONE
                }
            }
            holder.timer.start()
        }
    }

    private fun setPrice(holder: BaseViewHolder, item: LivingGoodsModel) {
        val priceTextView = holder.getView<TextView>(R.id.text_sell_price)

        val invalidPrice = holder.getView<TextView>(R.id.text_sell_price_invalid)
        // Assigning flags replaces any other paint flags with strike-through and anti-aliasing.
        invalidPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        invalidPrice.text = String.format("%s%s", "¥", item.marketPrice)

        val point = item.point
        var str = ""
        // With points, the text starts with the point count beside the points icon and the struck
        // market price is hidden.
        if (point > 0) {
            invalidPrice.visibility = View.GONE
            priceTextView.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable(R.mipmap.jf_icon), null, null, null)
            priceTextView.compoundDrawablePadding = 10
            str = "" + point
        } else {
            invalidPrice.visibility = visible
        }

        // A positive cash price is appended in red, prefixed with + after points: point 100 and
        // sellPrice 9.90 give "100+ ¥ 9.90". No points and a zero price leave the text empty.
        if (item.sellPrice!! > BigDecimal.ZERO) {

            str += if (point > 0)
                "<font color='#e93246'>+ ¥ ${item.sellPrice}</font>"
            else
                "<font color='#e93246'> ¥ ${item.sellPrice}</font>"

        }

        priceTextView.text = Html.fromHtml(str)

        CommonUtils.setTextFonts(priceTextView, mContext)
    }

    private fun setLabel(holder: BaseViewHolder, item: LivingGoodsModel) {
        val recyclerView: RecyclerView = holder.getView(R.id.label_recycler)

        recyclerView.adapter = LabelAdapter(item.labelList)
    }

    private fun setGoodsName(holder: BaseViewHolder, item: LivingGoodsModel) {
        val textView = holder.getView<TextView>(R.id.text_goods_name)

        CommonUtils.setSmallImageIcon(item.name, item.titleImg, textView, mContext)
    }

    private fun setGoodsNumber(holder: BaseViewHolder, item: LivingGoodsModel) {
        val numberTextView = holder.getView<TextView>(R.id.num_order)
        // One-based, from the layout position, so numbers stay right only because each move
        // triggers a full refresh.
        numberTextView.text = (holder.layoutPosition + 1).toString()
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?) {
        super.onItemDragEnd(viewHolder)
        val helper = viewHolder as BaseViewHolder
        helper.getView<View>(R.id.mask).visibility = View.GONE
        // Full refresh so every position number is recomputed after the drag.
        notifyDataSetChanged()
    }

    override fun onItemSwipeClear(viewHolder: RecyclerView.ViewHolder?) {
        super.onItemSwipeClear(viewHolder)
        notifyDataSetChanged()
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?) {
        super.onItemDragStart(viewHolder)
        val helper = viewHolder as BaseViewHolder
        // The mask stays visible until onItemDragEnd hides it; a 50 ms vibration marks the drag
        // start.
        helper.getView<View>(R.id.mask).visibility = View.VISIBLE

        val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(50)
    }

}
