/*
 * Shows one row per attribute group, each holding a tag list of that group's values, and keeps
 * each value's selection in its "status" string ("select", "enable" or "disable"). A tag click
 * changes statuses in the tapped group and sometimes in the other groups, then redraws that row's
 * tags. It then rebuilds the caller's shared params buffer from every group and passes it to
 * onClickTag.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter

import android.text.TextUtils
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeListKeyModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * params is owned by the caller and changed in place, so the caller sees the new ids both in the
 * callback and in its own reference.
 */
class AttributeBaseGoodsAdapter(data: List<AttributeListKeyModel>?, private val params: StringBuilder, val onClickTag: (StringBuilder) -> Unit)
    : BaseQuickAdapter<AttributeListKeyModel, BaseViewHolder>(R.layout.item_attr_goods, data) {

    override fun convert(holder: BaseViewHolder, item: AttributeListKeyModel) {
        val textAttrName = holder.getView<TextView>(R.id.text_attr_name)
        textAttrName.text = item.name
        val flowLayout = holder.getView<TagFlowLayout>(R.id.flow_layout_attr)
        // Each bind makes a new tag adapter over the item's own valueList, so status changes made
        // on click stay on the model objects.
        val attrFlowAdapter = AttrFlowAdapter(item.valueList, mContext)
        flowLayout.adapter = attrFlowAdapter
        flowLayout.setOnTagClickListener { view, position, _ ->
            val attributeModel = item.valueList[position]
            item.valueList.forEach {
                // Other values in the same group are matched by value, so a value equal to the
                // tapped one is not reset.
                if (attributeModel.value != it.value && "select" == it.status) {
                    it.status = "enable"
                }
            }
            // An empty status ends the click here, with no redraw and no callback.
            if (TextUtils.isEmpty(attributeModel.status)) return@setOnTagClickListener false
            when (attributeModel.status) {
                "disable" -> {
                    // Every group except the tapped one is walked, and values whose key is not
                    // "disable" are set to "enable".
                    mData.forEach { attrItem ->
                        if (!TextUtils.equals(attrItem.name, item.name)) {
                            attrItem.valueList.forEach {
                                if (!TextUtils.equals(it.key, "disable")) {
                                    it.status = "enable"
                                }
                            }
                        }
                    }
                    attributeModel.status = "select"
                }
                "select" -> attributeModel.status = "enable"

                "enable" -> attributeModel.status = "select"
            }
            attrFlowAdapter.notifyDataChanged()
            // Reads the whole adapter list, so the ids cover every group and not just the tapped
            // row.
            val attributes = data
            setParams(attributes)
            false
        }
    }

    private fun setParams(attributeModels: List<AttributeListKeyModel?>) {
        // Clears the buffer first so ids from an earlier click do not stay.
        params.delete(0, params.length)
        attributeModels.forEach {
            // A null group in the list throws here.
            it!!.valueList.forEach { attrVal ->
                if ("select" == attrVal.status) {
                    // Each selected id gets a trailing comma, so selected ids 12 and 34 give
                    // "12,34,".
                    params.append(attrVal.attributeValueId).append(",")
                }
            }
        }
        onClickTag(params)
    }

}
