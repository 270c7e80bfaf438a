/*
 * Connects a CalendarTotalYearActivity to its refresh layout and recycler view by resource id, and
 * unbind later clears those references. The one-argument constructor searches the window's decor
 * view. A second unbind throws, because target is already null.
 */
package com.ixriria.aumall.modules.home_me.earnings_total;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CalendarTotalYearActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalendarTotalYearActivity target;

  @UiThread
  public CalendarTotalYearActivity_ViewBinding(CalendarTotalYearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarTotalYearActivity_ViewBinding(CalendarTotalYearActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if either id is absent from the layout or names a view of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarTotalYearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
