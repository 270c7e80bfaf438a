/*
 * Wires the snapshot detail activity's fields to views in its layout and routes clicks on the
 * look-new-goods view to clickView. The constructor looks up each required view and the click
 * target; unbind reverses this and may be called only once per binding.
 */
package com.ixriria.aumall.modules.order.transaction_photo.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.modules.home.goods_detail.v.NoScrollWebView;
import com.youth.banner.Banner;

public class SnapPhotoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null marks the binding as released.
   */
  private SnapPhotoDetailActivity target;

  private View textLookNewGoodsView;

  public SnapPhotoDetailActivity_ViewBinding(SnapPhotoDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SnapPhotoDetailActivity_ViewBinding(SnapPhotoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTextSnapHintMsg = Utils.findRequiredViewAsType(source, R.id.text_snap_hint_msg, "field 'mTextSnapHintMsg'", TextView.class);
    target.mTextGoodsName = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'mTextGoodsName'", TextView.class);
    target.mTextSellPoint = Utils.findRequiredViewAsType(source, R.id.text_sell_point, "field 'mTextSellPoint'", TextView.class);
    target.mTextChoiceEd = Utils.findRequiredViewAsType(source, R.id.text_choiced, "field 'mTextChoiceEd'", TextView.class);
    target.mFullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'mFullWebView'", NoScrollWebView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mValidityLayout = Utils.findRequiredViewAsType(source, R.id.validity_layout, "field 'mValidityLayout'", LinearLayout.class);
    target.mTextProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'mTextProductName'", TextView.class);
    target.mTextSendTime = Utils.findRequiredViewAsType(source, R.id.text_send_time, "field 'mTextSendTime'", TextView.class);
    target.mTextTips = Utils.findRequiredViewAsType(source, R.id.text_tips_content, "field 'mTextTips'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.text_look_new_goods, "method 'clickView'");
    textLookNewGoodsView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the goods page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SnapPhotoDetailActivity target = this.target;
    // A second unbind throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTextSnapHintMsg = null;
    target.mTextGoodsName = null;
    target.mTextSellPoint = null;
    target.mTextChoiceEd = null;
    target.mFullWebView = null;
    target.mRecycler = null;
    target.mValidityLayout = null;
    target.mTextProductName = null;
    target.mTextSendTime = null;
    target.mTextTips = null;

    // Removing the listener drops the view's reference back to the activity, so the view cannot
    // call clickView after unbinding.
    textLookNewGoodsView.setOnClickListener(null);
    textLookNewGoodsView = null;

    // The base class unbinds its own views last.
    super.unbind();
  }
}
