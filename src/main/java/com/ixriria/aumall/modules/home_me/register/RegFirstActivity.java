/*
 * Runs the registration screen. The user picks a phone area code, requests an SMS code, fills in
 * username, password, confirmation and an optional invite code, then submits. The bound views feed
 * RegFirstPresenter through getCodeClick and checkSmsCode, and the presenter answers via
 * sendSMSCodeSuccess and regSuccess. choiceAreaCode is shared state: it starts at +86, is replaced
 * by the area picker's result and is sent with both requests. A 60-second CountDownTimer built in
 * onCreate locks the code button after a successful send, and a login_success EventBus event
 * closes the screen.
 */
package com.ixriria.aumall.modules.home_me.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.login.PhoneAreaActivity;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;
import com.ixriria.aumall.modules.home_me.register.p.RegFirstPresenter;
import com.ixriria.aumall.modules.home_me.register.v.RegFirstView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.RegexUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegFirstActivity extends BaseActivity<RegFirstPresenter> implements RegFirstView {

    /**
     * Replaced only when the picker returns RESULT_OK, so a cancelled pick keeps the previous
     * value.
     */
    private String choiceAreaCode = "+86";

    /**
     * Delivered on the main thread because isEventBusEnabled returns true. Other string events are
     * ignored, and login_success finishes the screen without setting a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccess(String event) {
        if ("login_success".equals(event)) {
            finish();
        }
    }

    @OnClick({R.id.layout_choice_zone, R.id.text_register_agreement, R.id.text_agree})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_choice_zone:
                Intent intent = new Intent(context, PhoneAreaActivity.class);
                // PLauncher hands the picker's result to this lambda rather than to
                // onActivityResult. The label shows the code followed by the country in
                // parentheses: code +44 with country UK displays +44(UK).
                PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        String country = data.getStringExtra("country");
                        String code = data.getStringExtra("code");
                        textChoiceZone.setText(code + "(" + country + ")");
                        choiceAreaCode = code;
                    }
                });
                break;
            // Both agreement links open a fixed page in CommonWebViewActivity; neither link
            // changes the agreement checkbox.
            case R.id.text_register_agreement:
                CommonWebViewActivity.launchActivity(activity, "https://h5.mall.example/html/xieyi/zhucexieyi.html");
                break;
            case R.id.text_agree:
                CommonWebViewActivity.launchActivity(activity, "http://h5.mall.example/html/xieyi/yinsi/privacy.html");
                break;
        }
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .init();
    }

    /**
     * Started for result with request code 20, so the caller can read the model extra that
     * regSuccess puts into the result intent.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, RegFirstActivity.class);
        activity.startActivityForResult(intent, 20);
    }

    @Override
    protected RegFirstPresenter createPresenter() {
        return new RegFirstPresenter(this);
    }


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edit_invite_code)
    EditText editInviteCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_sure_password)
    EditText editSurePassword;
    @BindView(R.id.checkbox_checked)
    CheckBox checkboxChecked;
    @BindView(R.id.text_common_title)
    TextView textCommonTitle;
    @BindView(R.id.text_choice_zone)
    TextView textChoiceZone;
    @BindView(R.id.text_username)
    EditText editTextUserName;

    /**
     * Only checks that the phone is non-empty before asking for a code. The argument 1 is passed
     * as-is, and the countdown starts only once the response returns code 0.
     */
    @OnClick(R.id.tv_code)
    public void getCodeClick() {
        String phoneNumber = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showMsg(R.string.input_pass_phone);
            return;
        }
        presenter.getSmsCode(phoneNumber, 1, choiceAreaCode);
    }

    /**
     * Holds the phone number last submitted for registration.
     */
    private String phone;

    /**
     * Validates in a fixed order and stops at the first failure with a toast: checkbox, phone, SMS
     * code, username, password present, password pattern via RegexUtils, then confirmation match.
     * Every input is trimmed first, so a password with surrounding spaces is checked and sent
     * without them.
     */
    @OnClick(R.id.btn_next)
    public void checkSmsCode() {

        if (!checkboxChecked.isChecked()) {
            ToastUtils.showMsg(R.string.agree_xieyi);
            return;
        }

        String phoneNumber = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showMsg(R.string.mobile_is_not);
            return;
        }

        String code = edCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMsg(R.string.ver_code_is_not);
            return;
        }

        String userName = editTextUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showMsg("用户名不能为空");
            return;
        }

        String inviteCode = editInviteCode.getText().toString().trim();
        // The invite code is optional; empty input is sent as an empty string.
        if (TextUtils.isEmpty(inviteCode)) {
            inviteCode = "";
        }

        String password = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showMsg("密码不能为空");
            return;
        }
        if (!RegexUtils.isPassword(password)) {
            ToastUtils.showMsg("密码不符合要求");
            return;
        }


        String surePassword = editSurePassword.getText().toString().trim();
        // Compares the trimmed values, so "abc123 " and "abc123" count as matching.
        if (!password.equals(surePassword)) {
            ToastUtils.showMsg("两次输入密码不一致");
            return;
        }

        phone = phoneNumber;
        // A parent_user_id kept in shared preferences is passed along with the registration.
        String userId = SPUtils.getInstance(activity).getString("parent_user_id");
        presenter.regSuccess(phoneNumber, password, inviteCode, code, userName, choiceAreaCode, userId);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textCommonTitle.setText("新用户注册");

        // Enables the code button only while the phone field has text. While the countdown runs,
        // onTick disables the button again each second.
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String content = s.toString();
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    tvCode.setTextColor(getResources().getColor(R.color.colorff333));
                    tvCode.setBackgroundResource(R.drawable.get_code_content);
                    tvCode.setClickable(true);
                    tvCode.setEnabled(true);
                } else {
                    tvCode.setTextColor(getResources().getColor(R.color.colorddd));
                    tvCode.setBackgroundResource(R.drawable.get_code_not_content);
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        //60秒倒计时
        timer = new CountDownTimer(1000 * 60, 1000) {

            // Runs once per second for 60 seconds. The label shows the whole seconds left, so
            // 59500 ms shows (59). The null check covers ticks that arrive after unbind has
            // cleared tvCode.
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCode != null) {
                    tvCode.setTextColor(getResources().getColor(R.color.colorddd));
                    tvCode.setBackgroundResource(R.drawable.get_code_not_content);
                    tvCode.setClickable(false);
                    tvCode.setEnabled(false);
                    tvCode.setText(getResources().getString(R.string.to_regain) + "(" + millisUntilFinished / 1000 + ")");
                }
            }

            @Override
            public void onFinish() {
                String content = edPhone.getText().toString();
                if (tvCode != null) {
                    tvCode.setText(R.string.get_code);
                }
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    if (tvCode != null) {
                        tvCode.setTextColor(getResources().getColor(R.color.colorff333));
                        tvCode.setBackgroundResource(R.drawable.get_code_content);
                        tvCode.setClickable(true);
                        tvCode.setEnabled(true);
                    }
                } else {
                    if (tvCode != null) {
                        tvCode.setTextColor(getResources().getColor(R.color.colorddd));
                        tvCode.setBackgroundResource(R.drawable.get_code_not_content);
                        tvCode.setClickable(false);
                        tvCode.setEnabled(false);
                    }
                }
            }
        };
    }


    @Override
    public void sendSMSCodeSuccess(BaseModel model) {
        // The timer starts only on code 0, but the server message is shown in every case.
        if (model.getCode() == 0) {
            timer.start();
        }
        ToastUtils.showMsg(model.getMsg());
    }

    @Override
    public void regSuccess(BaseModel<LoginTokenModel> model) {
        CommonUtils.disappearKeybaroad(activity);
        ToastUtils.showMsg(model.getMsg());
        Intent intent = new Intent();
        intent.putExtra("model", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_first;
    }
}
