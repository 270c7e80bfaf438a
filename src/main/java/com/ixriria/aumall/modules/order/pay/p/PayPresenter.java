/*
 * Sends the payment screen's server calls for a PayView. Each method builds an apiService request,
 * hands it with a BaseObserver to addDisposable, and passes the successful result to the matching
 * PayView callback. postPayNewInfo and the three-argument getPayWayList send the inherited token
 * field. The other methods read SPUtils.getToken() on each call and send "" when it is null or
 * empty. postPayNewInfo writes its order fields into the map the caller passes in.
 */
package com.ixriria.aumall.modules.order.pay.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.order.pay.m.PayWayModel;
import com.ixriria.aumall.modules.order.pay.v.PayView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView baseView) {
        super(baseView);
    }

    /**
     * 提交支付信息，订单参数会放入 paramsMap 中一起提交
     *
     * @param orderNo         订单号
     * @param payType         支付方式
     * @param orderType       订单类型
     * @param isMixPayWayType 混合支付类型
     * @param paramsMap       其它参数，可为空
     */
    public void postPayNewInfo(String orderNo, String payType, String orderType, String isMixPayWayType, Map<String, String> paramsMap) {
        // Callers may pass null and still send the four order fields below.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        // These puts change the caller's map and overwrite any same-named keys it already held.
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("payWay", payType);
        paramsMap.put("orderType", orderType);
        paramsMap.put("isMixPayWayType", isMixPayWayType);
        // The whole map goes up as the request body; the success result goes unchanged to
        // postPayInfoNewSuccess.
        addDisposable(apiService.postPayInfoNew(token, paramsMap), new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<Map<String, Object>> bean) {
                baseView.postPayInfoNewSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }
        });
    }

    /**
     * 查询支付结果
     *
     * @param orderId
     */
    public void getOrderStatus(String orderId, String orderType) {
        String l_token = SPUtils.getToken();
        // isEmpty is true for null and "", so a missing token is sent as an empty string.
        if (TextUtils.isEmpty(l_token)) {
            l_token = "";
        }
        addDisposable(apiService.getOrderStatus(l_token, orderId, orderType), new BaseObserver<BaseModel<Integer>>(baseView) {

            @Override
            public void onSuccess(BaseModel<Integer> bean) {
                baseView.getOrderStatusSuccess(bean);
            }
        });
    }

    /**
     * 验证支付密码
     *
     * @param payPassword
     */
    public void checkOutPayPassword(String payPassword) {
        String l_token = SPUtils.getToken();
        if (TextUtils.isEmpty(l_token)) {
            l_token = "";
        }
        // The password is sent as given; the server reply goes to checkPayPasswordSuccess.
        addDisposable(apiService.checkOutPayPassword(l_token, payPassword), new BaseObserver<BaseModel<String>>(baseView) {

            @Override
            public void onSuccess(BaseModel<String> bean) {
                baseView.checkPayPasswordSuccess(bean);
            }
        });
    }

    /**
     * 判断是否有支付密码
     */
    public void getIsHavePassword() {
        String l_token = SPUtils.getToken();
        if (TextUtils.isEmpty(l_token)) {
            l_token = "";
        }
        // The Android ID of the application context is sent as the device number along with the
        // token.
        String deviceNo = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.getHavePayPassword(l_token, deviceNo), new BaseObserver<BaseModel<HavePayPasswordModel>>(baseView) {

            @Override
            public void onSuccess(BaseModel<HavePayPasswordModel> bean) {
                baseView.getIsHavePayPassword(bean);
            }
        });
    }

    /**
     * 获取支付方式列表
     *
     * @param orderNo   订单号
     * @param odrerType 订单类型
     * @param payType 支付方式
     */
    public void getPayWayList(String orderNo, String odrerType, String payType) {
        // This overload uses the inherited token field and also passes payType, so the server can
        // filter by pay way.
        addDisposable(apiService.getPayWayList(token, orderNo, odrerType, payType), new BaseObserver<BaseModel<PayWayModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PayWayModel> bean) {
                baseView.getPayWayListCallBack(bean);
            }
        });
    }


    /**
     * 获取支付方式列表
     *
     * @param orderNo   订单号
     * @param odrerType 订单类型
     */
    public void getPayWayList(String orderNo, String odrerType) {
        String l_token = SPUtils.getToken();
        // Unlike the overload above, this one reads the stored token afresh and sends "" when it
        // is null or empty.
        if (TextUtils.isEmpty(l_token)) {
            l_token = "";
        }
        addDisposable(apiService.getPayWayList(l_token, orderNo, odrerType),
                new BaseObserver<BaseModel<PayWayModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<PayWayModel> bean) {
                        // Both overloads send their result to the same getPayWayListCallBack, so
                        // the view cannot tell which one was called.
                        baseView.getPayWayListCallBack(bean);
                    }
                });
    }
}
