/*
 * Handles a dialog button tap by status: 3 opens a web page and returns false, and any other
 * value, null included, is forwarded to the activity.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.view.View
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog

class ShowCenterDialogClickListener(
    private val status: Int?,
    private val activity: GoodsDetailNewsActivity) : OnDialogButtonClickListener {

    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
        return if (status != null && status == 3) {
            CommonWebViewActivity.launchActivity(activity, "https://h5.mall.example/app/index.html#/pages/inviter/inviter")
            return false
        } else {
            // Status 2 passes (true, false); null or any other value passes (false, true), and the
            // activity's result becomes the click's return value.
            activity.clickDialogButton(status != null && status == 2, status == null || status != 2)
        }
    }
}
