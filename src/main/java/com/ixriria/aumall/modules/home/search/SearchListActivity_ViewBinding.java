/*
 * Binds the search screen's views by id and routes clicks on five of them to clickView, then
 * releases it all on unbind. The two-argument constructor does the work. It looks up each required
 * view, failing with the quoted field name if the view is missing or of the wrong type, and stores
 * it on the target. For clickable views it also keeps its own reference and sets a debouncing
 * listener. unbind may run only once: it nulls the target's fields and detaches each listener
 * before handing over to the base class.
 */
package com.ixriria.aumall.modules.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind. A null value marks the bindings as already released.
   */
  private SearchListActivity target;

  /**
   * References to the clickable views are kept here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View imageSearchDeleteView;

  private View textBrandView;

  private View imageShowTypeView;

  private View layoutPriceView;

  private View imageFinishView;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Uses the window's decor view as the root to search for views by id.
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'imageSearchDelete' and method 'clickView'");
    target.imageSearchDelete = Utils.castView(view, R.id.ib_searchtext_delete, "field 'imageSearchDelete'", ImageView.class);
    imageSearchDeleteView = view;
    // The debouncing listener drops a click that comes right after another, so one fast double tap
    // cannot toggle the price order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.searchTextSearch = Utils.findRequiredViewAsType(source, R.id.search_text_search, "field 'searchTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_price, "field 'mLayoutPrice' and method 'clickView'");
    target.mLayoutPrice = Utils.castView(view, R.id.layout_price, "field 'mLayoutPrice'", LinearLayout.class);
    layoutPriceView = view;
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
    view = Utils.findRequiredView(source, R.id.image_finish, "field 'backImage' and method 'clickView'");
    target.backImage = Utils.castView(view, R.id.image_finish, "field 'backImage'", ImageView.class);
    imageFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.editRealtive = Utils.findRequiredViewAsType(source, R.id.edit_rela, "field 'editRealtive'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.imageSearchDelete = null;
    target.searchTextSearch = null;
    target.mLayoutPrice = null;
    target.mTextBrand = null;
    target.imagePriceSearch = null;
    target.image_show_type = null;
    target.backImage = null;
    target.editRealtive = null;

    // Detaching the listeners drops their references to the target activity.
    imageSearchDeleteView.setOnClickListener(null);
    imageSearchDeleteView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    textBrandView.setOnClickListener(null);
    textBrandView = null;
    imageShowTypeView.setOnClickListener(null);
    imageShowTypeView = null;
    imageFinishView.setOnClickListener(null);
    imageFinishView = null;

    super.unbind();
  }
}
