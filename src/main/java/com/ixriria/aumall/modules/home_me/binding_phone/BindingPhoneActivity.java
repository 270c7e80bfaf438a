/*
 * Screen that either binds a phone number to an account or replaces the current one. The mode
 * depends on whether a "mobile" extra is present: onCreate shows or hides layoutBeforePhone, and
 * bindingOrUpdateMobile later reads that visibility to choose the request. Each code button builds
 * a 60-second CountDownTimer, stores it in pendingTimer and requests an SMS. The timer starts only
 * when sendSMSCodeSuccess reports the code was sent. A successful change saves the number to
 * SPUtils and closes the screen, while a successful bind either posts the WeiXinModel on EventBus
 * or offers an account merge.
 */
package com.ixriria.aumall.modules.home_me.binding_phone;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.binding_phone.m.BindingPhoneModel;
import com.ixriria.aumall.modules.home_me.binding_phone.p.BindingPhonePresenter;
import com.ixriria.aumall.modules.home_me.binding_phone.v.BindingPhoneView;
import com.ixriria.aumall.modules.home_me.login.PhoneAreaActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.wxapi.m.WeiXinModel;
import com.kongzue.dialog.v3.MessageDialog;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import org.greenrobot.eventbus.EventBus;

public class BindingPhoneActivity extends BaseActivity<BindingPhonePresenter> implements BindingPhoneView {
    @BindView(R.id.button_sure)
    Button buttonSure;
    @BindView(R.id.layout_before_phone)
    LinearLayout layoutBeforePhone;
    @BindView(R.id.edit_before_phone_code)
    EditText editBeforePhoneCode;
    @BindView(R.id.edit_new_code)
    EditText editNewPhoneCode;
    @BindView(R.id.edit_new_phone)
    EditText editNewPhone;
    @BindView(R.id.text_get_before_code)
    TextView textGetBeforeCode;
    @BindView(R.id.text_get_new_code)
    TextView textGetNewCode;
    @BindView(R.id.text_choice_zone)
    TextView textChoiceZone;
    @BindView(R.id.text_mobile)
    TextView mTextMobile;
    @BindView(R.id.layout_agreement)
    LinearLayout mLayoutAgreement;
    @BindView(R.id.check_box_checked)
    CheckBox mCheckBoxChecked;

    /**
     * Countdown for the current number's code button, replaced on each press.
     */
    CountDownTimer timerOld;
    /**
     * Countdown for the new number's code button; getNewSmsCode cancels the previous one before
     * building a new one.
     */
    CountDownTimer timerNew;
    /**
     * Set just before each SMS request so sendSMSCodeSuccess knows which countdown to start; if
     * both buttons are pressed before a reply, the later press wins.
     */
    private CountDownTimer pendingTimer;
    /**
     * Number submitted in the last bind or change request, kept so the success callbacks can store
     * it even if the field has been edited since.
     */
    private String phone;
    /**
     * Area code for the new number, replaced by the zone picker; the current number's code request
     * uses the "areaCode" extra instead.
     */
    private String choiceAreaCode = "+86";
    /**
     * Read from the "weixinModel" extra, which only the WeiXinModel launcher sets; used when a
     * bind succeeds or leads to a merge.
     */
    private WeiXinModel mWeiXinModel;

