/*
 * Fills coupon rows for a live stream from LiveTicketModel items: the scope title, name, valid
 * time range, remaining count, usage condition and benefit. convert calls one helper per field,
 * and each helper writes its own views. The benefit shown depends on ticketRule: an amount with
 * the symbol view, a discount value followed by 折, or fixed texts for free shipping or a gift.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.LiveTicketModel;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * LiveDescription: 优惠券列表view
 */
public class LiveCouponAdapter extends BaseQuickAdapter<LiveTicketModel, BaseViewHolder> {

    /**
     * This is the raw list shared with the base adapter; getList returns it under an unchecked
     * generic type.
     */
    private final List list;

    public List<LiveTicketModel> getList() {
        return list;
    }

    /**
     * The unchecked cast means the elements must be LiveTicketModel instances.
     */
    public LiveCouponAdapter(List list) {
        super(R.layout.living_coupon_item, (List<LiveTicketModel>) list);
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTicketModel item) {
        handleScope(helper, item);
        handleName(helper, item);
        handleTime(helper, item);
        handleMount(helper, item);
        handleCondition(helper, item);
        handleDiscountMoney(helper, item);
    }

    private void handleDiscountMoney(BaseViewHolder helper, LiveTicketModel item) {
        // With a null rule the helper returns early, leaving the symbol and amount views as a
        // recycled row last set them.
        if (item.getTicketRule() == null) {
            return;
        }

        // Rule 0 shows the symbol view with the plain amount. Rules 1 to 3 hide it, and rule 1
        // appends 折, so "8" becomes "8折". Any other value falls to default and changes nothing.
        switch (item.getTicketRule()) {
            case 0://直减
                helper.getView(R.id.symbol).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.reduce_num)).setText(item.getCouponMoney());
                break;
            case 1://打折
                helper.getView(R.id.symbol).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.reduce_num)).setText(item.getCouponMoney() + "折");
                break;
            case 2://免运费
                helper.getView(R.id.symbol).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.reduce_num)).setText("免运费");
                break;
            case 3://送赠品
                helper.getView(R.id.symbol).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.reduce_num)).setText("送赠品");
                break;
            default:
                break;
        }
    }

    private void handleCondition(BaseViewHolder helper, LiveTicketModel item) {
        ((TextView) helper.getView(R.id.condition)).setText(item.getUsedCon());
    }

    /**
     * The count is followed by 张, so 5 shows as "5张".
     */
    private void handleMount(BaseViewHolder helper, LiveTicketModel item) {
        ((TextView) helper.getView(R.id.remain_num)).setText(item.getNums() + "张");
    }

    private void handleTime(BaseViewHolder helper, LiveTicketModel item) {
        String useStartTime = item.getUseStartTime();
        String useEndTime = item.getUseEndTime();
        // Both ends go through TimeUtils.getLocalTime with the same pattern and are joined with a
        // hyphen as start-end.
        String start = TimeUtils.getLocalTime(useStartTime, "yyyy-MM-dd HH:mm:ss");
        String end = TimeUtils.getLocalTime(useEndTime, "yyyy-MM-dd HH:mm:ss");
        TextView textTime = ((TextView) helper.getView(R.id.time));
        textTime.setText(String.format("%s-%s", start, end));
    }

    private void handleName(BaseViewHolder helper, LiveTicketModel item) {
        TextView couponName = ((TextView) helper.getView(R.id.coupon_name));
        couponName.setText(item.getName());
    }

    private void handleScope(BaseViewHolder helper, LiveTicketModel item) {
        TextView couponScope = ((TextView) helper.getView(R.id.scope));
        couponScope.setText(item.getTitle());
    }

}
