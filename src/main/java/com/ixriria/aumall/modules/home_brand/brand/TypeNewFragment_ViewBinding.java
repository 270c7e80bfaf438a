/*
 * Binds TypeNewFragment's five view fields to views found by id in the given root view, and
 * releases them again. The constructor fills the fields. unbind nulls them and clears its own
 * target, so a second unbind throws instead of running silently.
 */
package com.ixriria.aumall.modules.home_brand.brand;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TypeNewFragment_ViewBinding implements Unbinder {
  private TypeNewFragment target;

  public TypeNewFragment_ViewBinding(TypeNewFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, if the id is absent from the
    // layout or the view is of another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'mListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.textDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'textDialog'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TypeNewFragment target = this.target;
    // Clearing target first makes unbind one-shot; the local copy is still used to null the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.sideBar = null;
    target.textDialog = null;
    target.toolbar = null;
    target.mRefreshLayout = null;
  }
}
