/*
 * Looks up the single image_view and assigns it to MyShareCodeActivity.imageView, failing at
 * construction if the layout lacks it. unbind clears the field once, throws on a second call, and
 * then lets the base binding clear its own views.
 */
package com.ixriria.aumall.modules.home_me.share_app;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class MyShareCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyShareCodeActivity target;

  public MyShareCodeActivity_ViewBinding(MyShareCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShareCodeActivity_ViewBinding(MyShareCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyShareCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    super.unbind();
  }
}
