/*
 * Finds the activity's three annotated views by id under a root view and stores them in its
 * fields; unbind sets them back to null.
 */
package com.ixriria.aumall.modules.order.order_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class OrdersDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrdersDetailActivity target;

    @UiThread
    public OrdersDetailActivity_ViewBinding(OrdersDetailActivity target) {
        // With only the activity given, the window's decor view is the root searched for the
        // views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersDetailActivity_ViewBinding(OrdersDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'noticeText'", TextView.class);
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrdersDetailActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noticeText = null;
        target.noticeLayout = null;

        super.unbind();
    }
}
