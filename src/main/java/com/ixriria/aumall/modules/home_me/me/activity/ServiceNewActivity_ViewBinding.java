/*
 * Binds eight display views of ServiceNewActivity from a root view with Butter Knife's Utils. It
 * also wires debounced click listeners on three buttons, and each listener calls the activity's
 * clickView with the clicked view. The buttons are held in this object's fields so that unbind can
 * detach their listeners after nulling the activity's fields. The base binding is set up first and
 * cleared last, and a second unbind throws.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ServiceNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and that null marks the binding as cleared.
   */
  private ServiceNewActivity target;

  /**
   * This and the two button fields below exist only so that unbind can remove their listeners.
   */
  private View buttonCopyMobile;

  private View buttonWeixinCopy;

  private View buttonService;

  public ServiceNewActivity_ViewBinding(ServiceNewActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceNewActivity_ViewBinding(final ServiceNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view class throws with a message naming the field, instead of
    // leaving the field null.
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.textServiceTitle = Utils.findRequiredViewAsType(source, R.id.text_service_title, "field 'textServiceTitle'", TextView.class);
    target.textServiceDes = Utils.findRequiredViewAsType(source, R.id.text_service_des, "field 'textServiceDes'", TextView.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
    target.textWeixin = Utils.findRequiredViewAsType(source, R.id.text_weixin, "field 'textWeixin'", TextView.class);
    target.layoutMobile = Utils.findRequiredViewAsType(source, R.id.layout_mobile, "field 'layoutMobile'", LinearLayout.class);
    target.layoutWeixin = Utils.findRequiredViewAsType(source, R.id.layout_weixin, "field 'layoutWeixin'", LinearLayout.class);
    target.imageServiceLogo = Utils.findRequiredViewAsType(source, R.id.image_service_logo, "field 'imageServiceLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_copy_mobile, "method 'clickView'");
    buttonCopyMobile = view;
    // The debouncing listener ignores clicks that come before its reset has run on the main
    // thread, so a fast double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_weixin_copy, "method 'clickView'");
    buttonWeixinCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_service, "method 'clickView'");
    buttonService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared while later calls see null and throw.
    ServiceNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserName = null;
    target.textServiceTitle = null;
    target.textServiceDes = null;
    target.textMobile = null;
    target.textWeixin = null;
    target.layoutMobile = null;
    target.layoutWeixin = null;
    target.imageServiceLogo = null;

    // Each listener is removed before its button reference is dropped; these are the same buttons
    // found in the constructor.
    buttonCopyMobile.setOnClickListener(null);
    buttonCopyMobile = null;
    buttonWeixinCopy.setOnClickListener(null);
    buttonWeixinCopy = null;
    buttonService.setOnClickListener(null);
    buttonService = null;

    super.unbind();
  }
}
