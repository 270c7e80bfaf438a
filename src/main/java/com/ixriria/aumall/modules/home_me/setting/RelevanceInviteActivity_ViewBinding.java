/*
 * Connects RelevanceInviteActivity to its layout. The constructor finds the invite-code EditText
 * and the confirm button in the given root view, and routes the button's taps to clickView. unbind
 * undoes both, and it may run only once.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class RelevanceInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelevanceInviteActivity target;

  private View buttonSureView;

  public RelevanceInviteActivity_ViewBinding(RelevanceInviteActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RelevanceInviteActivity_ViewBinding(final RelevanceInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'editInviteCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_sure, "method 'clickView'");
    buttonSureView = view;
    // The debouncing listener drops a rapid repeat tap, so one press does not send the invite code
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelevanceInviteActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInviteCode = null;

    buttonSureView.setOnClickListener(null);
    buttonSureView = null;

    // The parent bindings are released only after this class has cleared its own field and
    // listener.
    super.unbind();
  }
}
