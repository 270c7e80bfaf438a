/*
 * Builds and drives two pieces of goods-sharing UI for a host activity: a drop-down menu anchored
 * to a view, and a bottom-sheet share dialog that copies links or share words, generates and saves
 * share images, and sends shares to WeChat. Most dialog buttons only start the work: copy-word and
 * image clicks call the presenter, and shareWordSuccess and shareGoodsSuccess finish the job when
 * they receive the result. Those two methods choose what to do from shared state set at click
 * time: mBottomClickView, the button pressed last, and send, 0 for text or link and 1 for image.
 * Each showBottomWindowShare call re-inflates the layout and rebinds every view field, so the
 * result methods act on the most recently built dialog.
 */
package com.ixriria.aumall.utils.sharedialog

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel
import com.ixriria.aumall.modules.home.search.SearchActivity
import com.ixriria.aumall.modules.home.share.ShareGoodsActivity
import com.ixriria.aumall.utils.ClipboardManagerUtil
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ScreenUtils
import com.ixriria.aumall.utils.WRKShareUtils
import com.ixriria.aumall.view.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class BottomShareDialogUtils (
    var activity: Activity,
    var presenter: BasePresenter<*>
) {
    /**
     * Created on the first showBottomWindowShare call and reused after that; its content view is
     * replaced on every call.
     */
    var bottomShareDialog: BaseBottomSheetDialog? = null
    /**
     * Latest model passed to showPopWindow or showBottomWindowShare; shareGoodsSuccess reads its
     * WeChat image, title and links as fallbacks.
     */
    var detailModel: BottomShareModel? = null

    /**
     * Button pressed last, compared with === against the view fields to route later clicks and
     * presenter results. Views are re-inflated on each call, so a value left over from an earlier
     * dialog matches none of the new views and falls into the image branches.
     */
    var mBottomClickView: View? = null
    var toastText: TextView? = null
    var shareImage: ImageView? = null
    var toastRela: RelativeLayout? = null
    var resources: Resources = activity.resources
    var inflater: LayoutInflater = activity.layoutInflater
    var textCopyWord: TextView? = null
    var textSaveAlbum: TextView? = null
    var textCopyLinks: TextView? = null
    var textCancel: TextView? = null
    var imageWei: TextView? = null
    var imageFriend: TextView? = null
    private var wordLinkRelative: RelativeLayout? = null
    private var copyWord: TextView? = null
    /**
     * Text sent to WeChat after a copy; only showCopyLinkView sets it, so it keeps its initial
     * value until a link or word has been shown as copied.
     */
    private var copyWorkLinksUrl: String? = ""
    private var copyWordTitle: TextView? = null
    /**
     * URL of the generated share image, set in shareGoodsSuccess and passed to the album-saving
     * call.
     */
    var shareImageUrl = ""
    /**
     * When true, the save-album button opens ShareGoodsActivity instead of requesting the image
     * here; activity must then be a BaseActivity or the cast throws.
     */
    var isOpenNewActivity = false

    /**
     * 0为文本和链接1为图片
     */
    var send = 0

    /**
     * Finishes the host activity when it is a BaseActivity, then posts the plain string event
     * "login_on_key_down" on the default EventBus for its subscribers.
     */
    private fun gotoMainActivityAndHomeFragment() {
        if(activity is BaseActivity<*>){
            (activity as BaseActivity<*>).finishActivity()
        }
        EventBus.getDefault().post("login_on_key_down")
    }

    /**
     * Shows a menu under showView with home, personal-center, search and share entries; each entry
     * dismisses the menu after acting, and share opens the bottom dialog with the given click
     * callbacks and no onCommon hook.
     */
    fun showPopWindow(
        showView: View,
        detailModel: BottomShareModel,
        onImageWeiClick: (() -> Unit)? = null,
        onImageFriendClick: (() -> Unit)? = null,
        onSaveAlbumClick: (() -> Unit)? = null,
        onCopyWordClick: (() -> Unit)? = null,
        onCopyLinksClick: () -> Unit){
        this.detailModel=detailModel
        val view = inflater.inflate(R.layout.dialog_goods_detail_pop,null)
        // Focusable popup sized to its content; a new window is built on every call.
        val window = PopupWindow(view,  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        view.findViewById<LinearLayout>(R.id.text_home).setOnClickListener {
            gotoMainActivityAndHomeFragment()
            window.dismiss()
        }
        // Same steps as home, but posts "tiaozhuan_person" as the event.
        view.findViewById<LinearLayout>(R.id.text_person_center).setOnClickListener {
            if(activity is BaseActivity<*>){
                (activity as BaseActivity<*>).finishActivity()
            }
            EventBus.getDefault().post("tiaozhuan_person")
            window.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.text_search).setOnClickListener {
            SearchActivity.launchActivity(activity)
            window.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.text_share).setOnClickListener {
            showBottomWindowShare(detailModel, null,
                onImageWeiClick,
                onImageFriendClick,
                onSaveAlbumClick,
                onCopyWordClick,
                onCopyLinksClick)
            window.dismiss()
        }

        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        window.setOutsideTouchable(true)
        window.setTouchable(true)
        // The window was created above and has not been shown yet, so this call reaches
        // showAsDropDown.
        if (window.isShowing) {
            window.dismiss()
        }else {
            window.showAsDropDown(showView)
        }
    }

    /**
     * Shortest overload; each overload fills the rest with null and ends in the thirteen-parameter
     * version.
     */
    fun showBottomWindowShare(detailModel: BottomShareModel) {
        showBottomWindowShare(detailModel, null)
    }

    fun showBottomWindowShare(detailModel: BottomShareModel,
                              onCommon: ((
                                            TextView?,
                                            TextView?,
                                            TextView?,
                                            TextView?,
                                            TextView?,
                              ) -> Unit)? = null
    ) {
        showBottomWindowShare(
            detailModel,
            onCommon,
            null,
            null,
            null,
            null,
            null)
    }
    fun showBottomWindowShare(detailModel: BottomShareModel,
                              onCommon: ((
                                            TextView?,
                                            TextView?,
                                            TextView?,
                                            TextView?,
                                            TextView?,
                              ) -> Unit)? = null,
                              onImageWeiClick: (() -> Unit)? = null,
                              onImageFriendClick: (() -> Unit)? = null,
                              onSaveAlbumClick: (() -> Unit)? = null,
                              onCopyWordClick: (() -> Unit)? = null,
                              onCopyLinksClick: (() -> Unit)? = null
    ) {
        showBottomWindowShare(
            detailModel,
            onCommon,
            onImageWeiClick,
            onImageFriendClick,
            onSaveAlbumClick,
            onCopyWordClick,
            onCopyLinksClick,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Builds and shows the share sheet. Plain click callbacks run at the start of their button's
     * own action; the After variants run instead of the plain WeChat callbacks once this dialog
     * has generated an image or copied a word or link.
     */
    fun showBottomWindowShare(detailModel: BottomShareModel,
                              onCommon: ((
                                            TextView?,
                                            TextView?,
                                            TextView?,
                                            TextView?,
                                            TextView?,
                              ) -> Unit)? = null,
                              onImageWeiClick: (() -> Unit)? = null,
                              onImageFriendClick: (() -> Unit)? = null,
                              onSaveAlbumClick: (() -> Unit)? = null,
                              onCopyWordClick: (() -> Unit)? = null,
                              onCopyLinksClick: (() -> Unit)? = null,
                              onImageWeiClickAfterMakeImage: (() -> Unit)? = null, // 生成图片后的微信分享点击
                              onImageFriendClickAfterMakeImage: (() -> Unit)? = null,
                              onImageWeiClickAfterCopyWord: (() -> Unit)? = null, // 生成文字或者链接后的微信分享点击
                              onImageFriendClickAfterCopyWord: (() -> Unit)? = null,
                              onImageWeiClickAfterCopyLinks: (() -> Unit)? = null,
                              onImageFriendClickAfterCopyLinks: (() -> Unit)? = null) {
        this.detailModel = detailModel
        if (bottomShareDialog == null) {
            bottomShareDialog = BaseBottomSheetDialog(activity)
        }
        // isPortrait picks the layout here and the dialog width below.
        val layoutId = if (detailModel.isPortrait) {
            //横看竖看
            R.layout.view_bottom_share_dialog_goods_detail
        } else {
            R.layout.view_bottom_share_horizontal_dialog_goods_detail
        }
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        val shareTitle = detailModel.shareTitle
        // A null or empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(shareTitle)) {
            view.findViewById<TextView>(R.id.text_share_title).text = shareTitle
        }
        imageWei = view.findViewById(R.id.image_weichat)
        imageFriend = view.findViewById(R.id.image_friend)
        textSaveAlbum = view.findViewById(R.id.text_save_album)
        textCopyWord = view.findViewById(R.id.text_copy_word)
        textCopyLinks = view.findViewById(R.id.text_copy_links)
        textCancel = view.findViewById(R.id.text_cancel)
        shareImage = view.findViewById(R.id.share_image)
        toastRela = view.findViewById(R.id.toast_rela)
        toastText = view.findViewById(R.id.toast_text)
        val shopShareShuoming = view.findViewById<ConstraintLayout>(R.id.shop_share_shuoming)
        val ccj = view.findViewById<LinearLayout>(R.id.ccj)
        val xscj = view.findViewById<TextView>(R.id.xscj_value)
        val ccjValue = view.findViewById<TextView>(R.id.ccj_value)
        // Example: rewardMoney 12.5 builds "最高<font color='#E93246'>¥12.5</font>元", shown with the
        // amount in red.
        if (detailModel.isShowRewardInfo) {
            shopShareShuoming.visibility = View.VISIBLE
            val builder = java.lang.StringBuilder();
            builder.append("最高").append("<font color='#E93246'>")
                .append("¥").append(detailModel.goodsShareReward.rewardMoney).append("</font>").append("元")
            xscj.text = Html.fromHtml(builder.toString())
            // Cleared so the second line starts from an empty builder.
            builder.clear()
            builder.append("最高").append("<font color='#E93246'>")
                .append("¥").append(detailModel.goodsShareReward.sprintAward).append("</font>").append("元")
            ccjValue.text = Html.fromHtml(builder.toString())
            builder.clear()
            CommonUtils.setTextFonts(xscj,activity)
            CommonUtils.setTextFonts(ccjValue,activity)
            // compareTo ignores scale, so 0.00 counts as zero and hides the row, while 5.00 shows
            // it.
            if(detailModel!!.goodsShareReward.sprintAward.compareTo(BigDecimal.ZERO) > 0){
                ccj.visibility=View.VISIBLE
            }else{
                ccj.visibility=View.GONE
            }
        } else {
            shopShareShuoming.visibility = View.GONE
        }

        wordLinkRelative = view.findViewById(R.id.copy_word_link_rela)
        copyWord = view.findViewById(R.id.copy_word)
        copyWordTitle = view.findViewById(R.id.copy_word_one)
        // Gives the caller the five action views before listeners are attached; any click listener
        // the caller sets on them is replaced below, since all five get one.
        onCommon?.invoke(
            imageWei,
            imageFriend,
            textSaveAlbum,
            textCopyWord,
            textCopyLinks)

        // Copying a link needs no server call: it copies shareCopyLinks at once and switches the
        // dialog to its copied state.
        textCopyLinks?.setOnClickListener {
            onCopyLinksClick?.invoke()
            mBottomClickView = textCopyLinks
            ClipboardManagerUtil.copyContent2Clip(
                activity,
                detailModel.shareCopyLinks
            )
            showCopyLinkView(detailModel.shareCopyLinks, "链接已复制")
            // The three copy/save actions are hidden, so only the WeChat buttons and cancel remain
            // for sharing the copied text.
            textSaveAlbum?.setVisibility(View.GONE)
            textCopyWord?.setVisibility(View.GONE)
            textCopyLinks?.setVisibility(View.GONE)
        }
        textCopyWord?.setOnClickListener {
            onCopyWordClick?.invoke()
            mBottomClickView = textCopyWord
            toastRela?.setVisibility(View.VISIBLE)
            toastText?.setText("口令生成中...")
            // Nothing is copied here; shareWordSuccess copies and shows the word once the
            // presenter returns it.
            presenter.createShareGoods(detailModel.shareWordParams)
            textSaveAlbum?.setVisibility(View.GONE)
            textCopyWord?.setVisibility(View.GONE)
            textCopyLinks?.setVisibility(View.GONE)
        }
        textSaveAlbum?.setOnClickListener {
            // True only after an image was generated in this dialog, so the second tap saves what
            // the first tap produced.
            if (isShareImageSuccess()) {
                //保存图片到本地
                CommonUtils.requestPermissionToSaveAlbum(activity, shareImageUrl)
                toastRela?.setVisibility(View.VISIBLE)
                toastText?.setText("图片已保存至相册")
                //toast 1秒后消失
                Handler().postDelayed({ toastRela?.setVisibility(View.GONE) }, 1000)
            } else {
                onSaveAlbumClick?.invoke()
                //生成图片的
                send = 1
                // send is stored in the WeChat params, so the request reports image mode.
                val paramsMap: HashMap<String, Any> = detailModel.shareWeChatParams
                paramsMap["send"] = send
                if (isOpenNewActivity) {
                    ShareGoodsActivity.launchActivity(activity as BaseActivity<*>, paramsMap)
                } else {
                    toastRela?.setVisibility(View.VISIBLE)
                    toastText?.setText("图片生成中...")
                    mBottomClickView = textSaveAlbum
                    // With send 1 and this button recorded, shareGoodsSuccess shows the image and
                    // relabels the button "保存图片", which makes isShareImageSuccess true for the
                    // next tap.
                    presenter.shareGoodsDetail(detailModel.shareWeChatParams)
                }
            }
        }
        // Tapping the top area closes the sheet, like cancel.
        view.findViewById<RelativeLayout>(R.id.dialog_top_view).setOnClickListener {
            dismissBottomShareDialog()
        }
        textCancel?.setOnClickListener {
            dismissBottomShareDialog()
        }
        imageWei?.setOnClickListener {
            // After a copy, WeChat receives the copied text straight away with no server call; wei
            // passes 0 and friend passes 1 as the second argument.
            if (mBottomClickView === textCopyWord) {
                //口令
                WRKShareUtils.getInstance()
                    .shareTextToWx(copyWorkLinksUrl, 0)
                onImageWeiClickAfterCopyWord?.invoke()
            } else if (mBottomClickView === textCopyLinks) {
                //链接
                WRKShareUtils.getInstance()
                    .shareTextToWx(copyWorkLinksUrl, 0)
                onImageWeiClickAfterCopyLinks?.invoke()
            } else {

                // Example: with no image yet, send is 0 and shareGoodsSuccess later shares a web
                // page; after "保存图片", send is 1 and it shares the image.
                if (isShareImageSuccess()) {
                    send = 1
                    onImageWeiClickAfterMakeImage?.invoke()
                } else {
                    send = 0
                    onImageWeiClick?.invoke()
                }
                detailModel.shareWeChatParams.put("send", send)
                mBottomClickView = imageWei
                presenter.shareGoodsDetail(detailModel.shareWeChatParams)
            }
            // The sheet closes right after the request; the result arrives later in
            // shareGoodsSuccess, which is given the dialog reference.
            dismissBottomShareDialog()
        }
        imageFriend?.setOnClickListener {
            if (mBottomClickView === textCopyWord) {
                //口令
                WRKShareUtils.getInstance().shareTextToWx(copyWorkLinksUrl, 1)
                onImageFriendClickAfterCopyWord?.invoke()
            } else if (mBottomClickView === textCopyLinks) {
                //链接
                WRKShareUtils.getInstance().shareTextToWx(copyWorkLinksUrl, 1)
                onImageFriendClickAfterCopyLinks?.invoke()
            } else {
                // isShareFriendPicture forces image mode ahead of the generated-image check, yet
                // still calls the plain onImageFriendClick.
                if (detailModel.isShareFriendPicture) {
                    //朋友圈分享图片
                    send = 1
                    onImageFriendClick?.invoke()
                } else if (isShareImageSuccess()) {
                    //点击保存图片，弹窗生成图片的返回接口的适配
                    send = 1
                    onImageFriendClickAfterMakeImage?.invoke()
                } else {
                    send = 0
                    onImageFriendClick?.invoke()
                }
                detailModel.shareWeChatParams.put("send", send)
                mBottomClickView = imageFriend
                presenter.shareGoodsDetail(detailModel.shareWeChatParams)
            }

            dismissBottomShareDialog()
        }
        // The content is swapped on every call, even while the sheet is already showing.
        bottomShareDialog?.setContentView(view)
        // Callback, background and width are set up only when the sheet is not yet showing; a call
        // while it is open only replaces the content.
        if (!bottomShareDialog!!.isShowing) {
            // view.parent exists only after setContentView above, so this must come after it.
            bottomShareDialog?.setBottomSheetCallback((view.parent) as View)
            bottomShareDialog?.show()
            val window = bottomShareDialog?.window
            if (window != null) {
                // Clears the sheet container's background, leaving only the inflated layout's own
                // drawing.
                val bottomSheetFrameLayout = window.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                bottomSheetFrameLayout?.setBackgroundResource(android.R.color.transparent)
            }
            val layoutParams = bottomShareDialog?.window?.attributes
            if (layoutParams != null) {
                // Landscape uses the screen height as the width; for example, on a 1080x2340
                // portrait screen the horizontal layout gets 2340.
                val width = if (detailModel.isPortrait) {
                    ScreenUtils.getScreenWidth(activity)
                } else ScreenUtils.getScreenHeight(activity)
                layoutParams.width = width
            }
            bottomShareDialog?.window?.attributes = layoutParams
        }
    }
    /**
     * Dialog state is read from the button label, which only shareGoodsSuccess sets to "保存图片".
     */
    private fun isShareImageSuccess(): Boolean {
        return "保存图片" == textSaveAlbum?.text.toString()
    }

    /**
     * Handles the createShareGoods result: copies data["content"] to the clipboard and shows it as
     * the copied word; a null model throws at !!.
     */
    fun shareWordSuccess(baseModel: BaseModel<Map<String, Any>>?) {
        val map = baseModel!!.data
        val wxWord = map["content"] as String?
        val title = map["message"] as String?
        ClipboardManagerUtil.copyContent2Clip(activity, wxWord)
        showCopyLinkView(wxWord, "口令已复制")
    }

    /**
     * Finishes a shareGoodsDetail request by acting on send and mBottomClickView, both set before
     * that request was sent; a null model throws at !!.
     */
    fun shareGoodsSuccess(model: BaseModel<ShareModel>?) {
        val shareModel: ShareModel = model!!.data
        // An empty or null server image falls back to the model's wechatImage, and the result is
        // written back into shareModel.
        val imgUrl = if (TextUtils.isEmpty(shareModel.img)) detailModel?.wechatImage else shareModel.img
        shareModel.img = imgUrl
        // Example: wei tapped before any image gives send 0 and imageWei, so a web page share
        // through shareWeixin.
        when (send) {
            0 -> {
                when {
                    // A send 0 result recorded for any other button does nothing.
                    mBottomClickView === imageWei -> {
                        CommonUtils.shareWeixin(shareModel, imgUrl, detailModel?.wechatTitle, bottomShareDialog)
                    }
                    mBottomClickView === imageFriend -> {
                        CommonUtils.shareWinxinFriendWebPage(
                            shareModel,
                            imgUrl,
                            detailModel?.wechatTitle,
                            detailModel?.shareCopyLinks,
                            bottomShareDialog)
                    }
                }
            }
            1 -> {
                when {
                    // Turns the sheet into an image preview: shows the picture, hides both copy
                    // actions, relabels the save button and expands the sheet to fit.
                    mBottomClickView === textSaveAlbum -> {
                        //保存图片
                        shareImageUrl = shareModel.img
                        toastRela?.setVisibility(View.GONE)
                        shareImage?.setVisibility(View.VISIBLE)
                        ImageLoader.displayImage(activity, shareModel.img, shareImage)
                        textCopyWord?.setVisibility(View.GONE)
                        textCopyLinks?.setVisibility(View.GONE)
                        textSaveAlbum?.setText("保存图片")
                        //展开dialog
                        bottomShareDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    mBottomClickView === imageWei -> {
                        //微信好友,链接
                        CommonUtils.shareWeixinFriend(shareModel, true)
                    }
                    mBottomClickView === imageFriend -> {
                        CommonUtils.shareWeixinFriend(shareModel)
                    }
                }
            }
        }
    }

    /**
     * Guarded so it can run from several listeners without dismissing a sheet that is already
     * closed.
     */
    private fun dismissBottomShareDialog() {
        if (bottomShareDialog?.isShowing == true) {
            bottomShareDialog?.dismiss()
        }
    }

    /**
     * 展示复制口令，或者是复制链接的界面状态
     */
    fun showCopyLinkView(copyLinkText: String?, toast: String?) {
        // Shows the short toast and the copied-text panel; after one second only the toast is
        // hidden, and the panel stays until the layout is rebuilt.
        toastRela?.setVisibility(View.VISIBLE)
        toastText?.setText(toast)
        wordLinkRelative?.setVisibility(View.VISIBLE)
        copyWord?.setText(copyLinkText)
        // Stored so later WeChat clicks send exactly the text shown as copied.
        copyWorkLinksUrl = copyLinkText
        copyWordTitle?.setText(toast)
        //toast 1秒后消失
        Handler().postDelayed({ toastRela?.setVisibility(View.GONE) }, 1000)
    }
}
