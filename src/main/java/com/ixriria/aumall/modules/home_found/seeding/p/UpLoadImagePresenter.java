package com.ixriria.aumall.modules.home_found.seeding.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.ixriria.aumall.modules.home_found.seeding.v.UpLoadImageBaseView;

import java.util.List;

import rx.functions.Action1;

/**
 * Presenter of the publish screen. The post itself is sent by BasePresenter.uploadGrassPic; this
 * one loads the labels the user can give the post.
 */
public class UpLoadImagePresenter extends BasePresenter<UpLoadImageBaseView> {

    public UpLoadImagePresenter(UpLoadImageBaseView baseView) {
        super(baseView);
    }

    /**
     * The user's labels go to the callback. A null response means the callback never runs.
     */
    public void getUserLabels(Action1<List<FindLabelDTO>> callback) {
        addDisposable(apiService.getUserLabels(), new BaseObserver<BaseModel<List<FindLabelDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FindLabelDTO>> listBaseModel) {
                if (null == listBaseModel) {
                    return;
                }
                callback.call(listBaseModel.getData());
            }
        });
    }
}
