/*
 * Wires ChoiceGoodsActivity to its layout. The constructor looks up ten required views, stores
 * eight of them in the activity's fields, and gives four views a debouncing click listener that
 * passes each tap to the activity's clickView. It keeps its own references to those four clickable
 * views so unbind can remove their listeners later. unbind clears the activity's fields and the
 * listeners, then lets the base binding release its own views; a second unbind on the same binding
 * throws.
 */
package com.ixriria.aumall.modules.home_found.matter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ChoiceGoodsActivity's eight views and routes its four clicks into clickView; unbind undoes
 * all of it.
 */
public class ChoiceGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ChoiceGoodsActivity target;

  /**
   * Kept only so unbind can detach the listener; it is the same view object as imageSearchDelete.
   */
  private View viewSearchtextDelete;

  private View viewButtonSearch;

  private View viewBaseBackChoice;

  private View viewTextSure;

  @UiThread
  public ChoiceGoodsActivity_ViewBinding(ChoiceGoodsActivity target) {
    // Uses the window's decor view as the root searched for every id, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceGoodsActivity_ViewBinding(final ChoiceGoodsActivity target, View source) {
    // The base binding binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    // Reused for each clickable view so the listener and the kept reference point at the same
    // found view.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etSearchtext = Utils.findRequiredViewAsType(source, R.id.et_searchtext, "field 'etSearchtext'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and this description text is
    // what that error reports.
    view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'imageSearchDelete' and method 'clickView'");
    target.imageSearchDelete = Utils.castView(view, R.id.ib_searchtext_delete, "field 'imageSearchDelete'", ImageView.class);
    viewSearchtextDelete = view;
    // The butterknife debouncing listener drops a click that follows too closely on an earlier
    // one, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search, "field 'buttonSearch' and method 'clickView'");
    target.buttonSearch = Utils.castView(view, R.id.button_search, "field 'buttonSearch'", Button.class);
    viewButtonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.layoutSure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layoutSure'", RelativeLayout.class);
    target.textChecked = Utils.findRequiredViewAsType(source, R.id.text_checked, "field 'textChecked'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view and text_sure have no field in the activity and exist here only to route clicks,
    // so clickView must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.base_back_choice, "method 'clickView'");
    viewBaseBackChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sure, "method 'clickView'");
    viewTextSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceGoodsActivity target = this.target;
    // A second unbind fails here rather than touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later unbind call is caught by the check above.
    this.target = null;

    target.recyclerView = null;
    target.etSearchtext = null;
    target.imageSearchDelete = null;
    target.buttonSearch = null;
    target.layoutSure = null;
    target.textChecked = null;
    target.checkBox = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops their anonymous classes' hold on the activity.
    viewSearchtextDelete.setOnClickListener(null);
    viewSearchtextDelete = null;
    viewButtonSearch.setOnClickListener(null);
    viewButtonSearch = null;
    viewBaseBackChoice.setOnClickListener(null);
    viewBaseBackChoice = null;
    viewTextSure.setOnClickListener(null);
    viewTextSure = null;

    // The base binding is released last, after this class has released its own views.
    super.unbind();
  }
}
