/*
 * Shows the activity_customer_wangyi layout with nothing beyond what BaseActivity does;
 * launchActivity starts it with no extras.
 */
package com.ixriria.aumall.modules.home_me.customer_wangyi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;

public class CustomerWangyiActivity extends BaseActivity {
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, CustomerWangyiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing in this class calls one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_wangyi;
    }

}
