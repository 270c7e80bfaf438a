/*
 * Callback hooks for store detail results. Both have empty default bodies, so implementers
 * override only the ones they use.
 */
package com.ixriria.aumall.modules.home_me.store.v

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_me.store.m.StoreInfoModel

interface StoreDetailView : BaseView {
    fun getStoreInfoEditSuccess(model: BaseModel<StoreInfoModel>) {

    }

    fun updateStoreInfoSuccess(){

    }

}
