/*
 * Looks up the four views of PointDetailFragment by id in the inflated layout and assigns them to
 * the fragment's fields, then sets those fields to null on unbind. findRequiredViewAsType fails if
 * an id is missing from the layout or the view has a different type.
 */
package com.ixriria.aumall.modules.home_me.points_manager.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PointDetailFragment_ViewBinding implements Unbinder {
    private PointDetailFragment target;

    public PointDetailFragment_ViewBinding(PointDetailFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textPointTotal = Utils.findRequiredViewAsType(source, R.id.text_point_total, "field 'textPointTotal'", TextView.class);
        target.textPointCurrent = Utils.findRequiredViewAsType(source, R.id.text_point_current, "field 'textPointCurrent'", TextView.class);
    }

    @Override
    public void unbind() {
        PointDetailFragment target = this.target;
        // unbind works only once. target is cleared before the fields, so a second call finds it
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.textPointTotal = null;
        target.textPointCurrent = null;
    }
}
