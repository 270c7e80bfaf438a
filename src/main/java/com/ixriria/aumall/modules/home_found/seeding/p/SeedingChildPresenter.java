/*
 * Presenter for the seeding child fragment that fetches a post's detail, a paged post list, a like
 * action and a photo list from apiService. Each public method builds one request and passes it to
 * addDisposable with a BaseObserver tied to the view. Each onSuccess hands the wrapped BaseModel
 * unchanged to the matching SeedingChildFragmentView callback. The detail, list and like calls
 * read the login token from shared preferences under "token" and send an empty string when it is
 * missing.
 */
package com.ixriria.aumall.modules.home_found.seeding.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingChildFragmentView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class SeedingChildPresenter extends BasePresenter<SeedingChildFragmentView> {

    public SeedingChildPresenter(SeedingChildFragmentView baseView) {
        super(baseView);
    }


    public void getSeedingDetailData(String id) {

        // The token is read fresh on every call, so a login or logout takes effect on the next
        // request.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");

        // TextUtils.isEmpty is true for both null and "", so the API always gets a non-null token
        // string.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.getSeedingDetailData(token, id), new BaseObserver<BaseModel<MatterBBSDetailDTO>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MatterBBSDetailDTO> BaseModel) {
                // The whole wrapper is forwarded, so the view must unwrap the detail object
                // itself.
                baseView.LoadingSeedingSuccess(BaseModel);
            }
        });
    }

    public void getGrassList(int page) {

        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");

        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        // Here the page number comes before the token, unlike the detail and like calls, which put
        // the token first.
        addDisposable(apiService.getGrassList(page, token), new BaseObserver<BaseModel<BasePageModel<MatterBBSDetailDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> model) {
                // The paged wrapper goes to the view as is; any merging of pages for scrolling is
                // up to the view.
                baseView.getGrassListSuccess(model);
            }
        });
    }

    public void likeSave(Integer id) {

        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");

        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.likeSave(token, id), new BaseObserver<BaseModel<LikeNumModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LikeNumModel> BaseModel) {
                // The like result model is passed through unchanged for the view to update its
                // count display.
                baseView.likeSaveSuccess(BaseModel);
            }
        });
    }


    /**
     * 图片链接数组
     */
    public void getImageLists() {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");

        if (TextUtils.isEmpty(token)) {
        }

        // The photo list is requested by the fixed "grass" key and no token is passed, so the
        // result does not depend on login state.
        addDisposable(apiService.getPhotoListData("grass"), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> model) {
                baseView.getImageUrlLists(model);
            }
        });
    }

}
