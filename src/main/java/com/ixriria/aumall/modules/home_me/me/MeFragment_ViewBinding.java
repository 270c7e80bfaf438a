/*
 * Looks up the fragment's views under a given root and assigns them to the MeFragment fields on
 * construction. unbind later clears those fields and the held target, and it may run only once.
 */
package com.ixriria.aumall.modules.home_me.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the five @BindView fields of MeFragment (no click bindings).
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Must run on the UI thread. source is the inflated root that is searched for each id.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // under source or the view has another type. A layout change therefore shows up at bind time.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.textMessageNum = Utils.findRequiredViewAsType(source, R.id.text_message_num, "field 'textMessageNum'", TextView.class);
    target.imageSignStatus = Utils.findRequiredViewAsType(source, R.id.image_sign_status, "field 'imageSignStatus'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to its views, so those views are not kept
    // alive through the fragment.
    target.mSmartRefreshLayout = null;
    target.textMessageNum = null;
    target.imageSignStatus = null;
    target.recyclerView = null;
    target.ivBg = null;
  }
}
