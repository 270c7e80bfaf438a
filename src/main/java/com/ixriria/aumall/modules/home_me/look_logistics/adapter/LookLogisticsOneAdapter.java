/*
 * Lays out one trace entry per row for the nested list inside each package card of
 * LookLogisticsNewAdapter. The accept station always shows, and the time shows only when present.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LogisticsModel;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LookLogisticsOneAdapter extends BaseQuickAdapter<LogisticsModel, BaseViewHolder> {

    public LookLogisticsOneAdapter(List<LogisticsModel> data) {
        super(R.layout.item_one_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsModel item) {
        TextView tvAcceptTime = helper.getView(R.id.tvAcceptTime);
        // An empty or null accept time hides the time view, which is how the placeholder entry
        // shows only its text. Both branches set visibility because rows are recycled, so a hidden
        // time view must be made visible again.
        if (!TextUtils.isEmpty(item.getAcceptTime())) {
            tvAcceptTime.setText(TimeUtils.getLocalTime(item.getAcceptTime()));
            tvAcceptTime.setVisibility(View.VISIBLE);
        } else {
            tvAcceptTime.setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.tvAcceptStation)).setText(item.getAcceptStation());
    }
}
