/*
 * Declares one optional callback, a no-op by default, for a successful exchange.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import com.ixriria.aumall.base.view.BaseView;

public interface ActivateShopcouponView extends BaseView {
    default void exchangeCouponSuccess() {}
}
