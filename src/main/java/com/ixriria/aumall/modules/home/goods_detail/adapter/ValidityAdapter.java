/*
 * Binds rows with a name, validity time, delivery time and a × quantity, with an optional
 * alternating row tint. The tint is switched on through setIntersectBackground and read on every
 * bind, so it must be set before rows are bound to affect them.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsValidityModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ValidityAdapter extends BaseQuickAdapter<GoodsValidityModel, BaseViewHolder> {

    /**
     * Off by default, so every row gets a transparent background until striping is switched on.
     */
    private boolean isIntersectBackground = false;

    public ValidityAdapter(List<GoodsValidityModel> data) {
        super(R.layout.item_validity_and_deliver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsValidityModel item) {
        // Striping tints odd layout positions (1, 3, 5…) with #F7F7F7; other rows are reset to transparent.
        if (isIntersectBackground && helper.getLayoutPosition() % 2 == 1) {
            helper.getView(R.id.layout).setBackgroundColor(Color.parseColor("#F7F7F7"));
        } else {
            helper.getView(R.id.layout).setBackgroundColor(Color.TRANSPARENT);
        }
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());

        //有效期
        TextView validity_time = helper.getView(R.id.validity_time);
        validity_time.setText(item.getEffectiveTime());

        //配送时间
        String deliverTime = item.getDeliverTime();
        TextView deliver_time = helper.getView(R.id.deliver_time);
        deliver_time.setText(deliverTime);

        //数量
        TextView text_goods_nums = helper.getView(R.id.text_goods_nums);
        // A quantity of 3 is shown as ×3.
        text_goods_nums.setText("×" + item.getNums());

    }

    /**
     * Only stores the flag; rows already on screen keep their background until they are bound
     * again.
     */
    public void setIntersectBackground(boolean intersectBackground) {
        isIntersectBackground = intersectBackground;
    }
}
