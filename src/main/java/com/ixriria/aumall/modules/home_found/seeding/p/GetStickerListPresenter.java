/*
 * Fetches the sticker list in one request, sending the stored token, and passes the whole paged
 * result to GetSticketListActivityView.getStickerListSuccess. The request is tied to the presenter
 * through addDisposable, and only success reaches the view from here.
 */
package com.ixriria.aumall.modules.home_found.seeding.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.seeding.m.StickerModel;
import com.ixriria.aumall.modules.home_found.seeding.v.GetSticketListActivityView;
import com.ixriria.aumall.utils.SPUtils;

public class GetStickerListPresenter extends BasePresenter<GetSticketListActivityView> {

    public GetStickerListPresenter(GetSticketListActivityView baseView) {
        super(baseView);
    }

    public void getSticketListData() {
        String token = SPUtils.getToken();
        // A null or empty token is replaced by an empty string, so the request always carries a
        // token argument.
        if (TextUtils.isEmpty(token)) token = "";

        addDisposable(apiService.getStickerList(token), new BaseObserver<BaseModel<BasePageModel<StickerModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<StickerModel>> result) {
                baseView.getStickerListSuccess(result);
            }
        });
    }
}
