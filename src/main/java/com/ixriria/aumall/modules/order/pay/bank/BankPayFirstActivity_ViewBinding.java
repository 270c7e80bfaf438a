/*
 * Connects BankPayFirstActivity's four input fields to their EditText views and sends taps on the
 * button view to clickView, which leads to submitData. unbind clears the fields and the listener,
 * and throws if called a second time.
 */
package com.ixriria.aumall.modules.order.pay.bank;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BankPayFirstActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BankPayFirstActivity target;

    private View view7f0a0118;

    public BankPayFirstActivity_ViewBinding(BankPayFirstActivity target) {
        // Searches the window decor view, so every view in the activity layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    public BankPayFirstActivity_ViewBinding(final BankPayFirstActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEditBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'mEditBankNo'", EditText.class);
        target.mEditBankUserName = Utils.findRequiredViewAsType(source, R.id.edit_bank_user_name, "field 'mEditBankUserName'", EditText.class);
        target.mEditBankId = Utils.findRequiredViewAsType(source, R.id.edit_bank_id, "field 'mEditBankId'", EditText.class);
        target.mEditBankMobile = Utils.findRequiredViewAsType(source, R.id.edit_bank_mobile, "field 'mEditBankMobile'", EditText.class);
        view7f0a0118 = Utils.findRequiredView(source, R.id.button, "method 'clickView'");
        // Debounced so a quick double tap reaches clickView once, which keeps a second pay request
        // from being posted.
        view7f0a0118.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankPayFirstActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditBankNo = null;
        target.mEditBankUserName = null;
        target.mEditBankId = null;
        target.mEditBankMobile = null;

        // Removing the listener drops the view's reference to the activity.
        view7f0a0118.setOnClickListener(null);
        view7f0a0118 = null;

        super.unbind();
    }
}
