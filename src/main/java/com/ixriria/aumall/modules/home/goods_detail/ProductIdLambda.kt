/*
 * Reads the intent's "productId" int extra. A -1, whether it is the default for a missing extra or
 * was passed explicitly, becomes null.
 */
package com.ixriria.aumall.modules.home.goods_detail

import kotlin.jvm.internal.Lambda

internal class ProductIdLambda(private val activity: GoodsDetailNewsActivity) : Lambda<Int?>(0), Function0<Int?> {
    override fun invoke(): Int? {
        val v = activity.intent.getIntExtra("productId", -1)
        return if (v == -1) null else v
    }
}
