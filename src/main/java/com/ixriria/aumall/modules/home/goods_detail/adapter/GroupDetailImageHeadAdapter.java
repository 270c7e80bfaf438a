/*
 * Binds group-buy members into a row, showing an avatar from the map's "headIco" value, the
 * "username" value, and a leader badge only at layout position 0.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class GroupDetailImageHeadAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public GroupDetailImageHeadAdapter(List<Map<String, String>> data) {
        super(R.layout.item_group_detail_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView imgHead = helper.getView(R.id.image_headimage);
        int layoutPosition = helper.getLayoutPosition();
        ImageView imgTuanzhang = helper.getView(R.id.image_tuanzhang);
        // Other positions use INVISIBLE rather than GONE, so the badge keeps its space and every
        // row keeps the same layout.
        if (layoutPosition == 0) {
            imgTuanzhang.setVisibility(View.VISIBLE);
        } else {
            imgTuanzhang.setVisibility(View.INVISIBLE);
        }
        ImageLoader.displayHeadImage(mContext, item.get("headIco"), imgHead);
        helper.<TextView>getView(R.id.tv_username).setText(item.get("username"));
    }
}
