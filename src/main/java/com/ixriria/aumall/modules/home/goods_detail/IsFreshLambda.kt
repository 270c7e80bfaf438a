/*
 * Returns the intent's "is_fresh" int extra, falling back to 0 when it was not passed.
 */
package com.ixriria.aumall.modules.home.goods_detail

import kotlin.jvm.internal.Lambda

internal class IsFreshLambda(private val activity: GoodsDetailNewsActivity) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("is_fresh", 0)
    }
}
