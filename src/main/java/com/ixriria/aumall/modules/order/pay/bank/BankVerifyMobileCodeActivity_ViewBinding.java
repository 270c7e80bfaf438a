/*
 * Wires BankVerifyMobileCodeActivity to its layout using Butter Knife. The constructor looks up
 * the hint text, the code field and the confirm button under a root view, stores the two views in
 * the activity's fields, and routes button clicks to clickView. unbind reverses this, and it may
 * run only once.
 */
package com.ixriria.aumall.modules.order.pay.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BankVerifyMobileCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BankVerifyMobileCodeActivity target;
    private View clickableView;

    public BankVerifyMobileCodeActivity_ViewBinding(BankVerifyMobileCodeActivity target) {
        // Uses the window's decor view as the root, so all three ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BankVerifyMobileCodeActivity_ViewBinding(final BankVerifyMobileCodeActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // is of another type.
        target.mTextMobileInfo = Utils.findRequiredViewAsType(view, R.id.text_mobile_info, "field 'mTextMobileInfo'", TextView.class);
        target.mEditMobileCode = Utils.findRequiredViewAsType(view, R.id.edit_mobile_code, "field 'mEditMobileCode'", EditText.class);
        // The debouncing listener forwards the click to clickView, so very fast repeat taps do not
        // send the payment twice.
        clickableView = Utils.findRequiredView(view, R.id.textview_sure, "method 'clickView'");clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankVerifyMobileCodeActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw  new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextMobileInfo = null;
        target.mEditMobileCode = null;

        // The listener is detached so the button no longer holds a reference to the activity.
        clickableView.setOnClickListener(null);
        clickableView = null;
        super.unbind();
    }
}
