/*
 * Shows FreshFragment in an activity with no presenter; the companion launcher starts it from any
 * BaseActivity, and onCreate places the fragment into the layout's container.
 */
package com.ixriria.aumall.modules.home.fresh

import android.content.Intent
import android.os.Bundle

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter

class FreshActivity : BaseActivity<BasePresenter<*>>() {

    companion object {
        fun launchActivity(activity: BaseActivity<*>) {
            activity.startActivity(Intent(activity, FreshActivity::class.java))
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getLayoutId() = R.layout.activity_fresh

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commitAllowingStateLoss avoids an exception if state was already saved, but the
        // transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_content, FreshFragment())
            .commitAllowingStateLoss()
    }
}
