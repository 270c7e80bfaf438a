/*
 * Resets an account password using a phone number and an SMS code. The bound click handler routes
 * three actions: the area-code picker, the code request and the submit. Submit checks the fields
 * in order and then hands them, with the chosen area code, to the presenter. The presenter answers
 * through the view callbacks below. A confirmed code send starts a 60-second countdown that keeps
 * the code button disabled, and a completed reset shows the server message and closes the screen.
 * The area code is state shared by the picker result, the code request and the submit.
 */
package com.ixriria.aumall.modules.home_me.me.forget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.login.PhoneAreaActivity;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;
import com.ixriria.aumall.modules.home_me.me.forget.p.ForgetPresenter;
import com.ixriria.aumall.modules.home_me.me.forget.v.ForgetView;
import com.ixriria.aumall.utils.RegexUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ypx.imagepicker.helper.launcher.PLauncher;

/**
 * 忘记密码
 */

public class ForgetActivity extends BaseActivity<ForgetPresenter> implements ForgetView {
    @BindView(R.id.ed_phone)
    EditText editTextPhone;
    @BindView(R.id.ed_code)
    EditText editTextCode;
    @BindView(R.id.ed_password)
    EditText editTextPassword;
    @BindView(R.id.ed_sure_password)
    EditText editTextSurePassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.text_choice_zone)
    TextView textChoiceZone;
    /**
     * Created in onCreate and cancelled in onDestroy; it is started only when the server confirms
     * the SMS was sent.
     */
    private CountDownTimer timer;
    /**
     * Sent with both requests until the picker returns another value; it is then replaced by the
     * picker's raw "code" extra.
     */
    private String choiceAreaCode = "+86";
    /**
     * Read from the launching intent's "title" extra and passed to setBaseTitle; it stays null
     * when there is no intent.
     */
    private String title;

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    /**
     * Passes the title under the "title" key, which onCreate reads back, so the two keys must
     * match.
     */
    public static void launchActivity(Activity context, String title) {
        Intent intent = new Intent(context, ForgetActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_sure, R.id.tv_get_code, R.id.layout_choice_zone})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_choice_zone:
                Intent intent = new Intent(context, PhoneAreaActivity.class);
                // The picker's result arrives in this callback. On RESULT_OK the label shows, for
                // example, "+61(Australia)", built from the "code" and "country" extras, and the
                // stored area code changes. Any other result keeps the previous code.
                PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        String name = data.getStringExtra("country");
                        String areaCode = data.getStringExtra("code");
                        textChoiceZone.setText(areaCode+"("+name+")");
                        choiceAreaCode = areaCode;
                    }
                });
                break;
            case R.id.btn_sure:
                forgetPasswordSuccess();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    /**
     * 提交
     */
    private void forgetPasswordSuccess() {
        // Checks run in a fixed order and stop at the first failure with a toast: phone present,
        // code present, password present, password accepted by RegexUtils.isPassword, then
        // confirmation equal to the password. Each value is trimmed first, so a field of only
        // spaces counts as empty and " abc " matches "abc".
        String phone = editTextPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMsg(R.string.mobile_is_not);
            return;
        }
        String code = editTextCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMsg(R.string.ver_code_is_not);
            return;
        }
        String password = editTextPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showMsg("密码不能为空");
            return;
        }
        if (!RegexUtils.isPassword(password)) {
            ToastUtils.showMsg("密码不符合要求");
            return;
        }
        String surePass = editTextSurePassword.getText().toString().trim();
        // An empty confirmation fails here, because the password is already known to be non-empty.
        if (!password.equals(surePass)) {
            ToastUtils.showMsg("两次输入密码不一致");
            return;
        }
        // This parameterless overload only validates and submits; the presenter later reports back
        // through forgetPasswordSuccess(BaseModel).
        presenter.forgetPasswordSuccess(phone, password, code, choiceAreaCode);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Only the phone is checked before the request. The fixed value 4 and the selected area
        // code are passed on unchanged.
        String phone = editTextPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMsg(R.string.mobile_is_not);
            return;
        }
        presenter.getSmsCode(phone, 4, choiceAreaCode);
    }

    @Override
    protected ForgetPresenter createPresenter() {
        return new ForgetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null!=intent){
            title = intent.getStringExtra("title");
        }
        setBaseTitle(title);

        // With a stored phone and a token, the phone is prefilled and locked, so only that number
        // can be reset. The code button is enabled by hand because the text watcher is attached
        // after this setText and never sees it.
        String phone = SPUtils.getInstance(activity).getString("phone");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(SPUtils.getToken())) {
            editTextPhone.setText(phone);
            editTextPhone.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.colorff333));
            tvGetCode.setBackgroundResource(R.drawable.get_code_content);
            tvGetCode.setClickable(true);
            tvGetCode.setEnabled(true);
        }
        //首先实例化
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Guards ticks that arrive after unbind has set tvGetCode to null.
                if (null != tvGetCode) {
                    tvGetCode.setTextColor(getResources().getColor(R.color.colorddd));
                    tvGetCode.setBackgroundResource(R.drawable.get_code_not_content);
                    tvGetCode.setClickable(false);
                    tvGetCode.setEnabled(false);
                    tvGetCode.setText(getResources().getString(R.string.to_regain) + "(" + (millisUntilFinished / 1000) + ")");
                }
            }

            @Override
            public void onFinish() {
                // When the count ends the label is reset. The button is re-enabled only if the
                // phone field still has text, the same rule the text watcher applies.
                String phone = editTextPhone.getText().toString();
                if (null != tvGetCode) {
                    tvGetCode.setText(R.string.get_code);
                }
                if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
                    if (null != tvGetCode) {
                        tvGetCode.setTextColor(getResources().getColor(R.color.colorff333));
                        tvGetCode.setBackgroundResource(R.drawable.get_code_content);
                        tvGetCode.setClickable(true);
                        tvGetCode.setEnabled(true);
                    }
                } else {
                    if (null != tvGetCode) {
                        tvGetCode.setTextColor(getResources().getColor(R.color.colorddd));
                        tvGetCode.setBackgroundResource(R.drawable.get_code_not_content);
                        tvGetCode.setClickable(false);
                        tvGetCode.setEnabled(false);
                    }
                }
            }
        };


        // While the user types, a non-empty phone enables and colours the code button, and
        // clearing the field disables it again.
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!TextUtils.isEmpty(str) && str.length() > 0) {
                    tvGetCode.setTextColor(getResources().getColor(R.color.colorff333));
                    tvGetCode.setBackgroundResource(R.drawable.get_code_content);
                    tvGetCode.setClickable(true);
                    tvGetCode.setEnabled(true);
                } else {
                    tvGetCode.setTextColor(getResources().getColor(R.color.colorddd));
                    tvGetCode.setBackgroundResource(R.drawable.get_code_not_content);
                    tvGetCode.setClickable(false);
                    tvGetCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void sendSMSCodeSuccess(BaseModel data) {
        // Only a response code of 0 starts the countdown; any other code leaves the button as it
        // was.
        if (data.getCode() == 0){
            timer.start();
            tvGetCode.setEnabled(false);
        }
    }

    @Override
    public void regSuccess(BaseModel<LoginTokenModel> data) {

    }

    @Override
    public void forgetPasswordSuccess(BaseModel<String> data) {
        // Shows the message text from the presenter's successful response and returns to the
        // previous screen.
        ToastUtils.showMsg(data.getMsg());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching the views once the activity is gone. This depends on
        // onCreate having created the timer.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that ForgetActivity_ViewBinding looks up as required.
        return R.layout.activity_forget;
    }
}
