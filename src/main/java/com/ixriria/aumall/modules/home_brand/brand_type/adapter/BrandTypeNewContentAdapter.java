/*
 * Renders each second-level category as a heading above a nested vertical list of brand banners.
 * For every row, convert decides whether the heading is visible, then gives the inner RecyclerView
 * a new BrandTypeNewContentChildAdapter over that category's brand list and adds a transparent
 * divider the first time that view is bound.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModelChild;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 新品牌模块二级的第一层
 */

public class BrandTypeNewContentAdapter extends BaseQuickAdapter<BrandTypeNewModelChild, BaseViewHolder> {

    public BrandTypeNewContentAdapter(List<BrandTypeNewModelChild> data) {
        super(R.layout.item_brand_type_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandTypeNewModelChild item) {
        TextView brandName = helper.getView(R.id.text_brand_name);
        String categoryName = item.getCategoryName();
        // The heading is hidden when the category has no name or an empty brand list; for example,
        // a named category with zero brands shows no title above an empty list.
        if (TextUtils.isEmpty(categoryName) || item.getBrandCategoryVoList().size() <= 0) {
            brandName.setVisibility(View.GONE);
        } else {
            brandName.setVisibility(View.VISIBLE);
            brandName.setText(categoryName);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_child);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new BrandTypeNewContentChildAdapter(item.getBrandCategoryVoList()));
        // Recycled rows already carry the divider, so checking the count stops another space_5 gap
        // from stacking up on each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            //设置分割线
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .color(0x00000000)
                    .sizeResId(R.dimen.space_5)
                    .build());
        }
    }
}
