/*
 * Wires EarnDetailActivity's two view fields to their views by id and clears them on unbind.
 * Binding goes through BaseActivity_ViewBinding first, then sets the refresh layout and the
 * recycler. Unbinding clears the fields and then hands over to the base class.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.detail;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EarnDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EarnDetailActivity target;

  @UiThread
  public EarnDetailActivity_ViewBinding(EarnDetailActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnDetailActivity_ViewBinding(EarnDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EarnDetailActivity target = this.target;
    // A second unbind throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The base class unbinds after this class's fields are cleared, which reverses the binding
    // order.
    super.unbind();
  }
}
