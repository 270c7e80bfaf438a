/*
 * Fills AccountFragment's list and refresh-layout fields from a view tree, and clears them again
 * on unbind. Construction looks up both views by id and throws if either is missing or of the
 * wrong type. unbind may run once; a second call throws.
 */
package com.ixriria.aumall.modules.home_me.bank_list.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the account list and its refresh layout into AccountFragment's fields.
 */
public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as used up.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are gone.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
