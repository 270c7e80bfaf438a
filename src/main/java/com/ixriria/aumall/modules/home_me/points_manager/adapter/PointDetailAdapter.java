/*
 * Binds each points-detail entry to one list row. The base adapter calls convert for every row it
 * displays; convert fills the value, localized time and description, then loads a logo.
 * PointDetailFragment passes its own list to the constructor and calls notifyDataSetChanged after
 * changing that list.
 */
package com.ixriria.aumall.modules.home_me.points_manager.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PointDetailAdapter extends BaseQuickAdapter<Point2BalanceEntity, BaseViewHolder> {

    /**
     * The row layout is item_point_detail, and data is the caller's list of entries to show.
     */
    public PointDetailAdapter(List<Point2BalanceEntity> data) {
        super(R.layout.item_point_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Point2BalanceEntity item) {
        TextView textDetail = helper.getView(R.id.text_detail);
        TextView textTime = helper.getView(R.id.text_time);
        TextView textPointsValue = helper.getView(R.id.text_points_value);
        String value = item.getValue();
        // A view's text is set from its field when non-empty; a null or empty field clears
        // that view.
        if (!TextUtils.isEmpty(value))
            textPointsValue.setText(value);
        else
            textPointsValue.setText("");
        // Only a non-empty date-time string is handed to TimeUtils.getLocalTime, so an empty or
        // null value never reaches the conversion.
        if (!TextUtils.isEmpty(item.getDateTime())) {
            textTime.setText(TimeUtils.getLocalTime(item.getDateTime()));
        } else {
            textTime.setText("");
        }
        if (!TextUtils.isEmpty(item.getIntro())) {
            textDetail.setText(item.getIntro());
        } else {
            textDetail.setText("");
        }
        ImageView imageLogo = helper.getView(R.id.image_logo);
        // When the entry has no logo, a fixed relative path is used instead, so every row still
        // asks displayHeadImage for an image rather than keeping the last recycled one.
        String url = item.getLogo();
        if (TextUtils.isEmpty(url))
            url = "/wechat/images/logo.png";
        ImageLoader.displayHeadImage(mContext,url,imageLogo);
    }
}
