/*
 * Binds each EarnDetailModel row into item_earn_detail and fills its time, income and count text
 * views. Under each row it nests a vertical list of that row's commission entries, drawn by
 * EarnDetailChildAdapter.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.detail.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.m.EarnDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EarnDetailAdapter extends BaseQuickAdapter<EarnDetailModel, BaseViewHolder> {
    public EarnDetailAdapter(@Nullable List<EarnDetailModel> data) {
        super(R.layout.item_earn_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnDetailModel item) {
        TextView textTime = helper.getView(R.id.text_time);
        TextView textEarningsNum = helper.getView(R.id.text_earnings_num);
        TextView textSalesTotal = helper.getView(R.id.text_sales_total);

        textTime.setText(item.getCurrentlyTime());
        // The sales-total view shows income, and the earnings-number view shows incomeNum.
        textSalesTotal.setText(item.getIncome());
        textEarningsNum.setText(item.getIncomeNum());

        //子级
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // A new layout manager and a new child adapter are set on every bind, so a recycled row
        // never keeps the previous row's commission entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new EarnDetailChildAdapter(item.getCommissionDetailList()));
    }
}
