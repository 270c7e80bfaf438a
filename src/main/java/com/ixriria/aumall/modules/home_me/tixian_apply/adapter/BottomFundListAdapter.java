/*
 * Binds fund options to a checkable text row, coloring the text by one choice flag and setting the
 * checked mark from another.
 */
package com.ixriria.aumall.modules.home_me.tixian_apply.adapter;

import android.widget.CheckedTextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.FundListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomFundListAdapter extends BaseQuickAdapter<FundListModel,
        BaseViewHolder> {
    public BottomFundListAdapter(List<FundListModel> data) {
        super(R.layout.item_bottom_fund_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FundListModel item) {
        CheckedTextView checkedTextView =
                holder.getView(R.id.checked_textview);
        Boolean choose = item.getChoose();
        int color;
        // A null choice flag counts as not chosen and gets the second color.
        if (choose != null && choose) {
            color = mContext.getResources().getColor(R.color.colorff333);
        } else {
            color = mContext.getResources().getColor(R.color.colorff999);
            checkedTextView.setChecked(false);
        }
        checkedTextView.setTextColor(color);
        checkedTextView.setText(item.getText());
        // This call decides the final checked state, overriding the setChecked(false) above for
        // unchosen rows.
        checkedTextView.setChecked(item.isChoosed());
    }
}
