/*
 * Fetches goods for the brand search screen. The presenter sends the caller's query map to one of
 * two endpoints. Each subscription is registered through addDisposable, and its success handler
 * passes the page's goods list to the one View callback. Failure handling is left to BaseObserver.
 */
package com.ixriria.aumall.modules.home.search.contract

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.base.BasePageModelChild
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods

interface BrandSearchContract {
    interface View : BaseView {
        //查询品牌商品
        fun onSearchBrandGoodsSuccess(model: List<SysAuGoods>)
    }

    class Presenter(baseView: View) : BasePresenter<View>(baseView) {
        /**
         * 搜索品牌商品
         */
        fun searchBrandGoods(params: MutableMap<String, Any>) {
            val observable = apiService.getBrandGoodsList(params)
            addDisposable(observable, object :
                BaseObserver<BaseModel<BasePageModelChild<SysAuGoods, BrandModel>>>(baseView) {
                override fun onSuccess(model: BaseModel<BasePageModelChild<SysAuGoods, BrandModel>>) {
                    // The brand endpoint's page is typed with both SysAuGoods and BrandModel, but
                    // only data.list of goods reaches the view.
                    baseView.onSearchBrandGoodsSuccess(model.data.list)
                }
            })
        }

        /**
         * 搜索品牌分类商品
         */
        fun searchCateGoods(params: MutableMap<String, Any>) {
            val observable = apiService.getBrandItemizeGoodsList(params)
            addDisposable(observable, object :
                BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
                override fun onSuccess(model: BaseModel<BasePageModel<SysAuGoods>>) {
                    // Both searches report through onSearchBrandGoodsSuccess, so the view cannot
                    // tell which endpoint produced the list.
                    baseView.onSearchBrandGoodsSuccess(model.data.list)
                }
            })
        }
    }
}
