/*
 * Binds ChoiceBankTypeActivity's recycler field and sends next-button clicks to clickView; unbind
 * reverses both, and a second unbind throws.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ChoiceBankTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceBankTypeActivity target;

  private View view2131296413;

  @UiThread
  public ChoiceBankTypeActivity_ViewBinding(ChoiceBankTypeActivity target) {
    // The window's decor view is the root, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceBankTypeActivity_ViewBinding(final ChoiceBankTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view2131296413 = Utils.findRequiredView(source, R.id.button_next, "method 'clickView'");
    // Debounced, so a fast double tap on next reaches clickView once.
    view2131296413.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceBankTypeActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener drops its hold on the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;

    super.unbind();
  }
}
