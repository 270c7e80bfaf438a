/*
 * Connects LiveManagerUserListActivity to its layout: it finds the refresh layout, the list and
 * the add button by id and sends clicks on the button to onClickView through a debouncing
 * listener. unbind reverses this and can run only once.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveManagerUserListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LiveManagerUserListActivity target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View addManagerClickView;

    public LiveManagerUserListActivity_ViewBinding(LiveManagerUserListActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiveManagerUserListActivity_ViewBinding(LiveManagerUserListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The button is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.button_add_manager, "field 'addManagerView' and method 'onClickView'");
        target.addManagerView = Utils.castView(view, R.id.button_add_manager, "field 'addManagerView'", Button.class);
        addManagerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveManagerUserListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.addManagerView = null;

        // Removing the listener stops the button from calling back into the released activity.
        addManagerClickView.setOnClickListener(null);
        addManagerClickView = null;

        super.unbind();
    }
}
