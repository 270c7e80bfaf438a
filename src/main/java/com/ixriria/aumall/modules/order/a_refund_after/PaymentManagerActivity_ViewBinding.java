/*
 * Fills the activity's three view fields by id after the base class binds its own views, and
 * clears them again on unbind.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PaymentManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentManagerActivity target;

  public PaymentManagerActivity_ViewBinding(PaymentManagerActivity target) {
    // When no root is given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentManagerActivity_ViewBinding(PaymentManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mismatches show up at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSearchPaymentEdit = Utils.findRequiredViewAsType(source, R.id.edit_search_payment, "field 'mSearchPaymentEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    PaymentManagerActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mSearchPaymentEdit = null;

    super.unbind();
  }
}
