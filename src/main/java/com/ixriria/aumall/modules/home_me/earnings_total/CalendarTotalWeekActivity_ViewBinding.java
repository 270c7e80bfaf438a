/*
 * Connects a CalendarTotalWeekActivity to its refresh layout and recycler view by resource id, and
 * unbind later clears those references. The one-argument constructor searches the window's decor
 * view. unbind must run at most once: a second call finds target already null and throws.
 */
package com.ixriria.aumall.modules.home_me.earnings_total;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CalendarTotalWeekActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalendarTotalWeekActivity target;

  @UiThread
  public CalendarTotalWeekActivity_ViewBinding(CalendarTotalWeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarTotalWeekActivity_ViewBinding(CalendarTotalWeekActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup throw, so the layout
    // must contain both ids with these view types.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarTotalWeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
