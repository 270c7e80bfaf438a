/*
 * Grid-cell adapter for subcategories. Each CategoryModel shows its name and an image loaded from
 * a URL built from its pic path.
 */
package com.ixriria.aumall.modules.home_brand.brand.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeRightAdapter extends BaseQuickAdapter<CategoryModel,BaseViewHolder> {
    public TypeRightAdapter(List<CategoryModel> data) {
        super(R.layout.item_type_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        helper.setText(R.id.tv_type,item.getName());
        ImageView imageView = helper.getView(R.id.img_round);
        // getPic is appended to a fixed host prefix, so it must be a relative path. A null pic
        // yields the text "null" at the end of the URL.
        ImageLoader.displayItemImage(mContext,"http://static.shop.example/"+item.getPic(),imageView);
    }
}
