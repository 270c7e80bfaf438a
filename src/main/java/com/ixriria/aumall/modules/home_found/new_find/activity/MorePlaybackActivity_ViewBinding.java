/*
 * Binds the refresh layout and the playback list into the fields of a MorePlaybackActivity, and
 * clears them again in unbind. The one-argument constructor searches from the window's decor view,
 * so the activity's content must already be set.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MorePlaybackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MorePlaybackActivity target;

    public MorePlaybackActivity_ViewBinding(MorePlaybackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MorePlaybackActivity_ViewBinding(MorePlaybackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvLivePlayback = Utils.findRequiredViewAsType(source, R.id.rv_live_playback, "field 'rvLivePlayback'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MorePlaybackActivity target = this.target;
        // Unbind works only once: target is nulled here, so a second call throws instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvLivePlayback = null;

        super.unbind();
    }
}
