/*
 * Shows a list of BrandThirdModel items, filling each row of item_brand_third_child with the
 * item's image and name; it keeps no state beyond the data list handed to BaseQuickAdapter.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandThirdModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 品牌模块三级页面 adapter
 */
public class BrandThirdTypeChildAdapter extends BaseQuickAdapter<BrandThirdModel, BaseViewHolder> {

    public BrandThirdTypeChildAdapter(List<BrandThirdModel> data) {
        super(R.layout.item_brand_third_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandThirdModel item) {
        // Views are fetched through the holder on every bind, since rows are recycled and convert
        // must overwrite whatever the previous item left in them.
        ImageView imageView = helper.getView(R.id.brand_image);
        TextView brandName = helper.getView(R.id.brand_name);
        ImageLoader.displayImage(mContext, item.getImg(), imageView);
        brandName.setText(item.getName());
    }


}
