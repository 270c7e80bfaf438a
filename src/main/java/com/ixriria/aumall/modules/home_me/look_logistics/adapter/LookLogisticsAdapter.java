/*
 * Lays out logistics trace entries, one per row, as a vertical timeline in which each row draws a
 * dot with connector lines above and below it. A row's index among the data rows decides its look:
 * the first row gets the highlighted dot and text color and no top line, the last row loses its
 * bottom line, and every other row keeps the normal style.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LogisticsModel;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LookLogisticsAdapter extends BaseQuickAdapter<LogisticsModel, BaseViewHolder> {

    public LookLogisticsAdapter(List<LogisticsModel> data) {
        super(R.layout.item_logistics_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsModel item) {
        if (item == null) return;
        // Despite its name, this holds the item's index within the data list: the layout position
        // minus any header rows. With one header, layout position 1 gives index 0.
        int headerLayoutCount = helper.getLayoutPosition() - getHeaderLayoutCount();
        List<LogisticsModel> data = getData();

        helper.setText(R.id.tvAcceptTime, "" + TimeUtils.getLocalTime(item.getAcceptTime()))
                .setText(R.id.tvAcceptStation, "" + item.getAcceptStation());

        TextView tvDot = helper.getView(R.id.tvDot);
        TextView tvTopLine = helper.getView(R.id.tvTopLine);
        TextView tvBottomLine = helper.getView(R.id.tvBottomLine);
        TextView tvAcceptStation = helper.getView(R.id.tvAcceptStation);
        TextView tvAcceptTime = helper.getView(R.id.tvAcceptTime);

        // Rows are recycled, so every row is first reset to the normal style. Without this reset,
        // a recycled former first row would keep its highlight and hidden top line.
        tvTopLine.setVisibility(View.VISIBLE);
        tvBottomLine.setVisibility(View.VISIBLE);
        tvAcceptStation.setTextColor(Color.parseColor("#999999"));
        tvAcceptTime.setTextColor(Color.parseColor("#999999"));
        tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);

        // For a one-entry list the index 0 matches this first branch, so the else branch is
        // skipped and that single row keeps its bottom line.
        if (headerLayoutCount == 0) {
            tvTopLine.setVisibility(View.INVISIBLE);
            tvAcceptStation.setTextColor(Color.parseColor("#ffdbc291"));
            tvAcceptTime.setTextColor(Color.parseColor("#ffdbc291"));
            tvDot.setBackgroundResource(R.drawable.timelline_dot_first);

        } else if (headerLayoutCount == data.size() - 1) {
            tvBottomLine.setVisibility(View.INVISIBLE);
        }
    }
}
