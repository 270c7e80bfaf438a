/*
 * Returns the intent's "grassLevelDetailId" int extra as it is, giving -1 rather than null when it
 * is absent.
 */
package com.ixriria.aumall.modules.home.goods_detail

import kotlin.jvm.internal.Lambda

internal class GrassLevelDetailIdLambda(private val activity: GoodsDetailNewsActivity) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("grassLevelDetailId", -1)
    }
}
