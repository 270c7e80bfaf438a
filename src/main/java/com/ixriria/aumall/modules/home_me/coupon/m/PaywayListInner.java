package com.ixriria.aumall.modules.home_me.coupon.m;

import com.ixriria.aumall.modules.order.pay.m.PayWayModel;

/**
 * One pay way of the shopping-voucher pay list: the same entry as the order pay list's.
 */
public class PaywayListInner extends PayWayModel.PayTypeInfos {
}
