/*
 * Binds one purchased goods line of an order detail page into the item_orders_goods_child_detail
 * row, following the BaseQuickAdapter pattern where convert runs for each visible row with its
 * AuOrderGoodsListBean. convert fills the plain text and image views itself, then hands the point
 * cost, paid price, sell price and refund badge to four private helpers that read the same view
 * holder and item. Because rows are recycled, every branch sets visibility, and for the paid price
 * the text size, so a previous item's state does not carry over.
 */
package com.ixriria.aumall.modules.order.order_detail.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.GiftUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailChildAdapter extends BaseQuickAdapter<AuOrderGoodsListBean, BaseViewHolder> {

    public OrderDetailChildAdapter(List<AuOrderGoodsListBean> data) {
        super(R.layout.item_orders_goods_child_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuOrderGoodsListBean item) {
        final TextView textValidityTime = helper.getView(R.id.text_validity_time);
        TextView textGoodsDes = helper.getView(R.id.text_goods_des);
        String desc = item.getSelectAttr();
        if (!TextUtils.isEmpty(desc)) {
            textGoodsDes.setVisibility(View.VISIBLE);
            textGoodsDes.setText(desc);
        } else {
            textGoodsDes.setVisibility(View.GONE);
        }

        String time = item.getExpiryDate();
        if (!TextUtils.isEmpty(time)) {
            textValidityTime.setVisibility(View.VISIBLE);
            textValidityTime.setText(time);
        } else {
            // INVISIBLE rather than GONE keeps the expiry slot's space, so the row does not shift
            // when an item has no date.
            textValidityTime.setVisibility(View.INVISIBLE);
        }

        final TextView tv_name = helper.getView(R.id.tv_name);
        CommonUtils.setSmallImageIcon(item.getGoodsName(), item.getTitleImg(), tv_name, mContext);

        helper.setText(R.id.tv_number, "x" + item.getGoodsNums());
        ImageView img = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getImg())) {
            // A fixed style query suffix is appended to the image URL before loading; items
            // without an image show the local placeholder instead.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-small", img);
        } else {
            img.setImageResource(R.mipmap.preloading_pic);
        }

        setTextPointData(helper, item);
        setTextGoodsPriceData(helper, item);
        setTextSellPriceData(helper, item);
        handleTextReturnType(helper, item);
        TextView tvTime = helper.getView(R.id.text_deposite_send_time);
        tvTime.setText(item.getDeliverTimeInfo());

    }

    /**
     * A refundType of 0 hides the badge, 2 shows sale_success, and any other value, including
     * null, shows saleing; for example null reaches the default text because both null checks
     * fail.
     */
    private void handleTextReturnType(BaseViewHolder helper, AuOrderGoodsListBean item) {
        TextView textReturnType = helper.getView(R.id.text_return_type);
        Integer type = item.getRefundType();
        if (type!=null && type == 0) {
            textReturnType.setVisibility(View.GONE);
            return;
        }

        String text = mContext.getString(R.string.saleing);
        if (type != null && type == 2) {
            text = mContext.getString(R.string.sale_success);
        }
        textReturnType.setVisibility(View.VISIBLE);
        textReturnType.setText(text);
    }

    private void setTextSellPriceData(BaseViewHolder helper, AuOrderGoodsListBean item) {
        TextView textSellPrice = helper.getView(R.id.text_sell_price);
        CommonUtils.setTextFonts(textSellPrice, mContext);
        BigDecimal sellPrice = item.getSellPrice();
        if (CommonUtils.isEmptyPrice(sellPrice)) {
            textSellPrice.setVisibility(View.GONE);
        } else {
            textSellPrice.setVisibility(View.VISIBLE);
            textSellPrice.setText("¥" + sellPrice);
        }
    }

    private void setTextGoodsPriceData(BaseViewHolder helper, AuOrderGoodsListBean item) {
        TextView textGoodsPrice = helper.getView(R.id.text_goods_price);
        CommonUtils.setTextFonts(textGoodsPrice, mContext);
        BigDecimal realPrice = item.getRealPrice();
        String goodsType = item.getGoodsType();
        // The size is reset to 16 on every bind because the gift branch shrinks it to 13, and a
        // recycled view would otherwise keep that.
        textGoodsPrice.setTextSize(16);
        // Gift items always show the gift label even with no price; other items hide the view when
        // isEmptyPriceAndZero holds, and otherwise show ¥ plus the price, e.g. 9.90 gives ¥9.90.
        if (CommonUtils.isEmptyPriceAndZero(realPrice) && !GiftUtils.isGift(goodsType)) {
            textGoodsPrice.setVisibility(View.GONE);
        } else {
            textGoodsPrice.setVisibility(View.VISIBLE);
            if (GiftUtils.isGift(goodsType)) {
                textGoodsPrice.setText(R.string.gift);
                textGoodsPrice.setTextSize(13);
            } else {
                textGoodsPrice.setText("¥" + realPrice);
            }
        }
    }

    private void setTextPointData(BaseViewHolder helper, AuOrderGoodsListBean item) {
        TextView textPoint = helper.getView(R.id.text_point);
        Integer point = item.getCostPoint();
        // A null or zero point cost hides the view; otherwise, e.g. 50 points, the icon is drawn
        // on the left with 10 px padding and 50 is rendered through Html.fromHtml in a fixed
        // colour.
        if (point == null || point == 0) {
            textPoint.setVisibility(View.GONE);
            return;
        }
        textPoint.setVisibility(View.VISIBLE);
        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.jf_icon);
        textPoint.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textPoint.setCompoundDrawablePadding(10);
        textPoint.setText(Html.fromHtml("<font color='#dbc291'>" + point + "</font>"));
    }
}
