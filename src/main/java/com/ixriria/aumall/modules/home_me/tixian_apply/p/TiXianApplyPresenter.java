/*
 * Runs the withdrawal application screen's server calls. Each public method builds one apiService
 * request, registers it through addDisposable with a BaseObserver tied to the view, and passes
 * only the successful reply to the matching TiXianApplyView callback, unchanged. The presenter
 * keeps no state between calls, so the screen decides the order: typically flags and accounts
 * first, then the upgrade check, the pay-password check and the submit.
 */
package com.ixriria.aumall.modules.home_me.tixian_apply.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.FundListModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.LsxzModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.v.TiXianApplyView;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.utils.CommonUtils;

import java.util.List;

/**
 * 提现申请: each step sends one request and hands the successful reply to TiXianApplyView.
 */
public class TiXianApplyPresenter extends BasePresenter<TiXianApplyView> {

    /**
     * The view passed here becomes baseView, the target of every onSuccess callback below.
     */
    public TiXianApplyPresenter(TiXianApplyView view) {
        super(view);
    }

    /**
     * Pay-password, fingerprint and face flags of this device, plus the withdrawal hint.
     */
    public void getIsHavePassword() {
        // The device's Android ID goes with the token, so the flags in the reply belong to this
        // device as well as to the user.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.getHavePayPassword(token, androidId), new BaseObserver<BaseModel<HavePayPasswordModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HavePayPasswordModel> model) {
                baseView.getIsHavePayPassword(model);
            }
        });
    }

    /**
     * Sends the typed pay password with the token; the reply's String payload reaches
     * checkPayPasswordSuccess as it came.
     */
    public void checkOutPayPassword(String password) {
        addDisposable(apiService.checkOutPayPassword(token, password), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.checkPayPasswordSuccess(model);
            }
        });
    }

    /**
     * 可提现的资金账户
     */
    public void getChoiceFundIdList() {
        // Unlike the other requests here, this one is built without the token or any argument.
        addDisposable(apiService.getChoiceFundIdList(), new BaseObserver<BaseModel<List<FundListModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FundListModel>> model) {
                baseView.getChoiceFundIdListSuccess(model);
            }
        });
    }

    /**
     * Asks whether the account must be upgraded before this withdrawal; no data means it need not.
     */
    public void checkLsxzId(String amount, Integer cardId, int type, Integer btnType) {
        // The amount stays a String, and the four values go to postCheckLsxz in the order they are
        // received here.
        addDisposable(apiService.postCheckLsxz(amount, cardId, type, btnType), new BaseObserver<BaseModel<LsxzModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LsxzModel> model) {
                baseView.checkLsxzSuccess(model);
            }
        });
    }

    /**
     * 提交提现申请; certificateImg is the uploaded proof's object key, or null.
     */
    public void ApplyTiXian(Integer cardId, String amount, String certificateImg, int type) {
        // The parameter order here is (cardId, amount, ...), but saveTiXianRecord takes (token,
        // amount, cardId, ...), so callers and this line must each keep their own order.
        addDisposable(apiService.saveTiXianRecord(token, amount, cardId, certificateImg, type), new BaseObserver<BaseModel<TiXianDetailListModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TiXianDetailListModel> model) {
                baseView.applyTiXianSuccess(model);
            }
        });
    }
}
