/*
 * Fetches data for a task screen: a photo list, the tasks of one topic, a task request and a punch
 * limit check. The presenter is typed on plain BaseView, but every success handler casts the view
 * to FirstPhotoView. The view given to the constructor must therefore implement that interface, or
 * the cast fails when a response arrives. getPunchLimitCheck passes its DTO and source string
 * through unchanged, so the view can act on the right item.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.JobTopicNameDTO;

import java.util.List;

public class JobFirstPresenter extends BasePresenter<BaseView> {
    public JobFirstPresenter(BaseView baseView) {
        super(baseView);
    }


    public void getJobFirstPhotoList() {
        // The fixed argument 3 is what separates this request from the same call in
        // PunchPresenter, which passes 4, and SeedingBBSPresenter, which passes 2.
        addDisposable(apiService.getPhotoListData(3), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> listBaseModel) {
                if (listBaseModel == null) {
                    return;
                }
                ((FirstPhotoView) baseView).getJobFirstPhotoListSuccess(listBaseModel.getData());
            }
        });
    }


    public void getJobList(Integer id) {
        addDisposable(apiService.getJobListDetail(id), new BaseObserver<BaseModel<JobTopicNameDTO>>(this.baseView) {
            @Override
            public void onSuccess(BaseModel<JobTopicNameDTO> jobTopicNameDTOBaseModel) {
                if (jobTopicNameDTOBaseModel == null) {
                    return;
                }
                ((FirstPhotoView) baseView).getJobListSuccess(jobTopicNameDTOBaseModel.getData());
            }
        });
    }

    public void getTask(Integer taskId) {
        // The response body is not read; the view is only told that the request succeeded.
        addDisposable(apiService.getJobListTask(taskId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                ((FirstPhotoView) baseView).getTaskSuccess();
            }
        });
    }


    public void getPunchLimitCheck(JobFirstListDTO jobFirstListDTO, String source) {
        // The check uses the DTO's selected task id. The view gets the raw response, so it can
        // read the server's answer itself.
        addDisposable(apiService.getPunchLimit(jobFirstListDTO.getSelectTaskId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                ((FirstPhotoView) baseView).getPunchLimitCheckSuccess(baseModel, jobFirstListDTO, source);

            }
        });
    }

    public interface FirstPhotoView extends BaseView {
        void getJobFirstPhotoListSuccess(List<SysPhotoModel> datas);

        //获取任务列表
        void getJobListSuccess(JobTopicNameDTO data);

        void getTaskSuccess();

        void getPunchLimitCheckSuccess(BaseModel<String> data, JobFirstListDTO jobFirstListDTO, String source);
    }
}
