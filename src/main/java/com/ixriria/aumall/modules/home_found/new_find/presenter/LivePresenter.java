/*
 * Serves a live-stream section. getLiveInfo loads the section's live data for LiveView, and
 * checkLivingStatus queries one room and stops playback whatever the outcome. Errors from
 * getLiveInfo reach the view through onErrorCallBack, after the base observer's own error
 * handling.
 */
package com.ixriria.aumall.modules.home_found.new_find.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLiveDTO;

public class LivePresenter extends BasePresenter<LivePresenter.LiveView> {
    public LivePresenter(LiveView baseView) {
        super(baseView);
    }

    //获取直播信息
    public void getLiveInfo() {
        addDisposable(apiService.getLiveInfo(), new BaseObserver<BaseModel<FindLiveDTO>>(baseView) {
            // The empty onStart replaces the base observer's start step for this request.
            @Override
            protected void onStart() {
            }

            @Override
            public void onSuccess(BaseModel<FindLiveDTO> listBaseModel) {
                if (listBaseModel == null) {
                    return;
                }
                baseView.getLiveInfoSuccess(listBaseModel.getData());
            }


            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                baseView.onErrorCallBack();
            }
        });
    }

    public void checkLivingStatus(int roomId) {
        // The request carries a fixed endpoint, the inherited token and the room id.
        addDisposable(apiService.getGuestLivingRoomInfo(
                "https://app.example/app/live/pullRoom",
                token, roomId), new BaseObserver<BaseModel<LivingRoomModel>>(baseView) {
            // This onError does not call super, so the base error handling is skipped. Both
            // outcomes end in stopPlayback, and the returned room data is not read.
            @Override
            public void onError(String errorMsg) {
                baseView.stopPlayback();
            }

            @Override
            public void onSuccess(BaseModel<LivingRoomModel> listBaseModel) {
                baseView.stopPlayback();
            }
        });
    }


    public interface LiveView extends BaseView {
        void getLiveInfoSuccess(FindLiveDTO findLiveDTO);

        void onErrorCallBack();

        void stopPlayback();
    }
}
