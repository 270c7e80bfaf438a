/*
 * Connects SearchSeedingListActivity's annotated fields to the views in its layout and sends
 * clicks on the action button, the delete icon and the search box to clickView. Each required view
 * is looked up by id and cast to its field's type, and binding fails at once if a view is missing
 * or has another type. unbind later clears those fields and detaches the listeners, and it may run
 * only once.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchSeedingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchSeedingListActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View buttonbackClickView;

  private View imageSearchDeleteClickView;

  private View searchTextSearchClickView;

  @UiThread
  public SearchSeedingListActivity_ViewBinding(SearchSeedingListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSeedingListActivity_ViewBinding(final SearchSeedingListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonback, "field 'buttonback' and method 'clickView'");
    target.buttonback = Utils.castView(view, R.id.buttonback, "field 'buttonback'", Button.class);
    buttonbackClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'imageSearchDelete' and method 'clickView'");
    target.imageSearchDelete = Utils.castView(view, R.id.ib_searchtext_delete, "field 'imageSearchDelete'", ImageView.class);
    imageSearchDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_searchtext_search, "field 'searchTextSearch' and method 'clickView'");
    target.searchTextSearch = Utils.castView(view, R.id.et_searchtext_search, "field 'searchTextSearch'", EditText.class);
    searchTextSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSeedingListActivity target = this.target;
    // Nulling target below makes a second unbind throw, and it also marks this binding as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.buttonback = null;
    target.imageSearchDelete = null;
    target.searchTextSearch = null;

    // Removing the listeners stops the views from holding a reference back to the activity after
    // unbind.
    buttonbackClickView.setOnClickListener(null);
    buttonbackClickView = null;
    imageSearchDeleteClickView.setOnClickListener(null);
    imageSearchDeleteClickView = null;
    searchTextSearchClickView.setOnClickListener(null);
    searchTextSearchClickView = null;

    // The base class releases its own bindings last, after this subclass has cleared its fields.
    super.unbind();
  }
}
