/*
 * Binds the success screen's only click target, button_back, to clickView and undoes that binding
 * in unbind. No view fields are assigned on the activity.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

/**
 * 申请退货成功-ViewBinding
 */

public class ApplyReturnSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ApplyReturnSuccessActivity target;

    public ApplyReturnSuccessActivity_ViewBinding(ApplyReturnSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyReturnSuccessActivity_ViewBinding(ApplyReturnSuccessActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The lookup throws if button_back is missing from the layout, and the view is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'clickView'");
        view2131362049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyReturnSuccessActivity target = this.target;
        // Calling unbind twice throws, since the first call sets target to null before clearing
        // the listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131362049.setOnClickListener(null);
        view2131362049 = null;

        super.unbind();
    }

    private View view2131362049;
}
