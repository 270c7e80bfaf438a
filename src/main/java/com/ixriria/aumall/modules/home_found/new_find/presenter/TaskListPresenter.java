/*
 * Fetches the list of consecutive punch-in tasks for a topic and hands it to TaskListView.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.TaskListDTO;

import java.util.ArrayList;
import java.util.List;

public class TaskListPresenter extends BasePresenter<TaskListPresenter.TaskListView> {
    public TaskListPresenter(TaskListView baseView) {
        super(baseView);
    }

    //获取连续打卡任务列表
    public void getTaskList(Integer topicId, Integer id) {
        // A topicId of 0 is sent as null. Other values, such as 12, are sent unchanged, and so is
        // id.
        addDisposable(apiService.getGrassContinue(topicId == 0 ? null : topicId, id), new BaseObserver<BaseModel<List<TaskListDTO>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<TaskListDTO>> listBaseModel) {
                if (null == listBaseModel) {
                    return;
                }
                // A null data list is replaced by an empty one, so whenever the view is called it
                // gets a non-null list; a null response is dropped before this point.
                List<TaskListDTO> data = listBaseModel.getData();
                if (null == data) {
                    data = new ArrayList<>();
                }
                baseView.getTaskListSuccess(data);
            }


        });
    }

    public interface TaskListView extends BaseView {
        void getTaskListSuccess(List<TaskListDTO> data);
    }
}
