/*
 * A banner adapter that shows each AppGoodsPhoto as either a video page or an image page, chosen
 * by its viewType. A viewType of 1 builds a VideoHolder that carries the banner, so the player can
 * later move it to full screen. Every other value builds an ImageBannerHolder. Binding loads the
 * image with a style query appended, or sets up the player and gives it a fresh thumbnail.
 */
package com.ixriria.aumall.video

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.banner.ImageBannerHolder
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsPhoto
import com.ixriria.aumall.utils.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class VideoBannerAdapter(
    mdates: List<AppGoodsPhoto>,
    val banner: Banner<*, *>
) : BannerAdapter<AppGoodsPhoto, RecyclerView.ViewHolder>(mdates) {

    override fun getItemViewType(position: Int): Int {
        // getRealPosition maps the banner's looping adapter position back to an index in the data
        // list.
        return getData(getRealPosition(position)).viewType
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 1 produces a video holder. Both 0 and any unknown value fall back to an
        // image holder.
        return when (viewType) {
            1 -> {
                VideoHolder(BannerUtils.getView(parent, R.layout.banner_video),banner)
            }
            0 -> {
                ImageBannerHolder(BannerUtils.getView(parent, R.layout.banner_image))
            }
            else -> {
                ImageBannerHolder(BannerUtils.getView(parent, R.layout.banner_image))
            }
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: AppGoodsPhoto?,
        position: Int,
        size: Int
    ) {

        // If data is null this throws. A viewType other than 0 or 1 gets an image holder here, but
        // nothing is bound to it.
        when (data?.viewType!!) {
            0 -> {
                // 图片
                val imageHolder = holder as ImageBannerHolder
                imageHolder.imagePath = data?.img

                // The style query is appended to the raw path, so "a.jpg" becomes
                // "a.jpg?x-oss-process=style/goods-lager". A null img becomes
                // "null?x-oss-process=…".
                ImageLoader.displayImage(holder.itemView.context,data?.img+"?x-oss-process=style/goods-lager",imageHolder.imageView)
            }
            1 -> {
                // 视频
                val videoHolder = holder as VideoHolder
                videoHolder.videoPlayer.setUp(ImageLoader.handleImagePath(data!!.videoUrl), true, null)
                // A new thumbnail view is created on every bind and replaces the player's previous
                // thumbnail.
                val thumb = ImageView(holder.itemView.context)
                var layoutParams = thumb.layoutParams
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                thumb.layoutParams = layoutParams
                ImageLoader.displayImage(holder.itemView.context,data.img+"?x-oss-process=style/goods-lager",thumb)
                videoHolder.videoPlayer.thumbImageView = thumb
            }
        }

    }
}
