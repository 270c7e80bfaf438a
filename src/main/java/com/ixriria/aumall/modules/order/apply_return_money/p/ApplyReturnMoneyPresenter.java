/*
 * Presenter for the refund request screen; it holds the ApplyReturnMoneyView that the activity
 * hands it.
 */
package com.ixriria.aumall.modules.order.apply_return_money.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.apply_return_money.v.ApplyReturnMoneyView;
import com.ixriria.aumall.utils.SPUtils;

public class ApplyReturnMoneyPresenter extends BasePresenter<ApplyReturnMoneyView> {

    public ApplyReturnMoneyPresenter(ApplyReturnMoneyView mView) {
        super(mView);
    }

    /**
     * Reads the saved login token first and returns without further work when the token is empty.
     */
    public void saveReturnInfo(String orderId, String reason, String orderGoodsIds) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)){
            return;
        }
    }
}
