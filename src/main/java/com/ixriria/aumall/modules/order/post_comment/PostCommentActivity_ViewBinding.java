/*
 * Binds PostCommentActivity's list and submit button by id and sends clicks on the submit button
 * to clickView through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears
 * both fields and removes the listener, and it throws if called a second time.
 */
package com.ixriria.aumall.modules.order.post_comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class PostCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PostCommentActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view2131363568;

    public PostCommentActivity_ViewBinding(PostCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostCommentActivity_ViewBinding(PostCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_post_comment, "field 'mRecyclerView'", RecyclerView.class);
        // Found once as a plain View so that it can both be cast into the field and receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.post_right_now, "field 'postComment' and method 'clickView'");
        target.postComment = Utils.castView(view, R.id.post_right_now, "field 'postComment'", TextView.class);
        view2131363568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PostCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.postComment = null;

        view2131363568.setOnClickListener(null);
        view2131363568 = null;

        super.unbind();
    }
}
