/*
 * Binds coupon entries from each CouponCenterModel into rows of a coupon list on the goods detail
 * screen, filling in the title, validity period, amount, usage condition and name. The coupon's
 * ticket rule decides how the amount is styled. Its ticket status decides the claim area, unless
 * setmType has been given "notShowLingqu". Tapping the claim view asks the GoodsBasicInfoPresenter
 * from the two-argument constructor to claim the ticket. BaseQuickAdapter recycles holders, so a
 * row's look depends on which views the current branches reset.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.view.GoodsBasicInfoPresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class DialogCouponListAdapter extends BaseQuickAdapter<CouponCenterModel, BaseViewHolder> {

    /**
     * Receives claim requests from the claim view; only the two-argument constructor sets it.
     */
    private GoodsBasicInfoPresenter presenter;
    /**
     * Display mode set through setmType; the value "notShowLingqu" hides the claim area and the
     * status image in every row.
     */
    private String mType = null;

    public DialogCouponListAdapter(List<CouponCenterModel> data) {
        super(R.layout.item_dialog_coupon_goods_detail, data);
    }

    public DialogCouponListAdapter(List<CouponCenterModel> data, GoodsBasicInfoPresenter presenter) {
        super(R.layout.item_dialog_coupon_goods_detail, data);
        this.presenter = presenter;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCenterModel couponModel) {


        TextView text_scope = helper.getView(R.id.text_scope);

        String title = couponModel.getTitle();
        if (!TextUtils.isEmpty(title)) {
            text_scope.setText(title);
            text_scope.setVisibility(View.VISIBLE);
        } else {
            text_scope.setVisibility(View.GONE);
        }

        LinearLayout layout_handle = helper.getView(R.id.layout_handle);

        Integer ticketRule = couponModel.getTicketRule();

        TextView text_money_flag = helper.getView(R.id.text_money_flag);
        final TextView text_money = helper.getView(R.id.text_money);
        // Reset to the normal style on every bind so that a bold face set for rule 6 does not
        // carry over to a recycled row showing another rule.
        text_money.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        TextView text_coupon_time = helper.getView(R.id.text_coupon_time);
        String startTime = couponModel.getStartTime();
        String endTime = couponModel.getEndTime();

        Log.d("ssss", "startTime: " + startTime);
        Log.d("ssss", "endTime: " + endTime);
        Log.d("ssss", "id: " + couponModel.getTicketId());

        // Both times must be non-empty to show a "start-end" range in the yyyy.MM.dd HH:mm:ss
        // pattern; otherwise the expire time text is shown as given.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            text_coupon_time.setText(TimeUtils.getLocalTime(startTime, "yyyy.MM.dd HH:mm:ss") + "-" + TimeUtils.getLocalTime(endTime, "yyyy.MM.dd HH:mm:ss"));
        } else {
            text_coupon_time.setText(couponModel.getExpireTime());
        }

        // A missing rule is treated as rule 0, the currency-prefixed layout. Values other than 0,
        // 1, 2, 3 and 6 match no branch and leave the amount views as they were.
        if (ticketRule == null) {
            ticketRule = 0;
        }

        // Rules 2 and 3 hide the prefix and show the bare amount at 21sp in the bundled font file.
        if (ticketRule == 2 || ticketRule == 3) {
            text_money_flag.setVisibility(View.GONE);
            text_money.setText(couponModel.getCouponMoney() + "");
            text_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            CommonUtils.setTextFonts(text_money, getContext(), "fonts/FiraCode-Bold-5.ttf");
        }

        // Rule 6 looks like rules 2 and 3, but it uses the bold system face instead of the font
        // file and also forces the amount view visible.
        if (ticketRule == 6) {
            text_money_flag.setVisibility(View.GONE);
            text_money.setVisibility(View.VISIBLE);
            text_money.setText(couponModel.getCouponMoney() + "");
            text_money.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            text_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        }

        // Rule 0 shows "¥" at 18sp before the amount at 37sp; for example, an amount of 20 reads
        // "¥" then "20".
        if (ticketRule == 0) {
            text_money_flag.setVisibility(View.VISIBLE);
            text_money_flag.setText("¥");
            text_money_flag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            text_money.setText(couponModel.getCouponMoney() + "");
            text_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(text_money, getContext());
        }

        // Rule 1 swaps the roles: the amount goes in the prefix view at 37sp, and the amount view
        // holds a fixed suffix at 18sp.
        if (ticketRule == 1) {
            text_money_flag.setVisibility(View.VISIBLE);
            text_money_flag.setText(couponModel.getCouponMoney() + "");
            text_money_flag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(text_money_flag, getContext());
            text_money.setText("折");
            text_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        ImageView image_flag = helper.getView(R.id.image_flag);
        Integer ticketStatus = couponModel.getTicketStatus();

        TextView text_give_other = helper.getView(R.id.text_give_other);
        // The listener captures the status read at bind time. Only status 0 sends a claim with
        // this coupon's ticket id, and every click is reported to the Sensors tracking helper.
        text_give_other.setOnClickListener(v -> {
            // to getTicket
            if (ticketStatus == 0) {
                presenter.getTicket(couponModel.getTicketId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Status 0 shows the claim text and the handle area; 1 shows the status image instead; 2
        // only hides the handle area. Other values change nothing, and a null status only hides
        // the image.
        if (!"notShowLingqu".equals(mType)) {
            if (ticketStatus != null) {
                switch (ticketStatus) {
                    case 0:
                        text_give_other.setText("立即领取");
                        text_give_other.setVisibility(View.VISIBLE);
                        image_flag.setVisibility(View.GONE);
                        layout_handle.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        text_give_other.setVisibility(View.GONE);
                        image_flag.setVisibility(View.VISIBLE);
                        image_flag.setImageResource(R.mipmap.ylq_yellow);
                        layout_handle.setVisibility(View.GONE);
                        break;
                    case 2:
                        layout_handle.setVisibility(View.GONE);
                        break;
                }
            } else {
                image_flag.setVisibility(View.GONE);
            }
        } else {
            layout_handle.setVisibility(View.GONE);
            image_flag.setVisibility(View.GONE);
        }

        TextView text_money_user_norm = helper.getView(R.id.text_money_user_norm);
        // The usage condition line is hidden when the model has no text for it.
        if (!TextUtils.isEmpty(couponModel.getUsedCon())) {
            text_money_user_norm.setVisibility(View.VISIBLE);
            text_money_user_norm.setText(couponModel.getUsedCon());
        } else {
            text_money_user_norm.setVisibility(View.GONE);
        }

        TextView text_name = helper.getView(R.id.text_name);
        text_name.setText(couponModel.getName());
    }

    /**
     * Returns the context held by BaseQuickAdapter, which the font calls need.
     */
    private Context getContext() {
        return mContext;
    }
}
