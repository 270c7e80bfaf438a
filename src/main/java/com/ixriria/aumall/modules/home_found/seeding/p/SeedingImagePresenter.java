/*
 * Presenter that only fetches the "grass" photo list for the seeding fragment view. getImageLists
 * sends the request through addDisposable, and its BaseObserver passes the wrapped list to
 * SeedingFragmentView.getImageUrlLists on success.
 */
package com.ixriria.aumall.modules.home_found.seeding.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingFragmentView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class SeedingImagePresenter extends BasePresenter<SeedingFragmentView> {

    public SeedingImagePresenter(SeedingFragmentView baseView) {
        super(baseView);
    }

    /**
     * 图片链接数组
     */
    public void getImageLists() {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");

        if (TextUtils.isEmpty(token)) {
        }

        // The request carries only the fixed "grass" key, so the same list comes back whether or
        // not a user is logged in.
        addDisposable(apiService.getPhotoListData("grass"), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> model) {
                baseView.getImageUrlLists(model);
            }
        });
    }

}
