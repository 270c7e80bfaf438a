/*
 * Fallback action for any unmapped message type: parses the JSON as a GoodsSkipModel and hands it
 * to ActivitySkipUtils.gotoActivity.
 */
package com.kotlin.navigation

import android.content.Context
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.utils.ActivitySkipUtils
import com.ixriria.aumall.utils.GoodsSkipModel

/*

    通用，做一次跳转
 */
object Common: Operation<GoodsSkipModel>(){
    override fun action(json: String, activity: CommonWebViewActivity) {
        super.action(json, activity)
        ActivitySkipUtils.gotoActivity(activity as Context, model)
    }
}
