/*
 * Receives the server reply after an order's identity-card details are saved.
 */
package com.ixriria.aumall.modules.order.a_refund_after.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface OrderDetailIdCardView extends BaseView {
    //保存身份证信息
    void getOrderDetailIdCardSuccess(BaseModel<String> response);
}
