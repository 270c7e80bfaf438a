/*
 * Shows each gift in the gift grid as an image, with a marker when that gift's status is 0.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SureOrdersGiveGoodsAdapter extends BaseQuickAdapter<GiftGoodsModel, BaseViewHolder> {
    public SureOrdersGiveGoodsAdapter(List<GiftGoodsModel> data) {
        super(R.layout.item_orders_give_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftGoodsModel item) {
        ImageView iamge = helper.getView(R.id.iamge);
        TextView text_no_goods = helper.getView(R.id.text_no_goods);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            // A style query string is appended to request the medium goods image; an empty or null
            // URL falls back to the placeholder picture.
            ImageLoader.displayItemImage(mContext, img + "?x-oss-process=style/goods-middle", iamge);
        } else {
            iamge.setImageResource(R.mipmap.preloading_pic);
        }
        // Status 0 shows the no-goods label; any other status hides it.
        text_no_goods.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }
}
