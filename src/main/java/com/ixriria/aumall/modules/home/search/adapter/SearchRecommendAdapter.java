/*
 * Binds each recommended search string into the search_text view of an item_search_recommend row;
 * this adapter holds no other state.
 */
package com.ixriria.aumall.modules.home.search.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchRecommendAdapter(List<String> data) {
        super(R.layout.item_search_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

        TextView search_text = helper.getView(R.id.search_text);
        search_text.setText(s);
    }
}
