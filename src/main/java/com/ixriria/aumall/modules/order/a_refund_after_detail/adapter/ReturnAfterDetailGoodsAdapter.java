/*
 * Fills one goods row on the return detail screen for each ordered item, showing price, name,
 * quantity and a thumbnail. It reuses the order list row layout and hides that layout's warehouse
 * label.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.ReturnAfterDetailModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

// 退货详情商品列表
public class ReturnAfterDetailGoodsAdapter extends BaseQuickAdapter<ReturnAfterDetailModel.AuOrderGoodsListBean, BaseViewHolder> {

    public ReturnAfterDetailGoodsAdapter(@Nullable List<ReturnAfterDetailModel.AuOrderGoodsListBean> data) {
        super(R.layout.item_order_list_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnAfterDetailModel.AuOrderGoodsListBean item) {
        TextView textPrice = helper.getView(R.id.tv_item_goods_price);
        CommonUtils.setTextFonts(textPrice, mContext);
        // The price text view gets its font from CommonUtils first; a real price of 99.5 reads
        // "¥99.5".
        textPrice.setText("¥" + item.getRealPrice());
        helper.setText(R.id.tv_item_goods_name, item.getGoodsName());
        // The quantity is shown with an x prefix, so 2 items reads "x2".
        helper.setText(R.id.tv_item_goods_num, "x" + item.getGoodsNums());
        ImageView ivPic = helper.getView(R.id.iv_item_goods_pic);
        if (!TextUtils.isEmpty(item.getImg())) {
            // A style suffix is added to the image address so the server returns the goods-middle
            // rendition; an empty or null address shows the preloading picture instead.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", ivPic);
        } else {
            ivPic.setImageResource(R.mipmap.preloading_pic);
        }
        TextView textWarehouseType = helper.getView(R.id.text_warehouse_type);
        // The shared row layout has a warehouse type label, and this screen always hides it.
        textWarehouseType.setVisibility(View.GONE);
    }
}
