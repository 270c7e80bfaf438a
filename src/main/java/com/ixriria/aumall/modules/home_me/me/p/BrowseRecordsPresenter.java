/*
 * Fetches and clears the signed-in user's goods browsing history through apiService, relaying each
 * successful result to BrowseRecordsView. Each request is registered with addDisposable together
 * with a BaseObserver bound to the view, and only onSuccess is overridden here.
 */
package com.ixriria.aumall.modules.home_me.me.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.me.m.BrowseRecordsModel;
import com.ixriria.aumall.modules.home_me.me.v.BrowseRecordsView;

public class BrowseRecordsPresenter extends BasePresenter<BrowseRecordsView> {

    public BrowseRecordsPresenter(BrowseRecordsView baseView) {
        super(baseView);
    }

    /**
     * page and pageSize go to getGoodsViewLog unchanged, and the view receives the whole wrapped
     * page model rather than just its data.
     */
    public void getGoodsViewHistory(Integer page, Integer pageSize) {
        addDisposable(apiService.getGoodsViewLog(page, pageSize), new BaseObserver<BaseModel<BasePageModel<BrowseRecordsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<BrowseRecordsModel>> data) {
                baseView.getGoodsViewHistorySuccess(data);
            }
        });
    }

    public void clearGoodsViewHistory() {
        addDisposable(apiService.clearGoodsViewLog(), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.clearGoodsViewHistorySuccess(data);
            }
        });
    }
}
