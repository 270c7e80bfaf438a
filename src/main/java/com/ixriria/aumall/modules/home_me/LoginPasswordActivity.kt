/*
 * Shows the login-password settings screen, whose two rows each open another screen: one starts
 * ChangePasswordActivity and the other starts ForgetActivity with a fixed label string. Each click
 * is also reported to SensorsDataAutoTrackHelper after navigation starts. The screen has no
 * presenter and is opened through launchActivity.
 */
package com.ixriria.aumall.modules.home_me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.modules.home_me.me.forget.ForgetActivity
import com.ixriria.aumall.modules.home_me.setting.ChangePasswordActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_login_password.*

class LoginPasswordActivity : BaseActivity<BasePresenter<*>>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(R.string.login_password)
        layout_modify_password.setOnClickListener {
            ChangePasswordActivity.launchActivity(this@LoginPasswordActivity.activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        layout_forget_password.setOnClickListener {
            ForgetActivity.launchActivity(this@LoginPasswordActivity, "忘记登陆密码")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // Returns null because the screen does no data work of its own and only forwards taps to other
    // activities.
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_password
    }

    companion object {
        @JvmStatic
        fun launchActivity(activity: Activity) {
            // Starts the screen with no extras, since onCreate reads nothing from its intent.
            activity.startActivity(Intent(activity, LoginPasswordActivity::class.java))
        }
    }
}
