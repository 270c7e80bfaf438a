/*
 * Binds the activity's views from its layout, forwards clicks on the change button to clickView,
 * and later undoes both. The one-argument constructor binds against the window's decor view.
 * unbind clears the fields and the click listener, then hands over to the base binding.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class UploadWeixinCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadWeixinCodeActivity target;

  private View view7f0a0103;

  public UploadWeixinCodeActivity_ViewBinding(UploadWeixinCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadWeixinCodeActivity_ViewBinding(final UploadWeixinCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textWeiXinCode = Utils.findRequiredViewAsType(source, R.id.text_weixin_code, "field 'textWeiXinCode'", TextView.class);
    target.imageWeiXinCode = Utils.findRequiredViewAsType(source, R.id.image_weixin_er, "field 'imageWeiXinCode'", ImageView.class);
    // The button view is kept in view7f0a0103 so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.button_change, "field 'buttonChange' and method 'clickView'");
    target.buttonChange = Utils.castView(view, R.id.button_change, "field 'buttonChange'", Button.class);
    view7f0a0103 = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that come in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadWeixinCodeActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWeiXinCode = null;
    target.imageWeiXinCode = null;
    target.buttonChange = null;

    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;

    super.unbind();
  }
}