    /**
     * One handler serves all six clickable views and chooses its action from the view id.
     */
    @OnClick({R.id.layout_choice_zone, R.id.text_agree,R.id.text_get_new_code, R.id.button_sure, R.id.text_get_before_code,R.id.text_register_agreement})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_get_before_code://获取原手机的验证码
                getOldSmsCode();
                break;
            case R.id.text_get_new_code://获取新手机的验证码
                getNewSmsCode();
                break;
            case R.id.button_sure://确定
                bindingOrUpdateMobile();
                break;
            case R.id.layout_choice_zone://选择区号
                Intent intent = new Intent(context, PhoneAreaActivity.class);
                // The picker result is applied only on RESULT_OK; for example, code "+44" and
                // country "UK" show as "+44(UK)".
                PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        String countryText = data.getStringExtra("country");
                        String selectZone = data.getStringExtra("code");
                        textChoiceZone.setText(selectZone + "(" + countryText + ")");
                        // Only the code itself is kept, and it is sent with later new-number
                        // requests.
                        choiceAreaCode = selectZone;
                    }
                });
                break;
            case R.id.text_agree:// 隐私条例
                CommonWebViewActivity.launchActivity(activity, "http://h5.mall.example/html/xieyi/yinsi/privacy.html");
                break;
            case R.id.text_register_agreement ://注册协议
                CommonWebViewActivity.launchActivity(activity, "https://h5.mall.example/html/xieyi/zhucexieyi.html");
                break;

        }
    }

    /*** 绑定或更新手机号 */
    private void bindingOrUpdateMobile() {
        // The mode comes from the visibility set in onCreate: visible means changing an existing
        // number.
        if (layoutBeforePhone.getVisibility() == View.VISIBLE) {//更新手机号
            String oldCodeText = editBeforePhoneCode.getText().toString();
            // Fields are checked in this order: current-number code, new number, new code; the
            // first empty one shows a toast and stops the submit.
            if (TextUtils.isEmpty(oldCodeText)) {
                ToastUtils.showMsg(R.string.ver_code_is_not);
                return;
            }
            String newPhoneText = editNewPhone.getText().toString();
            if (TextUtils.isEmpty(newPhoneText)) {
                ToastUtils.showMsg(R.string.mobile_is_not);
                return;
            }
            String newCode = editNewPhoneCode.getText().toString();
            if (TextUtils.isEmpty(newCode)) {
                ToastUtils.showMsg(R.string.ver_code_is_not);
                return;
            }
            // Stored before the request so updateMobileSuccess saves the number that was actually
            // sent.
            phone = newPhoneText;
            // The change path skips the agreement checkbox because onCreate hides the agreement
            // layout in this mode.
            presenter.updatePhone(newPhoneText, newCode, oldCodeText, choiceAreaCode);
        } else {// 绑定手机号
            String newPhoneText = editNewPhone.getText().toString();
            if (TextUtils.isEmpty(newPhoneText)) {
                ToastUtils.showMsg(R.string.mobile_is_not);
                return;
            }
            String newCode = editNewPhoneCode.getText().toString();
            if (TextUtils.isEmpty(newCode)) {
                ToastUtils.showMsg(R.string.ver_code_is_not);
                return;
            }
            // Binding also requires the agreement box to be ticked, after both fields are filled.
            if (!mCheckBoxChecked.isChecked()) {
                ToastUtils.showMsg(R.string.agree_xieyi);
                return;
            }
            phone = newPhoneText;
            presenter.newBindPhone(newPhoneText, newCode, choiceAreaCode);
        }
    }

    /*** 获取新手机的短信验证码 */
    private void getNewSmsCode() {
        // The old countdown is cancelled first; otherwise it would keep ticking and rewrite the
        // button alongside the new one.
        if (timerNew != null) {
            timerNew.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms; onTick receives the milliseconds left, so
        // 45000 shows as "(45)".
        timerNew = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long second) {
                if (textGetNewCode != null) {
                    textGetNewCode.setTextColor(getResources().getColor(R.color.colorddd));
                    textGetNewCode.setBackgroundResource(R.drawable.get_code_not_content);
                    textGetNewCode.setClickable(false);
                    textGetNewCode.setEnabled(false);
                    textGetNewCode.setText(getResources().getString(R.string.to_regain) + "(" + second / 1000 + ")");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the button is re-enabled only if the new-number field has
                // text, matching the rule in the text watcher.
                String phone = editNewPhone.getText().toString();
                if (textGetNewCode != null) {
                    textGetNewCode.setText(R.string.get_code);
                }
                if (TextUtils.isEmpty(phone) || phone.length() <= 0) {
                    if (textGetNewCode != null) {
                        textGetNewCode.setTextColor(getResources().getColor(R.color.colorddd));
                        textGetNewCode.setBackgroundResource(R.drawable.get_code_not_content);
                        textGetNewCode.setClickable(false);
                        textGetNewCode.setEnabled(false);
                    }
                } else {
                    if (textGetNewCode != null) {
                        textGetNewCode.setTextColor(getResources().getColor(R.color.colorff333));
                        textGetNewCode.setBackgroundResource(R.drawable.get_code_content);
                        textGetNewCode.setClickable(true);
                        textGetNewCode.setEnabled(true);
                    }
                }
            }
        };
        // The timer is built before this check, so an empty number returns without touching
        // pendingTimer and the timer is never started.
        String newPhoneText = editNewPhone.getText().toString();
        if (TextUtils.isEmpty(newPhoneText)) {
            ToastUtils.showMsg("手机号不能为空");
            return;
        }
        pendingTimer = timerNew;
        // Both code requests pass the same second argument, 2; the area code here is the one from
        // the picker.
        presenter.getSmsCode(newPhoneText, 2, choiceAreaCode);
    }

    /*** 获取原手机号的验证码 */
    private void getOldSmsCode() {
        // Built the same way as the new-number timer, but onFinish always re-enables the button
        // because the current number cannot be edited on this screen.
        timerOld = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long second) {
                if (textGetBeforeCode != null) {
                    textGetBeforeCode.setTextColor(getResources().getColor(R.color.colorddd));
                    textGetBeforeCode.setBackgroundResource(R.drawable.get_code_not_content);
                    textGetBeforeCode.setClickable(false);
                    textGetBeforeCode.setEnabled(false);
                    textGetBeforeCode.setText(getResources().getString(R.string.to_regain) + "(" + second / 1000 + ")");
                }
            }

            @Override
            public void onFinish() {
                if (textGetBeforeCode != null) {
                    textGetBeforeCode.setText(R.string.get_code);
                    textGetBeforeCode.setTextColor(getResources().getColor(R.color.colorff333));
                    textGetBeforeCode.setBackgroundResource(R.drawable.get_code_content);
                    textGetBeforeCode.setClickable(true);
                    textGetBeforeCode.setEnabled(true);
                }
            }
        };
        // The current number and its area code come from the launch extras, not the form; the
        // two-argument launcher sets no "areaCode", so null is passed in that case.
        String oldPhoneText = getIntent().getStringExtra("mobile");
        if (TextUtils.isEmpty(oldPhoneText)) {
            ToastUtils.showMsg(R.string.mobile_is_not);
            return;
        }
        String areaCode = getIntent().getStringExtra("areaCode");
        pendingTimer = timerOld;
        presenter.getSmsCode(oldPhoneText, 2, areaCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerNew != null) {
            // Stops the countdown so it no longer ticks after the screen is gone.
            timerNew.cancel();
        }
        // The current-number countdown is cancelled for the same reason.
        if (timerOld != null) {
            timerOld.cancel();
        }
    }

    /**
     * Sets no "mobile" extra, so the screen opens in bind mode and mWeiXinModel is available to
     * the success callbacks.
     */
    public static void launchActivity(WeiXinModel weiXinModel, Activity activity) {
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("weixinModel", weiXinModel);
        activity.startActivity(intent);
    }

    /**
     * Opens change mode without an area code for the current number.
     */
    public static void launchActivity(Activity activity, String mobile) {
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
    }

    /**
     * Opens change mode; areaCode is used when requesting a code for the current number.
     */
    public static void launchActivity(Activity activity, String mobile, String areaCode) {
        Intent intent = new Intent(activity, BindingPhoneActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("areaCode", areaCode);
        activity.startActivity(intent);
    }

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRightText.setVisibility(View.GONE);
        String mobile = getIntent().getStringExtra("mobile");
        // Null unless the screen was opened through the WeiXinModel launcher.
        mWeiXinModel = (WeiXinModel) getIntent().getSerializableExtra("weixinModel");
        String title;
        // An empty or missing "mobile" extra means bind mode: the current-number section is hidden
        // and the agreement is shown.
        if (TextUtils.isEmpty(mobile)) {//绑定手机号
            layoutBeforePhone.setVisibility(View.GONE);
            mTextMobile.setVisibility(View.GONE);
            title = "绑定手机号";
            mLayoutAgreement.setVisibility(View.VISIBLE);
        } else {//更换手机号
            layoutBeforePhone.setVisibility(View.VISIBLE);
            mTextMobile.setVisibility(View.VISIBLE);
            mLayoutAgreement.setVisibility(View.GONE);
            title = "更换手机号";
            // The current number is only displayed; getOldSmsCode reads it again from the intent.
            mTextMobile.setText(mobile);
        }
        setBaseTitle(title);
        // Enables the new-code button only while the new-number field has text, so a code cannot
        // be requested for an empty number.
        editNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                if (TextUtils.isEmpty(phone) || phone.length() <= 0) {
                    textGetNewCode.setTextColor(getResources().getColor(R.color.colorddd));
                    textGetNewCode.setBackgroundResource(R.drawable.get_code_not_content);
                    textGetNewCode.setClickable(false);
                    textGetNewCode.setEnabled(false);
                } else {
                    textGetNewCode.setTextColor(getResources().getColor(R.color.colorff333));
                    textGetNewCode.setBackgroundResource(R.drawable.get_code_content);
                    textGetNewCode.setClickable(true);
                    textGetNewCode.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void sendSMSCodeSuccess(BaseModel model) {
        // Starts only the timer of the code button that was last pressed.
        if (pendingTimer != null) {
            pendingTimer.start();
        }
        // The server's message is shown whether or not a timer was pending.
        ToastUtils.showMsg(model.getMsg());
    }

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    @Override
    public void updateMobileSuccess(BaseModel model) {
        // The submitted number is saved under "phone" before the screen closes.
        SPUtils.getInstance(activity).put("phone", phone);
        ToastUtils.showMsg(model.getMsg());
        finish();
    }

    @Override
    public void newBindingMobileSuccess(BaseModel<BindingPhoneModel> model) {
        // Null data means the bind went through: the number is saved, the model is tagged
        // "weixinLoginSuccess" and posted to EventBus subscribers, and the keyboard is hidden, but
        // the screen stays open.
        BindingPhoneModel bindingPhoneModel = model.getData();
        if (bindingPhoneModel == null) {
            SPUtils.getInstance(activity).put("phone", phone);
            mWeiXinModel.setMessage("weixinLoginSuccess");
            EventBus.getDefault().post(mWeiXinModel);
            CommonUtils.disappearKeybaroad(activity);
        } else if (!TextUtils.isEmpty(bindingPhoneModel.getContent())) {
            MessageDialog.show(BindingPhoneActivity.this, "提示", bindingPhoneModel.getContent(), "查看详情", "换个手机号")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                MergeAccountActivity.launchActivity(activity, bindingPhoneModel, mWeiXinModel);
                return false;
            });
        }
    }

    @Override
    public void getJumpUrlSuccess(BaseModel<String> baseModel) {
        // A non-empty URL is opened in the web view, and the screen closes in either case.
        String jumpUrl = baseModel.getData();
        if (!TextUtils.isEmpty(jumpUrl)) {
            CommonWebViewActivity.launchActivity(activity,jumpUrl);
        }
        finish();
    }


}
