/*
 * Shows one dialog row per MailNoModel, with an optional title above its addresses stacked one per
 * line.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter

import android.text.TextUtils
import android.widget.TextView

import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_me.coupon.m.MailNoModel
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NoMailAdapter(mDates: List<MailNoModel>) : BaseQuickAdapter<MailNoModel, BaseViewHolder>(R.layout.item_no_mail_dialog, mDates) {

    /**
     * One builder serves every row, so it is cleared before each bind to drop the previous row's
     * addresses.
     */
    val stringBuilder:StringBuilder by lazy {
        StringBuilder()
    }

    override fun convert(holder: BaseViewHolder?, item: MailNoModel?) {
        item?.apply {
            holder?.apply {
                val text = getView<TextView>(R.id.text_title)
                val title = item.title
                // Rows are recycled, so visibility is set in both branches; a null or empty title
                // hides the title view.
                if (TextUtils.isEmpty(title)) {
                    text.visibility=gone
                } else {
                    text.text=title
                    text.visibility=visible

                }
                stringBuilder.clear()
                val addressStrList = item.addressStrList
                // Each address is followed by a newline, so [A, B] becomes A, newline, B, newline,
                // and an empty list leaves the content blank.
                addressStrList.forEach {item ->
                    stringBuilder.append(item).append("\n")
                }
                getView<TextView>(R.id.text_content).text=stringBuilder.toString()
            }

        }
    }
}
