/*
 * Holds one callback per list-screen request. Two deliver paged ReturnAfterModel results for the
 * refund and exchange lists, and three deliver string replies for cancel, confirm-receipt and
 * delete.
 */
package com.ixriria.aumall.modules.order.a_refund_after.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.a_refund_after.m.ReturnAfterModel;

public interface ReturnAfterListView extends BaseView {
    void getExchangeReceiveSuccess(BaseModel<String> response);

    void cancelReturnOrderBack(BaseModel<String> response);

    void getExchangeGoodsListSuccess(BaseModel<BasePageModel<ReturnAfterModel>> response);

    void getReturnAfterListDataSuccess(BaseModel<BasePageModel<ReturnAfterModel>> response);

    void deleteRefundSuccess(BaseModel<String> response);
}
