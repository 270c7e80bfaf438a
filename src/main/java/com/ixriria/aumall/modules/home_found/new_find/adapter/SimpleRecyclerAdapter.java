/*
 * Shows a list of strings, one per row, by setting each string as the text of the item_simple_text
 * layout's text view.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SimpleRecyclerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SimpleRecyclerAdapter(@Nullable List<String> data) {
        super(R.layout.item_simple_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.text_simple);
        // Rows are recycled, so the text is reset on every bind.
        textView.setText(item);
    }

}
