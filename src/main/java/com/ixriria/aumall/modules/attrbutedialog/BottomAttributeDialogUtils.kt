/*
 * Holds mutable state for an attribute dialog: a params buffer, goods type, activity id and
 * optional adapter, alongside the hosting activity.
 */
package com.ixriria.aumall.modules.attrbutedialog

import android.content.res.Resources
import android.view.LayoutInflater

import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.AttributeGoodsAdapter

class BottomAttributeDialogUtils(activity: BaseActivity<*>) {

    var params = StringBuilder()
    var goodsType: String? = null
    var activityId: Int? = null

    var activity: BaseActivity<*> = activity
    /**
     * Resources and inflater are read once at construction and do not follow a later reassignment
     * of activity.
     */
    var resources: Resources = activity.resources
    var inflater: LayoutInflater = activity.layoutInflater
    var attributeGoodsAdapter: AttributeGoodsAdapter? = null
}
