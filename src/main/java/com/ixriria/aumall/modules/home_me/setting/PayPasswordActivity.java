/*
 * Manages a user's payment password and fingerprint-payment switch through a presenter whose
 * results come back as view callbacks. onCreate shows the fingerprint row when the device has a
 * sensor, wires the switch and asks whether a password exists; getIsHavePayPassword then picks the
 * visible rows and syncs the switch image and isCallBack. Setting a password runs a two-entry
 * dialog stepped by count, and a matching pair goes to setPayPassword. Flipping the switch first
 * verifies the password in a second dialog; checkPayPasswordSuccess then enables or disables
 * fingerprint payment according to isCallBack, and those success callbacks flip the state.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.setting.p.PayPasswrodPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.PayPasswordView;
import com.ixriria.aumall.utils.BiometricPrompt.ACache;
import com.ixriria.aumall.utils.BiometricPrompt.BiometricPromptManager;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.PasswordInputView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 支付密码
 */
public class PayPasswordActivity extends BaseActivity<PayPasswrodPresenter> implements PayPasswordView {

    @BindView(R.id.layout_setting_passwrod)
    RelativeLayout layoutSettingPassword;   //设置密码

    @BindView(R.id.layout_have_password)
    LinearLayout layoutHavePassword;  //有密码情况

    @BindView(R.id.layout_fingerprint)
    RelativeLayout layoutFingerPassword;    //指纹

    @BindView(R.id.switch_default_fingerprint)
    ImageView mShSwitchView;   //开关

    /**
     * Input view of the most recent verification dialog, kept so showError can clear a rejected
     * entry.
     */
    PasswordInputView mCodeEditView;
    String password1 = null;
    String password2 = null;
    /**
     * Assigned as a side effect of checkHardware on API 23 and above; stays null on older devices.
     */
    private BiometricPromptManager mManager;
    private ACache aCache;
    /**
     * True while fingerprint payment is off (switch_off shown), so a verified password turns it
     * on; false while on, so verification turns it off. Set from getIsHavePayPassword and flipped
     * by the start and delete success callbacks.
     */
    private boolean isCallBack = false;
    String payPassword = null;

