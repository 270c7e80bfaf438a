/*
 * Connects ApplyReturnMoneyActivity to its layout through ButterKnife. The constructor finds the
 * RecyclerView and the submit button under the given root and routes the button's clicks to
 * clickView. unbind later drops those references, and it may run only once per binding; a second
 * call throws.
 */
package com.ixriria.aumall.modules.order.apply_return_money;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ApplyReturnMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyReturnMoneyActivity target;

  private View buttonSubmitView;

  public ApplyReturnMoneyActivity_ViewBinding(ApplyReturnMoneyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyReturnMoneyActivity_ViewBinding(final ApplyReturnMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A required lookup throws if the id is absent from the layout, and the description string
    // names the field and method in the message.
    View view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'clickView'");
    target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    buttonSubmitView = view;
    // The debouncing listener filters out rapid repeated clicks before clickView sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyReturnMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.buttonSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;

    super.unbind();
  }
}
