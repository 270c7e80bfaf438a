/*
 * Sends an order's identity-card details to the server with the logged-in user's id and passes the
 * server reply to the view.
 */
package com.ixriria.aumall.modules.order.a_refund_after.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.order.a_refund_after.v.OrderDetailIdCardView;
import com.ixriria.aumall.modules.order.order_detail.m.ReceiverOrderCard;
import com.ixriria.aumall.utils.SPUtils;

public class OrderDetailIdCardPresenter extends BasePresenter<OrderDetailIdCardView> {
    public OrderDetailIdCardPresenter(OrderDetailIdCardView baseView) {
        super(baseView);
    }

    /**
     * Picks the request type from the card's id: 0 sends type 2 (add), and any other id, such as
     * 15, sends type 1 (update) with that id. The id argument is passed through to the request
     * unchanged.
     */
    public void saveOrUpadteIdInfo(ReceiverOrderCard model, String id) {
        int type;
        if (model.getId()==0){
            type=2;//add
        }else{
            type=1;//update
        }
        // The stored userId must parse as an integer, or Integer.valueOf throws before any request
        // is made.
        String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        addDisposable(apiService.uploadOrderIdCardInfo(model.getId(), Integer.valueOf(userId), id, model.getCardName(), model.getCard(), model.getCardFront(), model.getCardBack(), type),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> response) {
                        baseView.getOrderDetailIdCardSuccess(response);
                    }
                });
    }
}
