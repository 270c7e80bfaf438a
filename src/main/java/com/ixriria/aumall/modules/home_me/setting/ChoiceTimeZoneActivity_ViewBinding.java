/*
 * Looks up ChoiceTimeZoneActivity's recycler, search layout and search field in the source view
 * and assigns them. There are no click bindings, so unbind only nulls these three fields and the
 * target.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.noober.background.view.BLLinearLayout;

public class ChoiceTimeZoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceTimeZoneActivity target;

  public ChoiceTimeZoneActivity_ViewBinding(ChoiceTimeZoneActivity target) {
    // The decor view serves as the search root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceTimeZoneActivity_ViewBinding(ChoiceTimeZoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_time_zone, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchLinear = Utils.findRequiredViewAsType(source, R.id.bllocal_search, "field 'mSearchLinear'", BLLinearLayout.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'mSearchEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    ChoiceTimeZoneActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchLinear = null;
    target.mSearchEdit = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
