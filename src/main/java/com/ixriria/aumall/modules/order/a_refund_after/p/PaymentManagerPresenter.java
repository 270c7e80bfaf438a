/*
 * Loads a page of saved payee records and deletes one by id, reporting each success to the list
 * view.
 */
package com.ixriria.aumall.modules.order.a_refund_after.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after.v.PaymentManagerView;

public class PaymentManagerPresenter extends BasePresenter<PaymentManagerView> {

    public PaymentManagerPresenter(PaymentManagerView baseView) {
        super(baseView);
    }

    /**
     * The page number and token go to the service as given. The caller supplies the token instead
     * of it being read from storage here.
     */
    public void getPaymentList(Integer page, String token) {
        addDisposable(apiService.getPaymentList(page, token),
                new BaseObserver<BaseModel<BasePageModel<PaymentDetailModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<PaymentDetailModel>> response) {
                        baseView.getPaymentListDataSuccess(response);
                    }
                });
    }

    /**
     * The same model object is handed back with the delete reply, so the view can match it against
     * its own list.
     */
    public void deletePayment(PaymentDetailModel paymentDetailModel) {
        addDisposable(apiService.deletePaymentById(paymentDetailModel.getId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> response) {
                baseView.deletePaymentByIdSuccess(response, paymentDetailModel);
            }
        });
    }
}
