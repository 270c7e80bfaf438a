/*
 * Loads the list of task topic names for a view that must implement MissionTopicNameView, because
 * the success handler casts baseView to that interface.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.JobTopicNameDTO;

import java.util.List;

//头部任务主题名
public class MissionPresenter extends BasePresenter<BaseView> {
    public MissionPresenter(BaseView baseView) {
        super(baseView);
    }

    //头部任务主题名
    public void getJobTabList() {
        addDisposable(apiService.getJobTopicNameList(), new BaseObserver<BaseModel<List<JobTopicNameDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<JobTopicNameDTO>> listBaseModel) {
                MissionTopicNameView view = (MissionTopicNameView) baseView;
                // A null response is reported as a null list instead of being dropped. The view is
                // therefore always called on success and must accept null.
                if (listBaseModel == null) {
                    view.getJobTopicNameSuccess(null);
                    return;
                }
                view.getJobTopicNameSuccess(listBaseModel.getData());
            }
        });
    }

    public interface MissionTopicNameView extends BaseView {
        void getJobTopicNameSuccess(List<JobTopicNameDTO> data);
    }
}
