/*
 * Binds each goods line of one order inside an order row: price or points, name with a small icon,
 * quantity, image, an after-sales badge, and optional balance-payment and shipping texts.
 * MyOrdersAdapter builds one instance per bind from the order's goods list.
 */
package com.ixriria.aumall.modules.order.mine_orders.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class OrderListChildAdapter extends BaseQuickAdapter<AuOrderGoodsListBean, BaseViewHolder> {

    public OrderListChildAdapter(List<AuOrderGoodsListBean> data) {
        super(R.layout.item_after_goods_child, data);
    }

    /**
     * A refundType of 0 hides the badge. Null, 2 or any other value shows it, with
     * R.string.sale_success for 2 and R.string.saleing otherwise, so 1 shows the saleing text.
     */
    private void handleStatus(BaseViewHolder helper, AuOrderGoodsListBean item) {
        TextView textView = helper.getView(R.id.text_after_status);
        Integer refundType = item.getRefundType();

        // 售后类型
        if (refundType != null && refundType == 0) {
            textView.setVisibility(View.GONE);
        } else {//售后
            String status = mContext.getString(R.string.saleing);
            if (refundType != null && refundType == 2) {
                status = mContext.getString(R.string.sale_success);
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(status);
        }
    }

    /**
     * Points mode needs a cost-point value that is non-null and non-zero. A negative count also
     * qualifies.
     */
    private boolean isPoint(AuOrderGoodsListBean item) {
        Integer costPoint = item.getCostPoint();
        return costPoint != null && costPoint != 0;
    }

    /**
     * 处理价格和积分 显示
     */
    private void handlePriceAndPoint(BaseViewHolder helper, AuOrderGoodsListBean item) {
        TextView textView = helper.getView(R.id.text_after_money);
        // Both description views are hidden on every bind, but INVISIBLE keeps the goods
        // description's space in the layout.
        helper.getView(R.id.text_return_des).setVisibility(View.GONE);
        helper.getView(R.id.text_goods_des).setVisibility(View.INVISIBLE);
        String goodsType = item.getGoodsType();
        // Items whose type is "present" show only the gift label and return before the font and
        // price handling.
        if ("present".equals(goodsType)) {
            textView.setText(R.string.gift);
            return;
        }
        CommonUtils.setTextFonts(textView, mContext);
        if (isPoint(item)) {
            Integer costPoint = item.getCostPoint();
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_icon);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setCompoundDrawablePadding(10);
            String num = "<font color='#dbc291'>" + costPoint + "</font>";
            BigDecimal realPrice = item.getRealPrice();
            // Same rule as the order row: the cash part is appended only when the real price is
            // above zero. For example, 50 points and 0 shows "50" alone.
            if (realPrice != null && realPrice.compareTo(new BigDecimal("0")) > 0) {
                num += ("<font color='#e93246'>+ ¥ " + realPrice + "</font>");
            }
            textView.setText(Html.fromHtml(num));
        } else {
            textView.setText("¥" + item.getRealPrice());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AuOrderGoodsListBean item) {
        handlePriceAndPoint(helper, item);
        //商品名称及前面的小图标
        TextView goodsName = helper.getView(R.id.text_goods_name);
        CommonUtils.setSmallImageIcon(item.getGoodsName(), item.getTitleImg(), goodsName, mContext);
        helper.setText(R.id.text_number, "x" + item.getGoodsNums());
        ImageView image = helper.getView(R.id.img_image);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            // A non-empty URL gets an image-processing style parameter appended before loading. An
            // empty one shows the placeholder picture instead.
            img += "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, img, image);
        } else {
            image.setImageResource(R.mipmap.preloading_pic);
        }
        handleStatus(helper, item);
        TextView textView = helper.getView(R.id.tv_deposit_pay_time);
        TextView tvDepositTime = helper.getView(R.id.tv_deposit_time);
        // The balance-payment window is shown only when start info is present. The start and end
        // are both formatted as "MM.dd HH:mm:ss", joined by "-", and followed by suffix text.
        if (!TextUtils.isEmpty(item.getStartFinalPaymentInfo())) {
            textView.setVisibility(View.VISIBLE);
            String payTime = TimeUtils.getLocalTime(item.getStartFinalPaymentInfo(), "MM.dd HH:mm:ss") + "-" + TimeUtils.getLocalTime(item.getEndFinalPaymentInfo(), "MM.dd HH:mm:ss") + "支付尾款";
            textView.setText(payTime);
        }
        if (!TextUtils.isEmpty(item.getDeliverTimeInfo())) {
            tvDepositTime.setVisibility(View.VISIBLE);
            // The format pattern itself carries the trailing text, so the whole delivery line
            // comes from one TimeUtils.getLocalTime call.
            String deliverTime = TimeUtils.getLocalTime(item.getDeliverTimeInfo(), "MM月dd日开始发货");
            tvDepositTime.setText(deliverTime);
        }
    }
}
