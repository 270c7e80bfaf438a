/*
 * Fixes KeyValueParentAdapter to the item_orders_key_value layout and keeps all of its binding.
 * The surcharge list and the free-freight image list pass straight through to feed the
 * warning-icon dialogs.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.OrdersDetailKeyValueModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SurChargeModel;

import java.util.List;

public class SureOrderKeyValueAdapter extends KeyValueParentAdapter {

    public SureOrderKeyValueAdapter(List<OrdersDetailKeyValueModel> data, List<SurChargeModel> compositeGoodsList, List<String> freeFreightGoodsImg) {
        super(R.layout.item_orders_key_value, data,compositeGoodsList,freeFreightGoodsImg);

    }

}
