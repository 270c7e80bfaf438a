/*
 * Handles linked accounts: switching by id, loading the paged list and deleting a selection. Each
 * call registers a request through addDisposable and forwards the success model to its view
 * callback. The list and delete requests carry the stored token; the switch request sends only the
 * id.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.model.AddManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.model.ManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.view.ManagerIdView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class ManagerIdPresenter extends BasePresenter<ManagerIdView> {
    public ManagerIdPresenter(ManagerIdView baseView) {
        super(baseView);
    }


    /**
     * Only the id is sent, with no token argument.
     */
    public void switchManagerId(Integer id) {
        addDisposable(apiService.switchManagerId(id), new BaseObserver<BaseModel<AddManagerIdModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AddManagerIdModel> model) {
                baseView.switchManagerIdSuccess(model);
            }
        });
    }

    public void getManagerIdList() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        // The result is a page model of account entries.
        addDisposable(apiService.getManageIdList(token), new BaseObserver<BaseModel<BasePageModel<ManagerIdModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<ManagerIdModel>> model) {
                baseView.getManageIdListSuccess(model);
            }
        });
    }

    public void deleteManagerIds(List<ManagerIdModel> idModels) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // Builds a comma-separated id string; e.g. ids 3 and 7 give "3,7," and the trailing comma
        // is then cut to "3,7".
        StringBuilder ids = new StringBuilder();
        for (ManagerIdModel idModel : idModels) {
            ids.append(idModel.getUserGroupId()).append(",");
        }
        // The list must not be empty: with no comma, lastIndexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        ids = new StringBuilder(ids.substring(0, ids.lastIndexOf(",")));

        addDisposable(apiService.deleteManagerIds(token,ids.toString()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.deleteManagerIdsSuccess(model);
            }
        });
    }
}
