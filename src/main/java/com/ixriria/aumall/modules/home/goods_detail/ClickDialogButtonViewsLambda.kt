/*
 * A singleton function that takes five TextViews and does nothing with them, so calling it has no
 * effect.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.widget.TextView
import kotlin.jvm.internal.Lambda

internal object ClickDialogButtonViewsLambda : Lambda<Unit>(5), Function5<TextView, TextView, TextView, TextView, TextView, Unit> {
    override fun invoke(v1: TextView, v2: TextView, v3: TextView, v4: TextView, v5: TextView) {
    }
}
