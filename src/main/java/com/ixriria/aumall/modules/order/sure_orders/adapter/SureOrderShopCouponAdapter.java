/*
 * Binds the shop coupons offered on an order confirmation screen. Every row shows the amount,
 * money title, activity name and activity title. A type 1 coupon gets gold text and a check icon;
 * tapping the icon flips the item's status and reports it through the presenter's
 * selectedShopCard. Any other type gets white text and disabled backgrounds. A warning link, shown
 * when btnStatus is 1, calls useableShopCardGoodsList, and both presenter calls carry the
 * constructor's orderId.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderShopCouponInnner;
import com.ixriria.aumall.modules.order.sure_orders.p.SureOrdersPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SureOrderShopCouponAdapter extends BaseQuickAdapter<OrderShopCouponInnner, BaseViewHolder> {

    private SureOrdersPresenter mPresenter;
    private String orderId;
    public SureOrderShopCouponAdapter(List<OrderShopCouponInnner> data,SureOrdersPresenter presenter,String orderId) {
        super(R.layout.item_sureorder_shopcoupon, data);
        mPresenter = presenter;
        this.orderId =orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopCouponInnner item) {

        FrameLayout leftLayout = helper.getView(R.id.layout_left_view);
        ConstraintLayout rightLayout = helper.getView(R.id.right_layout);
        TextView tvUseMoneyFlag = helper.getView(R.id.text_money_flag);
        TextView tvWarning = helper.getView(R.id.text_warning);
        TextView tvUseMoney = helper.getView(R.id.text_money);
        // The currency sign and both text sizes are set on every bind, so a recycled view starts
        // from the same state.
        tvUseMoneyFlag.setVisibility(View.VISIBLE);
        tvUseMoneyFlag.setText("¥");
        tvUseMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        tvUseMoney.setText(item.getUseAmount().toString());
        tvUseMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);

        CommonUtils.setTextFonts(tvUseMoney,mContext,null);

        TextView tvUserInMoneyMoneyTitle = helper.getView(R.id.text_money_user_norm);
        tvUserInMoneyMoneyTitle.setText(item.getMoneyTitle());

        TextView tvTicketName = helper.getView(R.id.text_ticketname);
        tvTicketName.setText(item.getActivityName());

        TextView tvScope = helper.getView(R.id.text_scope);
        tvScope.setText(item.getActivityTitle());

        // btnStatus 1 shows the warning text with btnTitle; any other value hides it.
        if(item.getBtnStatus() == 1){
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(item.getBtnTitle());
        } else {
            tvWarning.setVisibility(View.GONE);
        }

        // The listener reads btnStatus at click time, not at bind time, and calls the presenter
        // only when it is 1; the click is tracked either way.
        tvWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getBtnStatus() == 1){
                    mPresenter.useableShopCardGoodsList(orderId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tvCannotUse = helper.getView(R.id.cannotuse);
        ImageView ivSelect = helper.getView(R.id.tv_item_goods_select);
        // Type 1 marks a usable coupon; every other type takes the disabled branch.
        if(item.getType() == 1){
            leftLayout.setBackgroundResource(R.drawable.bottom_ticket_sure_orders);
            rightLayout.setBackgroundResource(R.drawable.bg_shopcoupon_right_use);
            ivSelect.setVisibility(View.VISIBLE);

            tvUseMoneyFlag.setTextColor(mContext.getResources().getColor(R.color.color967E47));
            tvUseMoney.setTextColor(mContext.getResources().getColor(R.color.color967E47));
            tvUserInMoneyMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.color967E47));
            // Status 0 shows the unchecked icon and any other value the checked one.
            ivSelect.setImageResource(item.getStatus() == 0?R.mipmap.uncheck_icon:R.mipmap.check_icon);
            tvCannotUse.setVisibility(View.GONE);

            // The tap flips the status on the bound model before reporting it, so status 0 becomes
            // 1 and selectedShopCard(accountId, orderId, 1) is called. The icon is not redrawn
            // here; it shows the new state when the row is next bound.
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getStatus() == 0){
                        item.setStatus(1);
                    } else {
                        item.setStatus(0);
                    }
                    mPresenter.selectedShopCard(item.getAccountId(),orderId,item.getStatus());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            leftLayout.setBackgroundResource(R.drawable.bottom_ticket_cannot_use);
            rightLayout.setBackgroundResource(R.drawable.bg_shopcoupon_right_nouse);
            ivSelect.setVisibility(View.GONE);

            tvUseMoneyFlag.setTextColor(mContext.getResources().getColor(R.color.white));
            tvUseMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            tvUserInMoneyMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.white));

            String preTitle = "";
            // The disabled-reason header shows only at the first position, or when the previous
            // item's disabled title is null or empty. For [usable with empty title, disabled "A",
            // disabled "A"], position 1 shows the header and position 2 hides it.
            if(helper.getAdapterPosition() - 1 >= 0){
                 preTitle = mData.get(helper.getAdapterPosition() - 1).getDisabedTitle();
            }

            String cannotTitle = item.getDisabedTitle();

            if(TextUtils.isEmpty(preTitle)){
                tvCannotUse.setVisibility(View.VISIBLE);
            } else {
                tvCannotUse.setVisibility(View.GONE);
            }

            // The text is set even when the header is hidden.
            tvCannotUse.setText(cannotTitle);
        }
    }
}
