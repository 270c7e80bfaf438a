/*
 * Reads the intent's "repo_first" int extra and maps -1, the default used when the extra is
 * absent, to null.
 */
package com.ixriria.aumall.modules.home.goods_detail

import kotlin.jvm.internal.Lambda

internal class RepoFirstLambda(private val activity: GoodsDetailNewsActivity) : Lambda<Int?>(0), Function0<Int?> {
    override fun invoke(): Int? {
        val v = activity.intent.getIntExtra("repo_first", -1)
        return if (v == -1) null else v
    }
}
