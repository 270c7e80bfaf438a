/*
 * View callbacks with no defaults, so every implementer must handle the loaded order-check message
 * and the address confirmation.
 */
package com.ixriria.aumall.modules.home_me.message_new.v;

import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;

public interface OrderCheckView  extends BaseView {

    void getOrderCheckMsgSuccess(OrderCheckModel model);

    void confirmAddressSuccess();
}
