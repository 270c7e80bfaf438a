/*
 * Shows expression images, one item_expression row per model, loading the first entry of each
 * model's url into the row's ImageView; null items are skipped.
 */
package com.ixriria.aumall.modules.im.adapter

import android.widget.ImageView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.im.model.ExpressionItemModel
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExpressionItemAdapter(val mdates: List<ExpressionItemModel>) :
    BaseQuickAdapter<ExpressionItemModel, BaseViewHolder>(R.layout.item_expression, mdates) {
    override fun convert(helper: BaseViewHolder?, item: ExpressionItemModel?) {
        if (item == null) {
            return
        }
        helper?.run {
            val imageView = getView<ImageView>(R.id.image_item_expression)
            // url must hold at least one entry, or indexing [0] throws.
            ImageLoader.displayImage(mContext, item.url[0], imageView)
        }
    }

}
