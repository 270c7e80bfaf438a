/*
 * Handles the shareFx message: it stores the parsed image on the activity, then opens the share
 * dialog built from the activity's current share data and task fields.
 */
package com.kotlin.navigation

import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.utils.H5JSModel

/*
    分享
 */
object Share: Operation<H5JSModel>(){
    override fun action(json: String, activity: CommonWebViewActivity) {
        super.action(json, activity)
        //储存商品图片，分享图片使用
        activity.titleImage = model.img
        // The final false is the only argument that differs from ShareOnlyFriend, which passes
        // true.
        presenter.showShareDialog(
            activity.bottomShareDialogUtils,
            activity.prepareShareModel(),
            true,
            activity.jumpType,
            activity.from,
            activity.taskType,
            activity.taskId,
            false
        )
    }
}
