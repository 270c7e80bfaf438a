/*
 * Draws ticket and discount lines whose style depends on type. Type 2 shows the title at 17sp in
 * the app font, type 0 shows it at 15sp in the default font, and type 1 shows the title and a
 * fixed suffix in two colors. Any other type, including null, leaves the view as it was last
 * bound.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.TicketAndMoney;
import com.ixriria.aumall.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class TicketAndMoneyAdapter extends BaseQuickAdapter<TicketAndMoney, BaseViewHolder> {
    public TicketAndMoneyAdapter(List<TicketAndMoney> data) {
        super(R.layout.item_ticket_and_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketAndMoney item) {
        TextView tv_discount_text = helper.getView(R.id.text_ticket_money);

        Integer type = item.getType();
        // The null check comes before the comparison, so a null type skips every branch.
        if (type != null && type == 2) {
            tv_discount_text.setText(item.getTitle());
            tv_discount_text.setTextSize(17);
            CommonUtils.setTextFonts(tv_discount_text, mContext);
        } else if (type != null && type == 0) {
            tv_discount_text.setText(item.getTitle());
            tv_discount_text.setTextSize(15);
            tv_discount_text.setTypeface(Typeface.DEFAULT);
        } else if (type != null && type == 1) {
            tv_discount_text.setTextSize(15);
            tv_discount_text.setTypeface(Typeface.DEFAULT);
            // The title and the suffix are wrapped in separate font tags, so each part gets its
            // own color within a single TextView.
            tv_discount_text.setText(Html.fromHtml("<font color='#DDDDDD'>" + item.getTitle() + "</font>" + "<font color='#333333'>无券" + "</font>"));
        }
    }
}
