/*
 * Binds MyCommentActivity's RecyclerView and refresh layout fields to views found by id in the
 * source view; the one-argument constructor uses the window's decor view as the source. unbind
 * clears both fields and may run only once, because a second call finds target already null and
 * throws.
 */
package com.ixriria.aumall.modules.order.post_comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyCommentActivity target;

    public MyCommentActivity_ViewBinding(MyCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup fails with an error naming the field if the id is absent or the view is of
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_comment, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        super.unbind();
    }
}
