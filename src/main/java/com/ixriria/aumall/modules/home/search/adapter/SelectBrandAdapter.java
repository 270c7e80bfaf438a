/*
 * Shows each BrandModel as an item_select_brand row whose text_brand view holds the brand name;
 * BaseQuickAdapter manages the list and row reuse.
 */
package com.ixriria.aumall.modules.home.search.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectBrandAdapter extends BaseQuickAdapter<BrandModel, BaseViewHolder> {

    public SelectBrandAdapter(List<BrandModel> data) {
        super(R.layout.item_select_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandModel brandModel) {

        ((TextView) helper.getView(R.id.text_brand)).setText(brandModel.getName());
    }
}
