/*
 * Wires the shared back button of LivingAddGoodsAndSortActivity to its onClickView through a
 * debouncing listener. unbind detaches the listener and can run only once.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public final class LivingAddGoodsAndSortActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LivingAddGoodsAndSortActivity target;

    private View baseBackClickView;

    public LivingAddGoodsAndSortActivity_ViewBinding(LivingAddGoodsAndSortActivity target) {
        // Without an explicit root, the lookup uses the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LivingAddGoodsAndSortActivity_ViewBinding(LivingAddGoodsAndSortActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // Only the click is bound; no field is assigned on the activity.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onClickView'");
        baseBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        baseBackClickView.setOnClickListener(null);
        baseBackClickView = null;

        super.unbind();
    }
}
