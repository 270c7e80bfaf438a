/*
 * Binds one day cell of a calendar grid from layout item_calendar_day_child. The cell shows the
 * item's time group as its title and its percentage value with a "¥" prefix as the amount.
 * CalendarDayTotalAdapter creates this adapter for each parent row.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.earnings_total.m.CalendarTotalModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarDayChildTotalAdapter extends BaseQuickAdapter<CalendarTotalModel.ListDataModel, BaseViewHolder> {

    public CalendarDayChildTotalAdapter(@Nullable List<CalendarTotalModel.ListDataModel> data) {
        super(R.layout.item_calendar_day_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarTotalModel.ListDataModel item) {

        String timeGroup = item.getTimeGroup();

        TextView tvTimeDay = helper.getView(R.id.text_title);
        // An empty or null value skips setText, so a recycled cell keeps whatever text it showed
        // before.
        if (!TextUtils.isEmpty(timeGroup)) {
            tvTimeDay.setText(timeGroup);
        }
TextView tvMoney = helper.getView(R.id.text_money);
        if (!TextUtils.isEmpty(item.getPercentage())) {
            tvMoney.setText( "¥" + item.getPercentage());
        }

    }
}
