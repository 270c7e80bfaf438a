/*
 * Connects AddMatterNewActivity's annotated fields to views found by id under a root view. It also
 * routes clicks on four views to the activity's clickView through debouncing listeners. The
 * constructor must run before the activity uses those fields. unbind reverses every assignment and
 * listener and may run only once.
 */
package com.ixriria.aumall.modules.home_found.matter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AddMatterNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMatterNewActivity target;

  private View buttonAddView;

  private View imageCancelView;

  private View rubbishView;

  private View textSubmitView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AddMatterNewActivity_ViewBinding(AddMatterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMatterNewActivity_ViewBinding(final AddMatterNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has a different type, so
    // a layout change fails here at bind time rather than later.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewGoods'", RecyclerView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    View view;
    // button_add is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'clickView'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // clickView twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'textDelete'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'gridView'", GridView.class);
    // Views used only for clicks are kept in fields solely so that unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'clickView'");
    imageCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rubbish, "method 'clickView'");
    rubbishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'clickView'");
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMatterNewActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGoods = null;
    target.editTitle = null;
    target.editContent = null;
    target.layoutDelete = null;
    target.buttonAdd = null;
    target.textDelete = null;
    target.gridView = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    imageCancelView.setOnClickListener(null);
    imageCancelView = null;
    rubbishView.setOnClickListener(null);
    rubbishView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
