/*
 * Fills brand rows on the goods detail page with a logo, a name line and the joined brand names
 * from each GoodsDetailBrandItemModel. A separate helper sets each part. The logo and name helpers
 * hide their view when their data is empty, while the brand-names helper leaves its view as it
 * was. One StringBuilder is shared by all binds and cleared before each use.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailBrandItemModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsBrandItemAdapter extends BaseQuickAdapter<GoodsDetailBrandItemModel, BaseViewHolder> {

    /**
     * Reused buffer for joining brand names, created once in the constructor instead of once per
     * row.
     */
    StringBuilder stringBuilder = null;

    public GoodsBrandItemAdapter(List<GoodsDetailBrandItemModel> data) {
        super(R.layout.item_goods_brand_detail, data);
        this.stringBuilder = new StringBuilder();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailBrandItemModel item) {

        // A null item skips binding, so a recycled row keeps its previous content.
        if (item == null) {
            return;
        }

        setImageBrandLogo(holder, item);

        setCountryName(holder, item);

        setBrandsName(holder, item);

        setBrandsName(holder, item);

    }

    /**
     * Joins the names with a separator between neighbours and none at the ends; for example, ["A",
     * "B", "C"] becomes "A丨B丨C". A null or empty list returns before the view is touched.
     */
    private void setBrandsName(BaseViewHolder holder, GoodsDetailBrandItemModel item) {
        List<String> brandNames = item.getBrandNames();
        if (brandNames == null || brandNames.size() == 0) {
            return;
        }

        TextView text_brands_name = holder.getView(R.id.text_brands_name);
        stringBuilder.delete(0, stringBuilder.length());

        for (int i = 0; i < brandNames.size(); i++) {
            stringBuilder.append(brandNames.get(i));
            if (i != brandNames.size() - 1) {
                stringBuilder.append("丨");
            }
        }

        // Passed through Html.fromHtml, so markup or entities inside a name are rendered rather
        // than shown as raw text.
        text_brands_name.setText(Html.fromHtml(stringBuilder.toString()));
    }

    private void setCountryName(BaseViewHolder holder, GoodsDetailBrandItemModel item) {
        TextView text_brand_country_name = holder.getView(R.id.text_brand_country_name);
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            text_brand_country_name.setVisibility(View.GONE);
        } else {
            text_brand_country_name.setVisibility(View.VISIBLE);
            text_brand_country_name.setText(name);
        }
    }

    /**
     * Hides the logo when there is no image address; otherwise loads it through ImageLoader.
     */
    private void setImageBrandLogo(BaseViewHolder holder, GoodsDetailBrandItemModel item) {
        ImageView image_brand_logo = holder.getView(R.id.image_brand_logo);
        String img = item.getImg();
        if (TextUtils.isEmpty(img)) {
            image_brand_logo.setVisibility(View.GONE);
        } else {
            image_brand_logo.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(mContext, img, image_brand_logo);
        }
    }
}
