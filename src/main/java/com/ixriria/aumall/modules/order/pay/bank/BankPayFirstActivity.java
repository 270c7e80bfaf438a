/*
 * Collects bank card number, holder name, ID number and mobile from the user and submits them as a
 * bankcard payment for an order. launchActivity passes the order number, type and mixed pay way
 * flag as extras; submitData reads them only after all four fields pass, stores them with the card
 * data in fields and calls PayPresenter.postPayNewInfo. When the presenter reports success,
 * postPayInfoNewSuccess hands those stored fields to BankVerifyMobileCodeActivity, so it depends
 * on submitData having run first. A "pay_success" event, such as the one BankPayResultActivity
 * posts, closes this screen.
 */
package com.ixriria.aumall.modules.order.pay.bank;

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
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.order.pay.m.PayWayModel;
import com.ixriria.aumall.modules.order.pay.p.PayPresenter;
import com.ixriria.aumall.modules.order.pay.v.PayView;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankPayFirstActivity extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.edit_bank_no)
    EditText mEditBankNo;
    @BindView(R.id.edit_bank_user_name)
    EditText mEditBankUserName;
    @BindView(R.id.edit_bank_id)
    EditText mEditBankId;
    @BindView(R.id.edit_bank_mobile)
    EditText mEditBankMobile;
    String orderNo;
    String type;
    String bankNo;
    String bankUserName;
    String bankId;
    String bankMobile;
    //是否 指定支付方式
    String mixPayWayType = null;


    /**
     * isMixPayWayType is stored under the same extra key and read back into mixPayWayType in
     * submitData.
     */
    public static void launchActivity(Activity activity, String orderNo, String type, String isMixPayWayType) {
        Intent intent = new Intent(activity, BankPayFirstActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", type);
        intent.putExtra("isMixPayWayType", isMixPayWayType);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String payResult) {
        // Any other string posted on the bus is ignored here.
        if ("pay_success".equals(payResult)) {
            finish();
        }
    }

    @OnClick({R.id.button})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button:
                submitData();
                break;
        }
    }

    /**
     * 验证是否提交信息
     */
    private void submitData() {
        // Fields are checked in the order card number, holder name, ID, mobile; the first empty
        // one shows its prompt and returns, so nothing is posted and later fields are not read.
        bankNo = mEditBankNo.getText().toString();
        if (TextUtils.isEmpty(bankNo)) {
            ToastUtils.showMsg("请输入银行卡号");
            return;
        }

        bankUserName = mEditBankUserName.getText().toString();
        if (TextUtils.isEmpty(bankUserName)) {
            ToastUtils.showMsg(R.string.bank_user_name);
            return;
        }

        bankId = mEditBankId.getText().toString();
        if (TextUtils.isEmpty(bankId)) {
            ToastUtils.showMsg(R.string.bank_id);
            return;
        }

        bankMobile = mEditBankMobile.getText().toString();
        if (TextUtils.isEmpty(bankMobile)) {
            ToastUtils.showMsg(R.string.bank_mobile);
            return;
        }

        // Extras are read here rather than in onCreate, so type and orderNo stay null until a
        // submit passes validation.
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getStringExtra("type");
        mixPayWayType = getIntent().getStringExtra("isMixPayWayType");
        Map<String, String> mapPayWay = new HashMap<>();
        mapPayWay.put("bankAccountNo", bankNo);
        mapPayWay.put("buyerMobile", bankMobile);
        mapPayWay.put("fastPayIdNo", bankId);
        mapPayWay.put("fastPayName", bankUserName);
        // The pay way is fixed to "bankcard" and the card details travel in the map under these
        // four keys.
        presenter.postPayNewInfo(orderNo, "bankcard", type, mixPayWayType, mapPayWay);
    }


    //region 通用写法
    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_frist;
    }

    @Override
    public boolean isHideContent() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("银行卡支付");
        baseRightText.setVisibility(View.GONE);
    }

    //endregion

    //region  接口方法


    @Override
    public void postPayInfoNewSuccess(BaseModel<Map<String, Object>> model) {
        // Reuses the values saved by submitData; the model's payload is not read.
        BankVerifyMobileCodeActivity.launchActivity(activity, type, bankMobile, orderNo, bankId, bankNo, bankUserName, mixPayWayType);
    }

    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> model) {

    }


    @Override
    public void getPayWayListCallBack(BaseModel<PayWayModel> model) {

    }

    @Override
    public void getOrderStatusSuccess(BaseModel<Integer> model) {

    }

    @Override
    public void checkPayPasswordSuccess(BaseModel<String> model) {

    }
    //endregion

}
