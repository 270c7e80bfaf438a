/*
 * Shows a bottom-sheet dialog for saving a goods image or sharing it to WeChat. The inflated view
 * and its dialog are stored in fields on the first call and reused afterwards. Each call hides the
 * title and copy entries, shows the image when one is given, rebinds the click listeners to the
 * given ShareModel and then shows the dialog. Every listener closes the dialog through
 * dismissBottomShareDialog and reports the click to SensorsDataAutoTrackHelper.
 */
package com.ixriria.aumall.utils.sharedialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.gone
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BottomShareDialogNoteUtils(activity: Activity) {
    var activity: Activity
    var inflater: LayoutInflater

    var resources: Resources

    // 分享弹框成员变量
    var bottomShareDialog: Dialog? = null

    private var bottomShareView: View? = null

    init {
        inflater = activity.layoutInflater
        this.activity = activity
        this.resources = activity.resources
    }

    @SuppressLint("DefaultLocale")
    fun showBottomWindowShareAndPic(shareModel: ShareModel) {

        // Inflates the layout only when no stored view exists, so later calls reuse the same view
        // with whatever visibility its children were left in.
        val view = bottomShareView
            ?: inflater.inflate(R.layout.view_bottom_share_dialog_goods_detail, null).also { bottomShareView = it }
        // The dialog is built around the stored view only once, with setWrapContentHeight(true)
        // set on the builder before create.
        if (bottomShareDialog == null) {
            bottomShareDialog = BottomDialogBuilder(
                activity,
                view
            ).setWrapContentHeight(true).create()
        }


        view.findViewById<TextView>(R.id.text_share_title).visibility = gone

        // TextUtils.isEmpty is true for null or an empty string, and in that case share_image is
        // left as it was.
        if (!TextUtils.isEmpty(shareModel.img)) {
            val sharePic = view.findViewById<ImageView>(R.id.share_image)
            sharePic.visibility = View.VISIBLE
            ImageLoader.displayImage(activity, shareModel.img, sharePic)
        }

        val shareWeChat = view.findViewById<TextView>(R.id.text_share_weixin)
        var sharePengyouquan = view.findViewById<TextView>(R.id.text_share_weixin_friend)
        var saveAlbum = view.findViewById<TextView>(R.id.text_save_album)
        saveAlbum.setText("保存图片")
        var shareCopy = view.findViewById<TextView>(R.id.text_copy_word)
        shareCopy.visibility = gone
        var copyLinks = view.findViewById<TextView>(R.id.text_copy_links)
        copyLinks.visibility = gone
        val cancel = view.findViewById<TextView>(R.id.text_cancel)

        var toast = view.findViewById<TextView>(R.id.toast_text)
        // Listeners are set again on every call and replace the earlier ones, so each click acts
        // on the latest shareModel.
        cancel.setOnClickListener {
            dismissBottomShareDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        saveAlbum.setOnClickListener {
            CommonUtils.requestPermissionToSaveAlbum(activity, shareModel.img)
            toast.setText("图片已保存至相册")
            dismissBottomShareDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        shareWeChat.setOnClickListener {
            dismissBottomShareDialog()
            // The two WeChat entries pass the same model to shareWeixinFriend and differ only in
            // this extra true argument.
            CommonUtils.shareWeixinFriend(shareModel, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        sharePengyouquan.setOnClickListener {
            dismissBottomShareDialog()
            CommonUtils.shareWeixinFriend(shareModel)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        bottomShareDialog?.show()


    }

    /**
     * 关闭 主分享弹框
     */
    private fun dismissBottomShareDialog() {
        // Dismisses only a dialog that has been created and is showing; otherwise it does nothing.
        if (bottomShareDialog != null && bottomShareDialog!!.isShowing) {
            bottomShareDialog?.dismiss()
        }
    }


}
