/*
 * Loads topic pages and a photo list through the shared API service and passes the results to the
 * view callback. Each request is registered with addDisposable along with an observer tied to the
 * same view. The observer forwards only the unwrapped data: the page's item list for topics and
 * the plain list for photos.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.callback.ListDateCallBack;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;

import java.util.List;

public class ThemePresenter extends BasePresenter<ListDateCallBack<ThemeDTO>> {


    public ThemePresenter(ListDateCallBack<ThemeDTO> baseView) {
        super(baseView);
    }

    /**
     * Fetches one page of topics for the given id. On success only the page's item list reaches
     * the view, so the page's other fields go no further.
     */
    public void getThemeDates(Integer id, int pageNo) {
        addDisposable(apiService.getTopicList(id, pageNo), new BaseObserver<BaseModel<BasePageModel<ThemeDTO>>>(baseView) {
            @Override
            protected void onStart() {

            }

            @Override
            public void onSuccess(BaseModel<BasePageModel<ThemeDTO>> model) {
                baseView.onSuccessCallBack(model.getData().getList());
            }

            @Override
            public void onError(String errorMsg) {
                // Base error handling runs first. Then the view's error callback is invoked
                // without the message.
                super.onError(errorMsg);
                baseView.onErrorCallBack();
            }
        });
    }

    public void getPhotoList() {
        // Requests photo data with the argument 5 and forwards the list unchanged. Errors are left
        // to the base observer alone.
        addDisposable(apiService.getPhotoListData(5), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> model) {
                baseView.getJobFirstPhotoListSuccess(model.getData());
            }
        });
    }
}
