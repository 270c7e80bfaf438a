/*
 * Shows each logistics image URL as a list item, loading the goods-middle style variant of every
 * image.
 */
package com.ixriria.aumall.modules.home_me.me.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//"我"页面 物流图片的适配器
public class MeLogisticsImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MeLogisticsImagesAdapter(List<String> data) {
        super(R.layout.item_me_logistics_images, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageView imageView = holder.getView(R.id.image);
        ImageLoader.displayItemImage(mContext, s + "?x-oss-process=style/goods-middle", imageView);
    }
}
