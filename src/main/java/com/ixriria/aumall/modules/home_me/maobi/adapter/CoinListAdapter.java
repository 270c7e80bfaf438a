/*
 * Binds each coin record to one item_coin row. The row shows the record's description, its
 * creation time passed through TimeUtils.getLocalTime, and the coin amount as whole-number text
 * styled by CommonUtils.setTextFonts. The BaseQuickAdapter superclass holds the list and calls
 * convert for each row it binds.
 */
package com.ixriria.aumall.modules.home_me.maobi.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinListInfo;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoinListAdapter extends BaseQuickAdapter<CoinListInfo, BaseViewHolder> {
    /**
     * The given list becomes the adapter's row data, and item_coin is the layout used for every
     * row.
     */
    public CoinListAdapter( List<CoinListInfo> data) {
        super(R.layout.item_coin, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinListInfo coinListInfo) {
        TextView title = holder.getView(R.id.coin_title);
        TextView time = holder.getView(R.id.coin_time);
        TextView value = holder.getView(R.id.coin_value);

        title.setText(coinListInfo.getCoinDesc());
        time.setText(TimeUtils.getLocalTime(coinListInfo.getCreateTime()));
        // setText(int) would treat the amount as a string resource id
        value.setText(String.valueOf(coinListInfo.getCoinAmount().intValue()));

        CommonUtils.setTextFonts(value, mContext);
    }
}
