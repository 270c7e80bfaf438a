/*
 * Binds each return-reason row to a checkbox and its reason text, checking the box from the
 * model's isCheck flag.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ReturnSaleModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReturnSaleReasonAdapter extends BaseQuickAdapter<ReturnSaleModel, BaseViewHolder> {

    public ReturnSaleReasonAdapter(List<ReturnSaleModel> dataList) {
        super(R.layout.item_sale_reason, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnSaleModel item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Set on every bind so a recycled row never keeps the previous reason's checked state. No
        // listener is attached here, so the box only mirrors the model.
        checkBox.setChecked(item.isCheck());
        ((TextView) helper.getView(R.id.reason)).setText(item.getReason());
    }
}
