/*
 * Sends three independent requests through the inherited apiService and passes each result to the
 * bound SplachView. Each request is registered with addDisposable together with a BaseObserver
 * built on the view, so BasePresenter and BaseObserver decide how long the subscription lives and
 * how errors are handled by default. The three methods share no state and can be called in any
 * order. Only the bottom-config request reports failure to the view.
 */
package com.ixriria.aumall.modules.splach.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.im.bean.ChatAddress;
import com.ixriria.aumall.modules.splach.model.BottomAppImgDTO;
import com.ixriria.aumall.modules.splach.v.SplachView;

import java.util.List;

public class SplachPresenter extends BasePresenter<SplachView> {
    public SplachPresenter(SplachView baseView) {
        super(baseView);
    }

    //获取启动图片列表
    public void getImageLists() {
        // The argument 6 is passed through to getPhotoListData as it stands.
        addDisposable(apiService.getPhotoListData(6),
                new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SysPhotoModel>> listBaseModel) {
                        // Passes the whole BaseModel wrapper, so the view unwraps the data itself.
                        baseView.getSplachImageSuccess(listBaseModel);
                    }
                });
    }

    //获取app底部配置项
    public void getAppBottomImg() {
        addDisposable(apiService.getAppBottomImg(),
                new BaseObserver<BaseModel<List<BottomAppImgDTO>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<BottomAppImgDTO>> listBaseModel) {
                        // Unlike the other two callbacks, this one unwraps the response and
                        // forwards only its data list.
                        baseView.getAppBottomImgSuccess(listBaseModel.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so BaseObserver's default error handling still
                        // happens before the view is told through getAppBottomImgFail.
                        super.onError(e);
                        baseView.getAppBottomImgFail();
                    }
                });
    }

    //获取IM的IP和Port
    public void getChatIpAndPort() {
        addDisposable(apiService.getChatIpAndPort(),
                new BaseObserver<BaseModel<ChatAddress>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ChatAddress> baseModel) {
                        // Passes the full wrapper, as getImageLists does.
                        baseView.getChatIpAndPortSuccess(baseModel);
                    }
                });
    }
}
