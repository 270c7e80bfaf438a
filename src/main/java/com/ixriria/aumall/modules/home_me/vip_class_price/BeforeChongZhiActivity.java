/*
 * Pre-recharge screen: shows the current balance, checks the amount the user typed, and asks the
 * presenter to create a recharge order. After the order is created it opens the payment-choice
 * screen with the amount and record number the server returned. onCreate loads the balance; a tap
 * on the button starts createOrder; the server's reply comes back through createChongzhiOrder.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.finance_manager.model.FinanceModel;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.p.BeforeChongzhiPresenter;
import com.ixriria.aumall.modules.home_me.vip_class_price.v.BeforeChongzhiView;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.utils.ToastUtils;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BeforeChongZhiActivity extends BaseActivity<BeforeChongzhiPresenter> implements BeforeChongzhiView {
    @BindView(R.id.edit_chongzhi_money)
    EditText editTextChongzhiMoney;
    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.checkbox_checked)
    CheckBox checkboxChecked;

    /**
     * The button starts order creation; the agreement text opens the recharge agreement in a web
     * view.
     */
    @OnClick({R.id.button_chongzhi, R.id.text_agree_upgrade})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_chongzhi:
                createOrder();
                break;
            case R.id.text_agree_upgrade:
                CommonWebViewActivity.launchActivity(activity, "http://h5.shop.example/html/xieyi/chongzhixieyi.html");
                break;
            default:
                break;
        }
    }

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, BeforeChongZhiActivity.class));
    }

    @Override
    protected BeforeChongzhiPresenter createPresenter() {
        return new BeforeChongzhiPresenter(this);
    }

    /**
     * 生成预充值订单
     */
    private void createOrder() {
        // Checks run in this order and stop at the first failure: agreement ticked, amount not
        // empty, amount parses, amount within range.
        if(!checkboxChecked.isChecked()){
            ToastUtils.showMsg("请勾选并阅读充值协议");
            return;
        }
        String chongzhiMoney = editTextChongzhiMoney.getText().toString();
        if(TextUtils.isEmpty(chongzhiMoney)){
            ToastUtils.showMsg("请输入要充值的金额");
            return;
        }
        BigDecimal moneyBigDecimal;
        try {
            // BigDecimal throws NumberFormatException for text such as "abc" or "1.2.3", which is
            // shown as a bad amount.
            moneyBigDecimal=new BigDecimal(chongzhiMoney);
        } catch (NumberFormatException e) {
            ToastUtils.showMsg("请输入正确的充值金额");
            return;
        }
        // compareTo ignores scale, so "0.001" and "0.0010" are both rejected, while "0.0011"
        // passes.
        if(moneyBigDecimal.compareTo(new BigDecimal("0.001"))<=0){
            ToastUtils.showMsg("充值的金不能小于等于0.001");
            return;
        }
        // "100000000" is rejected and "99999999.99" passes.
        if(moneyBigDecimal.compareTo(new BigDecimal("100000000"))>=0){
            ToastUtils.showMsg("充值的金不能大于等于100000000");
            return;
        }
        // The string is sent exactly as typed, not the parsed BigDecimal, so "01.50" goes out as
        // "01.50".
        presenter.createChongzhiOrder(chongzhiMoney);
    }

    @Override
    public void createChongzhiOrder(BaseModel<RechargeRecordEntity> baseModel) {
        // Uses the amount and record number from the server's reply, not the typed text.
        ChoicePayWayActivity.launchActivity(activity,new BigDecimal(baseModel.getData().getAmount()),baseModel.getData().getRecordNo(),"chongzhi");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("预充值");
        baseRightText.setVisibility(View.GONE);
        // Function1 is the Kotlin lambda type; returning null from Java satisfies its Unit result.
        presenter.getFinanceManager(new Function1<FinanceModel, Unit>() {
            @Override
            public Unit invoke(FinanceModel financeModel) {
                // The balance is shown as returned, prefixed with the yuan sign.
                textBalance.setText("¥"+financeModel.getBalance());
                return null;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_before_chong_zhi;
    }
}
