/*
 * Assigns SubTypeActivity's annotated fields from views in its layout by id, and forwards clicks
 * on the search text to onClickView. Each lookup throws if the id is missing or the view has the
 * wrong type, and the message names the field. unbind reverses all of this.
 */
package com.ixriria.aumall.modules.home_brand.subtype;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SubTypeActivity target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View view2131297655;

    @UiThread
    public SubTypeActivity_ViewBinding(SubTypeActivity target) {
        // With no source view given, lookups start from the window's decor view, which holds the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubTypeActivity_ViewBinding(final SubTypeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'tvShare'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'tvSearch' and method 'onClickView'");
        target.tvSearch = Utils.castView(view, R.id.txt_search, "field 'tvSearch'", TextView.class);
        view2131297655 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap calls
        // onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubTypeActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvShare = null;
        target.tvSearch = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // Clearing the listener drops its reference to the activity.
        view2131297655.setOnClickListener(null);
        view2131297655 = null;

        super.unbind();
    }
}
