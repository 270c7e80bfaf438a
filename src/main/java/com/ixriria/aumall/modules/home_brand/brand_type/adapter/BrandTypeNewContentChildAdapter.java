/*
 * Shows one clickable banner per brand. A tap opens the brand's detail screen with its brand id
 * and reports the click to Sensors Data tracking. Rows whose banner URL is empty are hidden
 * entirely rather than left as blank space.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModelChild;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 新品牌模块二级的第二层
 */

public class BrandTypeNewContentChildAdapter extends BaseQuickAdapter<BrandTypeNewModelChild, BaseViewHolder> {

    public BrandTypeNewContentChildAdapter(List<BrandTypeNewModelChild> data) {
        super(R.layout.item_brand_type_new_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BrandTypeNewModelChild item) {
        ImageView imageView = helper.getView(R.id.image_brand_advertising);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandDetailIntroduceActivity.launchActivity(mContext, item.getBrandId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (!TextUtils.isEmpty(item.getBannerUrl())) {
            // 设置广告图片
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.displayBannerImage(mContext, item.getBannerUrl(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
