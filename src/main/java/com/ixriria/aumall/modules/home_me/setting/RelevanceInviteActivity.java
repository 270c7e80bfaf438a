/*
 * Lets the user link an inviter by typing an invite code. A tap on the confirm button goes through
 * clickView to updateCode. updateCode rejects an empty code, and rejects a code equal to the one
 * stored under "invitation_code"; otherwise it hands the code to the presenter. On success the
 * presenter calls back updateCodeSuccess, which posts "login_success", stores the returned code
 * and sets "is_guan_lian" to 1, then closes the screen. onCreate reads that same flag, so a user
 * who is already linked gets a dialog whose OK button finishes the activity.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.setting.p.ChangePasswordPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.ChangePasswordView;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联邀请人
 */
public class RelevanceInviteActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordView {


    @BindView(R.id.edit_invite_code)
    EditText editInviteCode;

    /**
     * Passes no extras: the screen reads everything it needs from shared preferences.
     */
    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RelevanceInviteActivity.class));
    }

    @OnClick({R.id.button_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_sure:
                updateCode();
                break;
        }
    }

    /**
     * 修改邀请码
     */
    private void updateCode() {
        String inviteCode = editInviteCode.getText().toString();
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showMsg("邀请码不能为空");
            return;
        }
        //原邀请码
        String oldInviteCode = SPUtils.getInstance(activity).getString("invitation_code");
        // The sameness check applies only when a previous code is stored. With none stored, any
        // non-empty input is sent. For example, stored "A1" and input "A1" shows the toast and
        // stops; input "B2" goes to the presenter.
        if (!TextUtils.isEmpty(oldInviteCode) && inviteCode.equals(oldInviteCode)) {
            ToastUtils.showMsg("不能更换邀请码");
            return;
        }
        presenter.updateCodeSuccess(inviteCode);
    }


    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relevance_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("关联邀请人");
        baseRightText.setVisibility(View.GONE);

        // The flag is 1 only after a successful link (updateCodeSuccess) and is reset to -1 by
        // SettingActivity's logout. Any value other than 1 leaves the input form usable.
        if(Integer.valueOf(SPUtils.getInstance(activity).getInt("is_guan_lian"))==1){//是否关联过邀请人（1关联过 -1没有关联过）
            MessageDialog.show(activity, "提示", "您已经和邀请人进行过关联,\r\n无需再次关联,\r\n点击确定返回上一层", "确定")
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            finish();
                            return false;
                        }
                    });
        }
    }

    @Override
    public void changePasswordSuccess(BaseModel<String> baseModel) {

    }

    @Override
    public void updateCodeSuccess(BaseModel<Map<String,Object>> baseModel) {
        ToastUtils.showMsg("关联邀请人成功");
        Map<String,Object> model=baseModel.getData();
        // With null data nothing is stored and the screen stays open, although the success toast
        // has already been shown.
        if(model!=null){
            // The cast expects the "code" entry to be a String or null; any other type throws
            // ClassCastException.
            String code=(String) model.get("code");//修改成功后再更新邀请码
            EventBus.getDefault().post("login_success");
            SPUtils.getInstance(activity).put("is_guan_lian",1);
            SPUtils.getInstance(activity).put("invitation_code",code);
            finish();
        }
    }
}
