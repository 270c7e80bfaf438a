/*
 * Connects BeforeChongZhiActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view in source, stores it on the target, and routes clicks on
 * the button and the agreement text to clickView. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BeforeChongZhiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BeforeChongZhiActivity target;
    /**
     * Kept so unbind can remove the listeners from these two views.
     */
    private View viewButtonChongzhi;
    private View viewTextAgreeUpgrade;

    public BeforeChongZhiActivity_ViewBinding(BeforeChongZhiActivity target) {
        // With no explicit source, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BeforeChongZhiActivity_ViewBinding(final BeforeChongZhiActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class.
        target.editTextChongzhiMoney = Utils.findRequiredViewAsType(source, R.id.edit_chongzhi_money, "field 'editTextChongzhiMoney'", EditText.class);
        target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
        target.checkboxChecked = Utils.findRequiredViewAsType(source, R.id.checkbox_checked, "field 'checkboxChecked'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.button_chongzhi, "method 'clickView'");
        viewButtonChongzhi = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not create two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_agree_upgrade, "method 'clickView'");
        viewTextAgreeUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BeforeChongZhiActivity target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.editTextChongzhiMoney = null;
        target.textBalance = null;
        target.checkboxChecked = null;

        viewButtonChongzhi.setOnClickListener(null);
        viewButtonChongzhi = null;
        viewTextAgreeUpgrade.setOnClickListener(null);
        viewTextAgreeUpgrade = null;

        // The base binding's views are released last, after this class's own.
        super.unbind();
    }
}
