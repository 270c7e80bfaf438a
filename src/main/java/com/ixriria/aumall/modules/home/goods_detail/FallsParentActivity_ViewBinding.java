/*
 * Binds the two views that FallsParentActivity declares with @BindView by looking them up in the
 * source view; the one-argument constructor uses the window's decor view as that source.
 * findRequiredViewAsType fails when an id is absent or has another type. unbind clears target on
 * its first call, so a second call throws IllegalStateException.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FallsParentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FallsParentActivity target;

    public FallsParentActivity_ViewBinding(FallsParentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FallsParentActivity_ViewBinding(FallsParentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ref_get_all, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycle, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FallsParentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        super.unbind();
    }
}
