/*
 * Loads two lists for a topic search screen: recommended topics and hot-word topics. Both arrive
 * wrapped in a page model, and only the inner item list is passed to the matching SearchView
 * callback.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.SearchTopicMiddleDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;

import java.util.List;

public class SearchTopicsPresenter extends BasePresenter<SearchTopicsPresenter.SearchView> {
    public SearchTopicsPresenter(SearchView baseView) {
        super(baseView);
    }

    //搜索推荐话题列表
    public void searchTopics() {
        // The arguments 0 and 1 are fixed, so every call sends the same request and the view's
        // list is replaced by whatever comes back.
        addDisposable(apiService.getTopicList(0, 1), new BaseObserver<BaseModel<BasePageModel<ThemeDTO>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<BasePageModel<ThemeDTO>> listBaseModel) {
                baseView.onSearchTopicSuccess(listBaseModel.getData().getList());
            }
        });
    }

    //搜索热词话题列表
    public void searchHotWordTopics() {
        addDisposable(apiService.getTopicHotwordList(), new BaseObserver<BaseModel<BasePageModel<SearchTopicMiddleDTO>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<BasePageModel<SearchTopicMiddleDTO>> listBaseModel) {
                // The hot-word request takes no arguments. The page data is discarded and the view
                // gets only the items.
                baseView.onSearchHotWordTopicsSuccess(listBaseModel.getData().getList());
            }
        });
    }

    public interface SearchView extends BaseView {
        void onSearchTopicSuccess(List<ThemeDTO> data);

        void onSearchHotWordTopicsSuccess(List<SearchTopicMiddleDTO> data);
    }
}
