/*
 * Fetches store info for StoreIntroActivity and hands a non-null response to getStoreInfoSuccess;
 * a null response produces no callback.
 */
package com.ixriria.aumall.modules.home_me.store.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.modules.home_me.store.m.StoreIntroModel
import com.ixriria.aumall.modules.home_me.store.v.StoreIntroView

class StoreIntroPresenter(baseView: StoreIntroView) : BasePresenter<StoreIntroView>(baseView){

    /**
     * Called from onCreate and on each refresh event, and every call starts a new request.
     */
    fun getStoreInfo(){
        addDisposable(apiService.storeInfo, object : BaseObserver<BaseModel<StoreIntroModel>?>(baseView){
            override fun onSuccess(t: BaseModel<StoreIntroModel>?) {
                t?.let {
                    baseView.getStoreInfoSuccess(it)
                }
            }
        })

    }
}
