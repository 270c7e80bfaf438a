/*
 * Binds each coupon gifting record to a row showing the recipient's avatar and user name. The
 * creation time is converted to local time. A channel badge picks its text and background from the
 * present type.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponDetailModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponDetailAdapter extends BaseQuickAdapter<CouponDetailModel, BaseViewHolder> {

    public CouponDetailAdapter(List<CouponDetailModel> datas) {
        super(R.layout.coupon_detail_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponDetailModel model) {
        ImageView imageAvatar = helper.getView(R.id.avatar);
        ImageLoader.displayImage(mContext, model.getHeadIco(), imageAvatar);
        TextView textName = helper.getView(R.id.name);
        textName.setText(model.getUserName());
        String localTime = TimeUtils.getLocalTime(model.getCreateTime());
        TextView textTime = helper.getView(R.id.time);
        textTime.setText(localTime);
        TextView textChanel = helper.getView(R.id.chanel);
        // Type 0 is a direct gift and type 1 a WeChat share, each with its own background; any
        // other value leaves the badge as the view last had it.
        switch (model.getPresentType()) {
            case 0:
                textChanel.setText("直接赠送");
                textChanel.setBackground(mContext.getResources().getDrawable(R.drawable.item_time_team_num_bg));
                break;
            case 1:
                textChanel.setText("微信分享");
                textChanel.setBackground(mContext.getResources().getDrawable(R.drawable.goods_details_images_bg));
                break;
        }
    }
}
