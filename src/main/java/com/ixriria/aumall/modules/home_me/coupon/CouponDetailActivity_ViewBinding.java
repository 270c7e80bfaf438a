/*
 * Links CouponDetailActivity's annotated fields to the views in its layout and routes taps on the
 * cancel view to clickView. The constructor looks up each view by id and checks its type, and
 * unbind reverses every assignment and removes the click listener. A second unbind call throws
 * IllegalStateException.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponDetailActivity target;

  /**
   * Kept apart from target.mCancelView so unbind can still remove the listener after the field has
   * been set to null.
   */
  private View viewCancel;

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change surfaces here.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mNameView'", TextView.class);
    target.mScopeView = Utils.findRequiredViewAsType(source, R.id.text_scope, "field 'mScopeView'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.text_coupon_time, "field 'mTimeView'", TextView.class);
    target.mFlagView = Utils.findRequiredViewAsType(source, R.id.text_money_flag, "field 'mFlagView'", TextView.class);
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.text_coupon_money, "field 'mMoneyView'", TextView.class);
    target.mMoneyUseConView = Utils.findRequiredViewAsType(source, R.id.text_money_user_norm, "field 'mMoneyUseConView'", TextView.class);
    target.mRemainNumView = Utils.findRequiredViewAsType(source, R.id.remain_num, "field 'mRemainNumView'", TextView.class);
    // Looks up the cancel view once, then uses it both for the mCancelView field and as the click
    // source for clickView.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelView' and method 'clickView'");
    target.mCancelView = Utils.castView(view, R.id.cancel, "field 'mCancelView'", TextView.class);
    viewCancel = view;
    // The debouncing listener drops a second tap arriving before its shared flag is reset, so a
    // quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // The cleared target doubles as the already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNameView = null;
    target.mScopeView = null;
    target.mTimeView = null;
    target.mFlagView = null;
    target.mMoneyView = null;
    target.mMoneyUseConView = null;
    target.mRemainNumView = null;
    target.mCancelView = null;
    target.mTitle = null;

    // The listener is removed before the reference is dropped so the view no longer calls into the
    // activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
