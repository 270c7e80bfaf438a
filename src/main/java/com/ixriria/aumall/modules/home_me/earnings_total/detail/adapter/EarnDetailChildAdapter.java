/*
 * Renders one commission entry into item_earn_child_detail, showing its time, user name and
 * amount. EarnDetailAdapter creates one instance per parent row and gives it that row's commission
 * list.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.detail.adapter;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.m.EarnDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EarnDetailChildAdapter extends BaseQuickAdapter<EarnDetailModel.EarnDetailModelCommission, BaseViewHolder> {

    public EarnDetailChildAdapter(@Nullable List<EarnDetailModel.EarnDetailModelCommission> data) {
        super(R.layout.item_earn_child_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnDetailModel.EarnDetailModelCommission item) {
        TextView textTime = helper.getView(R.id.text_time);
        TextView textUserName = helper.getView(R.id.text_username);
        // The view with id text_money holds the entry's incomeDetail string.
        TextView textCommission = helper.getView(R.id.text_money);

        // All three values are plain strings shown as they are, with no formatting or null
        // handling here.
        textTime.setText(item.getCurrently_time_detail());
        textUserName.setText(item.getUsername());
        textCommission.setText(item.getIncomeDetail());
    }
}
