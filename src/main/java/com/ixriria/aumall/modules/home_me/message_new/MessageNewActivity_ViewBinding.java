/*
 * Binds and releases MessageNewActivity's two view fields. The constructor finds them by id under
 * the given root and casts them. unbind nulls them before the base binding releases its own
 * fields.
 */
package com.ixriria.aumall.modules.home_me.message_new;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageNewActivity target;

    @UiThread
    public MessageNewActivity_ViewBinding(MessageNewActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNewActivity_ViewBinding(MessageNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a wrong view type fails here, at bind time, rather than later when the
        // field is used.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_order, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageNewActivity target = this.target;
        // A second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
