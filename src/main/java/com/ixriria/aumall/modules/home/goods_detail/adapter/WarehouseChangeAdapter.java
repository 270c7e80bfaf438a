/*
 * Binds repository choice rows, each with a radio button whose checked state comes from the item's
 * select flag and a text showing the repository name.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.RepoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WarehouseChangeAdapter extends BaseQuickAdapter<RepoModel, BaseViewHolder> {

    /**
     * Accepts a raw List, and its elements are used as RepoModel items when rows are bound.
     */
    public WarehouseChangeAdapter(List data) {
        super(R.layout.layout_promotion_change_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepoModel item) {
        RadioButton radio_button = helper.getView(R.id.radio_button);
        // Only a select value of 1 checks the button; both branches set the state, so recycled
        // rows drop an old check.
        if (item.getIsSelect() == 1) {
            radio_button.setChecked(true);
        } else {
            radio_button.setChecked(false);
        }
        TextView text_content = helper.getView(R.id.text_content);
        text_content.setText(item.getRepoName());
    }

}