    /**
     * Opens the screen without the isCallback extra, so setPayPasswordSuccess reads false and
     * reloads the status instead of finishing.
     */
    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PayPasswordActivity.class));
    }

    /**
     * Passes isCallback as an extra; when true, the screen closes as soon as a new password is
     * saved.
     */
    public static void launchActivity(Activity activity,Boolean isCallback) {
        Intent intent=new Intent(activity, PayPasswordActivity.class);
        intent.putExtra("isCallback",isCallback);
        activity.startActivity(intent);
    }

    @OnClick({R.id.layout_setting_passwrod, R.id.layout_edit_pay_password, R.id.layout_forget_pay_password, R.id.layout_fingerprint})
    public void onClickView(View view) {
        // Setting a password is handled here in a dialog; editing and recovery open their own
        // screens.
        switch (view.getId()) {
            case R.id.layout_setting_passwrod:
                showSettingPayPasswordDialog();
                break;

            case R.id.layout_edit_pay_password:
                EditPayPasswordActivity.launchActivity(activity);
                break;

            case R.id.layout_forget_pay_password:
                ForgetPayPasswordActivity.launchActivity(activity);
                break;

        }
    }

    /**
     * Classifies fingerprint support: 0 below API 23 or when no sensor is detected, 1 when a
     * sensor exists but no fingerprint is enrolled, 2 when one is enrolled. Each call on API 23
     * and above reassigns mManager.
     */
    private int checkHardware(){
        /*0:不支持指纹 1:未录入指纹 2:已录入指纹*/
        if (Build.VERSION.SDK_INT < 23) {
            return 0;
        }else{
            mManager = BiometricPromptManager.from(this);
            if (!mManager.isHardwareDetected()) {
                return 0;
            } else if (!mManager.hasEnrolledFingerprints()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Verification dialog shown before toggling fingerprint payment; its isShow flag keeps a
     * second one from opening, and the start and delete success callbacks dismiss it.
     */
    CustomDialog mcheckOutDialog;
    //设置支付密码
    private void showSettingPayPasswordDialog() {
        // Resets the entry step and both entries so every opening starts at the first entry, even
        // if an earlier dialog was closed mid-way.
        count = 1;
        password1 = null;
        password2 = null;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_pay_password_dialog, null);
        CustomDialog dialog = CustomDialog.show(activity, view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView btnOk = v.findViewById(R.id.btn_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        PasswordInputView codeEditView = view.findViewById(R.id.code_editView);
        TextView tvTitle = view.findViewById(R.id.text_title);
        TextView tvInfo = view.findViewById(R.id.text_info);
        // Fires once per complete entry. Step 1 stores the text in password1, clears the field and
        // switches the labels to the confirm prompt; step 2 compares. Example: 123456 then 123456
        // sends 123456 to setPayPassword and closes the dialog; 123456 then 654321 closes it and
        // asks whether to retry.
        codeEditView.setOnTextEndListener((text) -> {
            if (count == 1) {
                tvTitle.setText("请确定支付密码");
                tvInfo.setText("请输入您刚设置的6位数字支付密码");
                password1 = text;
                codeEditView.clear();
                count++;
            } else if (count == 2) {
                password2 = text;
                if (!password2.equals(password1)) {
                    // The dialog is closed before the mismatch message appears; accepting the
                    // message resets step, entries and labels to the first-entry state and reopens
                    // the same dialog.
                    dialog.doDismiss();
                    MessageDialog.show(activity, "提示",
                            "两次输入的密码不一致,是否重新输入", "确定")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    password1 = null;
                                    codeEditView.clear();
                                    tvTitle.setText("请设置支付密码");
                                    tvInfo.setText("6位纯数字");
                                    password2 = null;
                                    count=1;
                                    if (dialog != null && !dialog.isShow) {
                                        dialog.show();
                                    }
                                    return false;
                                }
                            });
                    // Stops here so a mismatched pair never reaches the presenter.
                    return;
                }
                if (password2.equals(password1)) {
                    presenter.setPayPassword(password2);
                    dialog.doDismiss();
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clears the entry only while the verification dialog is open, letting the user retype
        // after a rejected password; errors from other requests leave the field as it is.
        if (mcheckOutDialog != null && mcheckOutDialog.isShow){
            if (mCodeEditView != null){
                mCodeEditView.clear();
            }
        }
    }

    @Override
    protected PayPasswrodPresenter createPresenter() {
        return new PayPasswrodPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("支付密码");
        baseRightText.setVisibility(View.GONE);
        aCache = ACache.get(MyAumallApp.getApplication());

        // The row is shown for codes 1 and 2, so a device without enrolled fingerprints still sees
        // the switch and is sent to system settings when it taps it.
        if(checkHardware() == 2 || checkHardware() == 1){
            layoutFingerPassword.setVisibility(View.VISIBLE);
        }else{
            layoutFingerPassword.setVisibility(View.GONE);
        }
        //指纹开关
        mShSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a sensor but no enrolled fingerprint, the user is sent to system security
                // settings instead of verifying the password, and the switch state is left
                // unchanged.
                if(checkHardware() == 1){
                    MessageDialog.show(activity, "温馨提示",
                            "请在设置界面录入指纹重试", "确定")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                    activity.startActivity(intent);
                                    return false;
                                }
                            });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Turning on and turning off both go through password verification; the direction
                // is decided later in checkPayPasswordSuccess from isCallBack.
                showCheckOutPayPasswordDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The result arrives in getIsHavePayPassword, which chooses the visible rows.
        presenter.getIsHavePassword();
    }

    //校验密码
    private void showCheckOutPayPasswordDialog() {
        // Blocks a second verification dialog while one is showing, which would otherwise replace
        // mcheckOutDialog and mCodeEditView.
        if (mcheckOutDialog != null && mcheckOutDialog.isShow){
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.checkout_pay_password_dialog, null);
        mcheckOutDialog = CustomDialog.show(activity, view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView btnOk = v.findViewById(R.id.btn_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        mCodeEditView = view.findViewById(R.id.code_editView);
        TextView tvTitle = view.findViewById(R.id.text_title);
        TextView tvInfo = view.findViewById(R.id.text_info);
        // The info text opens system security settings, where fingerprints are enrolled.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                activity.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A complete entry is sent for verification; success continues in checkPayPasswordSuccess,
        // while failure reaches showError, which clears the field. The keyboard is hidden after
        // submitting.
        mCodeEditView.setOnTextEndListener((text) -> {
            isCheckout = true;
            payPassword = text;
            presenter.checkOutPayPassword(text);
            //消除键盘
            CommonUtils.disappearKeybaroad(activity);
        });
    }

    /**
     * Step of the set-password dialog: 1 for the first entry, 2 for the confirmation.
     */
    int count = 1;
    boolean isCheckout = false;

    @Override
    public void getPhoneListSuccess(BaseModel<List<MobileModel>> listBaseModel) {

    }

    //判断是否有支付密码
    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> modelBaseModel) {

        HavePayPasswordModel havePayPasswordModel = modelBaseModel.getData();

        // Without data, neither row's visibility is changed, so the layout keeps its inflated
        // state.
        if (havePayPasswordModel == null) {
            return;
        }

        //判断有没有支付密码
        Integer havePassword = havePayPasswordModel.getIsPaymentCode();
        // An isPaymentCode of 0 means a password exists, so the existing-password rows are shown
        // and the switch is synced. A fingerprint value of 0 means on; null or any other value is
        // treated as off.
        if (havePassword != null && havePassword == 0) {
            layoutHavePassword.setVisibility(View.VISIBLE);
            layoutSettingPassword.setVisibility(View.GONE);
            //判断指纹开启状态
            Integer finger = havePayPasswordModel.getIsFingerprint();
            if (finger != null && finger == 0) {
                isCallBack = false;
                mShSwitchView.setImageResource(R.mipmap.switch_on);
            } else {
                isCallBack = true;
                mShSwitchView.setImageResource(R.mipmap.switch_off);
            }
        }

        // A value of 1 means no password yet, so only the set row is shown; null or any other
        // value leaves visibility unchanged.
        if (havePassword != null && havePassword == 1) {
            layoutSettingPassword.setVisibility(View.VISIBLE);
            layoutHavePassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendSMSCodeSuccess(BaseModel baseModel) {

    }

    //设置支付密码
    @Override
    public void setPayPasswordSuccess(BaseModel<String> result) {
        /**
         * 从上个界面带过来的标识,如果为真,设置完密码后直接关闭界面.
         */
        Boolean isCallback=getIntent().getBooleanExtra("isCallback",false);
        // When true, the caller only needed a password set, so the screen closes; otherwise the
        // status is reloaded, which switches to the existing-password rows.
        if (isCallback){
            finish();
            return;
        }
        //刷新界面展示
        presenter.getIsHavePassword();
    }

    @Override
    public void resetPayPasswordSuccess(BaseModel<String> result) {

    }

    @Override
    public void updatePayPasswordSuccess(BaseModel<String> result) {

    }

    //校验支付密码
    @Override
    public void checkPayPasswordSuccess(BaseModel<String> result) {
        //callback判断开关是打开还是关闭状态
        if (isCallBack) {
            //关闭状态,然后点击后需要开启
            presenter.startFingerPayPassword();
        } else {
            //开启状态,然后点击后需要关闭
            presenter.deleteFingerPayPassword();
        }
    }

    //开启指纹支付
    @Override
    public void startFingerPasswordSuccess(BaseModel<String> result) {
        // The verification dialog closes only after the server confirms the change; then the
        // switch and isCallBack move to the on state.
        if (mcheckOutDialog != null) {
            mcheckOutDialog.doDismiss();
        }
        ToastUtils.showMsg("开启成功");
        isCallBack = false;
        mShSwitchView.setImageResource(R.mipmap.switch_on);
    }

    //关闭指纹支付
    @Override
    public void deleteFingerPasswordSuccess(BaseModel<String> result) {
        // Mirror of the enable path: closes verification, then moves the switch and isCallBack to
        // the off state.
        if (mcheckOutDialog != null) {
            mcheckOutDialog.doDismiss();
        }
        ToastUtils.showMsg("关闭成功");
        isCallBack = true;
        mShSwitchView.setImageResource(R.mipmap.switch_off);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password;
    }
}
