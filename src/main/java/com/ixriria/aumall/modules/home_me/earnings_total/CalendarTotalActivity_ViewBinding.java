/*
 * Binds CalendarTotalActivity's refresh layout and recycler fields to views found by id, after the
 * base binding runs, and sets them back to null on unbind.
 */
package com.ixriria.aumall.modules.home_me.earnings_total;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CalendarTotalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalendarTotalActivity target;

  @UiThread
  public CalendarTotalActivity_ViewBinding(CalendarTotalActivity target) {
    // The one-argument form looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarTotalActivity_ViewBinding(CalendarTotalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A missing R.id.recycler, or a view that is not a RecyclerView, throws here, with the field
    // name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarTotalActivity target = this.target;
    // unbind works only once; after target is cleared, another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The base binding is released after this class's own fields are set to null.
    super.unbind();
  }
}
