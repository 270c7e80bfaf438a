/*
 * Binds AlterPhysicalActivity's annotated fields and click handlers to the views under a root, and
 * undoes that in unbind. The constructor looks up four field views and two clickable views, and
 * the lookup fails if any required id is missing. Both clicks go through debouncing listeners to
 * clickView. The two clickable views are kept so that unbind can detach their listeners.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AlterPhysicalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlterPhysicalActivity target;

  private View textAddPhysicalView;

  private View sureView;

  /**
   * With no root given, the search uses the window's decor view.
   */
  public AlterPhysicalActivity_ViewBinding(AlterPhysicalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterPhysicalActivity_ViewBinding(final AlterPhysicalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ViewGroup.class);
    target.editPhysicalCompany = Utils.findRequiredViewAsType(source, R.id.edit_physical_company, "field 'editPhysicalCompany'", EditText.class);
    target.editPhysicalNo = Utils.findRequiredViewAsType(source, R.id.edit_physical_no, "field 'editPhysicalNo'", EditText.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'textDelete'", TextView.class);
    // Both buttons share clickView, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.text_add_physical, "method 'clickView'");
    textAddPhysicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sure, "method 'clickView'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterPhysicalActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.editPhysicalCompany = null;
    target.editPhysicalNo = null;
    target.textDelete = null;

    // Clearing the listeners stops the views from holding the activity after unbinding.
    textAddPhysicalView.setOnClickListener(null);
    textAddPhysicalView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
