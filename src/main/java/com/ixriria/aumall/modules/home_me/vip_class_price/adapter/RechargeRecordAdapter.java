/*
 * Shows one item_recharge_record row per recharge record, with its amount, trade number and
 * creation time.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordEntity, BaseViewHolder> {

    public RechargeRecordAdapter(List<RechargeRecordEntity> recordEntities) {
        super(R.layout.item_recharge_record, recordEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordEntity item) {
        TextView moneyText = helper.getView(R.id.text_record_money);
        TextView tradeNo = helper.getView(R.id.text_record_no);
        TextView timeText = helper.getView(R.id.text_time_value);

        // Amount and record number are joined as text with a currency or label prefix; the time
        // string is shown as given.
        moneyText.setText("¥ " + item.getAmount());
        tradeNo.setText("交易号: " + item.getRecordNo());
        timeText.setText(item.getCreateTime());
    }
}
