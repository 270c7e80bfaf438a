/*
 * Binds SearchActivity's searchLayout field to the msearchlayout view found under the window's
 * decor view, and unbind clears it again. unbind throws if called twice, because the first call
 * nulls the target reference.
 */
package com.ixriria.aumall.modules.home.search;

import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.searchView.MySearchLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.msearchlayout, "field 'searchLayout'", MySearchLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLayout = null;
        super.unbind();
    }
}
