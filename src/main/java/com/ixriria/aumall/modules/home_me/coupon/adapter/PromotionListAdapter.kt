/*
 * Lists promotions, each as a title line over a nested vertical list of tickets. The item view is
 * built in code by getItemView instead of being inflated from a layout resource. convert then
 * finds the two children by the names title and recycler, so those names must stay the same in
 * both methods.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModel
import com.ixriria.aumall.utils._is
import com.ixriria.aumall.utils.dp
import com.ixriria.aumall.utils.id
import com.ixriria.aumall.utils.layout_height
import com.ixriria.aumall.utils.layout_width
import com.ixriria.aumall.utils.match_parent
import com.ixriria.aumall.utils.toLayoutId
import com.ixriria.aumall.utils.vertical
import com.ixriria.aumall.utils.wrap_content
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PromotionListAdapter constructor(
        data: List<PromotionListModel>?,
        var onSpecClick: (position: Int, optionId: Int) -> Unit)
    : BaseQuickAdapter<PromotionListModel, BaseViewHolder>(data) {
    /**
     * Each bind replaces the nested adapter. Only when rule is 0 is a TicketAdapter built from
     * appTicketCommonVOList, which must then be non-null. Any other rule sets the adapter to null,
     * so a recycled row shows no tickets from its previous promotion.
     */
    override fun convert(holder: BaseViewHolder, model: PromotionListModel) {
        with(model) {
            holder.getView<TextView>(holder.id._is("title")).text = discountsTypeValueStr
            val recyclerView = holder.getView<RecyclerView>(holder.id._is("recycler"))
            val ticketAdapter = if (rule==0){
                TicketAdapter(appTicketCommonVOList!!)
            }else{
                null
            }
            recyclerView.adapter=ticketAdapter
        }
    }

    // item layout is built in code: a title line followed by a list of tickets
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // The outer row fills the parent's width and wraps its height, stacking the title above
        // the list.
        return LinearLayout(mContext).apply {
            layout_width = match_parent
            layout_height = wrap_content
            orientation = vertical
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 6.dp

            // The title is 12sp in color999, with 15dp start and end margins set through
            // MarginLayoutParamsCompat so they follow layout direction.
            addView(AppCompatTextView(context).apply {
                setId("title".toLayoutId())
                layout_width = wrap_content
                layout_height = wrap_content
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.setMarginStart(it, 15.dp)
                }
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.setMarginEnd(it, 15.dp)
                }
                textSize = 12f
                setTextColor(resources.getColor(R.color.color999))
            })
            // The nested list wraps its height and lays tickets out vertically, from top to
            // bottom.
            addView(RecyclerView(context).apply {
                setId("recycler".toLayoutId())
                layout_width = match_parent
                layout_height = wrap_content
                layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            })

        }
    }


}
