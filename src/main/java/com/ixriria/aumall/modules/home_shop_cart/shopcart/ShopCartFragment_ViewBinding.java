/*
 * Connects the views of a ShopCartFragment layout to the fragment's fields and sends clicks to its
 * clickView method. The constructor looks up each required view by id and casts it. For six of
 * these views it also installs a debouncing click listener and keeps the view so the listener can
 * be removed later. unbind clears all twelve fields on the fragment, detaches those six listeners
 * and drops the target reference, so it must follow construction and run only once.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixriria.aumall.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which also marks the bindings as
   * already cleared.
   */
  private ShopCartFragment target;

  /**
   * This field and the five below are kept only so that unbind can detach their click listeners.
   */
  private View viewBack;

  private View viewBuy;

  private View viewFavor;

  private View viewDelete;

  private View viewCheckAll;

  private View viewEdit;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has a different type, so the layout must contain all twelve ids.
   */
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickView'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls clickView
    // once; all six clickable views share this handler, which receives the clicked view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.txt_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ixriria.aumall.R.id.tv_buy, "field 'textBuy' and method 'clickView'");
    target.textBuy = Utils.castView(view, com.ixriria.aumall.R.id.tv_buy, "field 'textBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixriria.aumall.R.id.tv_favor, "field 'textFavor' and method 'clickView'");
    target.textFavor = Utils.castView(view, com.ixriria.aumall.R.id.tv_favor, "field 'textFavor'", TextView.class);
    viewFavor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixriria.aumall.R.id.tv_del, "field 'textDelete' and method 'clickView'");
    target.textDelete = Utils.castView(view, com.ixriria.aumall.R.id.tv_del, "field 'textDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixriria.aumall.R.id.tv_check_all, "field 'tv_check_all' and method 'clickView'");
    target.tv_check_all = Utils.castView(view, com.ixriria.aumall.R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.ixriria.aumall.R.id.txt_edit, "field 'txtEdit' and method 'clickView'");
    target.txtEdit = Utils.castView(view, com.ixriria.aumall.R.id.txt_edit, "field 'txtEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.total_count, "field 'totalPrice'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.goods_spec, "field 'goodsSpec'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.count_layout, "field 'countLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind call fails here, before it can reach the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.textTitle = null;
    target.textBuy = null;
    target.textFavor = null;
    target.textDelete = null;
    target.tv_check_all = null;
    target.txtEdit = null;
    target.totalPrice = null;
    target.goodsSpec = null;
    target.countLayout = null;

    // Removing the listeners stops them from holding the fragment after unbind; these views are
    // non-null here because the constructor set all six.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewFavor.setOnClickListener(null);
    viewFavor = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
