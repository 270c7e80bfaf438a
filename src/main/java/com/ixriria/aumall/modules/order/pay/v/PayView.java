/*
 * Callback contract a pay presenter uses to hand results back to the screen: the pay way list, the
 * result of posting pay info, whether a pay password exists, the order status code and the pay
 * password check, each wrapped in BaseModel.
 */
package com.ixriria.aumall.modules.order.pay.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.order.pay.m.PayWayModel;

import java.util.Map;

public interface PayView extends BaseView {
    /**
     *  支付方式
     * @param model
     */
    void getPayWayListCallBack(BaseModel<PayWayModel> model);

    /**
     *  支付成功
     * @param model
     */
    void postPayInfoNewSuccess(BaseModel<Map<String, Object>> model);

    /**
     *  支付密码是否存在
     * @param model
     */
    void getIsHavePayPassword(BaseModel<HavePayPasswordModel> model);

    /**
     * 查询订单状态
     * @param model
     */
    void getOrderStatusSuccess(BaseModel<Integer> model);
    

    /**
     * 验证支付密码成功
     */
    void checkPayPasswordSuccess(BaseModel<String> model);
}
