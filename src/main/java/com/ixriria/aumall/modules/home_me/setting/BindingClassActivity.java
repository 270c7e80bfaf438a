/*
 * Screen for binding an inviting person by code: it shows an optional text passed by
 * launchActivity, checks that the entered code is not empty and sends it through
 * BindingClassPresenter.updateParentCode. The presenter's reply comes back in
 * updateParentCodeCallBack, which closes the screen only on success.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.setting.p.BindingClassPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.BindingClassView;
import com.ixriria.aumall.utils.ToastUtils;

public class BindingClassActivity extends BaseActivity<BindingClassPresenter> implements BindingClassView {
	@BindView(R.id.edit_code)
	EditText editCode;
	@BindView(R.id.text_content)
	TextView mTextContent;
	@BindView(R.id.layout_edit_code)
	ViewGroup mLayoutEditCode;

	public static void launchActivity(Activity activity, String content) {
		Intent intent = new Intent(activity, BindingClassActivity.class);
		intent.putExtra("content", content);
		activity.startActivity(intent);
	}

	@OnClick({R.id.button_sure})
	public void clickView(View view) {
		int viewId = view.getId();
		if (viewId == R.id.button_sure) {
			saveParentCode();
		}
	}

	@Override
	protected BindingClassPresenter createPresenter() {
		return new BindingClassPresenter(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseTitle(R.string.banding_invite_person);
		baseRightText.setVisibility(View.GONE);
		String content = getIntent().getStringExtra("content");
		// A missing or empty "content" extra leaves the layout's own text in place.
		if (!TextUtils.isEmpty(content)) {
			mTextContent.setText(content);
		}
	}

	private void saveParentCode() {
		String parentCode = editCode.getText().toString();
		// Empty input stops here with a toast; whitespace-only input is not empty and is sent as
		// typed.
		if (TextUtils.isEmpty(parentCode)) {
			ToastUtils.showMsg("优享码不能为空");
			return;
		}
		presenter.updateParentCode(parentCode);
	}


	@Override
	public void updateParentCodeCallBack(BaseModel<String> baseModel) {
		int code = baseModel.getCode();
		// Only code 0 shows the server message and closes the screen; any other code leaves the
		// user on the page to try again.
		if (code == 0) {
			String msg = baseModel.getMsg();
			ToastUtils.showMsg(msg);
			finish();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_binding_class;
	}
}
