/*
 * Connects AddMatterActivity to its layout. The constructor finds the required recyclerViewGoods
 * and buttonAdd views in the source view and assigns them to the activity. It then routes clicks
 * on button_add, image_cancel, text_rubbish and text_submit to clickView. The clickable views are
 * kept in fields so that unbind can detach their listeners and clear the activity's references.
 */
package com.ixriria.aumall.modules.home_found.matter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AddMatterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMatterActivity target;

  private View buttonAddView;

  private View imageCancelView;

  private View saveToRubbishView;

  private View textSubmitView;

  public AddMatterActivity_ViewBinding(AddMatterActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddMatterActivity_ViewBinding(final AddMatterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    View view;
    // button_add is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'clickView'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    // DebouncingOnClickListener drops a second click arriving in quick succession, so a fast
    // double tap does not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'clickView'");
    imageCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_rubbish, "method 'clickView'");
    saveToRubbishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'clickView'");
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddMatterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGoods = null;
    target.buttonAdd = null;

    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    imageCancelView.setOnClickListener(null);
    imageCancelView = null;
    saveToRubbishView.setOnClickListener(null);
    saveToRubbishView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;

    // Base-class bindings are released last, after this class's own views and listeners.
    super.unbind();
  }
}
