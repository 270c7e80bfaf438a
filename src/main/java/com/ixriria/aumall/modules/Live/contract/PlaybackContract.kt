/*
 * Pairs a view callback with a presenter that fetches a live session's playback info by id. The
 * presenter hands the whole response model to the view's getPlaybackInfoSuccess. The request is
 * tracked with addDisposable, and only onSuccess is overridden here, so error handling is whatever
 * BaseObserver does.
 */
package com.ixriria.aumall.modules.Live.contract

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.Live.model.PlaybackModel

interface PlaybackContract {
    interface View : BaseView {
        fun getPlaybackInfoSuccess(model: BaseModel<PlaybackModel>)
    }

    class Presenter(baseView: View) : BasePresenter<View>(baseView) {
        fun getPlaybackInfo(liveId: Int) {
            addDisposable(
                apiService.getPlaybackInfo("https://api.mall.example/app/live/playback", liveId),
                object : BaseObserver<BaseModel<PlaybackModel>>(baseView) {
                    override fun onSuccess(model: BaseModel<PlaybackModel>) {
                        this@Presenter.baseView.getPlaybackInfoSuccess(model)
                    }
                })
        }
    }
}
