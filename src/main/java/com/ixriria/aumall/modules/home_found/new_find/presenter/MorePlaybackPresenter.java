/*
 * Pages through PlayBackVosDTO items for MorePlaybackView. getMorePlayback and loadMorePlayback
 * build the identical request: only the page number is set, and the other four arguments are null.
 * They differ solely in the view callbacks they call on success and on error.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.PlayBackVosDTO;

import java.util.List;

public class MorePlaybackPresenter extends BasePresenter<MorePlaybackPresenter.MorePlaybackView> {
    public MorePlaybackPresenter(MorePlaybackView baseView) {
        super(baseView);
    }

    public void getMorePlayback(int pageNum) {
        addDisposable(apiService.getMorePlayback(
                null,
                null,
                null,
                pageNum,
                null),
                new BaseObserver<BaseModel<BasePageModel<PlayBackVosDTO>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<PlayBackVosDTO>> baseModel) {
                        // Nothing reaches the view for a null response. For a non-null one, the
                        // list is taken out of the page model and passed on alone.
                        if (null == baseModel) {
                            return;
                        }
                        baseView.getMorePlaybackSuccess(baseModel.getData().getList());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The base observer handles the error before the view gets
                        // getMorePlaybackError.
                        super.onError(errorMsg);
                        baseView.getMorePlaybackError();
                    }
                });
    }

    public void loadMorePlayback(int pageNum) {
        addDisposable(apiService.getMorePlayback(
                null,
                null,
                null,
                pageNum,
                null),
                new BaseObserver<BaseModel<BasePageModel<PlayBackVosDTO>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<PlayBackVosDTO>> baseModel) {
                        if (null == baseModel) {
                            return;
                        }
                        // Results of this call go to loadMorePlaybackSuccess; for example,
                        // loadMorePlayback(3) delivers the items of page 3 there.
                        baseView.loadMorePlaybackSuccess(baseModel.getData().getList());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Failures of this call go to loadMorePlaybackError rather than
                        // getMorePlaybackError, which keeps the two error paths apart.
                        baseView.loadMorePlaybackError();
                    }
                });
    }

    public interface MorePlaybackView extends BaseView {

        void getMorePlaybackSuccess(List<PlayBackVosDTO> data);

        void getMorePlaybackError();

        void loadMorePlaybackSuccess(List<PlayBackVosDTO> data);

        void loadMorePlaybackError();
    }
}
