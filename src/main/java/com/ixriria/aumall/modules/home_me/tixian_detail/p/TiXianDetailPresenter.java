/*
 * Sends withdrawal requests through apiService and hands each successful reply to the matching
 * TiXianDetailView callback. Each call is registered with addDisposable and wrapped in a
 * BaseObserver built on the same view. The detail and cancel calls pass the stored token and an
 * apply id. The list can be fetched unfiltered, by type, or by date range; the last two pass
 * through one private method with the unused filters set to null.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.TiXianDetailModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.v.TiXianDetailView;

public class TiXianDetailPresenter extends BasePresenter<TiXianDetailView> {

    public TiXianDetailPresenter(TiXianDetailView baseView) {
        super(baseView);
    }

    //获取提现的详情
    public void getDetailData(Integer applyId) {
        // The reply goes to getTiXianDetailSuccess, which is a no-op unless the view overrides it.
        addDisposable(apiService.getTiXianDetailData(token, applyId), new BaseObserver<BaseModel<TiXianDetailModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TiXianDetailModel> model) {
                baseView.getTiXianDetailSuccess(model);
            }
        });
    }

    //取消提现
    public void cancelApplyTiXian(Integer applyId) {
        addDisposable(apiService.cancelApplyTixian(token, applyId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.cancelApplyTiXianSuccess(model);
            }
        });
    }

    //获取提现的明细列表
    public void getTiXianDetailListData(int pageNum) {
        // The unfiltered list uses a separate one-argument API method, not the four-argument one
        // with all filters null.
        addDisposable(apiService.getTixianDetailListData(pageNum), new BaseObserver<BaseModel<BasePageModel<TiXianDetailListModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<TiXianDetailListModel>> model) {
                baseView.getTiXianDetailListDataSuccess(model);
            }
        });
    }

    //获取某一类型的提现明细列表
    public void getTiXianDetailListData(int pageNum, int type) {
        // Filters by type only; both dates are passed as null.
        getTiXianDetailListData(pageNum, type, null, null);
    }

    //获取起止日期内的提现明细列表
    public void getTiXianDetailListData(int pageNum, String startTime, String endTime) {
        // Filters by date range only; type is passed as null, which is why it is boxed as Integer.
        getTiXianDetailListData(pageNum, null, startTime, endTime);
    }

    // Retrofit leaves a null filter out of the query.
    private void getTiXianDetailListData(int pageNum, Integer type, String startTime, String endTime) {
        // All three list calls report to the same view callback, so the view cannot tell from it
        // which filter produced a page.
        addDisposable(apiService.getTixianDetailListData(pageNum, type, startTime, endTime), new BaseObserver<BaseModel<BasePageModel<TiXianDetailListModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<TiXianDetailListModel>> model) {
                baseView.getTiXianDetailListDataSuccess(model);
            }
        });
    }
}
