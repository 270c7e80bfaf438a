/*
 * Binds SearchSeedingActivity's views with ButterKnife. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners
 * that call clickView. The two clickable views are also kept here so unbind can detach their
 * listeners before clearing the fields.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class SearchSeedingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchSeedingActivity target;

  private View viewIbSearchtextDelete;

  private View viewTextClearData;

  @UiThread
  public SearchSeedingActivity_ViewBinding(SearchSeedingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSeedingActivity_ViewBinding(final SearchSeedingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", ListView.class);
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.buttonback, "field 'buttonSearch'", Button.class);
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.et_searchtext_search, "field 'editSearchContent'", EditText.class);
    // The clear icon is both a bound field and a click source, so it is found once and reused for
    // its listener.
    view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'imageSearchDelete' and method 'clickView'");
    target.imageSearchDelete = Utils.castView(view, R.id.ib_searchtext_delete, "field 'imageSearchDelete'", ImageView.class);
    viewIbSearchtextDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The clear-history text is not stored in the activity; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.text_clear_data, "method 'clickView'");
    viewTextClearData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSeedingActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.buttonSearch = null;
    target.editSearchContent = null;
    target.imageSearchDelete = null;

    viewIbSearchtextDelete.setOnClickListener(null);
    viewIbSearchtextDelete = null;
    viewTextClearData.setOnClickListener(null);
    viewTextClearData = null;

    super.unbind();
  }
}
