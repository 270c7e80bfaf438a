/*
 * Binds each post model to a feed row: author header, follow button, featured mark, image carousel
 * or video cover, like count, share and comment actions, and a nested list of linked goods. The
 * base adapter calls convert once per row, and convert reads the GrassLabelItemModel and attaches
 * click listeners. Follow, like and comment requests go through the shared presenter, and its
 * callbacks update both the model and the row's views. Media sizing arrives asynchronously, so the
 * banner's tag records which item the row currently shows and late callbacks are dropped. Sharing
 * fills a BottomShareModel and passes it to the injected dialog helper.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.banner.ImageRoundStringAdapter
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.InputEditActivity
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity
import com.ixriria.aumall.modules.home_found.seeding.m.GrassLabelItemModel
import com.ixriria.aumall.modules.home_found.seeding.p.GrassLabelRecommendOrNewPresenter
import com.ixriria.aumall.utils.DpUtils
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ImageSizeLoader
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.UserLevelUtils
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.ypx.imagepicker.helper.launcher.PLauncher

/**
 * Rows are recycled, so every view state set here must be set again on each bind, or a row keeps
 * the previous post's state.
 */
class GrassLabelAdapter(mDates: MutableList<GrassLabelItemModel>,
                        val presenter: GrassLabelRecommendOrNewPresenter,
                        val bottomShareDialogUtils: BottomShareDialogUtils) :
    BaseQuickAdapter<GrassLabelItemModel, BaseViewHolder>(
        R.layout.item_grass_label,
        mDates
    ) {

    /**
     * Lazy because mContext is only usable once the adapter is attached; handleTextLikeIcon reads
     * its drawables from here.
     */
    val resources: Resources by lazy {
        return@lazy mContext.resources
    }

    override fun convert(holder: BaseViewHolder?, item: GrassLabelItemModel?) {
        // A null holder or item skips the bind entirely and leaves the row's previous content in
        // place.
        if (holder == null || item == null) return

        //头像
        val imageHead = holder.getView<ImageView>(R.id.image_head)
        ImageLoader.displayHeadImage(mContext, item.avatar, imageHead)
        handleImageHeadFlag(holder, item)

        //发表时间
        val text_create_time = holder.getView<TextView>(R.id.text_create_time)
        text_create_time.text = item.displayTimeStr

        //关注
        val text_like = holder.getView<TextView>(R.id.text_like)
        // Status 0 shows the not-followed label and background, and 1 shows the followed ones.
        when (item.followingStatus) {
            0 -> {
                text_like.text = "关注"
                text_like.setBackgroundResource(R.drawable.bg_like_not)
            }
            1 -> {
                text_like.text = "已关注"
                text_like.setBackgroundResource(R.drawable.bg_like)
            }
        }
        text_like.setOnClickListener {
            presenter.careOrCancelFollow(item.userId) {
                // The model is updated as well as the view, so a later rebind of this row shows
                // the new status without reloading.
                item.followingStatus = if (it) 1 else 0
                if (it) {
                    text_like.text = "已关注"
                    text_like.setBackgroundResource(R.drawable.bg_like)
                } else {
                    text_like.text = "关注"
                    text_like.setBackgroundResource(R.drawable.bg_like_not)
                }
            }
        }

        //标题
        val text_title = holder.getView<TextView>(R.id.text_title)
        text_title.text = item.title

        //图标(精选)
        val image_featured = holder.getView<ImageView>(R.id.image_featured)
        // A null flag counts as featured; only an explicit 0 hides the icon.
        if (item.isFeatured == null || item.isFeatured.toInt() != 0) {
            image_featured.visibility = visible
        } else {
            image_featured.visibility = gone
        }

        // The banner's tag is the single marker both media branches check, including the video
        // branch, which hides the banner itself.
        val banner_grass_label = holder.getView<Banner<*, *>>(R.id.banner_grass_label)
        banner_grass_label.setIntercept(false)
        // Marks the post this row shows; a size callback that arrives after the row was rebound
        // to another post does nothing.
        banner_grass_label.tag = item
        val layout_video = holder.getView<ViewGroup>(R.id.layout_video)
        //更新数据
        if (item.mediaType != null && item.mediaType.toInt() == 1) {
            //图片
            banner_grass_label.visibility = visible
            layout_video.visibility = gone

            val list = item.photoList
            val imageUrl = list.firstOrNull()
            // With no photos the banner is hidden and no size lookup starts; the first URL alone
            // decides the carousel's proportions.
            if (imageUrl == null) banner_grass_label.visibility = gone
            else ImageSizeLoader.getPicSize(imageUrl) { picWidth, picHeight ->
                if (banner_grass_label.tag !== item) return@getPicSize
                // Scales the banner to the first picture's aspect ratio before the adapter is set,
                // so every slide uses that one shape.
                ImageSizeLoader.zoomViewByProportion(banner_grass_label, picWidth, picHeight)
                banner_grass_label.setIndicator(RectangleIndicator(mContext))
                banner_grass_label.setIndicatorSelectedWidth(DpUtils.dp2px(10.0f))
                banner_grass_label.setIndicatorSelectedWidth(DpUtils.dp2px(10.0f))
                banner_grass_label.setIndicatorGravity(1)
                @Suppress("UNCHECKED_CAST")
                (banner_grass_label as Banner<String, ImageRoundStringAdapter>).setAdapter(ImageRoundStringAdapter(list, ImageView.ScaleType.CENTER))
                banner_grass_label.start()
                // A tap on any slide opens the post's detail screen; the slide data and position
                // are not used.
                banner_grass_label.setOnBannerListener { data, position ->
                    SeedingFallsDetailActivity.launchActivity(mContext as BaseActivity<*>, item.grassId)
                }
            }
        } else if (item.mediaType != null && item.mediaType.toInt() == 2) {
            //视频
            layout_video.visibility = visible
            banner_grass_label.visibility = gone
            val coverImage = item.coverImage
            ImageSizeLoader.getPicSize(coverImage) { picWidth, picHeight ->
                if (banner_grass_label.tag !== item) return@getPicSize
                val image_video_cover = holder.getView<ImageView>(R.id.image_video_cover)
                ImageSizeLoader.zoomViewByProportion(image_video_cover, picWidth, picHeight)
                ImageLoader.displayItemImage(mContext, item.coverImage, image_video_cover)
                image_video_cover.setOnClickListener {
                    SeedingFallsDetailActivity.launchActivity(mContext as BaseActivity<*>, item.grassId)
                }
            }
        }

        //点赞数
        val text_like_num = holder.getView<TextView>(R.id.text_like_num)
        text_like_num.text = item.likeNum.toString()
        // The count and icon come from the model at bind time; the click callback below refreshes
        // both from the object the presenter returns.
        handleTextLikeIcon(text_like_num, item.isLikeStatus)
        text_like_num.setOnClickListener {
            //点赞
            presenter.likeGrassSave(item) {
                handleTextLikeIcon(text_like_num, it.isLikeStatus)
                text_like_num.text = it.likeNum.toString()
            }
        }

        //分享
        val layout_share = holder.getView<ViewGroup>(R.id.layout_share)
        layout_share.setOnClickListener {
            showBottomWindow(item)
        }

        //推荐
        val layout_recommend = holder.getView<ViewGroup>(R.id.layout_recommend)
        layout_recommend.setOnClickListener {
            val intent = Intent(mContext as BaseActivity<*>, InputEditActivity::class.java)
            // Opens the text input screen and waits for its result through PLauncher instead of
            // onActivityResult, so the reply comes back to this row's listener.
            PLauncher.init(mContext as BaseActivity<*>).startActivityForResult(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    val content = data?.getStringExtra("input_content")
                    val params = HashMap<String, Any>()
                    params["content"] = content!!
                    params["grassId"] = item.grassId
                    params["grassUserId"] = item.userId
                    presenter.commitGrassComment(params)
                }
            }
        }

        // Goods are bound last; this helper hides or fills the nested list on its own.
        handlerGrassGoodsList(holder, item)
    }

    /**
     * Builds a new nested adapter on every bind, so the nested list always reflects the current
     * item's goods.
     */
    private fun handlerGrassGoodsList(holder: BaseViewHolder, item: GrassLabelItemModel) {
        val recyclerview_grass_goods_list = holder.getView<RecyclerView>(R.id.recyclerview_grass_goods_list)
        val goods = item.goodsList
        // A null or empty goods list hides the nested list and returns before any adapter is
        // created.
        if (goods==null || goods.isEmpty()) {
            recyclerview_grass_goods_list.visibility = gone
            return
        }
        recyclerview_grass_goods_list.visibility = visible

        val grassGoodsListAdapter = GrassGoodsListAdapter(goods)
        recyclerview_grass_goods_list.adapter = grassGoodsListAdapter
        // The position indexes the same list handed to the nested adapter, so the clicked goods
        // entry and the detail screen's ids match.
        grassGoodsListAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsItem = goods[position]
            GoodsDetailNewsActivity.launchActivity(mContext as BaseActivity<*>,goodsItem.id,goodsItem.productId,goodsItem.goodsType,goodsItem.activityId)
        }
    }

    /**
     * Picks the share thumbnail: mediaType 2 uses the cover image, and any other value, null
     * included, uses the first photo or an empty string. For example, mediaType 1 with photos [a,
     * b] returns a, and mediaType 2 returns coverImage.
     */
    private fun getShareImagePath(item: GrassLabelItemModel): String {
        if (item.mediaType == null || item.mediaType.toInt() != 2) {
            val list = item.photoList
            return if (list.isEmpty()) ""
            else {
                list[0]
            }
        }
        return item.coverImage
    }

    /**
     * The share link, the WeChat title and image, and two parameter maps are filled from one item,
     * and then the dialog helper shows the sheet.
     */
    private fun showBottomWindow(item: GrassLabelItemModel) {
        val iconPath = getShareImagePath(item)
        val model = BottomShareModel()
        // The stored user id is placed in the share link next to the post id, which is formatted
        // with %d and so must be an integer type.
        val userId = SPUtils.getInstance(mContext).getString("userId")
        //含有用户id
        val shareUrl = String.format("https://h5.shop.example/app/index.html?userId=%s&id=%d#/pages/grass/grass",userId,item.grassId)
        model.setShareCopyLinks(shareUrl)
        model.setShareTitle("")
        model.setWechatTitle(item.title)
        model.setWechatImage(iconPath)
        model.setShareFriendPicture(false)

        // Both parameter maps put the post id under value and content; they differ only in the
        // setter that receives them.
        val wordParams = HashMap<String, Any>()
        wordParams["image"] = iconPath
        wordParams["title"] = item.title
        wordParams["type"] = "grass"
        wordParams["value"] = item.grassId
        wordParams["content"] = item.grassId
        model.setShareWordParams(wordParams)

        val wechatParams = HashMap<String, Any>()
        wechatParams["image"] = iconPath
        wechatParams["title"] = item.title
        wechatParams["type"] = "grass"
        wechatParams["content"] = item.grassId
        wechatParams["value"] = item.grassId
        model.setShareWeChatParams(wechatParams)
        bottomShareDialogUtils.showBottomWindowShare(model)
    }

    /**
     * Puts the liked or not-liked icon at the start of the like count text, so bind and click
     * callbacks show the same icon for the same state.
     */
    fun handleTextLikeIcon(text_like_num: TextView, isLikeStatus: Boolean) {
        if (isLikeStatus) {
            val drawable = resources.getDrawable(R.mipmap.dianzan_s)
            text_like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val drawable = resources.getDrawable(R.mipmap.dianzan)
            text_like_num.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * Fills the author name and hands the name view, badge views and level to UserLevelUtils,
     * which sets the level-specific badges and name color.
     */
    private fun handleImageHeadFlag(holder: BaseViewHolder, item: GrassLabelItemModel) {
        val image_head_flag = holder.getView<ImageView>(R.id.image_head_flag)
        val golden_v = holder.getView<ImageView>(R.id.golden_v)
        val text_username = holder.getView<TextView>(R.id.text_username)
        text_username.text = item.username
        val text_head_flag = holder.getView<TextView>(R.id.text_head_flag)
        UserLevelUtils.setUserIconByLevel(item.level,text_username,R.color.color333,golden_v,text_head_flag,image_head_flag,mContext)
    }
}
