/*
 * Shows the about screen: the app version name prefixed with "V", a row that opens
 * FeedbackActivity and a row that runs a version check. The version row hands the whole check and
 * any update prompt to UpVersionUtil. Other screens open this one through the static
 * launchActivity.
 */
package com.ixriria.aumall.modules.home_me.setting

import android.content.Intent
import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.utils.VersionUtils
import com.ixriria.aumall.utils.version_update.UpVersionUtil
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity<BasePresenter<*>>() {

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(R.string.about_us)
        text_version.text = "V"+VersionUtils.getVersionName(this)
        layout_feedback.setOnClickListener {
            FeedbackActivity.launchActivity(this)
        }
        layout_versions_info.setOnClickListener {
            UpVersionUtil.updateVersionToSettingActivity(activity)
        }
    }

    companion object {
        @JvmStatic
        fun launchActivity(activity: BaseActivity<*>) {
            activity.startActivity(Intent(activity, AboutUsActivity::class.java))
        }
    }
}
