/*
 * Binds one month cell from layout item_calendar_year_child. The cell shows a "¥" amount and the
 * time group with "月" appended. CalendarDayTotalYearAdapter nests this adapter.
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

public class CalendarDayChildTotalYearAdapter extends BaseQuickAdapter<CalendarTotalModel.ListDataModel, BaseViewHolder> {

    public CalendarDayChildTotalYearAdapter(@Nullable List<CalendarTotalModel.ListDataModel> data) {
        super(R.layout.item_calendar_year_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarTotalModel.ListDataModel item) {

        TextView tvMoney = helper.getView(R.id.text_money);
        // The month label goes into the view with id text_week_name, which this layout shares with
        // the week cell.
        TextView tvYearName = helper.getView(R.id.text_week_name);

        if (!TextUtils.isEmpty(item.getPercentage())) {
            tvMoney.setText( "¥" + item.getPercentage());
        }
        if (!TextUtils.isEmpty(item.getTimeGroup())) {
            // The suffix is appended to the raw value, so a time group of "3" shows as "3月".
            tvYearName.setText(item.getTimeGroup() + "月");
        }
    }
}
