/*
 * Shows a bank payment result with a four second countdown, then routes the user by an integer
 * type passed in the launch intent. onCreate reads the order number and type and starts the timer;
 * either the timer finishing or a tap on the look-order button runs paySuccessType, which first
 * posts "pay_success" so screens such as BankPayFirstActivity close. A Handler delivers a delayed
 * message that opens the group detail for the order.
 */
package com.ixriria.aumall.modules.order.pay.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.ixriria.aumall.modules.order.mine_orders.MyOrdersActivity;

import org.greenrobot.eventbus.EventBus;

public class BankPayResultActivity extends BaseActivity {

    @BindView(R.id.text_success_count)
    TextView mTextSuccessCount;
    String orderNo;
    Integer typeValue;
    CountDownTimer countDownTimer;

    private static final int TIAOZHUAN_GROUP_DETAIL = 17;

    /**
     * Handles only TIAOZHUAN_GROUP_DETAIL; an empty orderNo skips both the launch and the finish.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIAOZHUAN_GROUP_DETAIL:
                    if (TextUtils.isEmpty(orderNo)) {
                        return;
                    }
                    GroupDetailActivity.launchActivity(activity, orderNo);
                    finish();
                    break;
            }
        }
    };

    String countInfo = "%d秒后自动跳转";

    public static void launchActivity(Activity activity, String orderNo, Integer typeValue) {
        Intent intent = new Intent(activity, BankPayResultActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type_value", typeValue);
        activity.startActivity(intent);
    }

    //region 通用写法
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_pay_result;
    }
    //endregion

    //region 点击事件
    @OnClick({R.id.button_look_order})
    public void clickView(View view) {
        if (view.getId() == R.id.button_look_order) {
            // Cancelling first stops onFinish from calling paySuccessType a second time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            paySuccessType();
        }
    }

    //endregion
    private void paySuccessType() {
        EventBus.getDefault().post("pay_success");
        // typeValue is -1 when the extra was missing, and then no case runs. Cases: 3 schedules
        // the group detail after 2000 ms, 2 posts "tiaozhuan_person", 1 opens the orders list with
        // the pending_delivery string, and 0 or any other value finishes.
        if (null != typeValue && -1 != typeValue) {
            switch (typeValue) {
                case 3:
                    mHandler.sendEmptyMessageDelayed(TIAOZHUAN_GROUP_DETAIL, 2 * 1000);
                    break;
                case 2:
                    EventBus.getDefault().post("tiaozhuan_person");
                    finishActivity();
                    break;
                case 1:
                    MyOrdersActivity.launchActivity(activity, getResources().getString(R.string.pending_delivery));
                    break;
                case 0:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
        // finish runs on every path, including after a case has already finished or launched
        // another screen.
        finish();
    }


    //region  组件化

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("支付结果");
        orderNo = getIntent().getStringExtra("orderNo");
        // getIntExtra returns -1 when the extra is absent, so typeValue is never null after this
        // line.
        typeValue = getIntent().getIntExtra("type_value", -1);
        baseRightText.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(4 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with 3999 ms left shows 3, not 4.
                long currentSecond = millisUntilFinished / 1000;
                mTextSuccessCount.setText(String.format(countInfo, currentSecond));
            }

            @Override
            public void onFinish() {
                paySuccessType();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from running paySuccessType after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    //endregion
}
