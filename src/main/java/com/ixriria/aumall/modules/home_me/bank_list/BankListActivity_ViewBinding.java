/*
 * Connects BankListActivity's button_add view to its mButtonAdd field and routes debounced clicks
 * on it to clickView. unbind drops the field and the listener, and it may run only once per
 * binding.
 */
package com.ixriria.aumall.modules.home_me.bank_list;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BankListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankListActivity target;

  private View viewButtonAdd;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // The window's decor view serves as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when button_add is absent; the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.button_add, "field 'mButtonAdd' and method 'clickView'");
    target.mButtonAdd = Utils.castView(view, R.id.button_add, "field 'mButtonAdd'", Button.class);
    viewButtonAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankListActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonAdd = null;

    viewButtonAdd.setOnClickListener(null);
    viewButtonAdd = null;

    // The base bindings are released only after this class's own references are cleared.
    super.unbind();
  }
}
