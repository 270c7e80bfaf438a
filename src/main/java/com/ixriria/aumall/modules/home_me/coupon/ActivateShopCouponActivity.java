/*
 * Screen for activating a physical shopping card by typing its password. The button sends the text
 * with every space removed to the presenter. The screen closes when the presenter reports success
 * through exchangeCouponSuccess.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.home_me.coupon.p.ActivateShopcouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.ActivateShopcouponView;
import com.ixriria.aumall.view.HPEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivateShopCouponActivity extends BaseActivity<ActivateShopcouponPresenter> implements
        ActivateShopcouponView {
    @BindView(R.id.ed_password)
    HPEditText etPassword;
    @BindView(R.id.btn_sure)
    Button btSure;//确定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("激活实体卡",false);
        btSure.setOnClickListener(view -> {
            // replaceAll treats its first argument as a regex of one literal space, so "1234 5678"
            // becomes "12345678". Tabs and other whitespace stay in the text.
            presenter.exchangeCoupon(etPassword.getText().toString().replaceAll(" ",""));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void exchangeCouponSuccess() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activate_shop;
    }

    @Override
    protected ActivateShopcouponPresenter createPresenter() {
        return new ActivateShopcouponPresenter(this);
    }
}
