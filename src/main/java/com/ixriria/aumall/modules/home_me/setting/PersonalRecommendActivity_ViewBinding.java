/*
 * Binds PersonalRecommendActivity's title, content and switch fields to views under a given root
 * and clears them on unbind; no click listeners are attached here.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class PersonalRecommendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalRecommendActivity target;

  /**
   * Uses the decor view as root, so the activity's content view must already be set.
   */
  public PersonalRecommendActivity_ViewBinding(PersonalRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRecommendActivity_ViewBinding(PersonalRecommendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    PersonalRecommendActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.ivSwitch = null;

    super.unbind();
  }
}
