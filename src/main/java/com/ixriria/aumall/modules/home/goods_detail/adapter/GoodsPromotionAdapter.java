/*
 * Binds each PromotionModel into the promotion row layout, with the rule text in the type cell and
 * the activity name in the content cell. GoodsPromotionDialogAdapter reuses this binding.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsPromotionAdapter extends BaseQuickAdapter<PromotionModel, BaseViewHolder> {
    /**
     * The raw List is not type-checked here; each element must be a PromotionModel by the time
     * convert casts it.
     */
    public GoodsPromotionAdapter(List data) {
        super(R.layout.layout_promotion_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionModel item) {
        helper.<TextView>getView(R.id.text_type).setText(item.getRuleStr());
        helper.<TextView>getView(R.id.text_content).setText(item.getActivityName());
    }
}
