/*
 * Lets the user enter a personal signature and submit it through the presenter. Empty input shows
 * a centered toast and never reaches the presenter. Otherwise, updateSignature's success callback
 * toasts the returned message, sets RESULT_OK and closes the screen. The analytics helper records
 * each click on both paths.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home_found.seeding.p.SignaturePresenter
import com.ixriria.aumall.utils.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_signature.*

class SignatureActivity : BaseActivity<SignaturePresenter>() {

    override fun createPresenter(): SignaturePresenter {
        return SignaturePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_signature
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(R.string.signature_title)

        text_sure.setOnClickListener { view ->
            val signature = edit_signature.text.toString()
            // TextUtils.isEmpty rejects only an empty string, so input made only of spaces still
            // goes to the presenter.
            if (TextUtils.isEmpty(signature)){
                ToastUtils.showCenterMsg("个人签名不能为空")
                // The click is tracked before the early return because that return skips the
                // tracking call at the end of the listener.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            presenter.updateSignature(signature,{
                ToastUtils.showCenterMsg(it)

                // RESULT_OK is set only inside the success callback, so leaving any other way
                // returns the default RESULT_CANCELED to the caller.
                setResult(Activity.RESULT_OK)
                finish()
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
