/*
 * Binds GoodsZhiHuanActivity's views and clicks. It looks up each required view by id, assigns it
 * to the activity's field, and sends clicks on button_submit and text_zhihuan to clickView through
 * debouncing listeners. unbind clears all of these and can run only once per binding.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class GoodsZhiHuanActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoodsZhiHuanActivity target;

    private View buttonSubmitView;
    private View zhihuanView;

    @UiThread
    public GoodsZhiHuanActivity_ViewBinding(GoodsZhiHuanActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsZhiHuanActivity_ViewBinding(final GoodsZhiHuanActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails when the id is missing or the view has another type.
        target.recyclerViewOld = Utils.findRequiredViewAsType(source, R.id.recycler_old, "field 'recyclerViewOld'", RecyclerView.class);
        target.layoutZhihuan = Utils.findRequiredViewAsType(source, R.id.layout_zhihaun, "field 'layoutZhihuan'", LinearLayout.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        View view;
        // The description names both the field and the method, so a failure message points at
        // both.
        view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'clickView'");
        target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", Button.class);
        // Kept so that unbind can detach this listener.
        buttonSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        target.layoutRooterView = Utils.findRequiredViewAsType(source, R.id.layout_rooter, "field 'layoutRooterView'", LinearLayout.class);
        // Bound only for its click, with no field on the activity.
        zhihuanView = Utils.findRequiredView(source, R.id.text_zhihuan, "method 'clickView'");
        zhihuanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

    }

    @Override
    public void unbind() {
        GoodsZhiHuanActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerViewOld = null;
        target.layoutZhihuan = null;
        target.textPrice = null;
        target.buttonSubmit = null;
        target.layoutRooterView = null;

        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
        zhihuanView.setOnClickListener(null);
        zhihuanView = null;

        // The base bindings are released after this class's own.
        super.unbind();
    }
}
