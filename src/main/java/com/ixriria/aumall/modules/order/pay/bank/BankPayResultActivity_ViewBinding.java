/*
 * Binds BankPayResultActivity's countdown text view and sends taps on the look-order button to
 * clickView, using the window decor view when no root is given. unbind nulls the field, removes
 * the listener and throws on a second call.
 */
package com.ixriria.aumall.modules.order.pay.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BankPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BankPayResultActivity target;

    private View view7f0a0112;

    public BankPayResultActivity_ViewBinding(BankPayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankPayResultActivity_ViewBinding(final BankPayResultActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTextSuccessCount = Utils.findRequiredViewAsType(source, R.id.text_success_count, "field 'mTextSuccessCount'", TextView.class);
        view7f0a0112 = Utils.findRequiredView(source, R.id.button_look_order, "method 'clickView'");
        // Debounced, so a double tap runs clickView, and with it paySuccessType, once.
        view7f0a0112.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankPayResultActivity target = this.target;
        // Guards against a repeated unbind, since target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextSuccessCount = null;

        view7f0a0112.setOnClickListener(null);
        view7f0a0112 = null;

        super.unbind();
    }
}
