/*
 * Binds the label, refresh layout and list of DefinedQueryResultActivity by id from the source
 * view, and unbind clears them again. No listeners are attached here. The activity attaches its
 * own refresh and load-more listeners in onCreate.
 */
package com.ixriria.aumall.modules.home_me.user_defined_tixian_detail;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DefinedQueryResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    @Override
    public void unbind() {
        DefinedQueryResultActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textStartEndTime = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        super.unbind();
    }

    private DefinedQueryResultActivity target;


    @UiThread
    public DefinedQueryResultActivity_ViewBinding(DefinedQueryResultActivity target) {
        // Uses the window's decor view, so the ids are looked up across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefinedQueryResultActivity_ViewBinding(DefinedQueryResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails if its id is missing or the view has the wrong type, so
        // activity_defined_query_result must contain all three ids.
        target.textStartEndTime = Utils.findRequiredViewAsType(source, R.id.text_start_end_time, "field 'textStartEndTime'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

}
