/*
 * Looks up MoreNoteActivity's refresh layout and list by id under the given root and stores them
 * in the activity's fields; unbind clears them, and calling it twice throws.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MoreNoteActivity target;

    @UiThread
    public MoreNoteActivity_ViewBinding(MoreNoteActivity target) {
        // The decor view root makes the id lookup cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreNoteActivity_ViewBinding(MoreNoteActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreNoteActivity target = this.target;
        // The target field doubles as the marker that unbinding already happened.
        if (target == null) throw new IllegalStateException("Bindings already cleared." );
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
