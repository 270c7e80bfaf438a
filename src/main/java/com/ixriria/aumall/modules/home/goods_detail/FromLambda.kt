/*
 * Returns the launching intent's "from" string extra, or null when that extra is absent.
 */
package com.ixriria.aumall.modules.home.goods_detail

import kotlin.jvm.internal.Lambda

internal class FromLambda(private val activity: GoodsDetailNewsActivity) : Lambda<String?>(0), Function0<String?> {
    override fun invoke(): String? {
        return activity.intent.getStringExtra("from")
    }
}
