/*
 * Shows warehouse choices as text labels and highlights the one whose status is "select". Rows are
 * reused, so each label remembers the text colors and background it had on its first bind. It
 * restores them whenever its item is not selected.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WareHouseAdapter extends BaseQuickAdapter<GoodsDetailModel.ValueStatusModel,BaseViewHolder> {
    public WareHouseAdapter(@Nullable List<GoodsDetailModel.ValueStatusModel> data) {
        super(R.layout.item_ware_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.ValueStatusModel item) {
        TextView textView = helper.getView(R.id.text_warehouse_name);
        textView.setText(item.getValue());
        // The originals are cached in a tag keyed by the label's id on first bind, before any
        // highlight could have changed them.
        Object[] defaults = (Object[]) textView.getTag(R.id.text_warehouse_name);
        if (defaults == null) {
            defaults = new Object[]{textView.getTextColors(), textView.getBackground()};
            textView.setTag(R.id.text_warehouse_name, defaults);
        }
        // Only the exact status "select" highlights; a null or any other status restores the
        // cached look.
        if("select".equals(item.getStatus())){
//            已经选择了
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.ware_house_bg_select);
        } else {
            textView.setTextColor((ColorStateList) defaults[0]);
            textView.setBackgroundDrawable((Drawable) defaults[1]);
        }
    }
}
