/*
 * Wires a MatterFragment's view fields to views found under a given root view, and routes taps on
 * the delete text to the fragment's clickView method. The constructor does all lookups and the
 * listener setup at once; unbind then clears every field it set and detaches the listener. Unbind
 * may run only once per binding, because the first call clears the target and a second call throws
 * IllegalStateException.
 */
package com.ixriria.aumall.modules.home_found.matter.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MatterFragment_ViewBinding implements Unbinder {
    private MatterFragment target;

    /**
     * Each required lookup throws if its id is missing under source or the view has the wrong
     * type, so the layout must contain all five ids.
     */
    public MatterFragment_ViewBinding(MatterFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", RelativeLayout.class);
        target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
        View temp;
        // The delete view is found once and then cast, so the same instance fills the field and
        // carries the click listener.
        temp = Utils.findRequiredView(source,  R.id.text_delete, "field 'textDelete' and method 'clickView'");
        target.textDelete = Utils.castView(temp, R.id.text_delete, "field 'textDelete'", TextView.class);
        // Kept in this binding so unbind can still reach the view after the fragment's field has
        // been set to null.
        textDeleteView = temp;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so clickView is not
        // run twice for one quick double tap.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }
    private View textDeleteView;

    @Override
    public void unbind() {
        MatterFragment target = this.target;
        // The target is cleared on the first call, so calling unbind again fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.layoutFooter = null;
        target.tvCheckAll = null;
        target.textDelete = null;

        // The anonymous listener captures the fragment, so removing it lets the view stop holding
        // the fragment.
        textDeleteView.setOnClickListener(null);
        textDeleteView = null;
    }
}
