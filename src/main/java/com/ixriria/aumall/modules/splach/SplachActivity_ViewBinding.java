/*
 * Binds SplachActivity's image view and skip label from a root view, and sends skip clicks through
 * a debouncing listener to onClickView. The one-argument constructor uses the window's decor view
 * as that root. unbind clears both fields, removes the click listener and drops its view reference
 * before delegating to the base class, and a second call throws because target is already null.
 */
package com.ixriria.aumall.modules.splach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class SplachActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SplachActivity target;

    /**
     * Keeps the skip view so that unbind can detach its listener.
     */
    private View view7f0a0bb9;

    public SplachActivity_ViewBinding(SplachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplachActivity_ViewBinding(final SplachActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgContent'", ImageView.class);
        // The view is looked up once and used both as the tvJump field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClickView'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        view7f0a0bb9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SplachActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgContent = null;
        target.tvJump = null;

        view7f0a0bb9.setOnClickListener(null);
        view7f0a0bb9 = null;

        super.unbind();
    }
}
