/*
 * Wires ChoicePayWayActivity's fields to views found in its layout and sends taps on the pay area
 * to the activity's pay method. The constructor looks up each view by id and stores it on the
 * activity, and unbind reverses this, so unbind must follow construction and may run only once.
 */
package com.ixriria.aumall.modules.order.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ChoicePayWayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChoicePayWayActivity target;

    private View view7f0a051c;

    public ChoicePayWayActivity_ViewBinding(ChoicePayWayActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public ChoicePayWayActivity_ViewBinding(final ChoicePayWayActivity target, View source) {
        super(target, source);

        this.target = target;

        target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
        // textSpec is filled from the include_service_fee view, not from a view named after the
        // field.
        target.textSpec = Utils.findRequiredViewAsType(source, R.id.include_service_fee, "field 'textSpec'", TextView.class);
        target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
        target.textBaoshuiInfo = Utils.findRequiredViewAsType(source, R.id.text_baoshui_info, "field 'textBaoshuiInfo'", TextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ViewGroup.class);
        target.mViewLineBalance = Utils.findRequiredView(source, R.id.view_line_balance, "field 'mViewLineBalance'");
        target.mRecyclerViewPayList = Utils.findRequiredViewAsType(source, R.id.recycler_pay_list, "field 'mRecyclerViewPayList'", RecyclerView.class);
        // The view is kept in a field so unbind can remove its listener later.
        view7f0a051c = Utils.findRequiredView(source, R.id.layout_pay, "method 'pay'");
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // quick double tap calls pay once.
        view7f0a051c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pay();
            }
        });
    }

    @Override
    public void unbind() {
        ChoicePayWayActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textMoney = null;
        target.textSpec = null;
        target.textInfo = null;
        target.textBaoshuiInfo = null;
        target.layoutRoot = null;
        target.mViewLineBalance = null;
        target.mRecyclerViewPayList = null;

        view7f0a051c.setOnClickListener(null);
        view7f0a051c = null;

        super.unbind();
    }
}
