/*
 * Serves the payee-details screen with two independent requests. One fetches the address notice,
 * and the other saves a payee record under the logged-in user's id. Each success goes back to the
 * view's matching default callback, which does nothing unless the view overrides it.
 */
package com.ixriria.aumall.modules.order.a_refund_after.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressNoticeModel;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after.v.PaymentDetailView;
import com.ixriria.aumall.utils.SPUtils;

public class PaymentDetailPresenter extends BasePresenter<PaymentDetailView> {
    public PaymentDetailPresenter(PaymentDetailView baseView) {
        super(baseView);
    }

    public void getAddressNoticeInfo() {
        addDisposable(apiService.getAddressNoticeInfo(), new BaseObserver<BaseModel<AddressNoticeModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AddressNoticeModel> response) {
                baseView.getAddressNoticeInfoSuccess(response);
            }
        });
    }

    /**
     * A null model returns at once, without a request or callback, so the view hears nothing.
     */
    public void saveOrUpdatePayman(PaymentDetailModel model) {
        if (model == null) {
            return;
        }
        // The user id is read from the SPUtils store on each call. It must parse as an integer, or
        // Integer.valueOf throws before the request starts.
        String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        addDisposable(apiService.uploadPaymanInfo(model.getCard(), model.getCardBack(), model.getCardFront(), model.getCardName(), model.getDefault(), Integer.valueOf(userId), model.getId()),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> response) {
                        baseView.saveOrUpdatePaymanSuccess(response);
                    }
                });
    }
}
