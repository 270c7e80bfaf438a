/*
 * Shows each CalendarTotalModel as a titled row with a four-column grid of month cells. Tapping a
 * month builds a label from the group name, the cell's time group and "月". The label and type 3
 * are returned to the calling activity, and then the activity is finished. The row layout is
 * item_calendar_day, the same one the day and week adapters use.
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

public class CalendarDayTotalYearAdapter extends BaseQuickAdapter<CalendarTotalModel, BaseViewHolder> {

    private Activity activity;

    public CalendarDayTotalYearAdapter(@Nullable List<CalendarTotalModel> data, Activity activity) {
        super(R.layout.item_calendar_day, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarTotalModel item) {
        helper.setText(R.id.text_time, item.getName());
        List<CalendarTotalModel.ListDataModel> data = item.getList();

        RecyclerView rvList = helper.getView(R.id.recycler);
        // Four columns place the month cells in lines of four.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));

        CalendarDayChildTotalYearAdapter mAdapter = new CalendarDayChildTotalYearAdapter(item.getList());
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A name N with time group "7" gives "N7月".
                String formatName = item.getName() + data.get(position).getTimeGroup() + "月";

                Intent intent=new Intent();
                intent.putExtra("formatName", formatName);
                // Type 3 marks a month pick.
                intent.putExtra("type", 3);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });

    }
}
