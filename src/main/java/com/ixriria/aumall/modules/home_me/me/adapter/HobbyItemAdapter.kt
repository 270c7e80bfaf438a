/*
 * Binds each HobbyItemModel to an item_hobby row. The text view shows hobbyItemValue, and the
 * status image shows the check or uncheck icon according to isSelect. Rows only mirror the model,
 * so a changed isSelect appears once the adapter rebinds that row.
 */
package com.ixriria.aumall.modules.home_me.me.adapter

import android.widget.ImageView
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.me.m.HobbyItemModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HobbyItemAdapter(mDates: MutableList<HobbyItemModel>) : BaseQuickAdapter<HobbyItemModel, BaseViewHolder>(
    R.layout.item_hobby,mDates) {

    override fun convert(helper: BaseViewHolder?, item: HobbyItemModel?) {
        // The signature allows null for either argument; in that case nothing is bound.
        if(helper==null||item==null)
            return
        val text = helper.getView<TextView>(R.id.text_hobby_item_value)
        text.text = item.hobbyItemValue
        val status = helper.getView<ImageView>(R.id.image_item_status)
        if(item.isSelect){
            status.setImageResource(R.mipmap.check_icon)
        }else{
            status.setImageResource(R.mipmap.uncheck_icon)

        }
    }
}
