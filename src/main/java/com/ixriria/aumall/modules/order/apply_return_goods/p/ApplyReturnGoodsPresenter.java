/*
 * Sends the return and exchange requests of the apply-return screen and hands each reply to
 * ApplyReturnGoodsView. Each public method builds one apiService call and registers it with
 * addDisposable together with a BaseObserver bound to baseView. In onSuccess it passes the whole
 * BaseModel to the matching view callback. The methods keep no state of their own, so they can be
 * called in any order; only getReturnGoodsList sends the inherited token.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.v.ApplyReturnGoodsView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ApplyReturnGoodsPresenter extends BasePresenter<ApplyReturnGoodsView> {


    public ApplyReturnGoodsPresenter(ApplyReturnGoodsView baseView) {
        super(baseView);
    }

    /**
     * Queries by order id; orderId reaches apiService unchanged, even when it is null.
     */
    public void getReturnGoodsList(Integer orderId) {
        addDisposable(apiService.getApplyReturnGoodsList(token,orderId), new BaseObserver<BaseModel<ApplyForReturnGoodsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplyForReturnGoodsModel> model) {
                baseView.getApplyReturnGoodsListSuccess(model);
            }
        });
    }

    /**
     * type 为 2 时查询换货信息，否则查询退货信息
     */
    public void getReturnGoodsMsg(String returnId, int type) {
        // With type 1 or 0 the return query runs, as it does for any value other than 2. Both
        // replies go to getReturnGoodsMsgSuccess, so the callback alone does not say which query
        // answered.
        addDisposable(type == 2 ? apiService.getExchangeGoodsMsg(returnId) : apiService.getReturnGoodsMsg(returnId),
                new BaseObserver<BaseModel<ApplyForReturnGoodsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplyForReturnGoodsModel> model) {
                baseView.getReturnGoodsMsgSuccess(model);
            }
        });
    }


    /**
     * 选择退货商品或取消
     */
    public void chooceGoods(Integer orderGoodsId, String isSelect
            , Integer maxNum, Integer num) {
        // isSelect is sent as a String here while ApplyReturnGoodsModel keeps it as an Integer, so
        // a caller holding the model value must turn it into text first.
        addDisposable(apiService.chooceGoods(orderGoodsId, isSelect, maxNum, num), new BaseObserver<BaseModel<ApplyForReturnGoodsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplyForReturnGoodsModel> model) {
                baseView.chooceGoodsSuccess(model);
            }
        });
    }


    /**
     * 提交退货商品
     */
    public void saveReturnGoods(String content, String
            returnNo, String mobile, String name,
                                String picList, BigDecimal userallamount,
                                Integer goodstatus, String saleReason) {
        // The eight arguments go to saveReturn in the order received, so swapping two String
        // parameters such as mobile and name still compiles but sends them in each other's place.
        addDisposable(apiService.saveReturn(content, returnNo, mobile, name, picList, userallamount, goodstatus, saleReason),
                new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Map<String, Object>> model) {
                baseView.saveReturnInfoSuccess(model);
            }
        });
    }

    /**
     * 提交换货商品
     */
    public void commitExchangeGoods(Integer addressId, String content
            , String exchangeNo, Integer goodstatus, String mobile, String name
            , Integer payManInfoId, String picList, String saleReason) {
        // Same positional rule: the arguments map by order onto commitExchangeGoods.
        addDisposable(apiService.commitExchangeGoods(addressId, content, exchangeNo, goodstatus, mobile, name, payManInfoId, picList, saleReason), new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Map<String, Object>> model) {
                baseView.commitExchangeGoodsInfoSuccess(model);
            }
        });
    }

    /**
     * Takes no input and hands the reply's list of reason strings to the view.
     */
    public void getReturnGoodsSaleReason() {
        addDisposable(apiService.getReturnGoodsSaleReason(), new BaseObserver<BaseModel<List<String>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<String>> model) {
                baseView.getReturnGoodsSaleReasonSuccess(model);
            }
        });
    }
}
