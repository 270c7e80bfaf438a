package com.ixriria.aumall.modules.home_found.seeding.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.v.UpLoadImageBaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rx.functions.Action1;

/**
 * Presenter of the publish screen. The post itself is sent by BasePresenter.uploadGrassPic, after
 * which the screen closes; this one also loads the labels the user can give the post.
 */
public class UpLoadImagePresenter extends BasePresenter<UpLoadImageBaseView> {

    public UpLoadImagePresenter(UpLoadImageBaseView baseView) {
        super(baseView);
    }

    /**
     * The OSS SDK calls this on its worker thread: the note goes to the shop from the main thread,
     * then the screen closes. A presenter that the closing screen doesn't detach sends it, so the
     * shop's answer still reaches the current screen (BaseActivity.upLoadGrassSuccess). A screen
     * already left sends nothing.
     */
    @Override
    public void uploadGrassPic(UpGrassModel upGrassModel) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (baseView != null) {
                new BasePresenter<>(baseView).uploadGrassPic(upGrassModel);
                baseView.uploadFinish();
            }
        });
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
