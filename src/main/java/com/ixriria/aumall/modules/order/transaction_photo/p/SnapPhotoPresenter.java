/*
 * Presenter that fetches snapshot data for an order screen and hands each response to the bound
 * view. Each method starts one request from the shared apiService and wraps its callback in a
 * BaseObserver tied to the view. It registers that callback with addDisposable so the base
 * presenter can track the subscription. Only the success path is handled here, and the result is
 * forwarded to the view unchanged.
 */
package com.ixriria.aumall.modules.order.transaction_photo.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.order.transaction_photo.model.SnapPhotoGoodsListModel;
import com.ixriria.aumall.modules.order.transaction_photo.view.SnapPhotoView;
import com.ixriria.aumall.utils.SPUtils;

public class SnapPhotoPresenter extends BasePresenter<SnapPhotoView> {

    public SnapPhotoPresenter(SnapPhotoView baseView) {
        super(baseView);
    }

    public void getSnapPhotoGoodsList(String orderId){
        // The stored login token is read on every call, so a token saved after the presenter was
        // built is still used.
        String token = SPUtils.getToken();
        addDisposable(apiService.getSnapPhotoGoodsList(token, orderId),
                new BaseObserver<BaseModel<SnapPhotoGoodsListModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<SnapPhotoGoodsListModel> model) {
                        baseView.getSnapPhotoGoodsListSuccess(model);
                    }
                });
    }

    public void getSnapGoodsDetail(Integer goodsId){
        addDisposable(apiService.getSnapGoodsDetail(token, goodsId),
                new BaseObserver<BaseModel<GoodsDetailModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<GoodsDetailModel> model) {
                        baseView.getSnapGoodsDetailSuccess(model);
                    }
                });
    }

    public void getGoodsDetailH5Data(Integer goodsId){
        // This request sends only the goods id, with no token.
        addDisposable(apiService.getGoodsDetailData(goodsId),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        baseView.getGoodsDetailH5DataSuccess(model);
                    }
                });
    }

}
