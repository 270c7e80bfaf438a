/*
 * Renders each VipCenterModel as one item_vip_center cell showing its icon and name. The list
 * passed to the constructor is handed to BaseQuickAdapter as its data.
 */
package com.ixriria.aumall.modules.home_me.vip_center.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.vip_center.m.VipCenterModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipCenterAdapter extends BaseQuickAdapter<VipCenterModel, BaseViewHolder> {
    public VipCenterAdapter(@Nullable List<VipCenterModel> data) {
        super(R.layout.item_vip_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCenterModel item) {
        ImageView image_flag = helper.getView(R.id.image_flag);
        // getResId must hold a drawable resource id, because it is set directly on the image.
        image_flag.setImageResource(item.getResId());
        TextView text_name = helper.getView(R.id.text_name);
        text_name.setText(item.getName());
    }
}
