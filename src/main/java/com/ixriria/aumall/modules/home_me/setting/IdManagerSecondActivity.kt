/*
 * Acts as a menu for account settings with four rows. The rows open ManagerIdActivity,
 * LoginPasswordActivity, PayPasswordActivity and VipAuthActivity. Each click only calls that
 * target's launchActivity with activity. This screen keeps no state of its own. Other screens open
 * it through the companion's launchActivity, which Java code can also call as a static method.
 */
package com.ixriria.aumall.modules.home_me.setting

import android.content.Intent
import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.modules.home_me.LoginPasswordActivity
import kotlinx.android.synthetic.main.activity_id_manager_second.*

class IdManagerSecondActivity : BaseActivity<BasePresenter<*>>() {

    // There is no presenter because this screen only routes clicks to other activities.
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_id_manager_second
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(R.string.id_manager)

        layout_id_manager.setOnClickListener {
            ManagerIdActivity.launchActivity(activity)
        }

        layout_password.setOnClickListener {
            LoginPasswordActivity.launchActivity(activity)
        }

        layout_pay_password.setOnClickListener {
            PayPasswordActivity.launchActivity(activity)
        }

        layout_member_auth.setOnClickListener {
            VipAuthActivity.launchActivity(activity)
        }

    }

    companion object {
        @JvmStatic
        fun launchActivity(activity: BaseActivity<*>) {
            activity.startActivity(Intent(activity, IdManagerSecondActivity::class.java))
        }
    }
}
