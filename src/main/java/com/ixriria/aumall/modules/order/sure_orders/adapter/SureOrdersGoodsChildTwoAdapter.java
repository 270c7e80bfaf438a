/*
 * Binds each goods line inside a delivery group on the confirm-order screen. The row shows the
 * spec text, the price or a gift label, an image, the quantity, the name with its title icon,
 * points, the sell price, a store-switch entry and the deposit delivery time. Each helper sets
 * visibility in both branches, so recycled rows never keep a stale state. The store-switch entry
 * opens RepoDialogUtil and forwards the chosen warehouse to
 * SureOrdersActivity.updateRepoAtSureOrders. The from value changes only the mode flag passed to
 * that dialog.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderGoodsModel;
import com.ixriria.aumall.modules.repodialog.RepoDialogUtil;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;

public class SureOrdersGoodsChildTwoAdapter extends BaseQuickAdapter<OrderGoodsModel, BaseViewHolder> {
    private Activity activity;
    private String from;

    public SureOrdersGoodsChildTwoAdapter(List<OrderGoodsModel> data, Activity activity, String from) {
        super(R.layout.item_orders_goods_child, data);
        this.activity = activity;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
        SquareImageView imageView = helper.getView(R.id.img);
        TextView tv_spec = helper.getView(R.id.text_goods_des);
        String selectAttr = item.getSelectAttr();
        // The spec line is hidden when the goods has no selected attributes.
        if (!TextUtils.isEmpty(selectAttr)) {
            tv_spec.setVisibility(View.VISIBLE);
            tv_spec.setText(selectAttr);
        } else {
            tv_spec.setVisibility(View.GONE);
        }

        setTextGoodsPriceData(helper, item);
        if (!TextUtils.isEmpty(item.getImg())) {
            // A fixed style query suffix is appended to the image URL; a missing image falls back
            // to a placeholder resource.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        TextView tv_number = helper.getView(R.id.tv_number);
        // The quantity is shown with a multiplication-sign prefix, e.g. 3 becomes "×3".
        tv_number.setText("×" + item.getGoodsNums());

        TextView tv_name = helper.getView(R.id.tv_name);
        CommonUtils.setSmallImageIcon(item.getGoodsName(), item.getTitleImg(), tv_name, mContext);

        setTextPointData(helper, item);
        setTextSellPriceData(helper, item);
        setLayoutChangePromotionListener(helper, item);  //确认订单中显示"切换活动"或者"切换门店"

        setDepostiView(helper, item);
    }

    /**
     * 定金的配送时间
     */
    private void setDepostiView(BaseViewHolder helper, OrderGoodsModel item) {
        TextView tv_deposit_time = helper.getView(R.id.tv_deposit_time);
        TextView tv_deposit_youhui = helper.getView(R.id.tv_deposit_youhui);
        // Shows the deposit delivery time only when it is non-empty and hides the view otherwise.
        if (!TextUtils.isEmpty(item.getDeliverTimeInfo())) {
            tv_deposit_time.setVisibility(View.VISIBLE);
            tv_deposit_time.setText(item.getDeliverTimeInfo());

        } else {
            tv_deposit_time.setVisibility(View.GONE);
        }
    }

    /**
     * 确认订单中商品的切换门店menu
     */
    private void setLayoutChangePromotionListener(BaseViewHolder helper, OrderGoodsModel item) {
        // The dialog receives 1 for the deposit-pay-for-others flow and 0 for every other value of
        // from.
        Integer from_type = "deposit_pay_other".equals(from) ? 1 : 0;
        ViewGroup layout_change_promotion = helper.getView(R.id.layout_change_promotion);
        // Only a value of 0 hides the switch entry; any other value shows it.
        if (item.getIsShowServer() == 0) {
            layout_change_promotion.setVisibility(View.GONE);
        } else {
            layout_change_promotion.setVisibility(View.VISIBLE);
        }
        layout_change_promotion.setOnClickListener(view -> {
            // A null goods type is passed as "normal".
            String promotionType = item.getGoodsType() == null ? "normal" : item.getGoodsType();
            new RepoDialogUtil(view, activity, 5, item.getGoodsId(),
                    item.getProductId(), item.getActivityId(), promotionType, item.getPromotionId(), null, 0, from_type, item.getAllPoint(), ((repoId, repoNum, repoType, repoPoint, localFlag) -> {
                if (activity instanceof SureOrdersActivity) {
                    ((SureOrdersActivity) activity).updateRepoAtSureOrders(repoId, repoNum, repoType, repoPoint);
                }
                return null;
            }));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void setTextSellPriceData(BaseViewHolder helper, OrderGoodsModel item) {
        TextView tv_sell_price = helper.getView(R.id.text_sell_price);
        CommonUtils.setTextFonts(tv_sell_price, mContext);//设置字体
        BigDecimal sell_price = item.getSellPrice();
        // An empty price hides the line; otherwise BigDecimal's string form is used, so 59.90
        // shows as "¥59.90" with its scale kept.
        if (CommonUtils.isEmptyPrice(sell_price)) {
            tv_sell_price.setVisibility(View.GONE);
        } else {
            tv_sell_price.setVisibility(View.VISIBLE);
            tv_sell_price.setText("¥" + sell_price);
        }
    }


    private void setTextGoodsPriceData(BaseViewHolder helper, OrderGoodsModel item) {
        TextView tv_price_text = helper.getView(R.id.tv_price_text);
        CommonUtils.setTextFonts(tv_price_text, mContext);//设置字体
        BigDecimal itemPrice = item.getRealPrice();
        String goodsType = item.getGoodsType();
        // Gift goods always show the gift label even with an empty price; other goods are hidden
        // when their price is empty and otherwise show "¥" plus the real price.
        if (CommonUtils.isEmptyPrice(itemPrice) && !"present".equals(goodsType)) {
            tv_price_text.setVisibility(View.GONE);
        } else {
            tv_price_text.setVisibility(View.VISIBLE);
            if ("present".equals(goodsType)) { // 如果赠品,则显示赠品,不显示价格
                tv_price_text.setText(R.string.gift);
            } else {
                tv_price_text.setText("¥" + itemPrice);
            }
        }
    }


    private void setTextPointData(BaseViewHolder helper, OrderGoodsModel item) {
        TextView tv_point = helper.getView(R.id.text_point);
        Integer pointNum = item.getCostPoint();
        // Null or zero points hide the line; otherwise the point icon is placed to the left with
        // 10px padding and the number is drawn in a fixed color.
        if (pointNum == null || pointNum == 0) {
            tv_point.setVisibility(View.GONE);
        } else {
            tv_point.setVisibility(View.VISIBLE);
            tv_point.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.jf_icon), null, null, null);
            tv_point.setCompoundDrawablePadding(10);
            tv_point.setText(Html.fromHtml("<font color='#dbc291'>" + pointNum + "</font>"));
        }
    }


}
