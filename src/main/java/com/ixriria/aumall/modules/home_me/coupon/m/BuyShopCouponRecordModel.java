/*
 * Serializable type that declares no fields or methods.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

public class BuyShopCouponRecordModel implements Serializable {
}
