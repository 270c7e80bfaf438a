/*
 * Pages through a list of LiveProduct items for MoreHighlightView. Both methods send the same
 * request, in which only the page number is set and the other four arguments are null. They differ
 * only in which success and error callbacks of the view they use, so the view can tell the two
 * kinds of load apart.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.LiveProduct;

import java.util.List;

public class MoreHighlightPresenter extends BasePresenter<MoreHighlightPresenter.MoreHighlightView> {
    public MoreHighlightPresenter(MoreHighlightView baseView) {
        super(baseView);
    }

    public void getMoreHighlight(int pageNum) {
        addDisposable(apiService.getMoreHighlight(
                null,
                null,
                null,
                pageNum,
                null),
                new BaseObserver<BaseModel<BasePageModel<LiveProduct>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<LiveProduct>> baseModel) {
                        // A null response is dropped with no callback. Otherwise only the page's
                        // item list, not the paging data around it, reaches the view.
                        if (null == baseModel) {
                            return;
                        }
                        baseView.getMoreHighlightSuccess(baseModel.getData().getList());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The base error handling runs first, then the view is told the request
                        // failed.
                        super.onError(errorMsg);
                        baseView.getMoreHighlightError();
                    }
                });
    }

    public void loadMoreHighlight(int pageNum) {
        addDisposable(apiService.getMoreHighlight(
                null,
                null,
                null,
                pageNum,
                null),
                new BaseObserver<BaseModel<BasePageModel<LiveProduct>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<LiveProduct>> baseModel) {
                        if (null == baseModel) {
                            return;
                        }
                        // This is the same request as getMoreHighlight; only the callback pair
                        // differs. For example, loadMoreHighlight(2) asks for page 2 and its items
                        // go to loadMoreHighlightSuccess.
                        baseView.loadMoreHighlightSuccess(baseModel.getData().getList());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        baseView.loadMoreHighlightError();
                    }
                });
    }

    public interface MoreHighlightView extends BaseView {

        void getMoreHighlightSuccess(List<LiveProduct> data);

        void getMoreHighlightError();

        void loadMoreHighlightSuccess(List<LiveProduct> data);

        void loadMoreHighlightError();
    }
}
