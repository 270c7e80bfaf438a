/*
 * Binds each SysAuGoods row of item_grass_goods_list. The goods image goes through ImageLoader
 * into image_goods_icon, and the name and title image are handed to CommonUtils.setSmallImageIcon
 * together with the name TextView.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.adapter

import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GrassGoodsListAdapter(mDates: MutableList<SysAuGoods>) : BaseQuickAdapter<SysAuGoods, BaseViewHolder>(R.layout.item_grass_goods_list, mDates) {


    override fun convert(helper: BaseViewHolder?, item: SysAuGoods?) {

        // Both parameters are nullable in this override, so a call with no holder or no item
        // leaves the row unbound instead of throwing.
        if (helper == null || item == null) return

        ImageLoader.displayItemImage(
            mContext,
            item.img,
            helper.getView<ImageView>(R.id.image_goods_icon)
        )

        val text_goods_name = helper.getView<TextView>(R.id.text_goods_name)

        CommonUtils.setSmallImageIcon(item.name, item.titleImg, text_goods_name, mContext)

    }


}
