/*
 * Screen that only shows the activity_new_goods_detail layout. It has no presenter, since
 * createPresenter returns null, and onCreate sets the same layout that getLayoutId reports.
 */
package com.ixriria.aumall.modules.newgoods

import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView

class NewGoodsDetailActivity : BaseActivity<BasePresenter<BaseView>>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_goods_detail)

    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_goods_detail
    }
}
