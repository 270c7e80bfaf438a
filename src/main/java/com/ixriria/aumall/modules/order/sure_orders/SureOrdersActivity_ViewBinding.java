/*
 * Binds SureOrdersActivity's views by id into its fields and routes clicks on the submit-order
 * view to clickView, and unbind undoes both. The constructor and unbind must each run once, in
 * that order: unbind clears target and throws if it is called a second time. The base class binds
 * its own fields first. It releases them last, after this class has cleared its own fields and
 * detached its listener.
 */
package com.ixriria.aumall.modules.order.sure_orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class SureOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SureOrdersActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View tvSureOrderView;


    /**
     * Binds against the activity's window decor view, so the ids are looked up across the whole
     * window.
     */
    public SureOrdersActivity_ViewBinding(SureOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SureOrdersActivity_ViewBinding(final SureOrdersActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.textVipPriceTotal = Utils.findRequiredViewAsType(source, R.id.text_vip_price_total, "field 'textVipPriceTotal'", TextView.class);
        target.layoutWarn = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'layoutWarn'", RelativeLayout.class);
        target.viewLineWarn = Utils.findRequiredView(source, R.id.view_warn_line, "field 'viewLineWarn'");
        // The view is looked up once, then both cast into the tvSureOrder field and given the
        // click listener. The description string names the field and method that need this id.
        View view = Utils.findRequiredView(source, R.id.tv_sub_order, "field 'tvSureOrder' and method 'clickView'");
        target.tvSureOrder = Utils.castView(view, R.id.tv_sub_order, "field 'tvSureOrder'", TextView.class);
        tvSureOrderView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a rapid double tap calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        target.imageWarningContent = Utils.findRequiredViewAsType(source, R.id.image_warning_content, "field 'imageWarningContent'", ImageView.class);
        target.mTextFirstOrder = Utils.findRequiredViewAsType(source, R.id.text_first_order, "field 'mTextFirstOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        SureOrdersActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textPrice = null;
        target.textVipPriceTotal = null;
        target.layoutWarn = null;
        target.viewLineWarn = null;
        target.tvSureOrder = null;
        target.imageWarningContent = null;
        target.mTextFirstOrder = null;

        tvSureOrderView.setOnClickListener(null);
        tvSureOrderView = null;

        super.unbind();
    }
}
