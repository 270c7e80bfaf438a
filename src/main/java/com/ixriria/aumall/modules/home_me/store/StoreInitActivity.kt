/*
 * Shares StoreDetailPresenter and StoreDetailView with StoreDetailActivity, but only sets the
 * title and its own layout. It never asks the presenter for data, and both view callbacks just
 * defer to the inherited implementations.
 */
package com.ixriria.aumall.modules.home_me.store

import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.modules.home_me.store.m.StoreInfoModel
import com.ixriria.aumall.modules.home_me.store.p.StoreDetailPresenter
import com.ixriria.aumall.modules.home_me.store.v.StoreDetailView

class StoreInitActivity : BaseActivity<StoreDetailPresenter>(), StoreDetailView {
    override fun createPresenter(): StoreDetailPresenter {
        // Builds the presenter with this activity as its view.
        return StoreDetailPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("我的店铺", false)
    }

    override fun getStoreInfoEditSuccess(model: BaseModel<StoreInfoModel>) {
        super.getStoreInfoEditSuccess(model)
    }

    override fun updateStoreInfoSuccess() {
        super.updateStoreInfoSuccess()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_init
    }
}
