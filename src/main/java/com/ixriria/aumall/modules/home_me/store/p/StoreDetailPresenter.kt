/*
 * Presenter for the store detail screen. One call loads the editable store info and the other
 * submits the edited fields. Each call forwards a non-null response to its matching
 * StoreDetailView callback.
 */
package com.ixriria.aumall.modules.home_me.store.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.modules.home_me.store.m.StoreInfoModel
import com.ixriria.aumall.modules.home_me.store.v.StoreDetailView

class StoreDetailPresenter(baseView: StoreDetailView) : BasePresenter<StoreDetailView>(baseView) {

    fun getStoreInfoEdit(){
        addDisposable(apiService.storeInfoEdit, object:
            BaseObserver<BaseModel<StoreInfoModel>?>(baseView) {
            override fun onSuccess(t: BaseModel<StoreInfoModel>?) {
                // A null response is dropped, and the view gets no callback.
                t?.let {
                    baseView.getStoreInfoEditSuccess(it)
                }
            }
        })

    }

    fun updateStoreInfo(description : String,
                        logo : String?,
                        mobile : String,
                        shopId : Int?,
                        wechatCode : String,
                        shopName : String?,
                        name : String?){
        // Arguments are passed to the API in the same order, and the nullable ones (logo, shopId,
        // shopName, name) are sent as given.
        addDisposable(apiService.updateStore(description,
            logo,
            mobile,
            shopId,
            wechatCode,
            shopName,
            name), object:BaseObserver<BaseModel<String>?>(baseView){
            override fun onSuccess(t: BaseModel<String>?) {
                t?.let {
                    // The returned string body is not passed on, so the view learns only that the
                    // update succeeded.
                    baseView.updateStoreInfoSuccess()
                }
            }
        })

    }

}
