/*
 * Drives a change of the payment password through one code input, with isFirst and count acting as
 * a small state machine. The first full entry is sent to the presenter as the old password. Only
 * after checkPayPasswordSuccess does the screen accept a new password and then its confirmation. A
 * matching pair is sent with the old password to updatePayPassword, whose success closes the
 * screen. An empty or mismatched pair sends the user back to the old-password step.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.setting.p.PayPasswrodPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.PayPasswordView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.PasswordInputView;

import java.util.List;

public class EditPayPasswordActivity extends BaseActivity<PayPasswrodPresenter> implements PayPasswordView {
    /**
     * True while the next entry is the old password; cleared only by checkPayPasswordSuccess and
     * set again when a new pair is rejected.
     */
    private Boolean isFirst = true;
    @BindView(R.id.text_name)
    TextView textName;
    /**
     * In the new-password phase, 1 means the next entry is the new password and 2 means it is the
     * confirmation.
     */
    private int count = 1;
    String setPassword = null;
    String surePassword = null;
    String oldPassword = null;

    @BindView(R.id.code_editView)
    PasswordInputView mCodeEditView;


    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, EditPayPasswordActivity.class));
    }

    @Override
    protected PayPasswrodPresenter createPresenter() {
        return new PayPasswrodPresenter(this);
    }

    @Override
    public void showError(String text) {
        super.showError(text);
        // Once an old password has been entered, an error also hides the keyboard and empties the
        // boxes so the user can retype; the null check covers a call after the views were unbound.
        if (!TextUtils.isEmpty(oldPassword) && mCodeEditView != null) {
            CommonUtils.disappearKeybaroad(activity);
            mCodeEditView.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pay_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("修改支付密码");
        baseRightText.setVisibility(View.GONE);


        // Runs each time the input is filled; isFirst and count decide what the entry means.
        mCodeEditView.setOnTextEndListener(s -> {
            if (isFirst) {
                oldPassword = s;
                // The flow moves on only when the presenter reports success through
                // checkPayPasswordSuccess.
                presenter.checkOutPayPassword(s);//校验原支付密码
            } else if (!isFirst) {
                if (count == 1) {
                    setPassword = s;
                    count++;
                    textName.setText("请再次确认支付密码");
                    mCodeEditView.clear();
                } else if (count == 2) {
                    surePassword = s;
                    // Both failure branches put every field back to its start value, so the next
                    // entry is treated as the old password again. For example, entering 111111 and
                    // then 222222 fails the equals check and restarts from step one with count at
                    // 1.
                    if (TextUtils.isEmpty(setPassword)) {
                        textName.setText("请输入原支付密码");
                        mCodeEditView.clear();
                        setPassword = null;
                        surePassword = null;
                        isFirst = true;
                        count = 1;
                        return;
                    }
                    if (!setPassword.equals(surePassword)) {
                        textName.setText("请输入原支付密码");
                        mCodeEditView.clear();
                        setPassword = null;
                        surePassword = null;
                        isFirst = true;
                        count = 1;
                        return;
                    }
                    // The old password kept from step one is sent together with the confirmed new
                    // one.
                    presenter.updatePayPassword(surePassword, oldPassword);
                }
            }
        });


    }

    @Override
    public void checkPayPasswordSuccess(BaseModel<String> data) {
        textName.setText("请输入新支付密码");
        mCodeEditView.clear();
        // Only after this does the listener treat entries as the new password.
        isFirst=false;

    }

    @Override
    public void updatePayPasswordSuccess(BaseModel<String> data) {
        ToastUtils.showMsg("修改成功");
        finish();
    }

    /**
     * This screen only calls checkOutPayPassword and updatePayPassword, so this and the remaining
     * view callbacks do nothing here.
     */
    @Override
    public void setPayPasswordSuccess(BaseModel<String> data) {

    }


    @Override
    public void resetPayPasswordSuccess(BaseModel<String> data) {

    }

    @Override
    public void startFingerPasswordSuccess(BaseModel<String> data) {

    }

    @Override
    public void deleteFingerPasswordSuccess(BaseModel<String> data) {

    }


    @Override
    public void sendSMSCodeSuccess(BaseModel model) {

    }


    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> baseModel) {

    }

    @Override
    public void getPhoneListSuccess(BaseModel<List<MobileModel>> baseModel) {

    }
}
