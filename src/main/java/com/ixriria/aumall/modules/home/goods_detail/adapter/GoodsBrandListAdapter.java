/*
 * Shows each BrandDetailModel as a row, with its name as the title and its logo loaded from the
 * logo address plus an image-style query.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.BrandDetailModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsBrandListAdapter extends BaseQuickAdapter<BrandDetailModel, BaseViewHolder> {

    public GoodsBrandListAdapter(List<BrandDetailModel> data) {
        super(R.layout.item_goods_brand_list_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandDetailModel item) {
        ImageView image_brand_logo = helper.getView(R.id.image_brand_logo);
        TextView textTitle = helper.getView(R.id.title);
        textTitle.setText(item.getName());
        // The style query is appended directly to whatever getLogo returns; for example, "a.png"
        // becomes "a.png?x-oss-process=style/brand-middle".
        ImageLoader.displayImage(mContext, item.getLogo() + "?x-oss-process=style/brand-middle", image_brand_logo);
    }
}
