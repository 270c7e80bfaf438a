/*
 * Binds each ImageUnifyModel to one item_image_gift picture by handing the model, the view and the
 * host Activity to ImageLoader.setImageViewClickListenerToAd. heightDp is fixed at construction.
 * The one-argument constructor passes 0, which keeps the height from the layout.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The pictures of a two- or three-column home section. Each picture opens its target through
 * CommonUtils.clickBannerImage. With a height (dp), every picture gets that fixed height.
 */
public class ImageGiftAdapter extends BaseQuickAdapter<ImageUnifyModel, BaseViewHolder> {

    /**
     * A value of 0 or less means the height from item_image_gift is kept.
     */
    private final int heightDp;

    public ImageGiftAdapter(List<ImageUnifyModel> data) {
        this(data, 0);
    }

    public ImageGiftAdapter(List<ImageUnifyModel> data, int heightDp) {
        super(R.layout.item_image_gift, data);
        this.heightDp = heightDp;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUnifyModel item) {
        ImageView imageView = helper.getView(R.id.image_gift);
        // Checked on each bind. Because heightDp is final, the same height is written every time,
        // so recycled views stay the same size.
        if (heightDp > 0) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Example: a heightDp of 120 becomes DpUtils.dp2px(120) pixels, scaled by the screen
            // density.
            params.height = DpUtils.dp2px(heightDp);
            imageView.setLayoutParams(params);
        }
        // The cast needs the adapter's context to be an Activity. Any other Context type throws
        // ClassCastException here.
        ImageLoader.setImageViewClickListenerToAd(item, imageView, (Activity) mContext);
    }
}
