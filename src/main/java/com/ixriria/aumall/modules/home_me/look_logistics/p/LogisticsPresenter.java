/*
 * Fetches logistics data for the look-logistics screen and hands each result back to the bound
 * view. Each method wraps one apiService call in addDisposable with a BaseObserver built on
 * baseView. Its onSuccess forwards either the whole BaseModel or just its data to the matching
 * LookLogisticsView callback. The presenter holds no fields of its own; the service, the view and
 * the disposables come from BasePresenter.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LookLogisticsModel;
import com.ixriria.aumall.modules.home_me.look_logistics.v.LookLogisticsView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;
import java.util.Map;

public class LogisticsPresenter extends BasePresenter<LookLogisticsView> {

    public LogisticsPresenter(LookLogisticsView lookLogisticsView) {
        super(lookLogisticsView);
    }

    /**
     * This Integer overload sends no token, unlike the String overload below. The page and payment
     * serial go straight to the return-logistics endpoint.
     */
    public void getLogisticsInfoData(Integer page, Integer paySerial) {
        addDisposable(apiService.getLookLogisticsReturnDataList(page, paySerial), new BaseObserver<BaseModel<LookLogisticsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LookLogisticsModel> model) {
                baseView.getLogisticsListData(model);

            }
        });
    }

    /**
     * This String overload reads the stored token and sends it ahead of the page and serial.
     */
    public void getLogisticsInfoData(Integer page, String paySerial) {
        String token = SPUtils.getToken();
        // A missing token is replaced with an empty string, so the request carries an empty value
        // rather than null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getLookLogisticsDataList(token, page, paySerial), new BaseObserver<BaseModel<LookLogisticsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LookLogisticsModel> model) {
                baseView.getLogisticsListData(model);

            }
        });
    }

    public void getDeliveryDocList(String deliverNo) {
        addDisposable(apiService.getDeliverDocList(token, deliverNo), new BaseObserver<BaseModel<List<Map<String, Object>>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<Map<String, Object>>> model) {
                baseView.getDeliveryDocList(model);

            }
        });
    }

    /**
     * sort and shipmentName are not sent. They come back unchanged with shipmentId so the view can
     * match each result to its request.
     */
    public void getDeliverNewList(Integer sort, String deliveryNo, Integer shipmentId, String shipmentName) {
        addDisposable(apiService.getDeliverNewDocList(deliveryNo, shipmentId), new BaseObserver<BaseModel<LookLogisticsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LookLogisticsModel> model) {
                // Only the data part reaches the view. The caller's sort, shipmentId and
                // shipmentName are echoed back unchanged alongside it.
                baseView.getLogisticsNewListData(sort, model.getData(), shipmentId, shipmentName);

            }
        });
    }

    public void getDeliveryDocReturnList(Integer sendPerson, String returnNo, Integer type) {
        // The arguments go to getDeliverDocList in the order sendPerson, type, returnNo. This
        // overload differs from the (token, deliverNo) one used in getDeliveryDocList.
        addDisposable(apiService.getDeliverDocList(sendPerson, type, returnNo), new BaseObserver<BaseModel<List<LookLogisticsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LookLogisticsModel>> model) {
                // The view receives only the list payload. Its default getReturnDeliverList does
                // nothing unless a screen overrides it.
                baseView.getReturnDeliverList(model.getData());

            }
        });
    }

}
