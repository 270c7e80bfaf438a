/*
 * Connects TiXianDetailActivity's annotated fields to their views by id. Clicks on the cancel
 * button go to clickView through a debouncing listener. The one-argument constructor searches the
 * window's decor view, so the layout must already be set. unbind clears the fields and the
 * listener, and a second unbind throws.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class TiXianDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiXianDetailActivity target;

  /**
   * Keeps the cancel button so unbind can remove its click listener.
   */
  private View view;

  public TiXianDetailActivity_ViewBinding(TiXianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianDetailActivity_ViewBinding(final TiXianDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTextTiXianMoney = Utils.findRequiredViewAsType(source, R.id.text_tixian_money, "field 'mTextTiXianMoney'", TextView.class);
    // The quoted description is used in the error raised when no view with this id is found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'mButtonCancel' and method 'clickView'");
    target.mButtonCancel = Utils.castView(view, R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    this.view = view;
    // The debouncing listener drops clicks that come too quickly after one another, so a double
    // tap opens at most one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TiXianDetailActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTiXianMoney = null;
    target.mButtonCancel = null;
    target.mRecyclerView = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    view.setOnClickListener(null);
    view = null;

    super.unbind();
  }
}
