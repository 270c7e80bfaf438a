package com.ixriria.aumall.modules.order.a_refund_after.m;

import java.io.Serializable;

/**
 * 收款管理
 */
public class PaymentManagerModel implements Serializable {
}
