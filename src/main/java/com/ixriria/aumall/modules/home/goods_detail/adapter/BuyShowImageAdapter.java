/*
 * Shows buyer-show media as list items, loading each item's photo into its image view and
 * overlaying a play icon on video items.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.BuyShowImageModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyShowImageAdapter extends BaseQuickAdapter<BuyShowImageModel, BaseViewHolder> {
    public BuyShowImageAdapter(List<BuyShowImageModel> data) {
        super(R.layout.item_goods_buy_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyShowImageModel item) {
        ImageView imageView = helper.getView(R.id.image_item_buy_show);
        ImageLoader.displayImage(mContext, item.getPhoto(), imageView);
        ImageView image_play_video = helper.getView(R.id.image_play_video);
        // The icon is hidden explicitly for non-video items because a recycled item view may still
        // show it from a video item bound earlier.
        if (item.isVideo()) {
            image_play_video.setVisibility(View.VISIBLE);
        } else {
            image_play_video.setVisibility(View.GONE);
        }
    }
}
