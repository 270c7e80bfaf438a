/*
 * Binds surcharge rows, each showing an image loaded through ImageLoader and a price made from the
 * fixed currency prefix and the surcharge value.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.SurChargeModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SureOrdersGoodsChildThreeAdapter extends BaseQuickAdapter<SurChargeModel, BaseViewHolder> {

    public SureOrdersGoodsChildThreeAdapter(List<SurChargeModel> data) {
        super(R.layout.other_cost_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurChargeModel item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageLoader.displayItemImage(mContext, item.getImg(), imageView);
        TextView price = helper.getView(R.id.price);
        // The %s format uses the value's string form, so a surcharge of 12.5 is shown as "¥ 12.5".
        price.setText(String.format("¥ %s", item.getSurcharge()));
    }
}
