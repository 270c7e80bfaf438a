/*
 * Loads the discovery page's topic classification list and its top tab list. The presenter holds a
 * plain BaseView, and each success handler casts it to the interface it needs, TopicClassifyView
 * or NewFindView. A view that calls one of these methods must implement that method's interface.
 * The two handlers treat a null response differently.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.FindTagsDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.TopicClassifyDTO;

import java.util.List;

//发现页列表
public class NewFindPresenter extends BasePresenter<BaseView> {
    public NewFindPresenter(BaseView baseView) {
        super(baseView);
    }

    public void getTopicNameList() {
        addDisposable(apiService.getTopicClassifyList(), new BaseObserver<BaseModel<List<TopicClassifyDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TopicClassifyDTO>> listBaseModel) {
                TopicClassifyView view = (TopicClassifyView) baseView;
                // A null response still calls the view, with null as the list, so the view must
                // handle null.
                if (listBaseModel == null) {
                    view.getTopicClassifyListSuccess(null);
                    return;
                }
                view.getTopicClassifyListSuccess(listBaseModel.getData());
            }
        });
    }


    //发现页顶部tab
    public void getFindTagsShowList() {
        addDisposable(apiService.getFindTagsShowList(), new BaseObserver<BaseModel<List<FindTagsDTO>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FindTagsDTO>> listBaseModel) {

                NewFindView view = (NewFindView) baseView;
                // Here a null response is dropped and the view is not called.
                if (null != listBaseModel) {
                    view.getFindTagsShowListSuccess(listBaseModel.getData());
                }
            }
        });
    }

    public interface NewFindView extends BaseView {
        //获取找顶部tab
        void getFindTagsShowListSuccess(List<FindTagsDTO> data);
    }

    public interface TopicClassifyView extends BaseView {
        void getTopicClassifyListSuccess(List<TopicClassifyDTO> data);
    }
}
