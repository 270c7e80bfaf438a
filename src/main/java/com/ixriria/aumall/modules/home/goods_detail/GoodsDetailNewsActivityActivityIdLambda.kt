/*
 * Reads the intent's "activityId" int extra and returns null in place of -1.
 */
package com.ixriria.aumall.modules.home.goods_detail

import kotlin.jvm.internal.Lambda

internal class GoodsDetailNewsActivityActivityIdLambda(private val activity: GoodsDetailNewsActivity) : Lambda<Int?>(0), Function0<Int?> {
    override fun invoke(): Int? {
        // -1 means the extra was not passed
        val v = activity.intent.getIntExtra("activityId", -1)
        // A value of -1 that was passed explicitly also becomes null.
        return if (v == -1) null else v
    }
}
