/*
 * Lays out one goods line per row, showing the goods name and a "×n" count. Both logistics
 * fragments and the package cards of LookLogisticsNewAdapter use it.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.look_logistics.m.GoodsItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LookLogisticsGoodsAdapter extends BaseQuickAdapter<GoodsItemModel, BaseViewHolder> {
    public LookLogisticsGoodsAdapter(List<GoodsItemModel> data) {
        super(R.layout.item_look_logistics_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemModel item) {
        TextView goodsName = helper.getView(R.id.text_goods_name);
        TextView goodsNum = helper.getView(R.id.text_goods_num);
        // The item is used without a null check, so the data list must not contain nulls.
        String goodsNameStr = item.getGoodsName();
        // Only a non-empty name is written. Otherwise the view's text is cleared.
        if (!TextUtils.isEmpty(goodsNameStr)) {
            goodsName.setText(goodsNameStr);
        } else {
            goodsName.setText("");
        }
        // The count is a boxed Integer, so the null check must come before the comparison.
        // Otherwise unboxing a missing count would throw.
        Integer num = item.getNum();
        // A count of 3 shows as "×3". Zero, negative or missing counts show nothing.
        if (num != null && num > 0) {
            goodsNum.setText("×" + num);
        } else {
            goodsNum.setText("");
        }
    }
}
