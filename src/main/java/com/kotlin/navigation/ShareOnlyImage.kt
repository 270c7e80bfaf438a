/*
 * Handles the shareImg message. It sets send = 1 on both the dialog helper and the WeChat
 * parameters, replaces the title with a save-to-album hint, and asks the presenter for share data.
 * Its callback shows the dialog.
 */
package com.kotlin.navigation

import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.utils.H5JSModel

/*
只能生成分享图片的图片
 */
object ShareOnlyImage : Operation<H5JSModel>(){
    override fun action(json: String, activity: CommonWebViewActivity) {
        super.action(json, activity)
        activity.titleImage = model.img
        activity.bottomShareDialogUtils.send = 1

        //分享内容
        var bottomShareModel = activity.prepareShareModel()
        bottomShareModel.shareTitle = "将图片保存到相册后,在分享给新用户"
        bottomShareModel.shareWeChatParams.put("send", 1)

        // Everything below runs only when shareGoodsDetail invokes this callback. The callback
        // value goes to shareGoodsSuccess after the dialog is shown and the save-album view is
        // picked.
        presenter.shareGoodsDetail(bottomShareModel.shareWeChatParams) {
            presenter.showShareDialog(
                activity.bottomShareDialogUtils,
                bottomShareModel,
                true,
                activity.jumpType,
                activity.from,
                activity.taskType,
                activity.taskId,
                false,
                true
            )
            //加载bitmap,弹出对话框
            activity.bottomShareDialogUtils.mBottomClickView = activity.bottomShareDialogUtils.textSaveAlbum
            //将二维码放入图片
            activity.bottomShareDialogUtils.shareGoodsSuccess(it)
        }
    }

}
