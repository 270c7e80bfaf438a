/*
 * Fetches one page of goods listings for a view. getFallsData sends the page size and page number
 * to apiService.getFallsData, and the BaseObserver bound to the view passes the paged reply to
 * FallsView.getFallsDataSuccess.
 */
package com.ixriria.aumall.modules.home.goods_detail.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GoodListInfo;

public class FallsPresenter extends BasePresenter<FallsPresenter.FallsView> {
    public FallsPresenter(FallsView baseView) {
        super(baseView);
    }

    public void getFallsData(Integer size, Integer currentPage) {
        addDisposable(
                apiService.getFallsData(size, currentPage),
                new BaseObserver<BaseModel<BasePageModel<GoodListInfo>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<GoodListInfo>> basePageModelBaseModel) {
                        // The whole BaseModel wrapper is forwarded unchanged, so the paging fields
                        // reach the view exactly as returned.
                        baseView.getFallsDataSuccess(basePageModelBaseModel);
                    }
                });
    }

    public interface FallsView extends BaseView {
        void getFallsDataSuccess(BaseModel<BasePageModel<GoodListInfo>> data);
    }
}
