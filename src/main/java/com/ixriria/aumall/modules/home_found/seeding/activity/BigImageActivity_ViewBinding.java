/*
 * Binds BigImageActivity's badge text and pager, and connects the badge to select and the back
 * button to back. Only the two clicked views are kept, so unbind can remove their listeners. The
 * back button has no field on the activity.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BigImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BigImageActivity target;

  private View viewTvSelect;

  private View viewIvBack;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws when the id is missing, and the cast checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'select'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.select();
      }
    });
    target.vpBigImage = Utils.findRequiredViewAsType(source, R.id.vp_big_image, "field 'vpBigImage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    // Back is reached only through this listener, which calls the activity's back override.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of touching fields already
    // released.
    this.target = null;

    target.tvSelect = null;
    target.vpBigImage = null;

    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
