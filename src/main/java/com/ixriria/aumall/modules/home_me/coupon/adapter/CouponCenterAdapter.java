/*
 * Binds the rows of the coupon center list, where convert runs seven helpers that each rewrite one
 * part of the row. The ticket status decides the button's text, background, tap action and flag
 * image, and whether a countdown is shown. The ticket rule decides how the coupon amount is laid
 * out: currency sign plus amount, discount plus "折", or the amount alone. Taps go to the presenter
 * to claim or set a reminder, or open a web page or the coupon's goods search. Each helper sets
 * visibility on both of its branches, and the countdown stores its timer in the CountDownHolder so
 * a recycled row can stop the old one.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.coupon.SearchCouponGoodsActivity;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponCenterPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.view.CountDownHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponCenterModel, CountDownHolder> {
    /**
     * Handles the claim and remind actions started from the row buttons.
     */
    private CouponCenterPresenter presenter;

    public CouponCenterAdapter(List<CouponCenterModel> datas, CouponCenterPresenter presenter) {
        super(R.layout.item_coupon_center_list, datas);
        this.presenter = presenter;
    }

    @Override
    protected void convert(CountDownHolder helper, CouponCenterModel model) {
        // Each helper writes its own views, so a new step can be added without touching the
        // others.
        setCouponUserNorm(helper, model);
        setCouponName(helper, model);
        setButtonText(helper, model);
        setUiFromType(helper, model);
        setExpiryTime(helper, model);
        setCouponTimeDown(helper, model);
        setScopeTitle(helper, model);
    }

    private void setScopeTitle(BaseViewHolder helper, CouponCenterModel model) {
        // 标题
        TextView tvTitle = helper.getView(R.id.text_scope);
        String title = model.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            // INVISIBLE keeps the title's space in the layout, unlike GONE, so the row height
            // stays the same without a title.
            tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    private void setExpiryTime(BaseViewHolder helper, CouponCenterModel model) {
        // 优惠券到期时间
        TextView tvExpiryTime = helper.getView(R.id.text_expiry_time);
        String expireTime = model.getExpireTime();
        String startTime = model.getStartTime();
        String endTime = model.getEndTime();
        // The expiry text is shown only when an expiry time exists. With a start time it shows
        // both start and end converted to local "yyyy.MM.dd HH:mm:ss" joined by "-"; otherwise it
        // shows the expiry string as given.
        if (!TextUtils.isEmpty(expireTime)) {
            tvExpiryTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(startTime)) {
                tvExpiryTime.setText(TimeUtils.getLocalTime(startTime, "yyyy.MM.dd HH:mm:ss") + "-" +
                        TimeUtils.getLocalTime(endTime, "yyyy.MM.dd HH:mm:ss"));
            } else {
                tvExpiryTime.setText(expireTime);
            }
        } else {
            tvExpiryTime.setVisibility(View.INVISIBLE);
        }
    }

    private void setCouponTimeDown(CountDownHolder helper, CouponCenterModel model) {
        // A recycled holder may still run the timer of the coupon it showed before; cancelling it
        // stops that timer writing into these views.
        if (helper.timer != null) {
            helper.timer.cancel();
        }
        Integer ticketStatus = model.getTicketStatus();
        LinearLayout layoutTimeDown = helper.getView(R.id.layout_coupon_time_down);
        // The countdown appears only for status 3 (remind me) and 4 (reminded), the two states set
        // up in setButtonText.
        if (ticketStatus!=null && (ticketStatus==3 || ticketStatus==4)) {
            layoutTimeDown.setVisibility(View.VISIBLE);
            TextView tvText1 = helper.getView(R.id.text_day);
            TextView tvText2 = helper.getView(R.id.text_hour);
            TextView tvMinute = helper.getView(R.id.text_minute);
            TextView tvSecond = helper.getView(R.id.text_second);

            Long couponTimeBuy = model.getStartTimeLong();
            // The start-time value is read as seconds and used as the countdown length, e.g. 90
            // becomes 90000 ms, a 90-second countdown.
            long couponTime = couponTimeBuy * 1000;
            // 按秒倒计时
            helper.timer = new CountDownTimer(couponTime, DateUtils.SECOND_IN_MILLIS) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The helper splits the remaining milliseconds across the day, hour, minute
                    // and second views on each one-second tick.
                    CommonUtils.getDatePoor(millisUntilFinished, tvText1, tvText2, tvMinute, tvSecond);
                }

                @Override
                public void onFinish() {
                }
            }.start();
        } else {
            layoutTimeDown.setVisibility(View.GONE);
        }
    }

    private void setCouponUserNorm(BaseViewHolder helper, CouponCenterModel model) {
        TextView textUsedCon = helper.getView(R.id.text_money_user_norm);
        // A usage condition is shown only when present; otherwise the view is GONE and takes no
        // space.
        if (!TextUtils.isEmpty(model.getUsedCon())) {
            textUsedCon.setVisibility(View.VISIBLE);
            textUsedCon.setText(model.getUsedCon());
        } else {
            textUsedCon.setVisibility(View.GONE);
        }
    }

    private void setCouponName(BaseViewHolder helper, CouponCenterModel model) {
        TextView textCouponName = helper.getView(R.id.text_coupon_name);
        textCouponName.setText(model.getName());
    }

    private void setButtonText(BaseViewHolder helper, CouponCenterModel model) {
        TextView tvAction = helper.getView(R.id.text_go_used);
        ImageView imageFlag = helper.getView(R.id.image_flag);
        Integer ticketStatus = model.getTicketStatus();
        if (ticketStatus!=null) {
            switch (ticketStatus) {
                // Status 0 claims the coupon; the presenter gets the ticket id as a string plus
                // the model.
                case 0:
                    tvAction.setText("立即领取");
                    tvAction.setBackgroundResource(R.drawable.coupon_now_used);
                    tvAction.setOnClickListener(v -> {
                        presenter.getTicketData(String.valueOf(model.getTicketId()), model);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    imageFlag.setVisibility(View.GONE);
                    break;
                // Status 1 opens the coupon's URL in the web view when one exists, otherwise the
                // goods search for this coupon.
                case 1:
                    tvAction.setText("去使用");
                    tvAction.setOnClickListener(v -> {
                        String url = model.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            CommonWebViewActivity.launchActivity(mContext, url);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } else {
                            SearchCouponGoodsActivity.launchActivity(mContext, model);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    imageFlag.setVisibility(View.VISIBLE);
                    tvAction.setBackgroundResource(R.drawable.coupon_now_used);
                    imageFlag.setImageResource(R.mipmap.ylq_white);
                    break;
                // Status 2 clears the listener so taps on a sold-out coupon do nothing.
                case 2:
                    tvAction.setText("已抢完");
                    tvAction.setBackgroundResource(R.drawable.coupon_lingqu_ed);
                    imageFlag.setVisibility(View.VISIBLE);
                    imageFlag.setImageResource(R.mipmap.yqw_white);
                    tvAction.setOnClickListener(null);

                    break;
                // Status 3 asks the presenter to set a reminder for a coupon whose countdown is
                // running.
                case 3:
                    tvAction.setText("提醒我");
                    tvAction.setBackgroundResource(R.drawable.coupon_now_used);
                    tvAction.setOnClickListener(v -> {
                        presenter.remindCoupon(model);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    imageFlag.setVisibility(View.VISIBLE);
                    imageFlag.setImageResource(R.mipmap.wks_white);
                    break;
                // Status 4 clears the listener, so a coupon already reminded cannot be reminded
                // again, and hides the flag image.
                case 4:
                    tvAction.setText("已提醒");
                    tvAction.setOnClickListener(null);
                    tvAction.setBackgroundResource(R.drawable.coupon_lingqu_ed);
                    imageFlag.setVisibility(View.VISIBLE);
                    imageFlag.setVisibility(View.GONE);
                    break;
            }
        }

    }

    private void setUiFromType(BaseViewHolder helper, CouponCenterModel model) {
        TextView tvMoneyFlag = helper.getView(R.id.text_money_flag);
        TextView tvMoney = helper.getView(R.id.text_activity_money);
        // The typeface is reset to normal on every bind because rules 4 and 6 make it bold and the
        // view may be recycled.
        tvMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        Integer ticketRule = model.getTicketRule();
        // A missing rule is treated as rule 0, the plain money-off layout.
        if (ticketRule == null) {
            ticketRule = 0;
        }
        // Rules 2 and 3 hide the flag and show the amount alone at 21 sp in the bundled font.
        if (ticketRule == 2 || ticketRule == 3) {
            tvMoneyFlag.setVisibility(View.GONE);
            tvMoney.setText("" + model.getCouponMoney());
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            CommonUtils.setTextFonts(tvMoney, mContext, "fonts/FiraCode-Bold-5.ttf");
        }
        // Rule 0 shows "¥" at 18 sp before the amount at 37 sp, e.g. 5 shows as "¥" "5".
        if (ticketRule == 0) {
            tvMoneyFlag.setVisibility(View.VISIBLE);
            tvMoneyFlag.setText("¥");
            tvMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvMoney.setText("" + model.getCouponMoney());
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(tvMoney, mContext);
        }
        // Rule 1 is a discount: the number moves into the flag view at 37 sp and "折" goes into the
        // amount view at 18 sp, e.g. 8 shows as "8" "折".
        if (ticketRule == 1) {
            tvMoneyFlag.setVisibility(View.VISIBLE);
            tvMoneyFlag.setText(model.getCouponMoney() + "");
            tvMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(tvMoneyFlag, mContext);
            tvMoney.setText("折");
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        // Rules 4 and 6 show the amount alone, bold at 18 sp.
        if (ticketRule == 4 || ticketRule == 6) {
            tvMoneyFlag.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(model.getCouponMoney() + "");
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            CommonUtils.setTextFonts(tvMoney, mContext, "fonts/FiraCode-Bold-5.ttf");
        }
    }
}
