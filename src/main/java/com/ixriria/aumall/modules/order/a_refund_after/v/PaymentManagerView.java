/*
 * Holds the callbacks for the payee list: one receives a page of records, the other receives the
 * delete reply together with the model that was deleted.
 */
package com.ixriria.aumall.modules.order.a_refund_after.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;

public interface PaymentManagerView extends BaseView {

    void getPaymentListDataSuccess(BaseModel<BasePageModel<PaymentDetailModel>> response);

    void deletePaymentByIdSuccess(BaseModel<String> response, PaymentDetailModel paymentDetailModel);
}
