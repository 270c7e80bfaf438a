/*
 * Renders label chips for adding. A label with a negative id shows its bare name, and any other
 * gets a "+ " prefix, so id 5 named "Tea" shows "+ Tea". Taps on ll_root go to the adapter's
 * child-click listener.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddLabelsAdapter extends BaseQuickAdapter<FindLabelDTO, BaseViewHolder> {

    public AddLabelsAdapter() {
        super(R.layout.item_add_labels);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindLabelDTO item) {
        if (item.getId() < 0) {//item.id < 0 的
            helper.setText(R.id.tv_label, item.getName());
        } else
            helper.setText(R.id.tv_label, "+ " + item.getName());
        helper.addOnClickListener(R.id.ll_root);
    }
}
