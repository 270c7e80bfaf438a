/*
 * Sticker picker row: loads each StickerModel's image with Glide as a square bitmap sized to a
 * quarter of the screen width minus side margins. When the load finishes, the bitmap is shown only
 * if the view is still tagged with the same sticker. It is always stored on the model with
 * setBitmap for later use.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_found.seeding.m.StickerModel;
import com.ixriria.aumall.utils.DensityUtil;
import com.ixriria.aumall.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RedTieZhiBottomAdapter extends BaseQuickAdapter<StickerModel, BaseViewHolder> {
    public RedTieZhiBottomAdapter(List<StickerModel> data) {
        super(R.layout.item_red_tiezhi_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerModel item) {
        ImageView imageView = helper.getView(R.id.image_tiezhi);
        String img;
        // The view belongs to this sticker now, so a late load for an earlier one stays out of it.
        imageView.setTag(R.id.image_tiezhi, item);
        // An empty image path starts no load and leaves the view's previous bitmap in place.
        if (!TextUtils.isEmpty(item.getImg())) {
            img = item.getImg();
            // Paths that are not absolute http or https URLs are prefixed with the CDN base, and
            // absolute URLs are used unchanged.
            if (!img.startsWith("http:") && !img.startsWith("https:")) {
                img = "https://static.cdn.example/" + img;
            }
            // For example, on a 1080px-wide screen at density 3, 15dp is 45px, so (1080 − 90) / 4
            // = 247px per side.
            int maxSize = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 15.0f) * 2) / 4;
            // Using the application context ties the Glide request to the application, not to this
            // screen's lifecycle.
            Glide.with(MyAumallApp.getApplication())
                    .asBitmap()
                    .load(img)
                    .into(new SimpleTarget<Bitmap>(maxSize, maxSize) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (imageView.getTag(R.id.image_tiezhi) == item) {
                                imageView.setImageBitmap(resource);
                            }
                            // The bitmap is cached on the model even when the row has been reused
                            // for another sticker.
                            item.setBitmap(resource);
                        }
                    });
        }
    }
}
