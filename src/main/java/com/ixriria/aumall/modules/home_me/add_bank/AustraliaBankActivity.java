/*
 * Collects an Australian bank account from a form and sends it through AddBankPresenter. The
 * submit button's click reaches clickView, which calls submit; submit reads every field and passes
 * them to submitBankNo with account kind 3. The radio group listener set in onCreate keeps
 * radioButton pointing at the checked option, and submit stops until that field is set. When the
 * presenter reports success through addBankNoSuccess, the server message is shown and the screen
 * closes.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_bank.p.AddBankPresenter;
import com.ixriria.aumall.modules.home_me.add_bank.v.AddBankView;
import com.ixriria.aumall.utils.ToastUtils;

public class AustraliaBankActivity extends BaseActivity<AddBankPresenter> implements AddBankView {

    @BindView(R.id.group_choice)
    RadioGroup groupChoice;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_abn)
    EditText editAbn;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_bank_open_address)
    EditText editBankOpenAddress;
    @BindView(R.id.edit_bank_no)
    EditText editBankNo;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_bank_address)
    EditText editBankAddress;
    @BindView(R.id.edit_bank_internation_no)
    EditText editBankInternationNo;
    /**
     * Set only by the check-change listener in onCreate, and null until the user picks an option;
     * submit uses null as its nothing-chosen test.
     */
    RadioButton radioButton;

    /**
     * ChoiceBankTypeActivity calls this with the label the user picked, and the label travels as
     * the "typeName" extra.
     */
    public static void launchActivity(Activity context, String typeName) {
        Intent intent = new Intent(context, AustraliaBankActivity.class);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    @OnClick({R.id.button_submit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = editName.getText().toString();
        // Only the company/personal choice is checked here; the text fields are read as they are,
        // so empty strings can reach the presenter.
        if (radioButton == null) {
            ToastUtils.showMsg("请选择公司还是个人");
            return;
        }
        String type = radioButton.getText().toString();
        String abn = editAbn.getText().toString();
        String mobile = editMobile.getText().toString();
        String openAddress = editBankOpenAddress.getText().toString();
        String bankNo = editBankNo.getText().toString();
        String bankName = editBankName.getText().toString();
        String bankAddress = editBankAddress.getText().toString();
        String internationalNo = editBankInternationNo.getText().toString();

        // Maps the checked button's displayed label to a numeric type: "公司" gives 1, "个人" gives 2,
        // and any other label leaves null, which is passed on unchanged. Because matching uses the
        // label text, renaming the buttons in the layout changes the result.
        Integer countType = null;
        switch (type) {
            case "公司":
                countType = 1;
                break;
            case "个人":
                countType = 2;
                break;
        }
        // 3 is the account kind this screen sends (ZhiFuBaoTypeActivity sends 1); the argument
        // order must match submitBankNo's ten parameters.
        presenter.submitBankNo(3, bankNo, name, openAddress, bankName, countType, abn, mobile, bankAddress, internationalNo);
    }

    @Override
    protected AddBankPresenter createPresenter() {
        return new AddBankPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_australia_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("添加澳洲银行卡");
        baseRightText.setVisibility(View.GONE);

        groupChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the checked id from the group rather than using i, and looks the button up
                // so submit can read its label.
                radioButton = findViewById(groupChoice.getCheckedRadioButtonId());
            }
        });
    }

    @Override
    public void addBankNoSuccess(BaseModel<String> baseModel) {
        ToastUtils.showMsg(baseModel.getMsg());
        finish();
    }
}
