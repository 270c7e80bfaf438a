/*
 * Binds each gift row of the return_gift layout to one entry, showing its name, a "×"-prefixed
 * count and its image, which ImageLoader loads with the adapter's context.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter

import android.widget.ImageView
import android.widget.TextView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.coupon.m.PresentForPromotionListModel
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReturnGiftAdapter(data: List<PresentForPromotionListModel>) :
    BaseQuickAdapter<PresentForPromotionListModel, BaseViewHolder>(
        R.layout.return_gift,
        data as MutableList<PresentForPromotionListModel>
    ) {
    override fun convert(holder: BaseViewHolder, item: PresentForPromotionListModel) {
        holder.getView<TextView>(R.id.spec).text = item.name
        // The count is appended to the sign by string concatenation, so a presentNum of 3 shows as
        // ×3.
        holder.getView<TextView>(R.id.number).text = "×" +item.presentNum
        ImageLoader.displayItemImage(mContext, item.img, holder.getView<ImageView>(R.id.image_src))
    }

}
