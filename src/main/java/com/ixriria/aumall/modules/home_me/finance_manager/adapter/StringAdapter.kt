/*
 * Shows each string of the given list as one row of the item_string layout, writing it into that
 * row's item_str text view.
 */
package com.ixriria.aumall.modules.home_me.finance_manager.adapter

import android.widget.TextView
import com.ixriria.aumall.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StringAdapter(mDates: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string, mDates) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // When the holder or the item is null, the row is left as it was.
        if (helper != null && item != null) {
            helper.getView<TextView>(R.id.item_str).text = item
        }
    }

}
