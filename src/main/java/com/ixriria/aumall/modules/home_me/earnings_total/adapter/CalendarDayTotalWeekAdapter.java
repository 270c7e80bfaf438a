/*
 * Shows each CalendarTotalModel as a titled row with a four-column grid of week cells. Tapping a
 * week returns two labels and type 2 to the calling activity, and then the activity is finished.
 * The first label is the group name plus the text before the first "-" in the time group, with "日"
 * appended. The second label is the week number plus the time group that includes the month.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.earnings_total.m.CalendarTotalModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarDayTotalWeekAdapter extends BaseQuickAdapter<CalendarTotalModel, BaseViewHolder> {

    private Activity activity;

    public CalendarDayTotalWeekAdapter(@Nullable List<CalendarTotalModel> data, Activity activity) {
        super(R.layout.item_calendar_day, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarTotalModel item) {
        helper.setText(R.id.text_time, item.getName());
        List<CalendarTotalModel.ListDataModel> data = item.getList();

        RecyclerView rvList = helper.getView(R.id.recycler);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Gets the same list as data, so a position taken from this adapter indexes data directly.
        CalendarDayChildTotalWeekAdapter mAdapter = new CalendarDayChildTotalWeekAdapter(item.getList());
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // split("-")[0] keeps the text before the first dash: a time group of "3-9" adds
                // "3" and gives name + "3日".
                String formatName = item.getName() + data.get(position).getTimeGroup().split("-")[0] + "日";
                Intent intent=new Intent();
                // Index 1 of split("年") needs a name that contains "年". The week number is
                // position + 1, which matches the child label when there is no header.
                intent.putExtra("formatNameValue", item.getName().split("年")[1] + "第" + (position + 1) + "周" + data.get(position).getTimeGroupHaveMonth());
                intent.putExtra("formatName", formatName);
                // Type 2 marks a week pick.
                intent.putExtra("type", 2);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });

    }
}
