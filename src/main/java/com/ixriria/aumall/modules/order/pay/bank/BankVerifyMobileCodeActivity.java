/*
 * Runs the SMS check step of a bank card payment. launchActivity packs the order and card details
 * into the Intent extras; onCreate reads the phone number back for the hint line. Tapping confirm
 * rebuilds the card fields from those same extras, adds the typed code, and sends them through
 * PayPresenter.postPayNewInfo. When the presenter reports success, the screen opens
 * BankPayResultActivity and closes itself. It reacts to no other PayView callback.
 */
package com.ixriria.aumall.modules.order.pay.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class BankVerifyMobileCodeActivity extends BaseActivity<PayPresenter> implements PayView {
    @BindView(R.id.text_mobile_info)
    TextView mTextMobileInfo;
    @BindView(R.id.edit_mobile_code)
    EditText mEditMobileCode;
    /**
     * Format template with a single %s slot for the phone number; it holds HTML so that
     * Html.fromHtml in onCreate renders the line break and the coloured number.
     */
    String hintInfo = "本次操作需要短信验证<br/>请输入<font color='#333333'>%s</font>收到的短信验证码";

    /**
     * Extra keys written here must match the ones postData and onCreate read back, mixed styles
     * included ("bankId" beside "bank_no" and "bank_user_name"). Any argument may be null; it is
     * then read back as null.
     */
    public static void launchActivity(Activity activity, String type, String mobile, String orderNo, String bankId, String bankNo, String bankUserName, String isMixPayWayType) {
        Intent intent = new Intent(activity, BankVerifyMobileCodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("bankId", bankId);
        intent.putExtra("bank_no", bankNo);
        intent.putExtra("type", type);
        intent.putExtra("bank_user_name", bankUserName);
        intent.putExtra("isMixPayWayType", isMixPayWayType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_verify_mobile_code;
    }

    @OnClick(R.id.textview_sure)
    public void clickView(View view) {
        // Only the confirm button is bound to this handler, so this check passes for every click
        // the binding delivers.
        if (view.getId() == R.id.textview_sure) {
            postData();
        }
    }

    private void postData() {
        String mobileCode = mEditMobileCode.getText().toString();
        // An empty code shows a prompt and sends nothing; the code is not otherwise checked for
        // length or format.
        if (TextUtils.isEmpty(mobileCode)) {
            ToastUtils.showMsg(R.string.input_mobile_code);
            return;
        }
        Intent intent = getIntent();
        // Without a launch Intent there are no order or card details, so no request is made.
        if (intent == null) return;
        String orderNo = intent.getStringExtra("orderNo");
        String bankId = intent.getStringExtra("bankId");
        String bankUserName = intent.getStringExtra("bank_user_name");
        String bankNo = intent.getStringExtra("bank_no");
        String mobile = intent.getStringExtra("mobile");
        String type = intent.getStringExtra("type");
        // getIntent() returns the same Intent as above, so this reads the same extras.
        String isMixPayWayType = getIntent().getStringExtra("isMixPayWayType");
        // Keys are request field names. The presenter adds orderNo, payWay, orderType and
        // isMixPayWayType to this same map before sending it.
        Map<String, String> map = new HashMap<>();
        map.put("bankAccountNo", bankNo);
        map.put("buyerMobile", mobile);
        map.put("fastPayIdNo", bankId);
        map.put("fastPayName", bankUserName);
        map.put("mobileVerifyCode", mobileCode);
        // The pay type is fixed to "bankcard". The "type" extra goes in as the order type.
        presenter.postPayNewInfo(orderNo, "bankcard", type, isMixPayWayType, map);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public boolean isHideContent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("验证手机号");
        // The base screen's right-hand title text is hidden here.
        baseRightText.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            String mobile = intent.getStringExtra("mobile");
            // String.format puts the mobile extra into %s; a null number is printed as the text
            // "null".
            mTextMobileInfo.setText(Html.fromHtml(String.format(hintInfo, mobile)));
        }
    }

    /**
     * Left empty because this screen only calls postPayNewInfo, so the other PayView callbacks
     * have nothing to handle here.
     */
    @Override
    public void getPayWayListCallBack(BaseModel<PayWayModel> bean) {

    }

    @Override
    public void postPayInfoNewSuccess(BaseModel<Map<String, Object>> model) {
        // A null data payload ends here, with no navigation and the screen left open.
        Map<String, Object> data = model.getData();
        if (null == data) return;
        String orderNo = (String) data.get("orderNo");
        // The cast expects backType to be present and stored as a Double; for example 2.0 becomes
        // 2.
        Integer backType = ((Double) data.get("backType")).intValue();
        BankPayResultActivity.launchActivity(activity, orderNo, backType);
        // Finishing removes this screen, so going back from the result screen does not return to
        // the code entry.
        finish();
    }

    @Override
    public void getOrderStatusSuccess(BaseModel<Integer> model) {

    }

    @Override
    public void checkPayPasswordSuccess(BaseModel<String> model) {

    }

    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> model) {

    }
}
