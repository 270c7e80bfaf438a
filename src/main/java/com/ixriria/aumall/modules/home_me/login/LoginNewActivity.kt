/*
 * Login screen for password login and WeChat login. Both paths need the agreement checkbox to be
 * ticked; otherwise a protocol dialog ticks it on confirm and then carries on with the login that
 * was blocked. Password login sends the credentials and the chosen area code through
 * presenter.newRegister, and the presenter answers in newRegisterSuccess. WeChat login sends an
 * auth request through the shared MyAumallApp.api, and the outcome arrives as a WeiXinModel event
 * on EventBus. Both success handlers store the token and profile fields in SPUtils, post
 * "login_success", clear the login flags, ask the presenter to update the code and finish the
 * screen.
 */
package com.ixriria.aumall.modules.home_me.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import butterknife.OnClick
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.MyAumallApp
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity
import com.ixriria.aumall.modules.home_me.login.contract.LoginContract
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel
import com.ixriria.aumall.modules.home_me.me.forget.ForgetActivity
import com.ixriria.aumall.modules.im.bean.ChatAddress
import com.ixriria.aumall.modules.im.netty.ChatNettyManager
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.GlobalContant
import com.ixriria.aumall.utils.PassWordUtils
import com.ixriria.aumall.utils.QuickClickUtils
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.SensorsDataApiUtil
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.wxapi.m.WeiXinModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ypx.imagepicker.helper.launcher.PLauncher
import kotlinx.android.synthetic.main.activity_new_login.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginNewActivity : BaseActivity<LoginContract.Presenter>(), LoginContract.View {
    /**
     * Set just before each newRegister call and read in newRegisterSuccess to store "phone";
     * reading it before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var loginPhone: String
    /**
     * True while the password is shown as plain text; image_look_pwd flips it.
     */
    private var isLook = false

    @OnClick(
        R.id.layout_choice_zone, R.id.text_agree,
        R.id.text_register_agreement, R.id.btn_login, R.id.iv_wechat, R.id.image_look_pwd,
        R.id.tv_code_login,
        R.id.tv_forget_password,
        R.id.btn_register
    )
    fun clickView(view: View) {
        when (view.id) {
            R.id.btn_login -> {
                // An unticked agreement stops the login here; showProtocolDialog(false) resumes
                // the password path if the user confirms.
                if (!(checkbox_checked as CheckBox).isChecked) {
                    showProtocolDialog(false)
                    return
                }
                val userName = PassWordUtils.getText(ed_phone)
                val passWord = PassWordUtils.getText(ed_code)
                // If isNamePwd rejects the pair, a toast is shown and no request is sent.
                if (!PassWordUtils.isNamePwd(userName, passWord)) {
                    ToastUtils.showMsg(R.string.username_password_not_null)
                    return
                }
                loginPhone = userName
                // The area code is "+86" unless the zone picker has replaced it.
                presenter.newRegister(userName, passWord, choiceAreaCode, "")
            }
            R.id.iv_wechat -> {
                // A false result from QuickClickUtils.isFastClick drops the tap before any other
                // check.
                if (!QuickClickUtils.isFastClick()) return
                if (!(checkbox_checked as CheckBox).isChecked) {
                    showProtocolDialog(true)
                    return
                }
                weChatLogin()
            }
            R.id.text_agree -> CommonWebViewActivity.launchActivity(
                activity,
                "http://h5.shop.example/html/xieyi/yinsi/privacy.html"
            )
            R.id.text_register_agreement -> CommonWebViewActivity.launchActivity(
                activity,
                "https://h5.shop.example/html/xieyi/zhucexieyi.html"
            )
            // The eye icon and the transformation method change together, so the icon always
            // matches the current visibility.
            R.id.image_look_pwd -> {
                if (!isLook) {
                    image_look_pwd.setImageResource(R.mipmap.openeye_icon)
                    ed_code.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    isLook = true
                } else {
                    ed_code.transformationMethod = PasswordTransformationMethod.getInstance()
                    isLook = false
                    image_look_pwd.setImageResource(R.mipmap.closeeye_icon)
                }
            }
            R.id.tv_code_login, R.id.btn_register -> RegisterLoginActivity.launchActivity(this)
            R.id.tv_forget_password -> {
                ForgetActivity.launchActivity(this, "重置密码")
            }
            R.id.layout_choice_zone -> {
                val choiseCityIntent =
                    Intent(activity, PhoneAreaActivity::class.java)
                // PLauncher delivers the picker result to the lambda rather than to
                // onActivityResult. For example, a pick with country "X" and code "+61" shows
                // "+61(X)" and sets choiceAreaCode to "+61". A null code leaves the earlier area
                // code in place.
                PLauncher.init(this)
                    .startActivityForResult(
                        choiseCityIntent
                    ) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            val country = data?.getStringExtra("country")
                            val code = data?.getStringExtra("code")
                            text_zone.text = "$code($country)"
                            if (code != null) {
                                choiceAreaCode = code
                            }
                        }
                    }
            }
        }
    }

    /**
     * Starts as "+86" and is replaced only by a non-null code from PhoneAreaActivity.
     */
    private var choiceAreaCode:String = "+86"

    /**
     * On confirm, the dialog ticks the agreement checkbox and then repeats the login step that was
     * blocked. For password login it runs the same isNamePwd check as btn_login.
     */
    private fun showProtocolDialog(isWechactLogin: Boolean) {
        val customDialog = LoginProtocalDialog(
            activity
        ).setOnDialogConfirm {
            checkbox_checked.isChecked = true
            if (isWechactLogin) {
                weChatLogin()
            } else {
                val userName = PassWordUtils.getText(ed_phone)
                val passWord = PassWordUtils.getText(ed_code)
                if (!PassWordUtils.isNamePwd(userName, passWord)) {
                    ToastUtils.showMsg(R.string.username_password_not_null)
                    return@setOnDialogConfirm
                }
                loginPhone = userName
                presenter.newRegister(userName, passWord, choiceAreaCode, "")
            }
        }.createDialog()
        // The dialog cannot be dismissed with back or an outside tap, so it is closed only through
        // its own controls.
        customDialog.setCancelable(false)
        customDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("登录", false)
        ed_code.transformationMethod = PasswordTransformationMethod.getInstance()
        // The WeChat icon appears only when WeChat is installed.
        handleWeiXinLoginShow()
    }

    private fun handleWeiXinLoginShow() {
        if (!MyAumallApp.api.isWXAppInstalled) {
            iv_wechat.visibility = View.GONE
        } else {
            iv_wechat.visibility = View.VISIBLE
        }
    }

    private fun weChatLogin() {
        // Creates the shared WeChat API on demand so the calls below have an instance.
        if (null == MyAumallApp.api) {
            MyAumallApp.api = WXAPIFactory.createWXAPI(this, MyAumallApp.APP_ID, true)
        }
        if (!MyAumallApp.api.isWXAppInstalled) {
            ToastUtils.showMsg("您手机尚未安装微信，请安装后再登录")
            return
        }
        // The app id is registered before sendReq. The scope asks for user info authorization, and
        // the state string comes back with the auth response.
        MyAumallApp.api.registerApp(MyAumallApp.APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_xb_live_state"
        MyAumallApp.api.sendReq(req)
    }

    override fun createPresenter(): LoginContract.Presenter {
        return LoginContract.Presenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_login
    }

    /**
     * Needed for weixinLoginSuccessMessage to receive WeiXinModel events.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Takes the result of presenter.newRegister; a null model throws at the !!. The token is saved
     * first. isBindInviter is set only when customPushUrl contains the inviter page path. The
     * profile fields and loginPhone are stored after "login_success" is posted. The login is then
     * reported to SensorsDataApiUtil, the chat connection is started if needed, the screen
     * finishes, and the code update is requested last.
     */
    override fun newRegisterSuccess(loginTokenModelBaseModel: BaseModel<LoginTokenModel>?) {
        CommonUtils.disappearKeybaroad(activity)
        val spUtils = SPUtils.getInstance(this)
        spUtils.put("token", loginTokenModelBaseModel!!.data.token)
        if (!loginTokenModelBaseModel.customPushUrl.isNullOrEmpty()) {
            //用于判断个人信息中绑定邀请人
            if (loginTokenModelBaseModel.customPushUrl.contains("index.html#/pages/inviter/inviter")) {
                GlobalContant.isBindInviter = true
            }
        }
        EventBus.getDefault().post("login_success")
        val spUtils1 = SPUtils.getInstance(activity)
        spUtils1.put("vip_number", loginTokenModelBaseModel.data.member)
        spUtils1.put("userId", loginTokenModelBaseModel.data.userId)
        spUtils1.put("userName", loginTokenModelBaseModel.data.username)
        spUtils1.put("invitation_code", loginTokenModelBaseModel.data.code)
        spUtils1.put("is_guan_lian", loginTokenModelBaseModel.data.isGuanLian)
        spUtils1.put("phone", loginPhone)
        setEmptyLoginFlag()

        SensorsDataApiUtil.login(loginTokenModelBaseModel.data.userId)

        // The chat address is requested only while Netty is disconnected; the reply arrives in
        // getChatIpAndPortSuccess.
        if (!ChatNettyManager.getInstance().isConnected()) {
            presenter.getChatIpAndPort()
        }
        finish()
        //登录成功后，更新code的数据
        presenter.updateCodeForUserId()
    }

    /**
     * Writes empty strings to both login flag keys after either kind of login succeeds.
     */
    private fun setEmptyLoginFlag() {
        SPUtils.getInstance(activity).put("login_flag", "")
        SPUtils.getInstance(activity).put("login_flag1", "")
    }

    /**
     * Saves the chat IP and port, then connects Netty with the same address object.
     */
    override fun getChatIpAndPortSuccess(chatAddressBaseModel: BaseModel<ChatAddress>?) {
        val spUtils = SPUtils.getInstance(this)
        spUtils.put("CHAT_IP", chatAddressBaseModel!!.data.ip)
        SPUtils.getInstance(this).put("CHAT_PORT", chatAddressBaseModel.data.port)
        ChatNettyManager.getInstance().linkToNetty(chatAddressBaseModel.data)
    }

    override fun loginSuccess(model: BaseModel<LoginTokenModel?>?) {
    }

    /**
     * Runs on the main thread and acts only on the "weixinLoginSuccess" message. Unlike
     * newRegisterSuccess, it stores no userName or phone, makes no Sensors login call and makes no
     * chat connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weixinLoginSuccessMessage(weiXinModel: WeiXinModel) {
        if ("weixinLoginSuccess" == weiXinModel.message) {
            val spUtils = SPUtils.getInstance(activity)
            SPUtils.getInstance(activity).put("token", weiXinModel.token)
            EventBus.getDefault().post("login_success")
            spUtils.put("vip_number", weiXinModel.member)
            spUtils.put("userId", weiXinModel.userId)
            spUtils.put("invitation_code", weiXinModel.code)
            spUtils.put("is_guan_lian", weiXinModel.isGuanLian)
            setEmptyLoginFlag()
            //登录成功后，更新code的数据
            presenter.updateCodeForUserId()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20 with RESULT_OK is handled. A null intent throws at data!!.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            val mTashModel =
                data!!.getSerializableExtra("model") as BaseModel<LoginTokenModel?>
            getIntent().putExtra("flag", "flag")
            loginSuccess(mTashModel)
        }
    }

    companion object {
        /**
         * 启动当前类
         *
         * @param context 上下文
         */
        @JvmStatic
        fun launchActivity(context: Context) {
            val intent = Intent(context, LoginNewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
