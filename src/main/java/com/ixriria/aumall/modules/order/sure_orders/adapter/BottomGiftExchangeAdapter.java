/*
 * Adapter for gift goods rows using the item_bottom_exchange_gift layout. convert binds no item
 * data, so each row stays as the layout inflates it.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomGiftExchangeAdapter extends BaseQuickAdapter<GiftGoodsModel, BaseViewHolder> {
    public BottomGiftExchangeAdapter(List<GiftGoodsModel> data) {
        super(R.layout.item_bottom_exchange_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftGoodsModel item) {

    }
}
