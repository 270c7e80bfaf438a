/*
 * Shows level price rows and ticks the row whose entity is in a selection list shared with its
 * owner. Only the last data row shows a bottom section with a recharge link and the entry's rate
 * text. setBalance stores a value and redraws every row.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.vip_class_price.BeforeChongZhiActivity;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.VipClassPriceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;

public class VipClassPriceAdapter extends BaseQuickAdapter<VipClassPriceEntity, BaseViewHolder> {
    /**
     * Same list object the owner mutates; the adapter only reads it, at bind time, through
     * contains.
     */
    private List<VipClassPriceEntity> selectPriceList;
    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
        notifyDataSetChanged();
    }

    public VipClassPriceAdapter(List<VipClassPriceEntity> datas,
                                List<VipClassPriceEntity> selectPriceList) {
        super(R.layout.item_vip_class_price, datas);
        this.selectPriceList = selectPriceList;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipClassPriceEntity item) {
        // Subtracting header rows turns the layout position into a data index; with one header,
        // layout position 3 is data index 2.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        TextView priceText = helper.getView(R.id.text_class_price);
        TextView className = helper.getView(R.id.text_class_name);
        TextView recText = helper.getView(R.id.text_rec_des);
        RelativeLayout layoutBottom = helper.getView(R.id.layout_bottom);
        TextView rechargeText = helper.getView(R.id.text_recharge);
        TextView classNameDesView = helper.getView(R.id.text_class_name_des);

        String vipClassName = item.getVipClassName();
        // The sub-name view is hidden when the name is null or empty and shown again otherwise,
        // because recycled rows keep their last visibility.
        if (TextUtils.isEmpty(vipClassName)) {
            classNameDesView.setVisibility(View.GONE);
        } else {
            classNameDesView.setVisibility(View.VISIBLE);
            classNameDesView.setText(vipClassName);
        }

        // With four entries, only index 3 shows the bottom layout and the rate text; every other
        // row hides both.
        if (pos == getData().size() - 1) {
            layoutBottom.setVisibility(View.VISIBLE);
            recText.setVisibility(View.VISIBLE);

            // The link opens the pre-recharge screen. The listener is set again on each bind of
            // the last row, and a recycled row that loses last place keeps it while its bottom
            // layout is hidden.
            rechargeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeforeChongZhiActivity.launchActivity(mContext);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            recText.setText(item.getRechargeAusParities());
        } else {
            layoutBottom.setVisibility(View.GONE);
            recText.setVisibility(View.GONE);
        }
        className.setText(item.getVipClass());
        priceText.setText("¥  " + item.getVipClassPrice());

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Both branches set the state because holders are reused, and a ticked box would otherwise
        // carry over to another row; contains relies on the entity's equals.
        if (selectPriceList.contains(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
