/*
 * Login screen that takes a username, password and dialing-code area, or starts a WeChat
 * authorization, and stores the returned session data through SPUtils. A password submit goes
 * through LoginPresenter, which answers via loginSuccess; the WeChat path answers as a WeiXinModel
 * event delivered to weixinLoginSuccessMessage on the main thread. Both success paths write the
 * same keys, post "login_success", open MainActivity only when no "flag" extra was passed, then
 * finish. Leaving without logging in posts "login_on_key_down" and sets two login_flag keys, which
 * onResume and a successful login clear again.
 */
package com.ixriria.aumall.modules.home_me.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.choice_zone.adapter.ChoiceZoneAdapter;
import com.ixriria.aumall.choice_zone.m.ChoiceModel;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;
import com.ixriria.aumall.modules.home_me.login.p.LoginPresenter;
import com.ixriria.aumall.modules.home_me.login.v.LoginSuccessView;
import com.ixriria.aumall.modules.home_me.me.forget.ForgetActivity;
import com.ixriria.aumall.modules.home_me.register.RegFirstActivity;
import com.ixriria.aumall.utils.PassWordUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.wxapi.m.WeiXinModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginSuccessView {

    @BindView(R.id.tv_username)
    EditText etName;
    @BindView(R.id.tv_password)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.image_look_pwd)
    ImageView imageLookPwd;

    private boolean isLook = false;//当前密码显示的状态，false隐藏，true显示

    @BindView(R.id.text_choice_zone)
    TextView textChoiceZone;
    //地区选择弹窗
    BottomSheetDialog bottomChoiceZoneDialog;
    //数据源
    List<ChoiceModel> countryZoneData = new ArrayList<>();
    //value值
    private String choiceAreaCode = "+86";

    /**
     * One handler for three views, told apart by id: the area row opens the zone sheet if it is
     * built and not already showing, the eye icon toggles password visibility, and the close icon
     * leaves the screen.
     */
    @OnClick({R.id.image_look_pwd, R.id.layout_choice_zone, R.id.image_close_page})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_choice_zone://地区选择弹窗
                if (bottomChoiceZoneDialog != null && !bottomChoiceZoneDialog.isShowing()) {
                    bottomChoiceZoneDialog.show();
                }
                break;

            case R.id.image_look_pwd://密码是否显示
                //明文
                if (!isLook) {
                    // isLook and the icon are kept in step with the transformation, so the next
                    // tap always flips to the other state.
                    imageLookPwd.setImageResource(R.mipmap.openeye_icon);
                    //密码可见
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isLook = true;
                } else {
                    //密码不可见
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isLook = false;
                    imageLookPwd.setImageResource(R.mipmap.closeeye_icon);
                }
                break;
            case R.id.image_close_page://关闭页面
                finishLoginActivity();
                break;
        }
    }

    /**
     * With a non-empty flag, a successful login just finishes back to the caller instead of
     * opening MainActivity.
     */
    public static void launchActivity(Context activity, String flag) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // reset() clears earlier ImmersionBar parameters for this activity so init() applies the
        // defaults.
        ImmersionBar.with(this)
                .reset()
                .init();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true marks this screen as using EventBus, which the @Subscribe handler for
        // WeChat results depends on.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears both flags each time the screen becomes visible; they are set only in
        // finishLoginActivity, just before the screen finishes.
        SPUtils.getInstance(activity).put("login_flag", "");
        SPUtils.getInstance(activity).put("login_flag1", "");
    }

    private void finishLoginActivity() {
        // The event is posted and both flags are set before finish(), so they are in place by the
        // time this screen is gone.
        EventBus.getDefault().post("login_on_key_down");
        SPUtils.getInstance(activity).put("login_flag", "login_flag");
        SPUtils.getInstance(activity).put("login_flag1", "login_flag1");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("loginActivity", "=====onKeyDown=====");
        // The key event is consumed by returning true after closing, so the base class never
        // handles it.
        finishLoginActivity();
        return true;
    }

    /**
     * Overload without a flag: a successful login then also starts MainActivity.
     */
    public static void launchActivity(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Stops with a toast when PassWordUtils rejects the pair, so the presenter is only called
        // with input it accepts; the area code stays "+86" until a zone is picked.
        String name = PassWordUtils.getText(etName);
        String pwd = PassWordUtils.getText(etPwd);
        if (!PassWordUtils.isNamePwd(name, pwd)) {
            ToastUtils.showMsg(R.string.username_password_not_null);
            return;
        }
        presenter.login(name, pwd, choiceAreaCode);
    }

    @OnClick({R.id.tv_register})
    public void toRegister() {
        RegFirstActivity.launchActivity(activity);
    }

    @OnClick({R.id.tv_forget})
    public void toForget() {
        startActivity(ForgetActivity.class);
    }

    @OnClick(R.id.ll_three)
    public void clickWeixinLogin() {
        WeChatLogin();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //选择地区弹窗
        bottomChoiceZoneDialog = new BottomSheetDialog(activity);
        View choieZoneView = LayoutInflater.from(activity).inflate(R.layout.choice_zone_list, null);
        ImageView imageCloseDialog = choieZoneView.findViewById(R.id.image_close_dialog);
        imageCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomChoiceZoneDialog != null && bottomChoiceZoneDialog.isShowing()) {
                    bottomChoiceZoneDialog.dismiss();
                }
            }
        });
        RecyclerView recyclerView = choieZoneView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The five zones are added in display order; the adapter gets a copy of this list while
        // the click handler reads the original by position, which lines up only because both keep
        // the same order.
        ChoiceModel choiceModel = new ChoiceModel("中国", "+86");
        countryZoneData.add(choiceModel);
        ChoiceModel choiceModel1 = new ChoiceModel("澳大利亚", "+61");
        countryZoneData.add(choiceModel1);
        ChoiceModel choiceModel2 = new ChoiceModel("新西兰", "+64");
        countryZoneData.add(choiceModel2);
        ChoiceModel choiceModel3 = new ChoiceModel("韩国", "+82");
        countryZoneData.add(choiceModel3);
        ChoiceModel choiceModel4 = new ChoiceModel("日本", "+81");
        countryZoneData.add(choiceModel4);
        ChoiceZoneAdapter zoneAdapter = new ChoiceZoneAdapter(new ArrayList<>(countryZoneData));
        zoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (bottomChoiceZoneDialog != null && bottomChoiceZoneDialog.isShowing()) {
                    bottomChoiceZoneDialog.dismiss();
                }
                // Example: tapping the second row sets choiceAreaCode to "+61" and the label to
                // "+61(澳大利亚)".
                ChoiceModel model = countryZoneData.get(position);
                //拿到地区code值
                choiceAreaCode = model.getCountryValue();
                textChoiceZone.setText(model.getCountryValue() + "(" + model.getCountryName() + ")");
            }
        });
        recyclerView.setAdapter(zoneAdapter);
        bottomChoiceZoneDialog.setContentView(choieZoneView);
        // 修改窗口背景色为透明
        ViewGroup parent = (ViewGroup) choieZoneView.getParent();
        // The parent exists only after setContentView, since the view was inflated without a root;
        // making it transparent leaves the inflated layout as the only visible background.
        parent.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * 微信登录
     */
    private void WeChatLogin() {
        // The shared API object on MyAumallApp is created on first use and reused afterwards.
        if (MyAumallApp.api == null) {
            MyAumallApp.api = WXAPIFactory.createWXAPI(this, MyAumallApp.APP_ID, true);
        }
        // Without the app installed, a toast is shown and no request is sent.
        if (!MyAumallApp.api.isWXAppInstalled()) {
            ToastUtils.showMsg("您手机尚未安装微信，请安装后再登录");
            return;
        }
        // 将该app注册到微信
        MyAumallApp.api.registerApp(MyAumallApp.APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; the state string is sent with the request and comes back
        // with the SDK's response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        MyAumallApp.api.sendReq(req);
    }

    //微信登录成功回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinLoginSuccessMessage(WeiXinModel model) {
        // Other WeiXinModel messages are ignored; only this one completes the login.
        if ("weixinLoginSuccess".equals(model.getMessage())) {
            Log.e("loginActivity", "weixin login success");
            // The token is saved before "login_success" is posted, so subscribers can already read
            // it; the other profile keys follow after the post.
            SPUtils.getInstance(this).put("token", model.getToken());
            EventBus.getDefault().post("login_success");
            SPUtils.getInstance(activity).put("vip_number", model.getMember());
            SPUtils.getInstance(activity).put("userId", model.getUserId());
            SPUtils.getInstance(activity).put("invitation_code", model.getCode());
            SPUtils.getInstance(activity).put("is_guan_lian", model.getIsGuanLian());
            SPUtils.getInstance(activity).put("login_flag", "");
            SPUtils.getInstance(activity).put("login_flag1", "");
            if (TextUtils.isEmpty(getIntent().getStringExtra("flag"))) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void loginSuccess(BaseModel<LoginTokenModel> model) {
        Log.e("loginActivity", "login success");
        SPUtils.getInstance(this).put("token", model.getData().getToken());
        EventBus.getDefault().post("login_success");
        SPUtils.getInstance(activity).put("vip_number", model.getData().getMember());
        SPUtils.getInstance(activity).put("userId", model.getData().getUserId());
        SPUtils.getInstance(activity).put("invitation_code", model.getData().getCode());
        SPUtils.getInstance(activity).put("is_guan_lian", model.getData().getIsGuanLian());
        SPUtils.getInstance(activity).put("login_flag", "");
        SPUtils.getInstance(activity).put("login_flag1", "");
        if (TextUtils.isEmpty(getIntent().getStringExtra("flag"))) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
