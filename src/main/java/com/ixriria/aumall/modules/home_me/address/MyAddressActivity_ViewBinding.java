/*
 * Binds MyAddressActivity's four @BindView fields to views in the layout and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup is required,
 * so a missing id or a wrong view type throws at bind time. unbind may run only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.ixriria.aumall.modules.home_me.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAddressActivity target;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editTextAddressSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_address, "field 'editTextAddressSearch'", EditText.class);
    target.orderCheckNotify = Utils.findRequiredViewAsType(source, R.id.text_orderchange_notify, "field 'orderCheckNotify'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.editTextAddressSearch = null;
    target.orderCheckNotify = null;

    super.unbind();
  }
}
