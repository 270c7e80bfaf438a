/*
 * Form for adding or editing a personal bank card, shaped by the type name in the launch intent.
 * onCreate maps that name to bankType (2 or 3), sets which rows are shown and how the ID row is
 * labelled, and hooks a watcher to the card number field. It then fills the fields from an
 * optional BankDetailsModel. Pressing submit checks the fields in screen order, stops with a toast
 * at the first empty one, and passes the values to AddBankPresenter, which reports back through
 * addBankNoSuccess.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_bank.model.BankDetailsModel;
import com.ixriria.aumall.modules.home_me.add_bank.p.AddBankPresenter;
import com.ixriria.aumall.modules.home_me.add_bank.v.AddBankView;
import com.ixriria.aumall.modules.home_me.bank_list.BankListActivity;
import com.ixriria.aumall.utils.ToastUtils;

public class AddBankActivity extends BaseActivity<AddBankPresenter> implements AddBankView {

    @BindView(R.id.edit_bank_no)
    EditText editBankNo;
    @BindView(R.id.edit_bank_username)
    EditText editBankUserName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @BindView(R.id.edit_bank_open_address)
    EditText editBankOpenAddress;
    @BindView(R.id.edit_id_card)
    EditText mEditIdCard;
    @BindView(R.id.open_bank)
    LinearLayout openBankLayout;
    @BindView(R.id.mobile_layout)
    LinearLayout mobileLayout;
    @BindView(R.id.text_id_card)
    TextView mTextIdCard;
    // 2: Chinese bank card, 3: Australian bank card
    private int bankType;
    private String typeName;
    /**
     * Card being edited, or null when adding. Its id is sent on submit, and -1 is sent otherwise.
     */
    private BankDetailsModel item;

    @OnClick(R.id.button_submit)
    public void clickView(View view) {
        if (view.getId() == R.id.button_submit) {
            submit();
        }
    }

    private void submit() {
        String bankNo = editBankNo.getText().toString();
        if (TextUtils.isEmpty(bankNo)) {
            ToastUtils.showMsg("请填写银行卡号");
            return;
        }
        String bankName = editBankName.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showMsg("请填写银行卡名称");
            return;
        }
        // The opening-branch name is required and sent only for Chinese cards; other types send
        // null.
        String bankOpenAddress = null;
        if (bankType == 2) {
            bankOpenAddress = editBankOpenAddress.getText().toString();
            if (TextUtils.isEmpty(bankOpenAddress)) {
                ToastUtils.showMsg("请填写开户行名称");
                return;
            }
        }
        String bankUserName = editBankUserName.getText().toString();
        if (TextUtils.isEmpty(bankUserName)) {
            ToastUtils.showMsg("请填写持卡人姓名");
            return;
        }
        // This field holds an ID number for type 2 and a mailing address for type 3, matching the
        // relabelling done in onCreate. For any other bankType it is sent without a check.
        String idCard = mEditIdCard.getText().toString();
        if (bankType == 2) {
            if (TextUtils.isEmpty(idCard)) {
                ToastUtils.showMsg("请填写持卡人对应的身份证号码");
                return;
            }
        } else if (bankType == 3) {
            if (TextUtils.isEmpty(idCard)) {
                ToastUtils.showMsg("请填写持卡人收件地址");
                return;
            }
        }

        // -1 marks a new card; an edited card sends its existing id.
        int id = -1;
        if (item != null) {
            id = item.getId();
        }
        // The mobile number is required and sent only for type 2; other types send null.
        String mobile = null;
        if (bankType == 2) {
            mobile = editMobile.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showMsg("请填写持卡人手机号");
                return;
            }
        }
        // Spaces are stripped from the card number, so "6222 0211" is sent as "62220211". The
        // other values are sent as typed.
        presenter.submitBankNo(bankType, id, bankNo.replace(" ", ""),
                bankUserName, bankName, bankOpenAddress, 2, idCard, mobile);
    }

    public static void launchActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, AddBankActivity.class);
        intent.putExtra("typeName", type);
        activity.startActivity(intent);
    }

    /**
     * Entry point for editing. The item travels as an intent extra and is read back with
     * getSerializableExtra in onCreate.
     */
    public static void launchActivity(Activity activity, String type, BankDetailsModel item) {
        Intent intent = new Intent(activity, AddBankActivity.class);
        intent.putExtra("typeName", type);
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    @Override
    protected AddBankPresenter createPresenter() {
        return new AddBankPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeName = getIntent().getStringExtra("typeName");
        baseRightText.setVisibility(View.GONE);
        setBaseTitle("添加" + typeName);
        // typeName is compared with literal names. A name matching neither case leaves bankType at
        // 0 and keeps the default rows, and submit then checks only the card number, bank name and
        // holder name.
        switch (typeName) {
            case "中国银行卡":
                bankType = 2;
                mobileLayout.setVisibility(View.VISIBLE);
                break;
            case "澳洲银行卡":
                bankType = 3;
                openBankLayout.setVisibility(View.GONE);
                mEditIdCard.setHint("请输入持卡人收件地址");
                mTextIdCard.setText("地址");
                break;
        }

        // The watcher on the card number reports a bank name. A non-empty name overwrites the bank
        // name field, and an empty one leaves what the user typed.
        BankCardTextWatcher.bind(editBankNo).setBankNameWatcher(new BankCardTextWatcher.GetBankNameWatcher() {
            @Override
            public void getBankName(String name) {
                if (!TextUtils.isEmpty(name)) {
                    editBankName.setText(name);
                }
            }
        });

        // Read after the switch has set bankType, because initData fills the ID and mobile fields
        // only for type 2.
        item = (BankDetailsModel) getIntent().getSerializableExtra("item");
        initData(item);
    }

    private void initData(BankDetailsModel item) {
        if (item == null) {
            return;
        }
        // The opening-branch field is filled for every type, even when its row is hidden for
        // Australian cards.
        editBankNo.setText(item.getCard());
        editBankName.setText(item.getCardAddress());
        editBankOpenAddress.setText(item.getSubBranch());
        editBankUserName.setText(item.getCardName());
        if (bankType == 2) {
            mEditIdCard.setText(item.getIdCard());
            editMobile.setText(item.getMobile());
        }
    }


    @Override
    public void addBankNoSuccess(BaseModel<String> result) {
        // Shows the server's message and opens the bank list on top. This activity is not finished
        // here, so it stays on the back stack.
        ToastUtils.showMsg(result.getMsg());
        startActivity(new Intent(this, BankListActivity.class));
    }
}
