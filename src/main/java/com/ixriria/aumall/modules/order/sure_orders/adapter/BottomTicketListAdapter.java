/*
 * Renders promotion tickets in item_bottom_ticket_list. convert fills the count, usage condition,
 * name, validity text, optional title and amount, then handleBg picks a corner badge from the
 * ticket type. The layout of the amount depends on ticketRule, and a null rule is treated as 0.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionTicketModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomTicketListAdapter extends BaseQuickAdapter<PromotionTicketModel, BaseViewHolder> {


    public BottomTicketListAdapter(List<PromotionTicketModel> data) {
        super(R.layout.item_bottom_ticket_list, data);
    }

    /**
     * Count format: 3 renders as 3 followed by 张.
     */
    String numsString = "%d张";

    public static final int TICKET_TYPE_NO_HAVE = 1;
    public static final int TICKET_TYPE_SHORT = 2;


    @Override
    protected void convert(BaseViewHolder helper, PromotionTicketModel item) {
        TextView texView = helper.getView(R.id.text_nums);
        Integer nums = item.getNums();
        // A null count leaves whatever text the view already holds.
        if (nums != null) {
            texView.setText(String.format(numsString, nums));
        }
        TextView tvMoneyUserNorm = helper.getView(R.id.text_money_user_norm);
        tvMoneyUserNorm.setText(item.getUsedCon());

        TextView tvType = helper.getView(R.id.tv_ticket_type);
        tvType.setText(item.getName());

        TextView textTime = helper.getView(R.id.text_coupon_time);

        // getExpireTime is the fallback; it is replaced only when both the start and end times are
        // present.
        String time = item.getExpireTime();

        String startTimeSource = item.getStartTime();
        String endTimeSource = item.getEndTime();


        // Both times go through TimeUtils.getLocalTime with the yyyy-MM-dd pattern and are joined
        // with a hyphen, giving start-end.
        if (!TextUtils.isEmpty(startTimeSource) && !TextUtils.isEmpty(endTimeSource)) {
            String startTime = TimeUtils.getLocalTime(startTimeSource, "yyyy-MM-dd");
            String endTime = TimeUtils.getLocalTime(endTimeSource, "yyyy-MM-dd");
            time = startTime + "-" + endTime;
        }
        textTime.setText(time);

        TextView textScope = helper.getView(R.id.text_scope);
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            textScope.setText(title);
            textScope.setVisibility(View.VISIBLE);
        } else {
            textScope.setVisibility(View.GONE);
        }

        TextView textMoneyFlag = helper.getView(R.id.text_money_flag);
        TextView textMoney = helper.getView(R.id.text_money);
        Integer ticketRule = item.getTicketRule();

        // Treating null as 0 avoids unboxing null in the comparisons below, and it gives such
        // tickets the ¥ layout.
        if (ticketRule == null) {
            ticketRule = 0;
        }

        // Rules 2 and 3 hide the flag and show only the amount at 21sp in the bundled font. The
        // flag's own text and size are left as they were.
        if (ticketRule == 2 || ticketRule == 3) {
            textMoneyFlag.setVisibility(View.GONE);
            textMoney.setText(item.getCouponMoney() + "");
            textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            CommonUtils.setTextFonts(textMoney, mContext, "fonts/FiraCode-Bold-5.ttf");
        }

        // Rule 0 shows ¥ at 18sp, followed by the amount at 37sp.
        if (ticketRule == 0) {
            textMoneyFlag.setVisibility(View.VISIBLE);
            textMoneyFlag.setText("¥");
            textMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textMoney.setText(item.getCouponMoney() + "");
            textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(textMoney, mContext);
        }

        // Rule 1 swaps the roles: the amount goes in the flag view at 37sp and the money view
        // shows 折 at 18sp. Rule values outside 0 to 3 change none of these views.
        if (ticketRule == 1) {
            textMoneyFlag.setVisibility(View.VISIBLE);
            textMoneyFlag.setText(item.getCouponMoney() + "");
            textMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(textMoneyFlag, mContext);
            textMoney.setText("折");
            textMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        handleBg(helper, item);
    }

    private void handleBg(BaseViewHolder helper, PromotionTicketModel item) {
        ImageView imageView = helper.getView(R.id.image_flag);

        // Type 1 shows the wq_gray badge and type 2 the bz_gray badge; any other type hides the
        // badge.
        Integer ticketType = item.getTicketType();
        if (ticketType == TICKET_TYPE_NO_HAVE) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.wq_gray);
        } else if (ticketType == TICKET_TYPE_SHORT) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.bz_gray);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
