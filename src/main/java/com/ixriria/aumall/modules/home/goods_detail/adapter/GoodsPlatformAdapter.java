/*
 * Binds each PlatformModel into the shared promotion row layout, with the activity label in the
 * type cell and the activity name in the content cell.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.PlatformModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsPlatformAdapter extends BaseQuickAdapter<PlatformModel, BaseViewHolder> {
    /**
     * The raw List means its elements are only checked when convert runs, where each one must be a
     * PlatformModel.
     */
    public GoodsPlatformAdapter(List data) {
        super(R.layout.layout_promotion_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformModel item) {
        helper.<TextView>getView(R.id.text_type).setText(item.getActivityLabel());
        helper.<TextView>getView(R.id.text_content).setText(item.getActivityName());
    }
}
