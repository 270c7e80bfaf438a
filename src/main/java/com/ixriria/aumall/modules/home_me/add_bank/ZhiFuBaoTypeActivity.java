/*
 * Collects a 支付宝 account number and a payee name and submits them through AddBankPresenter as
 * account kind 1. submit checks that both fields are non-empty, showing a toast and stopping at
 * the first empty one, and then calls submitBankNo. On success the presenter calls
 * addBankNoSuccess, which shows the server message and closes the screen.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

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
import com.ixriria.aumall.modules.home_me.add_bank.p.AddBankPresenter;
import com.ixriria.aumall.modules.home_me.add_bank.v.AddBankView;
import com.ixriria.aumall.utils.ToastUtils;

public class ZhiFuBaoTypeActivity extends BaseActivity<AddBankPresenter> implements AddBankView {

    @BindView(R.id.edit_zhifubao_no)
    EditText editZhifubaoNo;
    @BindView(R.id.edit_bank_username)
    EditText editBankUsername;

    /**
     * Takes any Context, unlike AustraliaBankActivity's launcher, and puts typeName in as an
     * extra.
     */
    public static void launchActivity(Context context, String typeName) {
        Intent intent = new Intent(context, ZhiFuBaoTypeActivity.class);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    @OnClick({R.id.button_next})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_next:
                submit();
                break;
        }
    }

    private void submit() {
        String payAccount = editZhifubaoNo.getText().toString();
        // TextUtils.isEmpty rejects only null or zero length, so a field containing just spaces
        // passes.
        if (TextUtils.isEmpty(payAccount)) {
            ToastUtils.showMsg("支付宝账号不能为空");
            return;
        }
        String payeeName = editBankUsername.getText().toString();
        if (TextUtils.isEmpty(payeeName)) {
            ToastUtils.showMsg("收款人不能为空");
            return;
        }
        // Only the first three slots carry values: kind 1, the account in the number slot and the
        // payee in the name slot. The remaining seven bank-detail slots are null.
        presenter.submitBankNo(1, payAccount, payeeName, null, null, null, null, null, null, null);
    }

    @Override
    protected AddBankPresenter createPresenter() {
        return new AddBankPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_fu_bao_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("添加支付宝");
        baseRightText.setVisibility(View.GONE);
    }

    @Override
    public void addBankNoSuccess(BaseModel<String> baseModel) {
        ToastUtils.showMsg(baseModel.getMsg());
        finish();
    }
}
