/*
 * Assigns ShareAppActivity's QR image and invite-code text fields. It also sends clicks from the
 * copy-code text, the create-poster button and the share-friend button to clickView. The three
 * clickable views are kept here so unbind can remove their listeners. unbind nulls the activity's
 * fields, detaches the listeners, clears the base bindings, and throws if called twice.
 */
package com.ixriria.aumall.modules.home_me.share_app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ShareAppActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareAppActivity target;

  private View viewTextCopyCode;

  private View viewButtonCreatePoster;

  private View viewButtonShareFriend;

  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageQrCode = Utils.findRequiredViewAsType(source, R.id.image_qr_code, "field 'imageQrCode'", ImageView.class);
    target.textInviteCode = Utils.findRequiredViewAsType(source, R.id.text_invite_code, "field 'textInviteCode'", TextView.class);
    // The description names only the method because the activity stores no field for this view. A
    // missing id throws with this text.
    View view = Utils.findRequiredView(source, R.id.text_copy_code, "method 'clickView'");
    viewTextCopyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_create_poster, "method 'clickView'");
    viewButtonCreatePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_friend, "method 'clickView'");
    viewButtonShareFriend = view;
    // Debounced, so a second tap that lands before the first is handled does not open a second
    // bottom sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageQrCode = null;
    target.textInviteCode = null;

    // Listeners come off before the references are dropped, so the views no longer call into the
    // activity after unbind.
    viewTextCopyCode.setOnClickListener(null);
    viewTextCopyCode = null;
    viewButtonCreatePoster.setOnClickListener(null);
    viewButtonCreatePoster = null;
    viewButtonShareFriend.setOnClickListener(null);
    viewButtonShareFriend = null;

    super.unbind();
  }
}
