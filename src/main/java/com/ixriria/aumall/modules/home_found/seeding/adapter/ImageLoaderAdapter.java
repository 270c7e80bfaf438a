/*
 * Binds each image URL string into iv_image through ImageLoader.displayItemImage, with no style
 * query appended.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageLoaderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageLoaderAdapter(List<String> data) {
        super(R.layout.adapter_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        String img = item;
        // An empty URL leaves the ImageView untouched, so a recycled row can keep showing its
        // previous image.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.displayItemImage(mContext, img, ivImage);
        }
    }
}
