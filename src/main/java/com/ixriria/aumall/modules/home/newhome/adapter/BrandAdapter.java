/*
 * Binds each BrandModel to an item_home_brand_logo row: ImageLoader loads the logo URL into the
 * image view, and the name goes into the text view. BaseQuickAdapter calls convert each time a row
 * is bound and supplies mContext.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The brands of the home brand page: logo and name of each brand.
 */
public class BrandAdapter extends BaseQuickAdapter<BrandModel, BaseViewHolder> {

    public BrandAdapter(List<BrandModel> data) {
        super(R.layout.item_home_brand_logo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandModel item) {
        ImageView imageBrandLogo = helper.getView(R.id.image_brand_logo);
        // The logo value is passed on as it is, including null, and ImageLoader decides what
        // shows.
        ImageLoader.displayImage(mContext, item.getLogo(), imageBrandLogo);
        helper.setText(R.id.text_brand_name, item.getName());
    }
}
