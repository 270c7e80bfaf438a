/*
 * Lists an order's goods groups. Each SureOrderGoodsListModel entry becomes a row holding its own
 * nested list, and the hint text, source and order type are passed down from the parent adapter.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrderGoodsListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SureOrdersGoodsAdapter extends BaseQuickAdapter<SureOrderGoodsListModel, BaseViewHolder> {
    private Activity activity;
    private String hintInfo;
    private String from;
    private Integer type;

    public SureOrdersGoodsAdapter(List<SureOrderGoodsListModel> data, String hintInfo, Activity activity, String from,Integer type) {
        super(R.layout.item_orders_goods_list_child, data);
        this.activity = activity;
        this.hintInfo = hintInfo;
        this.from = from;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, SureOrderGoodsListModel item) {
        RecyclerView recycler_sure_goods = (RecyclerView) helper.getView(R.id.recycler_sure_goods);
        recycler_sure_goods.setLayoutManager(new LinearLayoutManager(activity));
        // A new linear layout manager and child adapter are created for every bind. The whole
        // group model, rather than a sub-list, is handed to SureOrdersGoodsChildOneAdapter along
        // with the shared hint, from and type values.
        SureOrdersGoodsChildOneAdapter sureShoppingsAdapter = new SureOrdersGoodsChildOneAdapter(item, hintInfo, activity, from, type);
        recycler_sure_goods.setAdapter(sureShoppingsAdapter);
    }
}
