/*
 * Binds each BrandThirdModel the same way as the child variant but inflates
 * item_brand_third_normal: each row gets its image loaded through ImageLoader and its name set as
 * text, with no state beyond the data list.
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
public class BrandThirdTypeNormalAdapter extends BaseQuickAdapter<BrandThirdModel, BaseViewHolder> {

    public BrandThirdTypeNormalAdapter(List<BrandThirdModel> data) {
        super(R.layout.item_brand_third_normal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandThirdModel item) {
        ImageView imageView = helper.getView(R.id.brand_image);
        TextView brandName = helper.getView(R.id.brand_name);
        // Image and name are both rewritten on each bind, so a recycled row does not keep the
        // previous item's brand.
        ImageLoader.displayImage(mContext, item.getImg(), imageView);
        brandName.setText(item.getName());
    }

}
