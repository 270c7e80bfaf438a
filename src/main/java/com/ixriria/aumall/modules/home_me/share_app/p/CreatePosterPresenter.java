/*
 * Fetches two pieces for a share poster, a photo list and a code image, through apiService, each
 * wrapped by addDisposable, and hands each response to the matching CreatePosterView callback. The
 * two requests are independent, and no call order between them is enforced here.
 */
package com.ixriria.aumall.modules.home_me.share_app.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.share_app.v.CreatePosterView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class CreatePosterPresenter extends BasePresenter<CreatePosterView> {

    public CreatePosterPresenter(CreatePosterView baseView) {
        super(baseView);
    }

    /**
     * Requests the photo list with the fixed argument 7 and forwards the whole BaseModel,
     * unchecked, to the view; only onSuccess is overridden, so any other outcome is left to
     * BaseObserver, which is built with the view.
     */
    public void getImageLists() {
        addDisposable(apiService.getPhotoListData(7), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> m) {
                baseView.getImageUrlLists(m);
            }
        });
    }

    public void getTwoCodeImage() {
        // TextUtils.isEmpty is true for both null and empty, so a missing token becomes an empty
        // string and the request is still sent, never with a null token.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getTwoCodeImage(token), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> m) {
                baseView.getTwoCodeImage(m);
            }
        });
    }
}
