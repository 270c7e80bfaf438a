/*
 * Connects the activity's annotated view fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id and assigns it to the matching
 * activity field. Clicks on the delete icon and the back button are routed through debouncing
 * listeners to clickView. unbind reverses all of this and may run only once.
 */
package com.ixriria.aumall.modules.order.mine_orders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchOrdersActivity target;

  private View imageSearchDeleteView;

  private View buttonBackView;

  public SearchOrdersActivity_ViewBinding(SearchOrdersActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrdersActivity_ViewBinding(final SearchOrdersActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEditOrderSearch = Utils.findRequiredViewAsType(source, R.id.edit_order_search, "field 'mEditOrderSearch'", EditText.class);
    // The view is also kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.image_search_delete, "field 'mImageSearchDelete' and method 'clickView'");
    target.mImageSearchDelete = Utils.castView(view, R.id.image_search_delete, "field 'mImageSearchDelete'", ImageView.class);
    imageSearchDeleteView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'clickView'");
    target.mButtonBack = Utils.castView(view, R.id.button_back, "field 'mButtonBack'", Button.class);
    buttonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchOrdersActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditOrderSearch = null;
    target.mImageSearchDelete = null;
    target.mButtonBack = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listeners drops the views' references to the activity.
    imageSearchDeleteView.setOnClickListener(null);
    imageSearchDeleteView = null;
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;

    // The base class clears its own bindings after this class has cleared its own.
    super.unbind();
  }
}
