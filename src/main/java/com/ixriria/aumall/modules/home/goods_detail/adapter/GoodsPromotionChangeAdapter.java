/*
 * Binds selectable promotion options as rows that each hold a radio button and the promotion name.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionRepoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsPromotionChangeAdapter extends BaseQuickAdapter<PromotionRepoModel, BaseViewHolder> {


    public GoodsPromotionChangeAdapter(List data) {
        super(R.layout.layout_promotion_change_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionRepoModel item) {
        // Only an isSelect value of exactly 1 checks the button; 0 or any other value leaves it
        // unchecked. No listener is set here, so the checked state always comes from the model.
        helper.<RadioButton>getView(R.id.radio_button).setChecked(item.getIsSelect() == 1);
        helper.<TextView>getView(R.id.text_content).setText(item.getPromotionName());
    }
}
