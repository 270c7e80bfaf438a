/*
 * Binds each time zone row, putting the zone name in the description text and the GMT label in the
 * title text.
 */
package com.ixriria.aumall.modules.home_me.setting.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.setting.model.TimeZoneModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeZoneAdapter extends BaseQuickAdapter<TimeZoneModel, BaseViewHolder> {

    public TimeZoneAdapter(List<TimeZoneModel> list) {
        super(R.layout.item_time_zone, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeZoneModel item) {
        TextView tvTitle = holder.getView(R.id.text_value);
        TextView tvDescription = holder.getView(R.id.tv_description);

        // Both texts are set on every bind, so a null field clears what a recycled row showed.
        tvDescription.setText(item.getZoneModeName());
        tvTitle.setText(item.getGmt());
    }
}
