/*
 * Binds the goods detail screen's views to the activity fields by resource id. The six clickable
 * views route to one `click` method through debouncing listeners, and `unbind` clears the fields
 * and listeners again. Each view is looked up as required, so a layout missing any of these ids
 * fails while binding, not later. The constructor must run once the activity's content view
 * exists, and `unbind` may run only once.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; null once unbind has run.
   */
  private GoodsDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including views with no
   * matching activity field.
   */
  private View viewImgShopCar;

  private View viewImgCollection;

  private View viewTvBuy;

  private View viewTvAdd;

  private View viewImageShare;

  private View viewImageService;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Binds against the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These two views only get fields; they have no click handling.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_collection, "field 'imageCollection' and method 'click'");
    target.imageCollection = Utils.castView(view, R.id.img_collection, "field 'imageCollection'", ImageView.class);
    viewImgCollection = view;
    // The debouncing listener drops further clicks until the one being handled is done, so a
    // double tap cannot, for example, send two favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'textNowBuy' and method 'click'");
    target.textNowBuy = Utils.castView(view, R.id.tv_buy, "field 'textNowBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'textAdd' and method 'click'");
    target.textAdd = Utils.castView(view, R.id.tv_add, "field 'textAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The cart, share and service views have no activity field, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.img_shop_car, "method 'click'");
    viewImgShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'click'");
    viewImageShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_service, "method 'click'");
    viewImageService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imageCollection = null;
    target.textNowBuy = null;
    target.textAdd = null;

    // Listeners are detached so the views no longer hold references to the activity, and then the
    // view references are dropped.
    viewImgCollection.setOnClickListener(null);
    viewImgCollection = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewImgShopCar.setOnClickListener(null);
    viewImgShopCar = null;
    viewImageShare.setOnClickListener(null);
    viewImageShare = null;
    viewImageService.setOnClickListener(null);
    viewImageService = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
