/*
 * Binds each goods entry of a list to a row: thumbnail, a count label, optional validity time,
 * optional selected attributes, product name and a status label. Gift entries get a plain label
 * with no action. Other entries get a bordered label that opens the snapshot detail screen for
 * that entry's order-goods id.
 */
package com.ixriria.aumall.modules.order.transaction_photo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.transaction_photo.detail.SnapPhotoDetailActivity;
import com.ixriria.aumall.modules.order.transaction_photo.model.SnapPhotoGoodsListModel.GoodsListChild;
import com.ixriria.aumall.utils.GiftUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SnapPhotoAdapter extends BaseQuickAdapter<GoodsListChild, BaseViewHolder> {

    public SnapPhotoAdapter(List<GoodsListChild> list) {
        // Every row is inflated from item_snap_goods_list, and the given list becomes the
        // adapter's data.
        super(R.layout.item_snap_goods_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListChild item) {
        setGoodsDes(helper, item);

        SquareImageView img = (SquareImageView) helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getImg())) {
            // A fixed style query is appended to the image URL; an empty URL shows the placeholder
            // instead.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", img);
        } else {
            img.setImageResource(R.mipmap.preloading_pic);
        }

        TextView textNumber = (TextView) helper.getView(R.id.tv_number);
        // The count is prefixed with a multiplication sign, so a count of 3 is shown as ×3.
        textNumber.setText("\u00D7" + item.getGoodsNums());

        TextView textValidity = (TextView) helper.getView(R.id.text_validity_time);
        String validityTime = item.getExpiryTime();
        if (!TextUtils.isEmpty(validityTime)) {
            textValidity.setVisibility(View.VISIBLE);
            textValidity.setText(validityTime);
        } else {
            textValidity.setVisibility(View.GONE);
        }

        TextView textName = (TextView) helper.getView(R.id.tv_name);
        textName.setText(item.getProductName());

        setTextStatusData(helper, item);
    }

    private void setTextStatusData(BaseViewHolder helper, GoodsListChild itemData) {
        TextView textView = (TextView) helper.getView(R.id.text_click_view);
        // For gifts the background and listener are cleared, so a recycled row that last held a
        // non-gift item neither keeps its border nor still opens the detail screen.
        if (GiftUtils.isGift(itemData.getGoodsType())) {
            textView.setText(R.string.gift);
            textView.setBackground(null);
            textView.setOnClickListener(null);
        } else {
            textView.setText(R.string.transaction_photo_str);
            textView.setBackgroundResource(R.drawable.color070506_border);
            textView.setOnClickListener(v -> {
                // mContext is cast to Activity, so the adapter's context must be an Activity for
                // this tap to work.
                SnapPhotoDetailActivity.launchActivity((Activity) mContext, itemData.getOrderGoodsId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private void setGoodsDes(BaseViewHolder helper, GoodsListChild item) {
        TextView textGoodsDes = helper.getView(R.id.text_goods_des);
        String des = item.getSelectAttr();
        if (!TextUtils.isEmpty(des)) {
            textGoodsDes.setVisibility(View.VISIBLE);
            textGoodsDes.setText(des);
        } else {
            textGoodsDes.setVisibility(View.GONE);
        }
    }
}
