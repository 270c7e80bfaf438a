/*
 * Fills the annotated view fields of SeedingDetailActivity by looking up each id in a root view,
 * after the base binding has bound its own fields, and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Every lookup is required: a
 * missing id or a wrong view type throws, with the field name in the message.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleImageView;

public class SeedingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private SeedingDetailActivity target;

  @UiThread
  public SeedingDetailActivity_ViewBinding(SeedingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeedingDetailActivity_ViewBinding(SeedingDetailActivity target, View source) {
    // The base class binds its fields first, then this class adds its own.
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageView'", CircleImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUserName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.textShare = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'textShare'", TextView.class);
    target.textLikeNum = Utils.findRequiredViewAsType(source, R.id.text_like_num, "field 'textLikeNum'", TextView.class);
    target.textFoldView = Utils.findRequiredViewAsType(source, R.id.text_fold_view, "field 'textFoldView'", TextView.class);
  }

  @Override
  public void unbind() {
    SeedingDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the binding's hold on the views.
    target.imageView = null;
    target.textUserName = null;
    target.textTime = null;
    target.textContent = null;
    target.recyclerView = null;
    target.recyclerViewGoods = null;
    target.textShare = null;
    target.textLikeNum = null;
    target.textFoldView = null;

    // The base class is unbound after this class's fields, the reverse of the binding order.
    super.unbind();
  }
}
