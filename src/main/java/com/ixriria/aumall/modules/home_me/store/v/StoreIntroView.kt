/*
 * Callback a view must implement to receive a StoreIntroModel result wrapped in BaseModel.
 */
package com.ixriria.aumall.modules.home_me.store.v

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_me.store.m.StoreIntroModel

interface StoreIntroView: BaseView {
    fun getStoreInfoSuccess(model: BaseModel<StoreIntroModel>)
}
