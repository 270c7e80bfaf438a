/*
 * Binds each buyable shop coupon to a row that shows its amount, title, name and unit price, with
 * a selection toggle and a quantity editor. Type 1 gets one background and text color, and any
 * other type gets a second pair. Every tap or typed quantity first writes the new count or status
 * into the model. It then sends activity id, count, status and type to
 * presenter.checkShoppingVoucher. The model therefore holds the row's state that the presenter
 * reads back.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.p.BuyShopCouponPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class BuyCouponAdapter extends BaseQuickAdapter<BuyShopCouponModel, BaseViewHolder> {

    /**
     * Receives every quantity or selection change made in any row; supplied once by the creator of
     * the adapter.
     */
    private BuyShopCouponPresenter presenter;

    public BuyCouponAdapter(List<BuyShopCouponModel> datas, BuyShopCouponPresenter presenter) {
        super(R.layout.item_buycoupon, datas);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyShopCouponModel model) {
        FrameLayout layoutLeft = helper.getView(R.id.layout_left_view);
        // The same type == 1 test picks the background here and the colors of the flag, amount and
        // usage-condition text below.
        layoutLeft.setBackgroundResource(model.getType() == 1 ? R.drawable.bottom_ticket_sure_orders : R.drawable.bg_coupon_blue);

        TextView tvMoneyFlag = helper.getView(R.id.text_money_flag);
        tvMoneyFlag.setTextColor(model.getType() == 1 ? mContext.getResources().getColor(R.color.color967E47) : mContext.getResources().getColor(R.color.text_color_white));
        TextView tvMoney = helper.getView(R.id.text_activity_money);
        tvMoney.setTextColor(model.getType() == 1 ? mContext.getResources().getColor(R.color.color967E47) : mContext.getResources().getColor(R.color.text_color_white));
        // The currency flag and both text sizes are set on every bind, so a recycled row never
        // keeps another layout's sizes.
        tvMoneyFlag.setVisibility(View.VISIBLE);
        tvMoneyFlag.setText("¥");
        tvMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvMoney.setText(model.getUseAmount().toString());
        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
        CommonUtils.setTextFonts(tvMoney, mContext, null);
        // 标题
        TextView tvTitle = helper.getView(R.id.text_scope);
        tvTitle.setText(model.getTitle());
        // 限制条件
        TextView textUsedCon = helper.getView(R.id.text_money_user_norm);
        textUsedCon.setTextColor(model.getType() == 1 ? mContext.getResources().getColor(R.color.color967E47) : mContext.getResources().getColor(R.color.text_color_white));
        // 优惠券名称
        TextView textCouponName = helper.getView(R.id.text_coupon_name);
        textCouponName.setText(model.getActivityName());
        // 单张售价
        TextView textTime = helper.getView(R.id.text_coupon_time);
        // The unit sale price gets a per-sheet suffix, e.g. a sale amount of 10 shows as "10/张".
        textTime.setText(model.getSaleAmount() + "/张");

        ImageView tvSelect = helper.getView(R.id.tv_item_goods_select);
        // Status 0 shows the unchecked icon and any other value the checked one, which matches the
        // toggle below.
        tvSelect.setImageResource(model.getStatus().intValue() == 0 ? R.mipmap.uncheck_icon : R.mipmap.check_icon);

        EditText etNumber = helper.getView(R.id.et_item_goods_num);
        etNumber.setText("" + model.getNum());
        // The listener is replaced on each bind and captures this row's model, so a recycled view
        // edits the item now shown in it.
        etNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus ends editing before the typed text is read.
                    etNumber.clearFocus();
                    // The helper returns -1 for text that is not a number or is too large, as the
                    // toast says; otherwise it returns the parsed count.
                    int number = CommonUtils.isNumericZidai(etNumber.getText().toString());
                    if (number == -1) {
                        ToastUtils.showMsg("请输入数字或者输入的数字过大");
                        // On bad input the previous count is put back and neither the model nor
                        // the presenter is touched.
                        etNumber.setText("" + model.getNum());
                        return false;
                    }
                    // The typed count is stored before the presenter call, so later minus or plus
                    // taps start from it.
                    model.setNum(number);
                    presenter.checkShoppingVoucher(model.getActivityId(), number, model.getStatus(), model.getType());
                }
                // Returning false leaves the event unconsumed, so the keyboard still runs its own
                // Done handling.
                return false;
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 becomes 1; any other status becomes 0, and the icon is swapped at once
                // instead of waiting for a rebind.
                if (model.getStatus() == 0) {
                    model.setStatus(1);
                    tvSelect.setImageResource(R.mipmap.check_icon);
                } else {
                    model.setStatus(0);
                    tvSelect.setImageResource(R.mipmap.uncheck_icon);
                }
                // The current count is sent even when the row is deselected, so the presenter
                // always gets the full state.
                presenter.checkShoppingVoucher(model.getActivityId(), model.getNum(), model.getStatus(), model.getType());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tvMin = helper.getView(R.id.iv_item_goods_minus);
        TextView tvAdd = helper.getView(R.id.iv_item_goods_add);
        tvMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 or below the tap is only tracked, so the minus button does not lower the
                // count from 1 or below.
                if (model.getNum() <= 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // E.g. a count of 3 becomes 2 and that new value is sent to the presenter.
                model.setNum(model.getNum() -1);
                presenter.checkShoppingVoucher(model.getActivityId(), model.getNum(), model.getStatus(), model.getType());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied here; e.g. 2 becomes 3 and the presenter is told.
                model.setNum(model.getNum() +1);
                presenter.checkShoppingVoucher(model.getActivityId(), model.getNum(), model.getStatus(), model.getType());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
