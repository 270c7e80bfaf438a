/*
 * Drives a sign-in screen where a phone number plus an SMS code either registers or logs in the
 * user, with WeChat authorization and a switch to password login as alternatives. Typing in the
 * phone field enables the code button, and a successful code request starts a 60-second countdown
 * that keeps it disabled. Login requires the agreement checkbox; if it is unticked, a protocol
 * dialog ticks it and then continues the same action. The presenter sends requests and answers
 * through newRegisterSuccess, sendSMSCodeSuccess and getChatIpAndPortSuccess, which store the
 * token and profile fields in SPUtils, post "login_success" on EventBus and close the screen. A
 * WeChat result arrives as a WeiXinModel event and follows a shorter store-and-finish path.
 */
package com.ixriria.aumall.modules.home_me.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import butterknife.OnClick
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.MyAumallApp
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.modules.home_me.login.contract.LoginContract
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel
import com.ixriria.aumall.modules.im.bean.ChatAddress
import com.ixriria.aumall.modules.im.netty.ChatNettyManager
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.GlobalContant
import com.ixriria.aumall.utils.QuickClickUtils
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.SensorsDataApiUtil
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.wxapi.m.WeiXinModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ypx.imagepicker.helper.launcher.PLauncher
import kotlinx.android.synthetic.main.activity_register_login.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter's code-login result comes back through newRegisterSuccess, while loginSuccess has
 * an empty body.
 */
class RegisterLoginActivity : BaseActivity<LoginContract.Presenter>(), LoginContract.View {

    /**
     * Assigned in onCreate and cancelled in onDestroy, so it must exist before the activity can be
     * destroyed.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Sent with both the SMS request and registration, and replaced only when the area picker
     * returns a non-null code.
     */
    private var choiceAreaCode = "+86"
    /**
     * Set just before newRegister is called and read in newRegisterSuccess to store "phone", so it
     * is only read after it has been assigned.
     */
    private lateinit var loginPhone: String //登录的手机号

