/*
 * Full-screen comment input that focuses the edit field, keeps the input bar above the soft
 * keyboard and returns the typed text to the caller. Callers start it through launchActivity with
 * a request code. On send, non-empty text under 300 characters goes back under the extra
 * "input_content" with RESULT_OK. Tapping the mask finishes without setting a result. A global
 * layout listener moves edit_layout on every layout pass, so the bar follows the keyboard as it
 * opens and closes.
 */
package com.ixriria.aumall.modules

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_input_edit.*

class InputEditActivity : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int = R.layout.activity_input_edit

    override fun createPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edit_comment.setHint(R.string.say_something)
        edit_comment.isFocusable = true
        edit_comment.isFocusableInTouchMode = true
        // Focus is requested right away so the keyboard can open for the field without a tap.
        edit_comment.requestFocus()
        mask_base_input.setOnClickListener {
            finish()
        }
        setCommentEditTextWithKeyboard()
        send.setOnClickListener {
            val content = edit_comment?.text?.toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showCenterMsg("评论的内容不能为空")
                return@setOnClickListener
            }
            // Only non-empty text reaches this point, so the !! cannot fail here; 300 or more
            // characters are rejected, so 299 is the longest text accepted.
            if (content!!.length >= 300) {
                ToastUtils.showCenterMsg("评论太长了,请简短些吧")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("input_content", content)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 监听键盘弹出
     */
    private fun setCommentEditTextWithKeyboard() {
        // The listener is never removed, so it runs for every layout of the window while this
        // screen is alive.
        val rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            //获取root在窗体的可视区域
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            Log.e("TAG","${rect.bottom}#${activity.window.decorView.rootView.height}")
            //若不可视区域高度大于1/3屏幕高度，则键盘显示
            if (activity.window.decorView.rootView.height - rect.bottom > activity.window.decorView.rootView.height / 3) {
                var editLayoutHeight: Int
                val keyboardHeight =
                    activity.window.decorView.rootView.height - (rect.bottom - rect.top) // 获取键盘高度
                editLayoutHeight = edit_layout?.height ?: 0 //回复 编辑框高度

                //回复 编辑框 距键盘得高度
                edit_layout?.y = (activity.window.decorView.rootView.height - (keyboardHeight + editLayoutHeight)).toFloat()
                edit_layout?.invalidate()
            } else {
                var editLayoutHeight: Int
                editLayoutHeight = edit_layout?.height ?: 0
                // With no keyboard, the bar's bottom edge lines up with the bottom of the visible
                // frame.
                edit_layout?.y = (rect.bottom - rect.top - editLayoutHeight).toFloat()
                edit_layout?.invalidate()
            }
        }
    }

    companion object {
        fun launchActivity(activity: BaseActivity<*>, requestCode: Int) {
            val intent = Intent(activity, InputEditActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
