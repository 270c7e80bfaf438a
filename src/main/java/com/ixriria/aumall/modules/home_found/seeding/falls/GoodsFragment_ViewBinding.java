/*
 * Looks up the refresh layout, list, price layout, brand text, price-search image and show-type
 * image in the given source view, casts each to its widget type and stores it in the matching
 * GoodsFragment field. The price layout, brand text and show-type image also get a click listener
 * that forwards the clicked view to target.clickView, and the binding keeps its own reference to
 * each of those three. unbind reverses this only once: it nulls the fragment's fields, detaches
 * the three listeners and drops the kept references.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Held only so unbind can detach the click listener later; the fragment's own field is cleared
   * separately.
   */
  private View  layoutPriceView;
  private View  textBrandView;
  private View  imageShowTypeView;

  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the listener; a missing id makes the lookup throw with this description in its
    // message.
    view = Utils.findRequiredView(source, R.id.layout_price, "field 'mLayoutPrice' and method 'clickView'");
    target.mLayoutPrice = Utils.castView(view, R.id.layout_price, "field 'mLayoutPrice'", LinearLayout.class);
    layoutPriceView = view;
    // Clicks reach clickView through the library's debouncing wrapper, whose doClick receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_brand, "field 'mTextBrand' and method 'clickView'");
    target.mTextBrand = Utils.castView(view, R.id.text_brand, "field 'mTextBrand'", TextView.class);
    textBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.imagePriceSearch = Utils.findRequiredViewAsType(source, R.id.image_price_search, "field 'imagePriceSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_show_type, "field 'image_show_type' and method 'clickView'");
    target.image_show_type = Utils.castView(view, R.id.image_show_type, "field 'image_show_type'", ImageView.class);
    imageShowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws; each binding can
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mLayoutPrice = null;
    target.mTextBrand = null;
    target.imagePriceSearch = null;
    target.image_show_type = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    textBrandView.setOnClickListener(null);
    textBrandView = null;
    imageShowTypeView.setOnClickListener(null);
    imageShowTypeView = null;
  }
}
