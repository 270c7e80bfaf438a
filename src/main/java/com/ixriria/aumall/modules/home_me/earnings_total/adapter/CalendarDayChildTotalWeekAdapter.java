/*
 * Binds one week cell from layout item_calendar_week_child. The cell shows a "¥" amount, a week
 * label counted from the cell's position, and the item's time group. CalendarDayTotalWeekAdapter
 * nests this adapter, one instance per parent row.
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

public class CalendarDayChildTotalWeekAdapter extends BaseQuickAdapter<CalendarTotalModel.ListDataModel, BaseViewHolder> {

    public CalendarDayChildTotalWeekAdapter(@Nullable List<CalendarTotalModel.ListDataModel> data) {
        super(R.layout.item_calendar_week_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarTotalModel.ListDataModel item) {

        TextView tvMoney = helper.getView(R.id.text_money);
        TextView tvWeekName = helper.getView(R.id.text_week_name);
        TextView tvWeekValue = helper.getView(R.id.text_week_value);

        if (!TextUtils.isEmpty(item.getPercentage())) {
            tvMoney.setText("¥" + item.getPercentage());
        }
        // The label is counted from the cell's place in this child list, not from the date.
        // Subtracting the header count makes the first data cell number 1: layout position 2 with
        // no headers gives "第3周". Numbering restarts in every parent row.
        tvWeekName.setText("第" + (helper.getLayoutPosition() - getHeaderLayoutCount() + 1)  + "周");
        if (!TextUtils.isEmpty(item.getTimeGroup())) {
            tvWeekValue.setText(item.getTimeGroup());
        }
    }
}
