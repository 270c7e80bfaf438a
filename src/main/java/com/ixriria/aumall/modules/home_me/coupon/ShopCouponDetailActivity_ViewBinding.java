/*
 * Connects ShopCouponDetailActivity's header views, status button, list and refresh layout to
 * their layout ids, and releases them on unbind. The constructor calls the base binding first and
 * then assigns each field. unbind clears this class's fields and then hands over to the base.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCouponDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private ShopCouponDetailActivity target;

  public ShopCouponDetailActivity_ViewBinding(ShopCouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponDetailActivity_ViewBinding(ShopCouponDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message names the
    // field. The status button reads btn_buy and the list reads recyclerView, so renaming ids in
    // the layout needs matching changes here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.textMoneyFlag = Utils.findRequiredViewAsType(source, R.id.text_money_flag, "field 'textMoneyFlag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMonyTip = Utils.findRequiredViewAsType(source, R.id.text_money_user_norm, "field 'tvMonyTip'", TextView.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.remain_num, "field 'tvRemainNum'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponScope = Utils.findRequiredViewAsType(source, R.id.text_scope, "field 'tvCouponScope'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.text_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.btnSendStatus = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnSendStatus'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCouponDetailActivity target = this.target;
    // Throws instead of returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.textMoneyFlag = null;
    target.tvMoney = null;
    target.tvMonyTip = null;
    target.tvRemainNum = null;
    target.tvCouponName = null;
    target.tvCouponScope = null;
    target.tvCouponTime = null;
    target.btnSendStatus = null;
    target.recyclerView = null;

    super.unbind();
  }
}
