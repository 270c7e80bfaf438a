/*
 * Lists the receivers of a shop coupon. Each row shows the user name, the creation time converted
 * by TimeUtils.getLocalTime, and one of two delivery labels chosen by presentType.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiverModel;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopCouponDetailListAdapter extends BaseQuickAdapter<ShopCouponReceiverModel, BaseViewHolder> {

    public ShopCouponDetailListAdapter(List<ShopCouponReceiverModel> datas) {
        super(R.layout.item_shopcoupon_detail, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCouponReceiverModel item) {
        TextView name = holder.getView(R.id.name);
        TextView sendWay = holder.getView(R.id.send_way);
        TextView wechat_way = holder.getView(R.id.wechat_way);
        TextView time = holder.getView(R.id.time);
        TextView status = holder.getView(R.id.status);

        name.setText(item.getUserName());
        time.setText(TimeUtils.getLocalTime(item.getCreateTime()));

        // presentType 0 shows the send_way label; any other value shows wechat_way instead. Both
        // visibilities are set each time so that a recycled row never shows both labels or
        // neither.
        if(item.getPresentType()==0){
            sendWay.setVisibility(View.VISIBLE);
            wechat_way.setVisibility(View.GONE);
        }else {
            sendWay.setVisibility(View.GONE);
            wechat_way.setVisibility(View.VISIBLE);
        }
    }
}
