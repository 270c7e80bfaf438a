/*
 * Fills each row of a list with one key/value pair: fieldName goes to the key TextView and
 * fieldValue to the value TextView. A bind with a null holder or item leaves the row untouched.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter

import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.model.KeyValueModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DialogProductListAdapter(mDates: MutableList<KeyValueModel>) : BaseQuickAdapter<KeyValueModel, BaseViewHolder>(R.layout.item_dialog_product_list, mDates) {

    override fun convert(holder: BaseViewHolder?, item: KeyValueModel?) {
        if (holder != null && item != null) {
            holder.getView<TextView>(R.id.text_key).text = item.fieldName
            holder.getView<TextView>(R.id.text_value).text = item.fieldValue
        }
    }
}
