/*
 * Supplies a list adapter's load-more footer: one layout plus the ids of its loading, load-failed
 * and load-ended child views. The adapter's base class switches between those views by load state.
 */
package com.ixriria.aumall.modules.home_found.new_find.view;

import com.ixriria.aumall.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 自定义加载更多布局
 */
public class MyLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

}
