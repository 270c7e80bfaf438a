/*
 * Wires ApplyReturnGoodsActivity's fields and clicks to its layout through ButterKnife helpers.
 * The constructor looks up each required view, assigns it to the activity's field and routes taps
 * on the check-all and apply buttons to clickView, and unbind reverses all of it. The two click
 * views are kept in private fields so that unbind can detach their listeners after the activity's
 * references are cleared.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 申请退货--ViewBinding
 */

public class ApplyReturnGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ApplyReturnGoodsActivity target;

    public ApplyReturnGoodsActivity_ViewBinding(ApplyReturnGoodsActivity target) {
        // With no explicit root, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyReturnGoodsActivity_ViewBinding(ApplyReturnGoodsActivity target, View source) {
        super(target, source);
        this.target = target;

        // The required lookups throw if the id is missing or the view has the wrong type, so a
        // layout change fails at bind time rather than at first use.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'clickView'");
        target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
        view2131364711 = view;
        // DebouncingOnClickListener drops a repeat tap that follows too quickly, so a double tap
        // does not call clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_return, "field 'textApplyReturn' and method 'clickView'");
        target.textApplyReturn = Utils.castView(view, R.id.tv_apply_return, "field 'textApplyReturn'", TextView.class);
        view2131364704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'textOrderNo'", TextView.class);
        target.textAfterDesc = Utils.findRequiredViewAsType(source, R.id.text_after_desc, "field 'textAfterDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyReturnGoodsActivity target = this.target;
        // A second unbind fails fast, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tvCheckAll = null;
        target.textApplyReturn = null;
        target.textOrderNo = null;
        target.textAfterDesc = null;

        // Detaching the listeners removes the anonymous listeners' reference to the activity, so
        // the activity can be released.
        view2131364711.setOnClickListener(null);
        view2131364711 = null;
        view2131364704.setOnClickListener(null);
        view2131364704 = null;

        super.unbind();
    }

    private View view2131364711;
    private View view2131364704;
}
