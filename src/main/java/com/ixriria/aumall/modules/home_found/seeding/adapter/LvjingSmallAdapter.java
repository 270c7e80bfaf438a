/*
 * Shows each SmallLvjingBean as a name label plus a bitmap the bean already holds. Nothing is
 * loaded here, so bitmaps must be set on the beans before the rows bind.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.seeding.m.SmallLvjingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LvjingSmallAdapter extends BaseQuickAdapter<SmallLvjingBean, BaseViewHolder> {
    public LvjingSmallAdapter(List<SmallLvjingBean> data) {
        super(R.layout.item_red_lv_jing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallLvjingBean item) {
        TextView tvLvjingName = helper.getView(R.id.text_lvjing_name);
        ImageView imgLvjing = helper.getView(R.id.image_lvjing);
        tvLvjingName.setText(item.getName());
        // A null bitmap clears the image view.
        imgLvjing.setImageBitmap(item.getBitmap());
    }
}
