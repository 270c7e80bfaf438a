/*
 * Change-login-password screen: it reads the old, new and confirmation passwords, validates them
 * and calls ChangePasswordPresenter.changePassword with the old and new values. On success the
 * server message is shown as a toast and the screen closes.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.content.Context;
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
import com.ixriria.aumall.utils.ToastUtils;

import java.util.Map;

/**
 * 更改登陆密码
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordView {
	@BindView(R.id.ed_former_password)
	EditText editFormerPassword;
	@BindView(R.id.edit_new_password)
	EditText editNewPassword;
	@BindView(R.id.edit_sure_password)
	EditText editSurePassword;

	/**
	 * Plain startActivity, so no result is returned to the caller.
	 */
	public static void launchActivity(Context context) {
		Intent intent = new Intent(context, ChangePasswordActivity.class);
		context.startActivity(intent);
	}

	@OnClick({R.id.button_sure})
	public void clickView(View view) {
		int viewId = view.getId();
		if (viewId == R.id.button_sure) {
			sureChangePassword();
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with its own toast: old empty, new
	 * empty, confirmation empty, then mismatch. Values are used exactly as typed, without
	 * trimming.
	 */
	private void sureChangePassword() {
		String formerPassword = editFormerPassword.getText().toString();
		if (TextUtils.isEmpty(formerPassword)) {
			ToastUtils.showMsg("原密码不能为空");
			return;
		}
		String newPassword = editNewPassword.getText().toString();
		if (TextUtils.isEmpty(newPassword)) {
			ToastUtils.showMsg("新密码不能为空");
			return;
		}

		String surePassword = editSurePassword.getText().toString();
		if (TextUtils.isEmpty(surePassword)) {
			ToastUtils.showMsg("确认密码不能为空");
			return;
		}
		// The comparison is exact and case-sensitive; for example "abc123" and "ABC123" count as
		// different, so nothing is sent.
		if (!newPassword.equals(surePassword)) {
			ToastUtils.showMsg("两次密码输入不一致");
			return;
		}
		// Only the old and new passwords are sent; the confirmation is checked locally.
		presenter.changePassword(formerPassword, newPassword);
	}

	@Override
	public void changePasswordSuccess(BaseModel<String> baseModel) {
		String msg = baseModel.getMsg();
		ToastUtils.showMsg(msg);
		finish();
	}

	@Override
	protected ChangePasswordPresenter createPresenter() {
		return new ChangePasswordPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseTitle("修改登陆密码");
		baseRightText.setVisibility(View.GONE);

	}

	@Override
	public void updateCodeSuccess(BaseModel<Map<String, Object>> baseModel) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_password;
	}
}
