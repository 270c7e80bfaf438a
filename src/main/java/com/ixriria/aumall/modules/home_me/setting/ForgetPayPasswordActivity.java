/*
 * Resets the payment password using an SMS code sent to the phone number saved in SPUtils under
 * bind_phone_number. Tapping the code button asks the presenter for a code. Its success callback
 * disables the button and starts a 60-second countdown, whose finish enables the button again. The
 * confirm button checks that the code and password are filled in and that both password boxes
 * match before calling resetPayPassword, and that call's success closes the screen.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.setting.p.PayPasswrodPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.PayPasswordView;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.List;

public class ForgetPayPasswordActivity extends BaseActivity<PayPasswrodPresenter> implements PayPasswordView {
    @BindView(R.id.edit_get_code)
    EditText mEditCode;
    @BindView(R.id.tv_phone)
    TextView mTextPhone;
    @BindView(R.id.tv_get_code)
    TextView mTextGetCode;
    @BindView(R.id.ed_password)
    EditText mEditPassword;
    @BindView(R.id.ed_sure_password)
    EditText mEditSurePassword;
    /**
     * Read once in onCreate. It is expected to hold two parts separated by a space, and both
     * getCode and postData split it that way.
     */
    private String mobile;
    /**
     * Null after onDestroy, which stops sendSMSCodeSuccess from starting it on a destroyed screen.
     */
    CountDownTimer timer;

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPayPasswordActivity.class));
    }

    @OnClick({R.id.tv_get_code, R.id.btn_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;

            case R.id.btn_sure:
                postData();
                break;
        }
    }

    private void getCode() {
        // Nothing is sent when no number was saved; a saved value without a space would make
        // split[1] throw.
        if (!TextUtils.isEmpty(mobile)) {
            String[] split = mobile.split(" ");
            // The two parts are passed in the reverse order of the resetPayPassword call below.
            presenter.getSmsCode(split[1], 4, split[0]);
        }
    }

    private void postData() {
        String code = mEditCode.getText().toString();
        // The checks run in order: code, then password, then match. The first that fails shows its
        // message and stops.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMsg(R.string.ver_code_is_not);
            return;
        }
        String password = mEditPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showMsg("密码不能为空");
            return;
        }
        String rePassword = mEditSurePassword.getText().toString();
        // An empty confirmation against a non-empty password fails here, since the strings differ.
        if (!password.equals(rePassword)) {
            ToastUtils.showMsg(" 两次输入的密码不一致");
            return;
        }
        if (!TextUtils.isEmpty(mobile)) {
            String[] split = mobile.split(" ");
            // The confirmation value is sent; at this point it equals password.
            presenter.resetPayPassword(split[0], split[1], code, rePassword);
        }
    }

    @Override
    protected PayPasswrodPresenter createPresenter() {
        return new PayPasswrodPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("忘记支付密码");
        mobile = SPUtils.getInstance(activity).getString("bind_phone_number");
        mTextPhone.setText(mobile);
        baseRightText.setVisibility(View.GONE);
        // Counts down 60,000 ms in 1,000 ms steps. Each tick shows whole seconds left, so a tick
        // with 42,700 ms left shows (42).
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextGetCode.setText(getResources().getString(R.string.to_regain) + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Restores the enabled look and text that sendSMSCodeSuccess changed.
                mTextGetCode.setTextColor(getResources().getColor(R.color.colorff333));
                mTextGetCode.setBackgroundResource(R.drawable.get_code_content);
                mTextGetCode.setClickable(true);
                mTextGetCode.setEnabled(true);
                mTextGetCode.setText(R.string.get_code);
            }
        };
    }


    @Override
    public void resetPayPasswordSuccess(BaseModel<String> data) {
        ToastUtils.showMsg("修改密码成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views after the screen is gone; nulling it
        // makes later sendSMSCodeSuccess calls skip the countdown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void sendSMSCodeSuccess(BaseModel data) {
        // The button stays disabled while the countdown runs, so no new code can be requested
        // until onFinish.
        if (timer != null) {
            mTextGetCode.setTextColor(getResources().getColor(R.color.colorddd));
            mTextGetCode.setBackgroundResource(R.drawable.get_code_not_content);
            mTextGetCode.setClickable(false);
            mTextGetCode.setEnabled(false);
            timer.start();
        }
    }

    /**
     * This screen only calls getSmsCode and resetPayPassword, so these callbacks do nothing here.
     */
    @Override
    public void checkPayPasswordSuccess(BaseModel<String> data) {

    }

    @Override
    public void updatePayPasswordSuccess(BaseModel<String> data) {

    }

    @Override
    public void setPayPasswordSuccess(BaseModel<String> data) {

    }



    @Override
    public void startFingerPasswordSuccess(BaseModel<String> data) {

    }

    @Override
    public void deleteFingerPasswordSuccess(BaseModel<String> data) {

    }



    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> baseModel) {

    }

    @Override
    public void getPhoneListSuccess(BaseModel<List<MobileModel>> baseModel) {

    }
}