    override fun createPresenter(): LoginContract.Presenter {
        return LoginContract.Presenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("注册登录", false)
        //处理微信图标的显示
        handleWeiXinLoginShow()
        // Follows the same rule as onFinish: the code button is styled and enabled only while the
        // phone field holds at least one character.
        ed_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = s.toString()
                if (!TextUtils.isEmpty(editable) && editable.isNotEmpty()) {
                    tv_code.setTextColor(resources.getColor(R.color.colorff333))
                    tv_code.setBackgroundResource(R.drawable.get_code_content)
                    tv_code.isClickable = true
                    tv_code.isEnabled = true
                } else {
                    tv_code.setTextColor(resources.getColor(R.color.colorddd))
                    tv_code.setBackgroundResource(R.drawable.get_code_not_content)
                    tv_code.isClickable = false
                    tv_code.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        /*发送验证码 的 倒计时  */
        timer = object : CountDownTimer(60000, 1000) {
            // Runs about once per second and keeps the button disabled while showing the whole
            // seconds left, so 59500 ms left gives 59500/1000 = 59 and the label "(59)". The null
            // check guards the view lookup after the layout is gone.
            override fun onTick(millisUntilFinished: Long) {
                if (tv_code != null) {
                    tv_code.setTextColor(resources.getColor(R.color.colorddd))
                    tv_code.setBackgroundResource(R.drawable.get_code_not_content)
                    tv_code.isClickable = false
                    tv_code.isEnabled = false
                    tv_code.text =
                        resources.getString(R.string.to_regain) + "(" + millisUntilFinished / 1000 + ")"
                }
            }

            // Restores the label, then enables the button only if a phone number is still present.
            override fun onFinish() {
                val editable = ed_phone.text.toString()
                if (tv_code != null) {
                    tv_code.setText(R.string.get_code)
                }

                if (!TextUtils.isEmpty(editable) && editable.isNotEmpty()) {
                    if (tv_code != null) {
                        tv_code.setTextColor(resources.getColor(R.color.colorff333))
                        tv_code.setBackgroundResource(R.drawable.get_code_content)
                        tv_code.isClickable = true
                        tv_code.isEnabled = true
                    }
                } else {
                    if (tv_code != null) {
                        tv_code.setTextColor(resources.getColor(R.color.colorddd))
                        tv_code.setBackgroundResource(R.drawable.get_code_not_content)
                        tv_code.isClickable = false
                        tv_code.isEnabled = false
                    }
                }
            }
        }

    }

    /**
     * Clears both login flags every time the screen returns to the foreground, not only after a
     * login.
     */
    override fun onResume() {
        super.onResume()
        setEmptyLoginFlag()
    }

    /**
     * Cancels before super so that no further tick touches views of a destroyed activity.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Hides the WeChat entry when the WeChat app is not installed.
     */
    private fun handleWeiXinLoginShow() {
        if (!MyAumallApp.api.isWXAppInstalled) {
            iv_wechat.visibility = View.GONE
        } else {
            iv_wechat.visibility = View.VISIBLE
        }
    }

    override fun loginSuccess(model: BaseModel<LoginTokenModel?>?) {
    }

    /**
     * ButterKnife routes clicks on these seven views to clickView.
     */
    @OnClick(
        R.id.btn_login,
        R.id.tv_get_sms_code,
        R.id.tv_password_login,
        R.id.iv_wechat,
        R.id.layout_choice_zone,
        R.id.text_agree,
        R.id.text_register_agreement
    )
    fun clickView(view: View) {
        when (view.id) {
            // Without consent, the dialog is opened with false so that confirming runs the same
            // phone and code checks and then registers.
            R.id.btn_login /*登录*/ -> if (!checkbox_checked.isChecked) {
                showProtocolDialog(false)
            } else {
                // The predicate trim strips spaces and control characters, meaning every char
                // whose code is at or below ' '.
                val phone = ed_phone.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMsg(R.string.mobile_is_not)
                    return
                }
                val verifyCode = ed_code.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showMsg(R.string.ver_code_is_not)
                    return
                }
                //登录
                loginPhone = phone
                // The presenter answers through newRegisterSuccess, which reads loginPhone and
                // choiceAreaCode's effect on the stored data.
                presenter.newRegister(phone, "", choiceAreaCode, verifyCode)

            }
            R.id.tv_password_login -> {
                LoginNewActivity.launchActivity(activity)
            }
            R.id.iv_wechat /*微信登录*/ -> {
                // Returning here leaves clickView entirely when isFastClick reports false, so a
                // rapid second tap sends no second auth request.
                if (!QuickClickUtils.isFastClick()) {
                    return
                }
                if (!checkbox_checked.isChecked) {
                    showProtocolDialog(true)
                } else {
                    weChatLogin()
                }
            }

            // The picker's result comes back in the lambda. For example, code "+852" and country
            // "HK" give the label "+852(HK)". choiceAreaCode changes only when code is non-null.
            R.id.layout_choice_zone /*选择区域码*/ -> PLauncher.init(this)
                .startActivityForResult(
                    Intent(activity, PhoneAreaActivity::class.java)
                ) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        val country = data?.getStringExtra("country")
                        val code = data?.getStringExtra("code")
                        text_zone.text = "${code}($country)"
                        code?.let { choiceAreaCode = it }
                    }
                }
            // Opens the privacy agreement in the in-app web view.
            R.id.text_agree -> {
                //用户隐私协议
                CommonWebViewActivity.launchActivity(
                    activity,
                    "http://h5.shop.example/html/xieyi/yinsi/privacy.html"
                )
            }
            // Opens the registration agreement in the same web view.
            R.id.text_register_agreement -> {
                //注册协议
                CommonWebViewActivity.launchActivity(
                    activity,
                    "https://h5.shop.example/html/xieyi/zhucexieyi.html"
                )
            }
            // The SMS request does not require the agreement checkbox. Type 1 and the current area
            // code go to the presenter, whose reply reaches sendSMSCodeSuccess.
            R.id.tv_get_sms_code -> {
                val phone = ed_phone.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMsg(R.string.mobile_is_not)
                    return
                }
                //发送验证码
                presenter.getSmsCode(phone, 1, choiceAreaCode)
            }
        }
    }

    /**
     * The countdown starts only when code is 0, but the server message is toasted either way. A
     * null model throws at the !! operator.
     */
    override fun sendSMSCodeSuccess(model: BaseModel<*>?) {
        if (model!!.code == 0) {
            // 成功
            timer.start()
        }
        ToastUtils.showMsg(model.msg)
    }


    /**
     * 提示用户同意协议的功能
     *
     * @param isWechactLogin
     */
    private fun showProtocolDialog(isWechactLogin: Boolean) {
        // Confirming ticks the checkbox first, so later taps skip the dialog. setCancelable(false)
        // stops back presses and outside touches from dismissing it.
        val protocalDialog = LoginProtocalDialog(activity)
            .setOnDialogConfirm {
                checkbox_checked.isChecked = true
                if (isWechactLogin) {
                    weChatLogin()
                } else {
                    val phone = ed_phone.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showMsg(R.string.mobile_is_not)
                        // Leaves only the confirm lambda, so the dialog action ends without
                        // registering.
                        return@setOnDialogConfirm
                    }
                    val verifyCode = ed_code.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtils.showMsg(R.string.ver_code_is_not)
                        return@setOnDialogConfirm
                    }
                    //登录
                    loginPhone = phone
                    presenter.newRegister(phone, "", choiceAreaCode, verifyCode)
                }
            }
            .createDialog()
        protocalDialog.setCancelable(false)
        protocalDialog.show()
    }


    /**
     * 微信登录
     */
    private fun weChatLogin() {
        // Creates the shared WeChat API when it is null, re-registers the app ID, then sends an
        // auth request with scope snsapi_userinfo. Nothing here waits for the answer;
        // weixinLoginSuccessMessage reacts to the WeiXinModel event.
        if (MyAumallApp.api == null) {
            MyAumallApp.api = WXAPIFactory.createWXAPI(this, MyAumallApp.APP_ID, true)
        }
        if (!MyAumallApp.api.isWXAppInstalled) {
            ToastUtils.showMsg("您手机尚未安装微信，请安装后再登录")
            return
        }
        MyAumallApp.api.registerApp(MyAumallApp.APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_xb_live_state"
        MyAumallApp.api.sendReq(req)
    }

    /**
     * Saves the chat server address, then connects Netty with the same data object.
     */
    override fun getChatIpAndPortSuccess(model: BaseModel<ChatAddress>?) {
        val sp = SPUtils.getInstance(this)
        sp.put("CHAT_IP", model!!.data.ip)
        SPUtils.getInstance(this).put("CHAT_PORT", model.data.port)
        val nettyManager = ChatNettyManager.getInstance()
        nettyManager.linkToNetty(model.data)
    }

    /**
     * Runs in this order: hide the keyboard, save the token, set the inviter flag, broadcast the
     * login, save profile fields, clear the flags, report to analytics, request a chat address if
     * needed, finish, and update the code binding.
     */
    override fun newRegisterSuccess(model: BaseModel<LoginTokenModel>?) {
        CommonUtils.disappearKeybaroad(activity)
        val sp = SPUtils.getInstance(this)
        sp.put("token", model!!.data.token)
        model.customPushUrl?.let {
            if (it.isNotEmpty()) {
                // Only a customPushUrl containing the inviter page path sets isBindInviter. A null
                // or empty URL leaves it unchanged.
                if (it.contains("index.html#/pages/inviter/inviter")) {
                    GlobalContant.isBindInviter = true
                }
            }
        }
        // onMainUi in this activity also receives this string and calls finish.
        EventBus.getDefault().post("login_success")
        val sp2 = SPUtils.getInstance(activity)
        //-----------------------以下为登录成功后，修该个人中心的数据-----------------------
        sp2.put("vip_number", model.data.member)
        sp2.put("userId", model.data.userId)
        sp2.put("userName", model.data.username)
        sp2.put("invitation_code", model.data.code)
        sp2.put("is_guan_lian", model.data.isGuanLian)
        // loginPhone holds the trimmed number captured when newRegister was called.
        sp2.put("phone", loginPhone)
        setEmptyLoginFlag()

        //神策数据分析，用户登录
        SensorsDataApiUtil.login(model.data.userId)

        //-----------------请求socket服务器的ip和port--------------------------
        if (!ChatNettyManager.getInstance().isConnected()) {
            // Requested only when no chat connection exists. The reply is handled by
            // getChatIpAndPortSuccess.
            presenter.getChatIpAndPort()
        }
        finish()
        presenter.updateCodeForUserId()
    }

    /**
     * Acts only on the message "weixinLoginSuccess". Unlike code login, it stores no userName or
     * phone and requests no chat address or analytics login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weixinLoginSuccessMessage(model: WeiXinModel) {
        if ("weixinLoginSuccess" == model.message) {
            val sp = SPUtils.getInstance(activity)
            SPUtils.getInstance(activity).put("token", model.token)
            EventBus.getDefault().post("login_success")
            //-----------------------以下为登录成功后，修该个人中心的数据-----------------------
            sp.put("vip_number", model.member)
            sp.put("userId", model.userId)
            sp.put("invitation_code", model.code)
            sp.put("is_guan_lian", model.isGuanLian)
            setEmptyLoginFlag()

            presenter.updateCodeForUserId()
            finish()
        }
    }

    /**
     * Any "login_success" string posted by another screen also closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainUi(msgFlag: String) {
        if ("login_success" == msgFlag) {
            finish()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isShowLoadingAnim(): Boolean {
        return false
    }


    /**
     * Writes empty strings to both flag keys and is called on resume and after each successful
     * login.
     */
    private fun setEmptyLoginFlag() {
        SPUtils.getInstance(activity).put("login_flag", "")
        SPUtils.getInstance(activity).put("login_flag1", "")
    }

    companion object {
        @JvmStatic
        fun launchActivity(context: Context) {
            val intent = Intent(context, RegisterLoginActivity::class.java)
            context.startActivity(intent)
        }
    }


}
