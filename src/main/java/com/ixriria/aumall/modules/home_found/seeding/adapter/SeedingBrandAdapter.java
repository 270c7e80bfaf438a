/*
 * Brand list for the seeding page: each row shows the logo with the "brand-middle" style query
 * appended, the banner image URL passed unchanged to displayBannerImage, and the brand name and
 * description.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 种草页面品牌列表适配器
 */

public class SeedingBrandAdapter extends BaseQuickAdapter<BrandModel, BaseViewHolder> {

    public SeedingBrandAdapter(List<BrandModel> data) {
        super(R.layout.item_seeding_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandModel item) {
        ImageLoader.displayImage(mContext, item.getLogo() + "?x-oss-process=style/brand-middle"
                , (ImageView) helper.getView(R.id.iv_logo));
        ImageLoader.displayBannerImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_brand));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_description, item.getDescription());
    }
}
