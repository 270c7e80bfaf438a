/*
 * Supplies String items to item_select_shopcoupon rows, but convert sets no views, so each row
 * shows its layout exactly as inflated.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectShopCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectShopCouponAdapter(List<String> data) {
        super(R.layout.item_select_shopcoupon, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
