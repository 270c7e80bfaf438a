/*
 * Shows the avatar of each coupon receiver in a round image view; nothing else from the model is
 * bound.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiver;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponSelectAdapter extends BaseQuickAdapter<ShopCouponReceiver, BaseViewHolder> {

    public CouponSelectAdapter(List<ShopCouponReceiver> datas) {
        super(R.layout.item_coupon_receiver, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponReceiver model) {
        CircleImageView imageView = helper.getView(R.id.avatar);
        // The query suffix asks the OSS image service to apply its "face-middle" processing style
        // to the head image.
        ImageLoader.displayHeadImage(mContext, model.getHeadIco() + "?x-oss-process=style/face-middle", imageView);
    }
}
