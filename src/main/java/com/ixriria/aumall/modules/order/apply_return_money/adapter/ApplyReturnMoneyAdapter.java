/*
 * Binds each goods entry of a refund request to a row that shows its name, image, price and
 * quantity. The warehouse label is always hidden, and the divider is hidden under the last goods
 * row.
 */
package com.ixriria.aumall.modules.order.apply_return_money.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//退款商品列表
public class ApplyReturnMoneyAdapter extends BaseQuickAdapter<AuOrderGoodsListBean, BaseViewHolder> {

    public ApplyReturnMoneyAdapter(List<AuOrderGoodsListBean> goodsModels) {
        super(R.layout.item_apply_return_money_goods, goodsModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuOrderGoodsListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        SquareImageView img = helper.getView(R.id.img);
        tv_name.setText(item.getGoodsName());
        // An empty image field falls back to the placeholder resource; otherwise a fixed query
        // suffix is appended to the image URL before loading.
        if (!TextUtils.isEmpty(item.getImg())) {
            String url = item.getImg() + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, url, img);
        }else{
            img.setImageResource(R.mipmap.preloading_pic);
        }
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setText("¥" + item.getGoodsPrice());

        TextView tv_number = helper.getView(R.id.tv_number);
        tv_number.setText("×" + item.getGoodsNums());

        // Hidden on every row, whatever the item holds.
        TextView text_warehouse_type = helper.getView(R.id.text_warehouse_type);
        text_warehouse_type.setVisibility(View.GONE);

        View view_line = helper.getView(R.id.view_line);
        // Positions count from the first goods row, because the activity adds only a footer. With
        // three goods the rows are 0, 1 and 2, and only row 2 hides its divider. Both branches set
        // visibility because rows are recycled.
        int position = helper.getLayoutPosition();
        if (position == getData().size() - 1){
            view_line.setVisibility(View.GONE);
        }else {
            view_line.setVisibility(View.VISIBLE);
        }

    }
}
