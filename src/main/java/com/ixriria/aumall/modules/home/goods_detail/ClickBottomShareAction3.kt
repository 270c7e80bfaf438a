/*
 * Calls the activity's setPullNewJobRequest with the model's from, taskType and grassLevelDetailId
 * whenever it is invoked.
 */
package com.ixriria.aumall.modules.home.goods_detail

import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel
import kotlin.jvm.internal.Lambda

internal class ClickBottomShareAction3(private val activity: GoodsDetailNewsActivity, private val detailModel: AppGoodsFinalModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The fields are read at call time, so later model changes are picked up.
        activity.setPullNewJobRequest(detailModel.from, detailModel.taskType, detailModel.grassLevelDetailId)
    }
}
