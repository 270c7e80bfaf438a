/*
 * Renders each OrderDetailModel as a whole order-detail card: order number with a copy action,
 * status, amount paid, buyer remark, a nested goods list, a key-value list and an optional
 * two-stage deposit timeline. convert drives the work, building fresh child adapters for the goods
 * rows (OrderDetailChildAdapter) and the key-value rows (OrderDetailKeyValueAdapter) on each bind,
 * then filling the deposit block. Tapping a goods row opens GoodsDetailNewsActivity for that row's
 * goods. isPoint decides whether the amount shows as plain money or as a point cost with optional
 * cash.
 */
package com.ixriria.aumall.modules.order.order_detail.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.modules.order.order_detail.m.Deposit;
import com.ixriria.aumall.modules.order.order_detail.m.OrderDetailModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.List;

public class OrdersDetailAdapter extends BaseQuickAdapter<OrderDetailModel, BaseViewHolder> {

    public OrdersDetailAdapter(List<OrderDetailModel> data) {
        super(R.layout.item_order_detail, data);
    }

    /**
     * A new layout manager and adapter are created on every bind, so a recycled card never shows
     * the previous order's goods; the click listener looks up the bean by position in the same
     * list the adapter was built from.
     */
    private void initRecyclerView(BaseViewHolder helper, OrderDetailModel order) {
        RecyclerView recyclerOrdersContent = helper.getView(R.id.recycler_order_detail);
        recyclerOrdersContent.setLayoutManager(new LinearLayoutManager(mContext));
        List<AuOrderGoodsListBean> auOrderGoodsList = order.getAuOrderGoodsList();
        OrderDetailChildAdapter adapter = new OrderDetailChildAdapter(auOrderGoodsList);
        recyclerOrdersContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AuOrderGoodsListBean bean = auOrderGoodsList.get(position);
            //跳转
            GoodsDetailNewsActivity.launchActivity(mContext, bean.getGoodsId(), bean.getProductId(), bean.getGoodsType(), null);
        });
    }

    /**
     * Money-only orders show ¥ with the amount cut, not rounded, to two decimals, e.g. 12.349
     * becomes ¥12.34. Orders with points, or with no amount, switch the label to order_detail_real
     * and show the point count with the point icon, appending + ¥ and the amount as stored only
     * when isEmptyPriceAndZero is false, e.g. 200 points and 5.00 give 200+ ¥ 5.00.
     */
    private void setOrderRealPayData(BaseViewHolder helper, OrderDetailModel order) {
        TextView textOrderRealPay = helper.getView(R.id.text_real_money);
        BigDecimal realPay = order.getOrderAmount();
        CommonUtils.setTextFonts(textOrderRealPay, mContext);
        if (!CommonUtils.isEmptyPrice(realPay) && !isPoint(order)) {
            textOrderRealPay.setText("¥" + realPay.setScale(2, BigDecimal.ROUND_DOWN));
        } else {
            TextView typeResultView = helper.getView(R.id.text_order_real_pay);
            typeResultView.setText(R.string.order_detail_real);
            Integer point = order.getCostPoint();
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_icon);
            textOrderRealPay.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textOrderRealPay.setCompoundDrawablePadding(10);
            String value = "<font color='#dbc291'>" + point + "</font>";
            if (!CommonUtils.isEmptyPriceAndZero(realPay)) {
                value += "<font color='#e93246'>+ ¥ " + realPay + "</font>";
            }
            textOrderRealPay.setText(Html.fromHtml(value));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel item) {
        initRecyclerView(helper, item);
        TextView orderNoText = helper.getView(R.id.text_order_no);
        orderNoText.setText(item.getOrderNo());
        View copyView = helper.getView(R.id.text_order_pay_click);
        // Copies the order number and reports the click to the Sensors Data auto-track helper.
        copyView.setOnClickListener(v -> {
            CommonUtils.copyValue(item.getOrderNo(), mContext);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView orderStatusView = helper.getView(R.id.text_order_status);
        orderStatusView.setText(item.getOrderStatus());
        setOrderRealPayData(helper, item);

        //买家留言
        LinearLayout buyerLayout = helper.getView(R.id.layout_buyer_message);
        TextView contentView = helper.getView(R.id.text_buyer_message_content);
        String buyerMsg = item.getBuyerRemark();
        // The whole remark row, label included, is hidden when the remark is empty or null.
        if (!TextUtils.isEmpty(buyerMsg)) {
            buyerLayout.setVisibility(View.VISIBLE);
            contentView.setText(buyerMsg);
        } else {
            buyerLayout.setVisibility(View.GONE);
        }

        handleRecyclerKeyValueList(helper, item);
        handleDeposit(helper, item);
    }

    private void handleDeposit(BaseViewHolder helper, OrderDetailModel item) {
        List<Deposit> depositStageList = item.getDepositStageList();
        // Orders without a stage list hide the deposit block and return.
        ConstraintLayout consLayout = helper.getView(R.id.deposit_cons);
        if (depositStageList == null) {
            consLayout.setVisibility(View.GONE);
            return;
        }
        consLayout.setVisibility(View.VISIBLE);
        TextView titleView = helper.getView(R.id.jieduan1_title);
        TextView titleNameView = helper.getView(R.id.jieduan1_title_name);
        TextView priceView = helper.getView(R.id.jieduan1_value);
        TextView titleDeposite = helper.getView(R.id.jieduan2_title);
        TextView stitleView = helper.getView(R.id.jieduan2_title_name);
        TextView deadLineTime = helper.getView(R.id.jieduan2_time);
        TextView lastPirce = helper.getView(R.id.jieduan2_value);
        TextView tvDot = helper.getView(R.id.tvDot);
        TextView tvBottomLine = helper.getView(R.id.tvBottomLine);
        TextView tvDot2 = helper.getView(R.id.tvDot2);
        // Only the first two stages are read, and only when at least two exist; a status of 1
        // marks a stage's dot as done, and for the second stage it also colours the bottom
        // connecting line.
        if (depositStageList.size() >= 2) {
            titleView.setText(depositStageList.get(0).getStageTitle());
            titleNameView.setText(depositStageList.get(0).getStageContent());
            CommonUtils.setTextFonts(priceView, mContext);
            priceView.setText(depositStageList.get(0).getTitleMoney());
            tvDot.setBackgroundResource(depositStageList.get(0).getStatus() == 1 ? R.drawable.timeline_dot_done : R.drawable.timelline_dot_normal);
            titleDeposite.setText(depositStageList.get(1).getStageTitle());
            stitleView.setText(depositStageList.get(1).getStageContent());
            lastPirce.setText(depositStageList.get(1).getTitleMoney());
            CommonUtils.setTextFonts(lastPirce, mContext);
            // Both payment bounds go through TimeUtils.getLocalTime; the line hides only when both
            // come back empty, and otherwise shows a fixed prefix followed by start-end, even if
            // one side is blank.
            String starTime = TimeUtils.getLocalTime(depositStageList.get(1).getStartFinalPaymentInfo());
            String endTime = TimeUtils.getLocalTime(depositStageList.get(1).getEndFinalPaymentInfo());
            if (TextUtils.isEmpty(starTime) && TextUtils.isEmpty(endTime)) {
                deadLineTime.setVisibility(View.GONE);
            } else {
                deadLineTime.setVisibility(View.VISIBLE);
                deadLineTime.setText("尾款" + starTime + "-" + endTime);
            }
            tvDot2.setBackgroundResource(depositStageList.get(1).getStatus() == 1 ? R.drawable.timeline_dot_done : R.drawable.timelline_dot_normal);
            tvBottomLine.setBackgroundResource(depositStageList.get(1).getStatus() == 1 ? R.color.colordbc291 : R.color.colorffdddddd);
        }
    }

    private void handleRecyclerKeyValueList(BaseViewHolder helper, OrderDetailModel item) {
        RecyclerView recycler_key_value = helper.getView(R.id.recycler_key_value);
        // The divider is added only when none exists, because item decorations accumulate on a
        // recycled RecyclerView; it is space_5 tall with zero alpha, so it only spaces the rows.
        if (recycler_key_value.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.space_5).color(0x00000000).build();
            recycler_key_value.addItemDecoration(divider);
        }
        // No surcharge list or free-freight image list is passed, only the order's detail
        // parameters.
        OrderDetailKeyValueAdapter adapter = new OrderDetailKeyValueAdapter(item.getDetailParamVOList(), null, null);
        recycler_key_value.setAdapter(adapter);
    }

    /**
     * True when the order has a non-null, non-zero point cost; null counts as no points.
     */
    private boolean isPoint(OrderDetailModel order) {
        Integer costPoint = order.getCostPoint();
        return costPoint != null && costPoint != 0;
    }
}
