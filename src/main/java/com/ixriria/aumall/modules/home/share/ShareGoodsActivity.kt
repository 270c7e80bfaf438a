/*
 * Builds a goods poster screen that can be shared or saved. The launch parameter map gets three
 * saved selection indices added to it and is sent to the presenter, and every change of a radio
 * group or colour frame updates the map and sends it again. A sticker strip filled by the
 * presenter lets the user drop bitmaps onto the sticker layout over the poster image. After
 * shareWechatSuccess stores a ShareModel and shows its image, each of the three action buttons
 * saves the indices, snapshots the poster and stickers into one bitmap, and shares or saves it.
 */
package com.ixriria.aumall.modules.home.share

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel
import com.ixriria.aumall.stickerview.Sticker
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ImgFileUtils
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.ScreenUtils
import com.ixriria.aumall.utils.gone
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_share_goods.*

class ShareGoodsActivity : BaseActivity<ShareGoodsPresenter>() {
    companion object {
        /**
         * The map travels as a Serializable extra under the key that shareParams reads back, so
         * callers must put only serializable values in it.
         */
        fun launchActivity(activity: BaseActivity<*>, shareWeChatParams: HashMap<String, Any>) {
            val intent = Intent(activity, ShareGoodsActivity::class.java).apply {
                putExtra("share_goods_params", shareWeChatParams)
            }
            activity.startActivity(intent)
        }
    }

    // This map is read lazily on first access and then changed in place. Every presenter request
    // sends this same map, so it carries the latest three indices.
    val shareParams by lazy { intent.getSerializableExtra("share_goods_params") as HashMap<String, Any> }
    var shareModel: ShareModel? = null
    // There are three selection indices: firstPosition (0..3) for the style group, secondPosition
    // (0..1) for the type group, and threePosition (0..7) into the eight frame and selector lists.
    // onCreate restores them from SPUtils, and only savePositionToLocal writes them back.
    var firstPosition = 0
    var secondPosition = 0
    var threePosition = 0

    override fun getLayoutId() = R.layout.activity_share_goods

    override fun createPresenter(): ShareGoodsPresenter {
        return ShareGoodsPresenter(this)
    }

