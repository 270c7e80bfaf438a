/*
 * Shows the confirmation after a return request has been submitted. It has no presenter, so it
 * makes no requests. Leaving through back posts "apply_tuihuo_success", which makes
 * ApplyReturnGoodsActivity finish itself, while the button jumps to MainActivity instead.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退货-申请成功
 */
public class ApplyReturnSuccessActivity extends BaseActivity {

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, ApplyReturnSuccessActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void back() {
        // The event is posted before finish, so the goods-selection screen underneath closes too
        // instead of reappearing.
        EventBus.getDefault().post("apply_tuihuo_success");
        finish();
    }

    @OnClick({R.id.button_back})
    public void clickView(View view) {
        int id = view.getId();
        // This path goes through goTo and does not post the event.
        if (id == R.id.button_back) {
            //跳转首页
            goTo(MainActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("提交成功");
        baseRightText.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return_goods_success;
    }
}
