/*
 * Binds each point-to-balance record to one row of the item_points2_balacnce layout, copying four
 * of the record's values into four text views; the rows come from the list given to the
 * constructor.
 */
package com.ixriria.aumall.modules.home_me.points_manager.adapter;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Points2BalanceAdapter extends BaseQuickAdapter<Point2BalanceEntity,BaseViewHolder> {

    public Points2BalanceAdapter( @Nullable List<Point2BalanceEntity> data) {
        super(R.layout.item_points2_balacnce, data);
    }

    /**
     * Runs once per shown row, so each getter-to-view-id pair here must match an id in the row
     * layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, Point2BalanceEntity item) {
        ((TextView)helper.getView(R.id.text_integral)).setText(item.getValue());
        ((TextView)helper.getView(R.id.text_time)).setText(item.getDateTime());
        ((TextView)helper.getView(R.id.text_record_money)).setText(item.getAmount());
        ((TextView)helper.getView(R.id.text_balance)).setText(item.getAmountLog());
    }
}
