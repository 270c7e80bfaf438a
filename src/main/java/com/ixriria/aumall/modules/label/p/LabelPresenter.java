/*
 * Loads one page of goods for a classify id and passes the server reply to the attached LabelView.
 * The stored login token is sent as an empty string when none is saved. The request is registered
 * through addDisposable, and its success callback calls the view's getLabelListSuccess.
 */
package com.ixriria.aumall.modules.label.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.label.view.LabelView;
import com.ixriria.aumall.utils.SPUtils;

public class LabelPresenter extends BasePresenter<LabelView> {

    public LabelPresenter(LabelView baseView) {
        super(baseView);
    }


    /**
     * Takes coursesClassifyId and pageNum as they are and forwards both to the service call with
     * the token. Only onSuccess is overridden here.
     */
    public void getLabelListData(Integer coursesClassifyId, Integer pageNum) {
        String token = SPUtils.getToken();

        // Turns a null or empty token into "", so the service call always gets a non-null string.
        token = TextUtils.isEmpty(token) ? "" : token;
        addDisposable(apiService.getLabelListData(token, coursesClassifyId, pageNum), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> basePageModelBaseModel) {
                LabelPresenter.this.baseView.getLabelListSuccess(basePageModelBaseModel);
            }
        });
    }
}
