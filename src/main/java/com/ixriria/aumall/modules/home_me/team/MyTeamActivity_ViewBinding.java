/*
 * Wires MyTeamActivity's annotated fields to views in its layout and routes clicks on image_copy
 * to clickView through a debouncing listener. Each view is looked up as required, so a missing id
 * or mismatched type fails at bind time rather than later. unbind undoes both steps: it nulls the
 * fields, detaches the click listener and then lets the base class unbind.
 */
package com.ixriria.aumall.modules.home_me.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTeamActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View imageCopyView;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUserName'", TextView.class);
    target.textVipClass = Utils.findRequiredViewAsType(source, R.id.text_vip_class, "field 'textVipClass'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.textInviteName = Utils.findRequiredViewAsType(source, R.id.text_invite_name, "field 'textInviteName'", TextView.class);
    // Only a plain View is needed because the view is used just for its click listener; the
    // description string names the method in the failure message.
    imageCopyView = Utils.findRequiredView(source, R.id.image_copy, "method 'clickView'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling the activity.
    imageCopyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickView(view);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // this.target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.textUserName = null;
    target.textVipClass = null;
    target.textTeam = null;
    target.textCode = null;
    target.imageHead = null;
    target.textInviteName = null;

    // Removing the listener drops the anonymous listener's reference to the activity it captured.
    imageCopyView.setOnClickListener(null);
    imageCopyView = null;

    super.unbind();
  }
}
