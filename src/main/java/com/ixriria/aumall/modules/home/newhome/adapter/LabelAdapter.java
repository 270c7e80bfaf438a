package com.ixriria.aumall.modules.home.newhome.adapter;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The labels of a goods card, one small tag per string.
 */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(List<String> data) {
        super(R.layout.item_goods_label_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_label, item);
    }
}
