/*
 * Connects BiaoQianActivity's fields and click handler to views found under a root view, and
 * disconnects them on unbind. The search field and the cancel text both send clicks to clickView.
 * Their views are kept here so unbind can remove those listeners.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class BiaoQianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BiaoQianActivity target;

  private View viewEditSearch;

  private View viewTextCancel;

  public BiaoQianActivity_ViewBinding(BiaoQianActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BiaoQianActivity_ViewBinding(final BiaoQianActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type. The quoted text names
    // the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditText' and method 'clickView'");
    target.mEditText = Utils.castView(view, R.id.edit_search, "field 'mEditText'", EditText.class);
    viewEditSearch = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'clickView'");
    target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    viewTextCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BiaoQianActivity target = this.target;
    // Clearing the target first makes a second unbind fail at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mEditText = null;
    target.mTextCancel = null;

    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;

    super.unbind();
  }
}
