/*
 * Shows each CalendarTotalModel as a titled row that holds its own seven-column grid of day cells.
 * When a cell is tapped, the group name and the cell's time group are joined into a label. That
 * label and type 1 are returned to the calling activity, and then the activity is finished.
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

public class CalendarDayTotalAdapter extends BaseQuickAdapter<CalendarTotalModel, BaseViewHolder> {

    private Activity activity;

    public CalendarDayTotalAdapter(@Nullable List<CalendarTotalModel> data, Activity activity) {
        super(R.layout.item_calendar_day, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarTotalModel item) {
        helper.setText(R.id.text_time, item.getName());
        List<CalendarTotalModel.ListDataModel> data = item.getList();
        // A new child adapter is built on every bind. A recycled row therefore never keeps the
        // list or the click listener of the item it showed before.
        CalendarDayChildTotalAdapter mAdapter = new CalendarDayChildTotalAdapter(data);
        RecyclerView rvList = helper.getView(R.id.recycler);
        // Seven columns lay the day cells out one week per line.
        rvList.setLayoutManager(new GridLayoutManager(mContext, 7));
        rvList.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the tapped cell from the captured list, not from the adapter argument. A
                // name N with time group "12" gives "N12日".
                String formatName = item.getName() + data.get(position).getTimeGroup() + "日";

                Intent intent=new Intent();
                intent.putExtra("formatName", formatName);
                // Type 1 marks a day pick. The week adapter sends 2 and the year adapter sends 3,
                // so the receiver can tell the three apart.
                intent.putExtra("type", 1);
                // The Intent goes to whichever activity started this one for a result. Finishing
                // right after this call closes the picker.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });

    }
}
