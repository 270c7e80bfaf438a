/*
 * Adapts a list of strings to item_pay_list rows, where each row holds a payment icon, a name,
 * info text and a check box.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row is drawn per string in the list given at construction.
 */
public class ShopCouponPaywayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopCouponPaywayAdapter(List<String> datas) {
        super(R.layout.item_pay_list, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView icon = holder.getView(R.id.image_pay_icon);
        TextView payName = holder.getView(R.id.text_pay_name);
        TextView payInfo = holder.getView(R.id.text_pay_info);
        CheckBox checkBox = holder.getView(R.id.check_pay);
    }
}
