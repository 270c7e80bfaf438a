/*
 * Binds comment rows with name, local time, author tag, avatar, like count and state, content and
 * nested replies. Replies are shown by a second GrassCommentAdapter that gets the same three
 * callbacks and has isInnerAdapter set, which removes the side margins and the bottom divider. At
 * first only the first reply is shown, and when there is more than one, a "show all" view swaps in
 * an adapter over the whole list. Clicks, long clicks and like taps are handed to the callbacks.
 * onLikeClick also receives this adapter and the row position, so the caller can update and redraw
 * that row.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_found.seeding.m.GrassCommentModel
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.SpanUtil
import com.ixriria.aumall.utils.TimeUtils
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class GrassCommentAdapter(
        val lists: MutableList<GrassCommentModel>,
        var onCommentClick: (GrassCommentModel) -> Unit,
        var onCommentLongClick: (GrassCommentModel) -> Unit,
        var onLikeClick: (GrassCommentModel, Int, GrassCommentAdapter, Int) -> Unit
) : BaseQuickAdapter<GrassCommentModel, BaseViewHolder>(R.layout.item_grass_comment, lists) {

    /**
     * This flag is set only through apply right after a nested adapter is built, so it is in place
     * before that adapter binds any row.
     */
    private var isInnerAdapter = false // 内部的adapter
    /**
     * One builder is shared by every row this adapter binds.
     */
    private val spanBuilder = SpanUtil.create()

    override fun convert(holder: BaseViewHolder, item: GrassCommentModel) {
        if (isInnerAdapter) {
            val itemView = holder.itemView as ConstraintLayout
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Inner rows sit inside an outer row that already has margins, so their own start and
            // end margins are set to zero.
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            holder.itemView.layoutParams = layoutParams
        }
        holder.getView<TextView>(R.id.name).text = item.username
        holder.getView<TextView>(R.id.time).text = TimeUtils.getLocalTime(item.createTime)
        // The author tag appears only when the commenter's userId equals the post's grassUserId.
        holder.getView<TextView>(R.id.author).visibility = if (item.grassUserId == item.userId) visible else gone
        // 内层的adapter，则隐藏底部分割线
        holder.getView<View>(R.id.bottom_divider_line).visibility = if (isInnerAdapter) gone else visible
        ImageLoader.displayItemImage(mContext, item.headIco, holder.getView<ImageView>(R.id.avatar))
        holder.getView<TextView>(R.id.likes).run {
            text = item.likeNum.toString()
            // A likeStatus of 0 uses color333 with the dianzan_pls icon, and any other value uses
            // the highlight color with dianzan_pl.
            if (item.likeStatus == 0) {
                setTextColor(resources.getColor(R.color.color333))
                setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.dianzan_pls), null, null, null)
            } else {
                setTextColor(resources.getColor(R.color.colorffdac191))
                setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.dianzan_pl), null, null, null)
            }
            setOnClickListener { v ->
                onLikeClick(item, holder.layoutPosition, this@GrassCommentAdapter, item.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        holder.getView<TextView>(R.id.content).run {
            // A comment whose parent id is set and differs from the root id is a reply to a reply,
            // so it is drawn as "回复 ", then the parent's username, then ": " and the content. A
            // null parent id, or one equal to the root id, shows only the content.
            if (item.grassCommentId != null && item.grassCommentId != item.grassCommentRootId) {
                spanBuilder
                        .addSection("回复 ").setForeColor("回复 ", R.color.color333)
                        .addSection((item.grassCommentUsername ?: "") + "  ").setForeColor((item.grassCommentUsername ?: "") + "  ", R.color.color999, true, SpanUtil.Which.FIRST)
                        .addSection(": ")
                        .addSection(item.content).setForeColor(": ", R.color.color333).showIn(this)
            } else {
                text = item.content
            }
            setOnClickListener { v ->
                onCommentClick(item)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            setOnLongClickListener {
                onCommentLongClick(item)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
        holder.getView<RecyclerView>(R.id.reply_recycler).run {
            val replys = item.replys
            // A null or empty reply list hides both the nested list and the "show all" view.
            if (replys == null || replys.isEmpty()) {
                this.visibility = gone
                holder.getView<TextView>(R.id.show_all).visibility = gone
            } else {
                this.visibility = visible
                // 若有回复
                val showAllTextView = holder.getView<TextView>(R.id.show_all)
                // 当回复超过一条，出现 查看全部
                if (replys.size > 1) {
                    showAllTextView.visibility = visible
                    // The tap hides the button and installs an adapter over all replies. This
                    // holds only until the row is bound again, when the single-reply adapter below
                    // replaces it.
                    showAllTextView.setOnClickListener { v ->
                        showAllTextView.visibility = gone
                        adapter = GrassCommentAdapter(replys, onCommentClick, onCommentLongClick, onLikeClick).apply { isInnerAdapter = true }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                } else {
                    showAllTextView.visibility = gone
                }
                // subList(0, 1) is a view backed by replys, not a copy, and each bind resets the
                // nested list to show just the first reply.
                adapter = GrassCommentAdapter(replys.subList(0, 1), onCommentClick, onCommentLongClick, onLikeClick).apply { isInnerAdapter = true }
            }
        }
    }
}
