/*
 * Collects an email address and returns it to the activity that opened it. launchActivity starts
 * this screen for a result with request code 20, which is the code the caller's onActivityResult
 * receives. On submit, empty input shows a toast and the screen stays open. Otherwise the text
 * goes back under the "edit_email" key with RESULT_OK and the activity finishes.
 */
package com.ixriria.aumall.modules.home_me.me.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_email_edit.*

class EmailEditActivity : BaseActivity<BasePresenter<BaseView>>() {

    companion object{
        fun launchActivity(activity: Activity){
            activity.startActivityForResult(Intent(activity,EmailEditActivity::class.java),20)
        }
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_email_edit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("电子邮箱")
        button_submit.setOnClickListener {
            // Only emptiness is checked here; the address format is not validated before it is
            // returned.
            if(TextUtils.isEmpty(edit_email.text.toString())){
                ToastUtils.showCenterMsg("请输入电子邮箱");
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("edit_email", edit_email.text.toString())
            setResult(Activity.RESULT_OK, intent);
            finish()
        }
    }
}
