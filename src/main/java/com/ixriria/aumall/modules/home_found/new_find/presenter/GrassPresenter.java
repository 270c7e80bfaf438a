/*
 * Loads and updates the user's discovery data for a view that implements GrassView: punch-in
 * dates, the user's chosen labels and the full label list. Each method starts one apiService
 * request and registers it with addDisposable, together with a BaseObserver bound to the view.
 * Results go either to the view or to callbacks the caller passes in. updateUserLabels feeds its
 * input back into the same view method that getUserLabels uses, so the view has one path for
 * showing labels.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import android.util.ArrayMap;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public class GrassPresenter extends BasePresenter<GrassPresenter.GrassView> {


    public GrassPresenter(GrassView baseView) {
        super(baseView);
    }


    //获取打卡日期
    public void getPushDates() {
        // The empty onStart replaces the base observer's start step for this request, and the
        // dates go straight to getPunchSuccess.
        addDisposable(apiService.getPunchDTOList(), new BaseObserver<BaseModel<List<PunchDTO>>>(baseView) {
            @Override
            protected void onStart() {
            }


            @Override
            public void onSuccess(BaseModel<List<PunchDTO>> listBaseModel) {
                baseView.getPunchSuccess(listBaseModel.getData());
            }
        });
    }

    //获取用户标签
    public void getUserLabels() {
        addDisposable(apiService.getUserLabels(), new BaseObserver<BaseModel<List<FindLabelDTO>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FindLabelDTO>> listBaseModel) {
                // A null response ends here, so the view is not called at all.
                if (null == listBaseModel) {
                    return;
                }
                baseView.getFindUserLabelsSuccess(listBaseModel.getData());
            }


        });
    }

    public void updateUserLabels(List<FindLabelDTO> labels, Action0 successAction, Action0 failureAction) {
        // Only the label ids are sent, in the order of the input list; an empty list sends an
        // empty labelIdList.
        List<Integer> labelIds = new ArrayList<>();
        for (FindLabelDTO label : labels) {
            labelIds.add(label.getId());
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("labelIdList", labelIds);
        addDisposable(apiService.updateUserLabels(params), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> listBaseModel) {
                if (null == listBaseModel) {
                    return;
                }
                // The view is shown the labels the caller submitted rather than a fresh server
                // copy, and then the caller's success action runs; a null response skips both.
                baseView.getFindUserLabelsSuccess(labels);
                successAction.call();
            }

            @Override
            public void onError(String errorMsg) {
                // The base error handling runs first, then the caller's failure action.
                super.onError(errorMsg);
                failureAction.call();
            }
        });
    }


    public void getAllLabels(Action1<List<FindLabelDTO>> callback) {
        addDisposable(apiService.getAllLabels(), new BaseObserver<BaseModel<List<FindLabelDTO>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FindLabelDTO>> listBaseModel) {
                if (null == listBaseModel) {
                    return;
                }
                // Unlike the other methods, this result goes to the caller's callback instead of
                // the view; after a null response the callback never runs.
                callback.call(listBaseModel.getData());
            }


        });
    }

    public interface GrassView extends BaseView {

        void getPunchSuccess(List<PunchDTO> data);

        void getFindUserLabelsSuccess(List<FindLabelDTO> data);
    }
}
