/*
 * Shows each purchasable good in an item_usable_good row with its image, name, price in the app
 * font and quantity.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.CanBuyGood;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class OrderUsableAdapter extends BaseQuickAdapter<CanBuyGood, BaseViewHolder> {

    public OrderUsableAdapter(List<CanBuyGood> data) {
        super(R.layout.item_usable_good, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CanBuyGood item) {
        ImageView image = helper.getView(R.id.image_goods);
        TextView tvname = helper.getView(R.id.text_goods_name);
        TextView tvprice = helper.getView(R.id.text_price);
        TextView tvnum = helper.getView(R.id.text_goods_num);

        ImageLoader.displayImage(mContext,item.getImg(),image);

        tvname.setText(item.getGoodsName());
        // The price is rounded half-up to two decimals, so 12.345 shows as "¥12.35" and 12.3 as
        // "¥12.30".
        tvprice.setText("¥" + item.getRealPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        CommonUtils.setTextFonts(tvprice,mContext);
        // The quantity is prefixed with "x", e.g. 3 becomes "x3".
        tvnum.setText("x" + item.getGoodsNums());
    }
}
