/*
 * Lets the user edit a user name passed in through the "userName" intent extra and hands the
 * edited text back to the caller. The lazy userName is first read in onCreate to fill the field.
 * The confirm button rejects empty input with a toast and keeps the screen open. Otherwise it
 * returns the text under the same "userName" key with RESULT_OK and finishes.
 */
package com.ixriria.aumall.modules.home_me.me.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_edit_user_name.*

/**
 * 修改用户名
 */
class EditUserNameActivity : BaseActivity<BasePresenter<*>>() {

    val userName: String by lazy {
        intent.getStringExtra("userName")
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_user_name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(R.string.user_name_title)
        edit_username.setText(userName)
        text_sure.setOnClickListener {
            val username = edit_username.getText().toString()
            // Only an empty string is rejected, so input made of spaces is returned unchanged.
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showCenterMsg("用户名不能为空");
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("userName", username)
            setResult(Activity.RESULT_OK, intent);
            finish()
        }
    }
}
