/*
 * Presenter for the seeding task view: it loads a paged list of task records, sends a like for a
 * post, and fetches the "grass" photo list. Each method builds one apiService request, registers
 * it with addDisposable, and on success hands the wrapped model to the matching SeedingTaskView
 * callback. The task list and like calls send the stored login token, or an empty string when none
 * is saved.
 */
package com.ixriria.aumall.modules.home_found.seeding.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingTaskModel;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingTaskView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class SeedingTaskPresenter extends BasePresenter<SeedingTaskView> {

    public SeedingTaskPresenter(SeedingTaskView baseView) {
        super(baseView);
    }


    /**
     * 任务完成列表
     */
    public void getSeedingTaskList(int page, int pageSize) {
        // Read on each call from shared preferences, so the request always uses the current login
        // state.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // Page and page size are passed straight through with no checks, so their range is
        // whatever the server accepts.
        addDisposable(apiService.getTaskList(token, page, pageSize), new BaseObserver<BaseModel<BasePageModel<SeedingTaskModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SeedingTaskModel>> model) {
                baseView.getSeedingTaskList(model);
            }
        });
    }

    /***********************************************种草*****************************************/

    /**
     * 种草点赞
     */
    @Override
    public void likeSave(Integer seedingId, int type) {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.likeSave(token, seedingId), new BaseObserver<BaseModel<LikeNumModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LikeNumModel> model) {
                // The like result reaches the view through the same likeSaveSuccess callback used
                // by the child presenter.
                baseView.likeSaveSuccess(model);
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

        // Same fixed "grass" request as in the other seeding presenters; the token is not sent.
        addDisposable(apiService.getPhotoListData("grass"), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> model) {
                baseView.getImageUrlLists(model);
            }
        });
    }

}
