/*
 * Renders removable label chips. A negative id shows only the name, and any other id appends "  |
 * ×", so "Tea" with id 5 reads "Tea  |  ×". Taps on ll_root are reported through the adapter's
 * child-click listener.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DelLabelsAdapter extends BaseQuickAdapter<FindLabelDTO, BaseViewHolder> {

    public DelLabelsAdapter() {
        super(R.layout.item_del_labels);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindLabelDTO item) {
        if (item.getId() < 0) {//item.id < 0 的
            helper.setText(R.id.tv_label, item.getName());
        } else
            helper.setText(R.id.tv_label, item.getName() + "  |  ×");
        helper.addOnClickListener(R.id.ll_root);

    }
}
