/*
 * Binds MyTeamChildActivity's recyclerView, imageHead, textUserName, textVipClass and textTeam to
 * their layout ids, requiring each view to exist with the declared type. No click handlers are
 * bound, so unbind only nulls these fields before delegating to the base class.
 */
package com.ixriria.aumall.modules.home_me.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleImageView;

public class MyTeamChildActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTeamChildActivity target;

  public MyTeamChildActivity_ViewBinding(MyTeamChildActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamChildActivity_ViewBinding(MyTeamChildActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUserName'", TextView.class);
    target.textVipClass = Utils.findRequiredViewAsType(source, R.id.text_vip_class, "field 'textVipClass'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamChildActivity target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageHead = null;
    target.textUserName = null;
    target.textVipClass = null;
    target.textTeam = null;

    super.unbind();
  }
}
