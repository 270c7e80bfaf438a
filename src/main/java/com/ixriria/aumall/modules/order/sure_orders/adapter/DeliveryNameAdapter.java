/*
 * Lists delivery options in item_delivery_name, each row showing a delivery name and a checkbox
 * whose state mirrors item.isChecked().
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrderGoodsListChildModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeliveryNameAdapter extends BaseQuickAdapter<SureOrderGoodsListChildModel.DeliveryModel, BaseViewHolder> {
    public DeliveryNameAdapter(List<SureOrderGoodsListChildModel.DeliveryModel> data) {
        super(R.layout.item_delivery_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SureOrderGoodsListChildModel.DeliveryModel item) {
        TextView title = helper.getView(R.id.text_delivery_name);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        String name = item.getDeliveryName();
        // An empty or null name leaves the title text as it was rather than clearing it.
        if (!TextUtils.isEmpty(name)) {
            title.setText(name);
        }
        // The checkbox is set from the model on every bind, so its checked state follows the data
        // and not the recycled view.
        checkBox.setChecked(item.isChecked());
    }
}
