/*
 * Passes the model's from, taskType and grassLevelDetailId to the activity's setPullNewJobRequest
 * each time it is invoked.
 */
package com.ixriria.aumall.modules.home.goods_detail

import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel
import kotlin.jvm.internal.Lambda

internal class ClickBottomShareAction4(private val activity: GoodsDetailNewsActivity, private val detailModel: AppGoodsFinalModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The values are read when invoked, not when constructed.
        activity.setPullNewJobRequest(detailModel.from,  detailModel.taskType, detailModel.grassLevelDetailId)
    }
}
