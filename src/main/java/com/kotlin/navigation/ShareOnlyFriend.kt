/*
 * Handles the shareWXF message the same way as Share: it stores the page image on the activity and
 * opens the share dialog, but passes true as the last dialog flag instead of false.
 */
package com.kotlin.navigation

import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.utils.H5JSModel

/*

 shareWXF
 */
object ShareOnlyFriend :Operation<H5JSModel>(){
    override fun action(json: String, activity: CommonWebViewActivity) {
        super.action(json, activity)
        activity.titleImage = model.img

        presenter.showShareDialog(
            activity.bottomShareDialogUtils,
            activity.prepareShareModel(),
            true,
            activity.jumpType,
            activity.from,
            activity.taskType,
            activity.taskId,
            true
        )
    }

}
