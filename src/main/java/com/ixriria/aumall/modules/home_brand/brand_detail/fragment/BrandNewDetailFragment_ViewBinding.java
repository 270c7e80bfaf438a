/*
 * Connects a brand detail fragment to its layout. The constructor looks up each required view in
 * the source view and stores it in the fragment's fields. For four clickable views it installs a
 * debouncing listener that forwards to the fragment's single clickView method. References to those
 * clickable views are kept here so unbind can detach the listeners. unbind must come after
 * construction and only once: it clears the fragment's view fields and listeners, and a second
 * call throws.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandNewDetailFragment_ViewBinding implements Unbinder {
  private BrandNewDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; three of these views are also assigned to
   * fragment fields, but the price layout is not.
   */
  private View textNewClick;
  private View textPopularityClick;
  private View textSalesClick;
  private View layoutTextPriceClick;

  public BrandNewDetailFragment_ViewBinding(final BrandNewDetailFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recycler, "field 'recyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recycler, "field 'topRecyclerView'", RecyclerView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the same
    // view is needed both as a typed field and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.text_new, "field 'textNew' and method 'clickView'");
    target.textNew = Utils.castView(view, R.id.text_new, "field 'textNew'", TextView.class);
    textNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_popularity, "field 'mTextPopularity' and method 'clickView'");
    target.mTextPopularity = Utils.castView(view, R.id.text_popularity, "field 'mTextPopularity'", TextView.class);
    textPopularityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sales, "field 'mTextSales' and method 'clickView'");
    target.mTextSales = Utils.castView(view, R.id.text_sales, "field 'mTextSales'", TextView.class);
    textSalesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mAppbarlayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppbarlayout'", AppBarLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // The price layout is bound for clicks only, so the fragment gets no field for it; its clicks
    // reach the same clickView as the three text views, which receives the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.layout_text_price, "method 'clickView'");
    layoutTextPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandNewDetailFragment target = this.target;
    // Clearing target first makes this a one-time guard: a repeated unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.topRecyclerView = null;
    target.textNew = null;
    target.textPrice = null;
    target.mTextPopularity = null;
    target.mTextSales = null;
    target.mAppbarlayout = null;
    target.imgBg = null;

    textNewClick.setOnClickListener(null);
    textNewClick = null;
    textPopularityClick.setOnClickListener(null);
    textPopularityClick = null;
    textSalesClick.setOnClickListener(null);
    textSalesClick = null;
    layoutTextPriceClick.setOnClickListener(null);
    layoutTextPriceClick = null;
  }
}