    fun getImagesPaths() {
        presenter.getShareStickersImages { paths ->
            val adapter = ImageStringListAdapter(paths as MutableList<String>)
            // Each tap loads the item as a bitmap and adds a new sticker sized from the sticker
            // layout's width and height at the moment the bitmap arrives. Tapping again adds
            // another sticker.
            adapter.setOnItemClickListener { itemAdapter, _, position ->
                Glide.with(this@ShareGoodsActivity)
                    .asBitmap()
                    .load(ImageLoader.handleImagePath(itemAdapter.getItem(position) as String))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val stickerWidth = sl_sticker_layout.width
                            val stickerHeight = sl_sticker_layout.height
                            val sticker = Sticker(this@ShareGoodsActivity, resource, stickerWidth, stickerHeight)
                            sl_sticker_layout.addSticker(sticker)
                        }
                    })
            }
            recycler_stickers.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("")
        // A default of 0 picks the first option of each group when nothing has been stored yet.
        firstPosition = SPUtils.getInstance(this).getInt("firstPosition", 0)
        secondPosition = SPUtils.getInstance(this).getInt("secondPosition", 0)
        threePosition = SPUtils.getInstance(this).getInt("threePosition", 0)
        shareParams["firstPosition"] = firstPosition
        shareParams["secondPosition"] = secondPosition
        shareParams["threePosition"] = threePosition
        // This first request goes out with the restored indices, before any listener is attached.
        presenter.shareGoodsDetail(shareParams)
        getImagesPaths()

        // The child index is position + 1, so child 0 of the group is never checked here; for
        // example, firstPosition 2 checks child 3. Checking before the listener is set means this
        // restore sends no extra request.
        radio_group_style.check(radio_group_style.getChildAt(firstPosition + 1).id)
        radio_group_style.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_button1 -> {
                    firstPosition = 0
                }
                R.id.radio_button2 -> {
                    firstPosition = 1
                }
                R.id.radio_button3 -> {
                    firstPosition = 2
                }
                R.id.radio_button4 -> {
                    firstPosition = 3
                }
            }
            // An id not listed above leaves firstPosition unchanged, so the request repeats the
            // previous value.
            shareParams["firstPosition"] = firstPosition
            presenter.shareGoodsDetail(shareParams)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        radio_group_type.check(radio_group_type.getChildAt(secondPosition + 1).id)

        radio_group_type.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_button_prue_color -> {
                    secondPosition = 0
                }
                R.id.radio_button_gradient -> {
                    secondPosition = 1
                }
            }
            // All eight selector images switch between the plain and gradient sets before the
            // request is sent with the new type.
            changeImageSelectContent(secondPosition == 1)
            shareParams["secondPosition"] = secondPosition
            presenter.shareGoodsDetail(shareParams)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        // Both lists must be filled before the setImageSelectIndexVisible call below, which
        // indexes arrayListImageSelects. The two lists share index order, so clicking frame n
        // shows selector n.
        arrayListImageSelects.add(image_select1)
        arrayListImageSelects.add(image_select2)
        arrayListImageSelects.add(image_select3)
        arrayListImageSelects.add(image_select4)
        arrayListImageSelects.add(image_select5)
        arrayListImageSelects.add(image_select6)
        arrayListImageSelects.add(image_select7)
        arrayListImageSelects.add(image_select8)

        arrayListFrameLayoutColors.add(frame_layout_color1)
        arrayListFrameLayoutColors.add(frame_layout_color2)
        arrayListFrameLayoutColors.add(frame_layout_color3)
        arrayListFrameLayoutColors.add(frame_layout_color4)
        arrayListFrameLayoutColors.add(frame_layout_color5)
        arrayListFrameLayoutColors.add(frame_layout_color6)
        arrayListFrameLayoutColors.add(frame_layout_color7)
        arrayListFrameLayoutColors.add(frame_layout_color8)

        setImageSelectIndexVisible(threePosition)
        for (pos in 0 until arrayListFrameLayoutColors.size) {
            // pos is fixed for each iteration, so each listener sends its own index.
            arrayListFrameLayoutColors[pos].setOnClickListener {
                setImageSelectIndexVisible(pos)
                threePosition = pos
                shareParams["threePosition"] = threePosition
                presenter.shareGoodsDetail(shareParams)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        //分享微信朋友
        text_share_weixin.setOnClickListener {
            // Until shareWechatSuccess stores a model there is nothing to share, so the click is
            // only tracked.
            if (shareModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Delete buttons are hidden while the sticker layout is snapshotted so they stay out
            // of the image, and they are shown again afterwards.
            sl_sticker_layout.hideDelButton()
            savePositionToLocal()
            // This differs from the next button only in passing true to
            // CommonUtils.shareWeixinFriend.
            CommonUtils.shareWeixinFriend(getShareBitmap(), true)
            sl_sticker_layout.showDelButton()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //分享微信朋友圈
        text_share_weixin_friend.setOnClickListener {
            if (shareModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            sl_sticker_layout.hideDelButton()
            savePositionToLocal()
            CommonUtils.shareWeixinFriend(getShareBitmap())
            sl_sticker_layout.showDelButton()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        text_save_photo.setOnClickListener {
            if (shareModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            sl_sticker_layout.hideDelButton()
            savePositionToLocal()
            ImgFileUtils.saveImageToGallery(this, getShareBitmap())
            sl_sticker_layout.showDelButton()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 获取分享图片
     */
    private fun getShareBitmap(): Bitmap {
        // The poster image and the sticker layout are snapshotted separately and passed to
        // ScreenUtils.combineBitmap in that order, poster first.
        val bitmapResult = ScreenUtils.combineBitmap(
            ScreenUtils.snapView(image_share_photo),
            ScreenUtils.snapView(sl_sticker_layout)
        )
        return bitmapResult
    }

    // Only the three action buttons call this, so selections made without sharing or saving are
    // not restored on the next launch.
    private fun savePositionToLocal() {
        SPUtils.getInstance(this).put("firstPosition", firstPosition)
        SPUtils.getInstance(this).put("secondPosition", secondPosition)
        SPUtils.getInstance(this).put("threePosition", threePosition)
    }

    private fun changeImageSelectContent(isGradient: Boolean) {
        if (isGradient) {
            image_select1_content.setImageResource(R.mipmap.image_select1_gradient)
            image_select2_content.setImageResource(R.mipmap.image_select2_gradient)
            image_select3_content.setImageResource(R.mipmap.image_select3_gradient)
            image_select4_content.setImageResource(R.mipmap.image_select4_gradient)
            image_select5_content.setImageResource(R.mipmap.image_select5_gradient)
            image_select6_content.setImageResource(R.mipmap.image_select6_gradient)
            image_select7_content.setImageResource(R.mipmap.image_select7_gradient)
            image_select8_content.setImageResource(R.mipmap.image_select8_gradient)
        } else {
            image_select1_content.setImageResource(R.mipmap.image_select1)
            image_select2_content.setImageResource(R.mipmap.image_select2)
            image_select3_content.setImageResource(R.mipmap.image_select3)
            image_select4_content.setImageResource(R.mipmap.image_select4)
            image_select5_content.setImageResource(R.mipmap.image_select5)
            image_select6_content.setImageResource(R.mipmap.image_select6)
            image_select7_content.setImageResource(R.mipmap.image_select7)
            image_select8_content.setImageResource(R.mipmap.image_select8)
        }

    }

    // index must lie in 0..7, since there are eight selectors; a stored threePosition outside that
    // range would throw here.
    private fun setImageSelectIndexVisible(index: Int) {
        setALLImageSelectGone()
        arrayListImageSelects[index].visibility = View.VISIBLE
    }

    private fun setALLImageSelectGone() {
        for (item in arrayListImageSelects) item.visibility = gone
    }

    override fun shareWechatSuccess(model: BaseModel<ShareModel>?) {
        super.shareWechatSuccess(model)
        // A null model or null data leaves shareModel null, which keeps the action buttons inert
        // and leaves the previous poster image in place.
        shareModel = model?.data
        if (shareModel == null) return
        ImageLoader.displayImage(activity, shareModel?.img, image_share_photo)
    }

    // Property initializers run when the object is constructed, so these lists exist before
    // onCreate fills them, even though they are declared last.
    val arrayListImageSelects = ArrayList<ImageView>()
    val arrayListFrameLayoutColors = ArrayList<FrameLayout>()
}
