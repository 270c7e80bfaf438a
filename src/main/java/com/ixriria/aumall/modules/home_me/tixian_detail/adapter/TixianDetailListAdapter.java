/*
 * Binds each TiXianDetailListModel to one withdrawal-detail row: time, amount, status, service
 * charge and a divider. convert sets each part in turn through a helper that reads one field. The
 * amount and service charge are hidden when empty and set visible again when not, because a
 * recycled row may still be hidden from an earlier item. The divider is hidden only on the last
 * row.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TixianDetailListAdapter extends BaseQuickAdapter<TiXianDetailListModel, BaseViewHolder> {

    public TixianDetailListAdapter(List<TiXianDetailListModel> items) {
        super(R.layout.item_tixian_detail, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianDetailListModel tiXianDetailEntity) {
        TextView textTime = helper.getView(R.id.text_time);
        // The raw time value is passed through TimeUtils.getLocalTime before it is shown.
        textTime.setText(TimeUtils.getLocalTime(tiXianDetailEntity.getTime()));
        handleMoneyData(helper, tiXianDetailEntity);
        handleStatusStr(helper, tiXianDetailEntity);
        handleViewLine(helper, tiXianDetailEntity);
        handleServiceChargeData(helper, tiXianDetailEntity);
    }

    //处理服务费的数据
    private void handleServiceChargeData(BaseViewHolder helper, TiXianDetailListModel tiXianDetailEntity) {
        TextView textServiceCharge = helper.getView(R.id.text_service_charge);
        String serviceCharge = tiXianDetailEntity.getServiceCharge();
        if (TextUtils.isEmpty(serviceCharge)) {
            textServiceCharge.setVisibility(View.GONE);
            return;
        }
        // Visibility is set again here because the recycled view may have been hidden by an
        // earlier item with no charge.
        textServiceCharge.setVisibility(View.VISIBLE);
        textServiceCharge.setText(serviceCharge);
    }

    //处理金钱数据
    private void handleMoneyData(BaseViewHolder helper, TiXianDetailListModel tiXianDetailEntity) {
        String amount = tiXianDetailEntity.getAmount();
        TextView textAmount = helper.getView(R.id.text_amount);
        if (TextUtils.isEmpty(amount)) {
            textAmount.setVisibility(View.GONE);
            return;
        }
        textAmount.setVisibility(View.VISIBLE);
        textAmount.setText(amount);
        // The custom font is applied only after the text is set and only when an amount is shown.
        CommonUtils.setTextFonts(textAmount, mContext);
    }

    //处理提现的状态
    private void handleStatusStr(BaseViewHolder helper, TiXianDetailListModel tiXianDetailEntity) {
        TextView textStatusFlag = helper.getView(R.id.text_status_flag);
        // The status string is shown as given, with no empty check, so an empty status clears the
        // label.
        textStatusFlag.setText(tiXianDetailEntity.getStatusStr());
    }

    /**
     * 处理列表中的分割线
     */
    private void handleViewLine(BaseViewHolder helper, TiXianDetailListModel tiXianDetailEntity) {
        View viewLine = helper.getView(R.id.view_line);
        int layoutPosition = helper.getLayoutPosition();
        // With 5 items, position 4 equals size minus 1, so only that row loses its divider;
        // positions 0 to 3 show it.
        if (layoutPosition == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
