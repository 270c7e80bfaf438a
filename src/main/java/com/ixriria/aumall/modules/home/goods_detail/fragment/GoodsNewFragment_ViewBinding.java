/*
 * Binds the views of the goods detail fragment's layout to its fields and wires click handling, in
 * the form of a Butter Knife Unbinder. The constructor looks up every view in the source hierarchy
 * and assigns each one to a field of the target fragment. It also attaches debouncing listeners to
 * four views, and all four forward to target.clickView. Those four views are kept in this object's
 * own fields, because unbind needs them after it has cleared the target's fields. unbind nulls
 * every target field, detaches the four listeners and marks the binding as used, so it can run
 * only once per binding.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.v.MyScrollView;
import com.ixriria.aumall.modules.home.goods_detail.v.NoScrollWebView;
import com.youth.banner.Banner;

public class GoodsNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind call is detected that
   * way.
   */
  private GoodsNewFragment target;

  /**
   * Holds the select-attribute layout so unbind can remove its click listener after the target's
   * own field for it has been cleared.
   */
  private View view2131296866;

  /**
   * Same role for the warehouse layout.
   */
  private View view2131296894;

  /**
   * Same role for the coupon detail child layout.
   */
  private View view2131296794;

  /**
   * Same role for the look-more-group view, which has no field on the target, so this is its only
   * stored reference.
   */
  private View view2131296833;

  /**
   * Must run on the main thread; source is the root view whose descendants are searched by id, and
   * target receives the references.
   */
  @UiThread
  public GoodsNewFragment_ViewBinding(final GoodsNewFragment target, View source) {
    // Stored so unbind can reach the fragment later.
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the target field,
    // stored here and given a listener.
    View view;
    // Each lookup throws IllegalStateException, quoting the field description string, if the id is
    // absent from source or the view is not of the requested class, so binding fails at once
    // instead of leaving a null field.
    target.textVipPrice = Utils.findRequiredViewAsType(source, R.id.text_vip_price, "field 'textVipPrice'", TextView.class);
    target.textSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'textSellPrice'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textSellPoint = Utils.findRequiredViewAsType(source, R.id.text_sell_point, "field 'textSellPoint'", TextView.class);
    target.textTaxDesc = Utils.findRequiredViewAsType(source, R.id.text_tax_desc, "field 'textTaxDesc'", TextView.class);
    // The layout view must be a NoScrollWebView, not just a WebView, or the cast check fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'webView'", NoScrollWebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Likewise, the scroll container must be a MyScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    // findRequiredView only checks that the view is present. The type check comes separately in
    // castView on the next line, so the untyped view can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_select_attribute, "field 'layoutSelectAttribute' and method 'clickView'");
    target.layoutSelectAttribute = Utils.castView(view, R.id.layout_select_attribute, "field 'layoutSelectAttribute'", RelativeLayout.class);
    view2131296866 = view;
    // Through DebouncingOnClickListener, a click that comes right after an accepted click is
    // ignored until the main thread has run its next queued task. Accepted clicks go to
    // target.clickView along with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter, so each listener holds the fragment until
        // unbind removes the listener from the view.
        target.clickView(clickedView);
      }
    });
    target.textChoiced = Utils.findRequiredViewAsType(source, R.id.text_choiced, "field 'textChoiced'", TextView.class);
    // Second clickable view, handled the same way and sharing clickView; the clicked view passed
    // in is what differs between the four listeners.
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "field 'layoutWareHouse' and method 'clickView'");
    target.layoutWareHouse = Utils.castView(view, R.id.layout_warehouse, "field 'layoutWareHouse'", LinearLayout.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    // The warehouse list view is bound here; the binder sets no adapter or layout manager on it.
    target.recyclerViewWareHouse = Utils.findRequiredViewAsType(source, R.id.recycler_warehouse, "field 'recyclerViewWareHouse'", RecyclerView.class);
    // Bound as a plain View, so no type check is made and only its presence is required.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutCommon = Utils.findRequiredViewAsType(source, R.id.layout_common, "field 'layoutCommon'", LinearLayout.class);
    // Several activity-state layouts are bound side by side; binding only stores references and
    // does not change their visibility.
    target.layoutActivityNotStart = Utils.findRequiredViewAsType(source, R.id.layout_activity_not_start, "field 'layoutActivityNotStart'", RelativeLayout.class);
    target.layoutActivityStart = Utils.findRequiredViewAsType(source, R.id.layout_activity_start, "field 'layoutActivityStart'", RelativeLayout.class);
    target.layoutActivityGroup = Utils.findRequiredViewAsType(source, R.id.layout_activity_group, "field 'layoutActivityGroup'", RelativeLayout.class);
    target.textGroupNum = Utils.findRequiredViewAsType(source, R.id.text_group_num, "field 'textGroupNum'", TextView.class);
    target.textGroupPrice = Utils.findRequiredViewAsType(source, R.id.text_group_price, "field 'textGroupPrice'", TextView.class);
    target.textDayGroup = Utils.findRequiredViewAsType(source, R.id.text_day_group, "field 'textDayGroup'", TextView.class);
    target.textHourgroup = Utils.findRequiredViewAsType(source, R.id.text_hour_group, "field 'textHourgroup'", TextView.class);
    target.textMinuteGroup = Utils.findRequiredViewAsType(source, R.id.text_minute_group, "field 'textMinuteGroup'", TextView.class);
    target.textSecondGroup = Utils.findRequiredViewAsType(source, R.id.text_second_group, "field 'textSecondGroup'", TextView.class);
    target.textNotStartPrice = Utils.findRequiredViewAsType(source, R.id.text_not_start_price, "field 'textNotStartPrice'", TextView.class);
    target.textActivityPrice = Utils.findRequiredViewAsType(source, R.id.text_activity_price, "field 'textActivityPrice'", TextView.class);
    target.textActivityStartTime = Utils.findRequiredViewAsType(source, R.id.text_activity_start_time, "field 'textActivityStartTime'", TextView.class);
    target.textActivityEndPrice = Utils.findRequiredViewAsType(source, R.id.text_activity_end_price, "field 'textActivityEndPrice'", TextView.class);
    target.textActivitYuanlaiPrice = Utils.findRequiredViewAsType(source, R.id.text_activity_yuanlai_price, "field 'textActivitYuanlaiPrice'", TextView.class);
    target.textPeriod = Utils.findRequiredViewAsType(source, R.id.text_period, "field 'textPeriod'", TextView.class);
    target.layoutPeriod = Utils.findRequiredViewAsType(source, R.id.layout_period, "field 'layoutPeriod'", LinearLayout.class);
    target.layoutActivityOnSale = Utils.findRequiredViewAsType(source, R.id.layout_activity_on_sale, "field 'layoutActivityOnSale'", RelativeLayout.class);
    target.textActivityOnSaleDate = Utils.findRequiredViewAsType(source, R.id.text_activity_on_sale_date, "field 'textActivityOnSaleDate'", TextView.class);
    target.textActivityOnSaleTime = Utils.findRequiredViewAsType(source, R.id.text_activity_on_sale_time, "field 'textActivityOnSaleTime'", TextView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textHour = Utils.findRequiredViewAsType(source, R.id.text_hour, "field 'textHour'", TextView.class);
    target.textMinute = Utils.findRequiredViewAsType(source, R.id.text_minute, "field 'textMinute'", TextView.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
    // layoutGroupList maps to the id layout_group, and recyclerViewGroupList on the next line maps
    // to recycler_group.
    target.layoutGroupList = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroupList'", LinearLayout.class);
    target.recyclerViewGroupList = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recyclerViewGroupList'", RecyclerView.class);
    target.layoutCouponDetail = Utils.findRequiredViewAsType(source, R.id.layout_coupon_detial, "field 'layoutCouponDetail'", LinearLayout.class);
    // Three coupon name views are bound, one per id; a layout lacking any of them makes binding
    // throw.
    target.textCouponName1 = Utils.findRequiredViewAsType(source, R.id.text_coupon_name1, "field 'textCouponName1'", TextView.class);
    target.textCouponName2 = Utils.findRequiredViewAsType(source, R.id.text_coupon_name2, "field 'textCouponName2'", TextView.class);
    target.textCouponName3 = Utils.findRequiredViewAsType(source, R.id.text_coupon_name3, "field 'textCouponName3'", TextView.class);
    // Another untyped View, checked for presence only.
    target.viewCouponLine = Utils.findRequiredView(source, R.id.view_coupon_line, "field 'viewCouponLine'");
    target.layoutActivityJuhuasuan = Utils.findRequiredViewAsType(source, R.id.layout_activity_juhuasuan, "field 'layoutActivityJuhuasuan'", RelativeLayout.class);
    // Fields with underscore names are assigned exactly like the others, and here the field name
    // matches the id.
    target.layout_activity_juhuasuan8 = Utils.findRequiredViewAsType(source, R.id.layout_activity_juhuasuan8, "field 'layout_activity_juhuasuan8'", RelativeLayout.class);
    target.text_juhuasuan_common_price8 = Utils.findRequiredViewAsType(source, R.id.text_juhuasuan_common_price8, "field 'text_juhuasuan_common_price8'", TextView.class);
    target.text_common_vip_price = Utils.findRequiredViewAsType(source, R.id.text_common_vip_price, "field 'text_common_vip_price'", TextView.class);
    target.text_juhuasuan_qiushou_price = Utils.findRequiredViewAsType(source, R.id.text_juhuasuan_qiushou_price, "field 'text_juhuasuan_qiushou_price'", TextView.class);
    target.text_juhuasuan_qiushou_vip_price = Utils.findRequiredViewAsType(source, R.id.text_juhuasuan_qiushou_vip_price, "field 'text_juhuasuan_qiushou_vip_price'", TextView.class);
    target.text_time_juhuasuan8 = Utils.findRequiredViewAsType(source, R.id.text_time_juhuasuan8, "field 'text_time_juhuasuan8'", TextView.class);
    target.textJuhuaSuanPrice = Utils.findRequiredViewAsType(source, R.id.text_juhuasuan_price, "field 'textJuhuaSuanPrice'", TextView.class);
    target.textJuhuaSuanCommonPrice = Utils.findRequiredViewAsType(source, R.id.text_juhuasuan_common_price, "field 'textJuhuaSuanCommonPrice'", TextView.class);
    target.textDayJuhuasuan = Utils.findRequiredViewAsType(source, R.id.text_day_juhuasuan, "field 'textDayJuhuasuan'", TextView.class);
    target.textHourJuhuasuan = Utils.findRequiredViewAsType(source, R.id.text_hour_juhuasuan, "field 'textHourJuhuasuan'", TextView.class);
    target.textMinuteJuhuasuan = Utils.findRequiredViewAsType(source, R.id.text_minute_juhuasuan, "field 'textMinuteJuhuasuan'", TextView.class);
    target.textSecondJuhusuan = Utils.findRequiredViewAsType(source, R.id.text_second_juhusuan, "field 'textSecondJuhusuan'", TextView.class);
    target.textDayXianShi = Utils.findRequiredViewAsType(source, R.id.text_day_xianshi, "field 'textDayXianShi'", TextView.class);
    target.textHourXianShi = Utils.findRequiredViewAsType(source, R.id.text_hour_xianshi, "field 'textHourXianShi'", TextView.class);
    target.textMinuteXianShi = Utils.findRequiredViewAsType(source, R.id.text_minute_xianshi, "field 'textMinuteXianShi'", TextView.class);
    target.textSecondXianShi = Utils.findRequiredViewAsType(source, R.id.text_second_xianshi, "field 'textSecondXianShi'", TextView.class);
    target.text_juhuasuan_marking_price = Utils.findRequiredViewAsType(source, R.id.text_juhuasuan_marking_price, "field 'text_juhuasuan_marking_price'", TextView.class);
    target.layoutGroupRule = Utils.findRequiredViewAsType(source, R.id.layout_group_rule, "field 'layoutGroupRule'", LinearLayout.class);
    // Third clickable view; castView requires a ConstraintLayout here.
    view = Utils.findRequiredView(source, R.id.layout_coupon_detail_child, "field 'layoutCouponDetailChild' and method 'clickView'");
    target.layoutCouponDetailChild = Utils.castView(view, R.id.layout_coupon_detail_child, "field 'layoutCouponDetailChild'", ConstraintLayout.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.layoutJiFen = Utils.findRequiredViewAsType(source, R.id.layout_jifen, "field 'layoutJiFen'", ConstraintLayout.class);
    // The field name and the id differ here: textJifenValue is filled from text_zhuye_value, so
    // renaming either side must keep this pairing.
    target.textJifenValue = Utils.findRequiredViewAsType(source, R.id.text_zhuye_value, "field 'textJifenValue'", TextView.class);
    target.viewLineJifen = Utils.findRequiredView(source, R.id.view_jifen, "field 'viewLineJifen'");
    target.text_qiushou_marking_price = Utils.findRequiredViewAsType(source, R.id.text_qiushou_marking_price, "field 'text_qiushou_marking_price'", TextView.class);
    target.text_group_marking_price = Utils.findRequiredViewAsType(source, R.id.text_group_marking_price, "field 'text_group_marking_price'", TextView.class);
    target.text_group_activity_vip_price = Utils.findRequiredViewAsType(source, R.id.text_group_activity_vip_price, "field 'text_group_activity_vip_price'", TextView.class);
    target.text_group_marking_vip_price = Utils.findRequiredViewAsType(source, R.id.text_group_marking_vip_price, "field 'text_group_marking_vip_price'", TextView.class);
    // Only a listener is attached here. The description mentions just the method, because no
    // target field receives this view.
    view = Utils.findRequiredView(source, R.id.layout_look_more_group, "method 'clickView'");
    view2131296833 = view;
    // The last listener, set up like the others; unbind removes it through view2131296833.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNewFragment target = this.target;
    // A second call fails here, because the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binder no longer reaches the fragment, even though
    // the local copy is still used below.
    this.target = null;

    // Every field set in the constructor is reset to null, so the fragment keeps no view
    // references after unbinding; a field added to the constructor needs a matching line here.
    target.textVipPrice = null;
    target.textSellPrice = null;
    target.textName = null;
    target.textSellPoint = null;
    target.textTaxDesc = null;
    target.webView = null;
    target.banner = null;
    target.scrollView = null;
    target.layoutSelectAttribute = null;
    target.textChoiced = null;
    target.layoutWareHouse = null;
    target.recyclerViewWareHouse = null;
    target.viewLine = null;
    target.layoutCommon = null;
    target.layoutActivityNotStart = null;
    target.layoutActivityStart = null;
    target.layoutActivityGroup = null;
    target.textGroupNum = null;
    target.textGroupPrice = null;
    target.textDayGroup = null;
    target.textHourgroup = null;
    target.textMinuteGroup = null;
    target.textSecondGroup = null;
    target.textNotStartPrice = null;
    target.textActivityPrice = null;
    target.textActivityStartTime = null;
    target.textActivityEndPrice = null;
    target.textActivitYuanlaiPrice = null;
    target.textPeriod = null;
    target.layoutPeriod = null;
    target.layoutActivityOnSale = null;
    target.textActivityOnSaleDate = null;
    target.textActivityOnSaleTime = null;
    target.textDay = null;
    target.textHour = null;
    target.textMinute = null;
    target.textSecond = null;
    target.layoutGroupList = null;
    target.recyclerViewGroupList = null;
    target.layoutCouponDetail = null;
    target.textCouponName1 = null;
    target.textCouponName2 = null;
    target.textCouponName3 = null;
    target.viewCouponLine = null;
    target.layoutActivityJuhuasuan = null;
    target.layout_activity_juhuasuan8 = null;
    target.text_juhuasuan_common_price8 = null;
    target.text_common_vip_price = null;
    target.text_juhuasuan_qiushou_price = null;
    target.text_juhuasuan_qiushou_vip_price = null;
    target.text_time_juhuasuan8 = null;
    target.textJuhuaSuanPrice = null;
    target.textJuhuaSuanCommonPrice = null;
    target.textDayJuhuasuan = null;
    target.textHourJuhuasuan = null;
    target.textMinuteJuhuasuan = null;
    target.textSecondJuhusuan = null;
    target.textDayXianShi = null;
    target.textHourXianShi = null;
    target.textMinuteXianShi = null;
    target.textSecondXianShi = null;
    target.text_juhuasuan_marking_price = null;
    target.layoutGroupRule = null;
    target.layoutCouponDetailChild = null;
    target.layoutJiFen = null;
    target.textJifenValue = null;
    target.viewLineJifen = null;
    target.text_qiushou_marking_price = null;
    target.text_group_marking_price = null;
    target.text_group_activity_vip_price = null;
    target.text_group_marking_vip_price = null;

    // Each anonymous listener holds the fragment through target, so removing the listeners breaks
    // the link from view to fragment; the stored fields are then nulled too.
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    // This view is reachable only through the stored field, so this is the one place its listener
    // is removed.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
