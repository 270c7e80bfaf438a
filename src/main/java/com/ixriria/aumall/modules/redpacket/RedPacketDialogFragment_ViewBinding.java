/*
 * ButterKnife binding for the red packet dialog. The constructor looks up each required view in
 * the inflated layout and stores it in the fragment's fields. It also routes clicks on the
 * background and close views to the fragment's click method, and unbind reverses all of this. The
 * two clickable views are kept in fields so their listeners can be removed on unbind.
 */
package com.ixriria.aumall.modules.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class RedPacketDialogFragment_ViewBinding implements Unbinder {
  private RedPacketDialogFragment target;

  private View backgroudButtonView;
  private View closeButtonView;

  @UiThread
  public RedPacketDialogFragment_ViewBinding(final RedPacketDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.backgroud, "field 'backgroudView' and method 'click'");
    target.backgroudView = Utils.castView(view, R.id.backgroud, "field 'backgroudView'", ImageView.class);
    backgroudButtonView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself; this is in
    // addition to the fragment's own 200 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_close, "field 'closeView' and method 'click'");
    target.closeView = Utils.castView(view, R.id.red_close, "field 'closeView'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroudView = null;
    target.moneyView = null;
    target.closeView = null;
    target.imageLayout = null;

    // The listeners are detached so the views no longer hold a reference to the fragment.
    backgroudButtonView.setOnClickListener(null);
    backgroudButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
