/*
 * Binds coupon rows: title, validity range, usage condition, name, a checkbox, and an amount whose
 * layout depends on the ticket rule. The item's isCanCheck value picks between two styles for the
 * condition area and the money text. The checked value drives the checkbox.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TicketListAdapter extends BaseQuickAdapter<CouponCenterModel, BaseViewHolder> {

    public TicketListAdapter(List<CouponCenterModel> data) {
        super(R.layout.item_ticket_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCenterModel item) {

        TextView text_scope = helper.getView(R.id.text_scope);
        String title = item.getTitle();
        // An empty or null title sets the scope line to GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(title)) {
            text_scope.setText(title);
            text_scope.setVisibility(View.VISIBLE);
        } else {
            text_scope.setVisibility(View.GONE);
        }

        LinearLayout layout_condition = helper.getView(R.id.layout_condition);

        TextView text_money_flag = helper.getView(R.id.text_money_flag);

        TextView text_money = helper.getView(R.id.text_money);

        /**
         * 优惠券起始 结束时间
         * */
        TextView text_start_end_time = helper.getView(R.id.text_start_end_time);
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        // Only the start time is tested; when present, both ends go through TimeUtils.getLocalTime
        // with the yyyy.MM.dd HH:mm:ss pattern and are joined by a hyphen, otherwise the range
        // text is cleared.
        if (!TextUtils.isEmpty(startTime)) {
            String tstartTime = TimeUtils.getLocalTime(startTime, "yyyy.MM.dd HH:mm:ss");
            String tendTime = TimeUtils.getLocalTime(endTime, "yyyy.MM.dd HH:mm:ss");
            text_start_end_time.setText(tstartTime + "-" + tendTime);
        } else {
            text_start_end_time.setText("");
        }

        Integer isCanCheck = item.getIsCanCheck();
        TextView layout_condition_text = helper.getView(R.id.text_money_user_norm);
        layout_condition_text.setText(item.getUsedCon());

        CheckBox checkbox = helper.getView(R.id.checkbox);

        // isCanCheck 0 gives the blocked background with white text, and 1 gives the normal
        // background with color967E47 text; null or any other value changes neither background nor
        // colors.
        if (isCanCheck != null && isCanCheck == 0) {
            //不能选中
            layout_condition.setBackgroundResource(R.drawable.bottom_ticket_sure_orders_block);

            text_money.setTextColor(mContext.getResources().getColor(R.color.white));
            text_money_flag.setTextColor(mContext.getResources().getColor(R.color.white));
            layout_condition_text.setTextColor(mContext.getResources().getColor(R.color.white));

        } else if (isCanCheck != null && isCanCheck == 1) {
            //能选中
            layout_condition.setBackgroundResource(R.drawable.bottom_ticket_sure_orders);
            text_money.setTextColor(mContext.getResources().getColor(R.color.color967E47));
            text_money_flag.setTextColor(mContext.getResources().getColor(R.color.color967E47));
            layout_condition_text.setTextColor(mContext.getResources().getColor(R.color.color967E47));
        }

        TextView layout_type_text = helper.getView(R.id.text_name);
        layout_type_text.setText(item.getName());

        Integer checked = item.getChecked();
        // Only a non-null value of 1 checks the box; null and every other value uncheck it.
        if (checked != null && checked == 1) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }

        Integer ticketRuleZ = item.getTicketRule();
        // A null ticket rule counts as 0, the currency style below.
        int ticketRule = ticketRuleZ == null ? 0 : ticketRuleZ;
        // Rules 2 and 3 hide the currency flag and show the bare amount at 21sp in the bundled
        // FiraCode bold font.
        if (ticketRule == 2 || ticketRule == 3) {
            text_money_flag.setVisibility(View.GONE);
            text_money.setText("" + item.getCouponMoney());
            text_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);

            CommonUtils.setTextFonts(text_money, mContext, "fonts/FiraCode-Bold-5.ttf");
        }

        // Rule 0 shows ¥ at 18sp in the flag view and the amount at 37sp in the money view.
        if (ticketRule == 0) {
            text_money_flag.setVisibility(View.VISIBLE);
            text_money_flag.setText("¥");
            text_money_flag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            text_money.setText("" + item.getCouponMoney());
            text_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(text_money, mContext);
        }
        // Rule 1 swaps roles: the flag view shows the amount at 37sp and the money view shows 折 at
        // 18sp, so a value of 8 reads as 8 and 折. A rule above 3 matches no block and keeps the
        // texts and sizes already on the views.
        if (ticketRule == 1) {
            text_money_flag.setVisibility(View.VISIBLE);
            text_money_flag.setText("" + item.getCouponMoney());
            text_money_flag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(text_money_flag, mContext);

            text_money.setText("折");
            text_money.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

    }
}
