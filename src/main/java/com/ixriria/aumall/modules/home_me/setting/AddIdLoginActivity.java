/*
 * Login screen that adds another account: the user picks a phone area code, types a name and
 * password, and can toggle the password's visibility. Submitting validates the fields and calls
 * AddIdPresenter.addManageId with the chosen area code. On success the returned token is stored
 * under "token" and the activity finishes with RESULT_OK and an "addIdSuccess" extra, so the
 * caller must start it for a result through launchActivity.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.login.PhoneAreaActivity;
import com.ixriria.aumall.modules.home_me.setting.model.AddManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.p.AddIdPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.AddManageIdView;
import com.ixriria.aumall.utils.PassWordUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ypx.imagepicker.helper.launcher.PLauncher;

public class AddIdLoginActivity extends BaseActivity<AddIdPresenter> implements AddManageIdView {
	@BindView(R.id.text_choice_zone)
	TextView textChoiceZone;
	@BindView(R.id.tv_username)
	EditText textUserName;
	@BindView(R.id.tv_password)
	EditText textPassword;

	@BindView(R.id.tv_look_password)
	ImageView imageLookPwd;
	/**
	 * Sent with each login request, and replaced only when the area picker returns RESULT_OK.
	 */
	private String choiceAreaCode = "+86"; //默认中国区号
	/**
	 * Tracks which transformation the password field has, so each tap on the eye icon flips
	 * between the two states.
	 */
	private boolean isLook = false; //密码默认不可见

	public static void launchActivity(Activity activity) {
		Intent intent = new Intent(activity, AddIdLoginActivity.class);
		// Started for a result so the opener learns of success through onActivityResult with
		// request code 0x22.
		activity.startActivityForResult(intent, 0x22);
	}

	@OnClick({R.id.btn_login, R.id.layout_choice_zone, R.id.tv_look_password})
	public void clickView(View view) {
		int viewId = view.getId();
		if (viewId == R.id.layout_choice_zone) {
			Intent intent = new Intent(context, PhoneAreaActivity.class);
			// Only RESULT_OK updates the label and the area code. If the picker is cancelled,
			// the previous choice stays, which is "+86" at first.
			PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
				if (resultCode == RESULT_OK) {
					String country = data.getStringExtra("country");
					String selectCode = data.getStringExtra("code");
					textChoiceZone.setText(selectCode + "(" + country + ")");
					choiceAreaCode = selectCode;
				}
			});
		} else if (viewId == R.id.tv_look_password) {//显示或隐藏密码
			// HideReturnsTransformationMethod shows the plain text, PasswordTransformationMethod
			// masks it again, and the icon is swapped to match.
			if (!isLook) {
				imageLookPwd.setImageResource(R.mipmap.openeye_icon);
				textPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				isLook = true;
			} else {
				textPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
				isLook = false;
				imageLookPwd.setImageResource(R.mipmap.closeeye_icon);
			}
		} else if (viewId == R.id.btn_login) {//提交请求登录
			pushData();
		}
	}

	/**
	 * 提交处理
	 */
	private void pushData() {
		String userName = PassWordUtils.getText(textUserName);
		String password = PassWordUtils.getText(textPassword);
		// When PassWordUtils.isNamePwd rejects the pair, a toast is shown and no request is sent.
		if (!PassWordUtils.isNamePwd(userName, password)) {//账户名或者密码为空
			ToastUtils.showMsg(R.string.username_password_not_null);
			return;
		}
		presenter.addManageId(userName, password, choiceAreaCode);
	}

	@Override
	protected AddIdPresenter createPresenter() {
		return new AddIdPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseTitle("登录");
		baseRightText.setVisibility(View.GONE);

	}

	@Override
	public void addManagerIdSuccess(BaseModel<AddManagerIdModel> baseModel) {
		AddManagerIdModel idModel = baseModel.getData();
		//保存添加后的token
		SPUtils spUtils = SPUtils.getInstance(MyAumallApp.getApplication());
		// The token is saved before finishing so that whatever reads "token" from SPUtils after
		// this screen closes sees the added account's value.
		spUtils.put("token", idModel.getToken());
		Intent intent = new Intent();
		intent.putExtra("addIdSuccess", true);
		// RESULT_OK plus the addIdSuccess flag is what the caller of launchActivity receives;
		// backing out without success leaves the default cancelled result.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_id_login;
	}
}
