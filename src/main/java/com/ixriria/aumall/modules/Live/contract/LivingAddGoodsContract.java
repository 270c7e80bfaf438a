/*
 * Posts a LiveAddGoodsModel to add goods to a live and reports success or failure to the view.
 */
package com.ixriria.aumall.modules.Live.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.model.LiveAddGoodsModel;

import io.reactivex.Observable;

public interface LivingAddGoodsContract {

    interface View extends BaseView {

        void addLivingGoodsSuccess(BaseModel<String> model);

        void addLivingGoodsFail(String msg);
    }


    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //添加直播商品
        public void addLivingGoods(LiveAddGoodsModel model) {
            // The model is handed to apiService as given, with no checks here.
            Observable<BaseModel<String>> observable = apiService.addLivingGoods("https://app.shop.example/app/live/liveProduct/create", model);
            addDisposable(observable, new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    baseView.addLivingGoodsSuccess(model);
                }

                // super.onError runs first so BaseObserver's default error handling still happens;
                // the view then gets the message through addLivingGoodsFail.
                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    baseView.addLivingGoodsFail(msg);
                }
            });
        }
    }
}
