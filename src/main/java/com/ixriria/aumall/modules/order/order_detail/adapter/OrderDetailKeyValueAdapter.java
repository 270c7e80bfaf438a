/*
 * Reuses the key-value row rendering of KeyValueParentAdapter for order detail rows, supplying its
 * own item layout and a fixed value text size.
 */
package com.ixriria.aumall.modules.order.order_detail.adapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.adapter.KeyValueParentAdapter;
import com.ixriria.aumall.modules.order.sure_orders.m.OrdersDetailKeyValueModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SurChargeModel;

import java.util.List;

public class OrderDetailKeyValueAdapter extends KeyValueParentAdapter {

    public OrderDetailKeyValueAdapter(List<OrdersDetailKeyValueModel> keyValueModels, List<SurChargeModel> models, List<String> freeFreightGoodsImg) {
        super(R.layout.item_order_detail_key_value, keyValueModels, models, freeFreightGoodsImg);
    }

    @Override
    protected int getTextValueSize(OrdersDetailKeyValueModel bean) {
        return 13;
    }
}
