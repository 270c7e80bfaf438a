/*
 * Binds PointDetailActivity's refresh layout, list and two point text views from the inflated
 * layout, after the base binding has bound its own views. The one-argument constructor searches
 * from the window's decor view. Every lookup is required, so a missing or wrongly typed view fails
 * at bind time. unbind clears the same four fields before calling the base unbind, and a second
 * call throws because target is already null.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PointDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointDetailActivity target;

  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textPointTotal = Utils.findRequiredViewAsType(source, R.id.text_point_total, "field 'textPointTotal'", TextView.class);
    target.textPointCurrent = Utils.findRequiredViewAsType(source, R.id.text_point_current, "field 'textPointCurrent'", TextView.class);
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.textPointTotal = null;
    target.textPointCurrent = null;

    super.unbind();
  }
}
