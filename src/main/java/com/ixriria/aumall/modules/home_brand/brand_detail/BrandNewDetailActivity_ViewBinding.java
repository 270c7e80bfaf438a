/*
 * Connects BrandNewDetailActivity's annotated fields to views looked up by id, using the window's
 * decor view as the root by default, and routes taps on the two sort tabs and the two follow
 * buttons to its clickView. Each required lookup fails with an exception naming the field or
 * method if the id is missing or the view has the wrong type. The four click targets are kept in
 * fields so unbind can remove their listeners after clearing every bound field on the activity.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandNewDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private BrandNewDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  private View viewTextCare;
  private View viewTextNotCare;
  private View viewLayoutTextNew;
  private View viewLayoutTextPrice;

  @UiThread
  public BrandNewDetailActivity_ViewBinding(BrandNewDetailActivity target) {
    // Uses the decor view so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandNewDetailActivity_ViewBinding(final BrandNewDetailActivity target, View source) {
    // The superclass binds its own fields first, before this class fills the activity's fields.
    super(target, source);
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'textTitle'", TextView.class);
    target.textShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'textShare'", TextView.class);
    target.textSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'textSearch'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.textNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'textNew'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'textPrice'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.textBrandName = Utils.findRequiredViewAsType(source, R.id.text_brand_name, "field 'textBrandName'", TextView.class);
    target.textBrandNoteDes = Utils.findRequiredViewAsType(source, R.id.text_brand_note_des, "field 'textBrandNoteDes'", TextView.class);
    target.textBrandId = Utils.findRequiredViewAsType(source, R.id.text_brand_id, "field 'textBrandId'", TextView.class);
    target.textNoteNum = Utils.findRequiredViewAsType(source, R.id.text_note_num, "field 'textNoteNum'", TextView.class);
    target.textKeepNum = Utils.findRequiredViewAsType(source, R.id.text_keep_num, "field 'textKeepNum'", TextView.class);
    // One lookup serves both the field and the click handler: the view is found once, cast for
    // textCate, and given the listener.
    view = Utils.findRequiredView(source, R.id.text_care, "field 'textCate' and method 'clickView'");
    target.textCate = Utils.castView(view, R.id.text_care, "field 'textCate'", TextView.class);
    viewTextCare = view;
    // DebouncingOnClickListener ignores taps that come too soon after a previous one, then
    // forwards the tapped view to clickView so its id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_not_care, "field 'textNotCate' and method 'clickView'");
    target.textNotCate = Utils.castView(view, R.id.text_not_care, "field 'textNotCate'", TextView.class);
    viewTextNotCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.layoutBrandNote = Utils.findRequiredViewAsType(source, R.id.layout_brand_note, "field 'layoutBrandNote'", RelativeLayout.class);
    target.viewLineNew = Utils.findRequiredView(source, R.id.view_line_new, "field 'viewLineNew'");
    target.viewLinePrice = Utils.findRequiredView(source, R.id.view_line_price, "field 'viewLinePrice'");
    // The tab containers are only click targets, not fields, so no cast is done.
    view = Utils.findRequiredView(source, R.id.layout_text_new, "method 'clickView'");
    viewLayoutTextNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_text_price, "method 'clickView'");
    viewLayoutTextPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandNewDetailActivity target = this.target;
    // Guards against unbinding twice; the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy.
    target.textTitle = null;
    target.textShare = null;
    target.textSearch = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.textNew = null;
    target.textPrice = null;
    target.imgBg = null;
    target.imageHead = null;
    target.textBrandName = null;
    target.textBrandNoteDes = null;
    target.textBrandId = null;
    target.textNoteNum = null;
    target.textKeepNum = null;
    target.textCate = null;
    target.textNotCate = null;
    target.layoutBrandNote = null;
    target.viewLineNew = null;
    target.viewLinePrice = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewTextCare.setOnClickListener(null);
    viewTextCare = null;
    viewTextNotCare.setOnClickListener(null);
    viewTextNotCare = null;
    viewLayoutTextNew.setOnClickListener(null);
    viewLayoutTextNew = null;
    viewLayoutTextPrice.setOnClickListener(null);
    viewLayoutTextPrice = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
