/*
 * Shows an order's check details (goods, price, recipient, address) and lets the user confirm the
 * address or open the address screen to change it. onCreate reads the order id from the intent and
 * requests the data. getOrderCheckMsgSuccess fills the views, stores orderNo and picks which
 * buttons show from the status. A successful confirm and an OK result from the address screen both
 * request the data again, so the buttons follow the latest status.
 */
package com.ixriria.aumall.modules.home_me.message_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;
import com.ixriria.aumall.modules.home_me.message_new.p.OrderCheckPresenter;
import com.ixriria.aumall.modules.home_me.message_new.v.OrderCheckView;
import com.ixriria.aumall.modules.order.order_detail.OrdersDetailActivity;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OrderCheckActivity extends BaseActivity<OrderCheckPresenter> implements OrderCheckView {

    @BindView(R.id.text_time)
    TextView timeText;
    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.text_goods_name)
    TextView goodsName;
    @BindView(R.id.text_goods_price)
    TextView goodsPrice;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.button_edit)
    Button buttonEdit;
    @BindView(R.id.button_edited)
    Button buttonEdited;
    @BindView(R.id.text_order_name)
    TextView orderName;
    @BindView(R.id.text_phone)
    TextView orderPhone;
    @BindView(R.id.text_address_value)
    TextView orderAddress;
    @BindView(R.id.goods_rela)
    RelativeLayout goodsRelative;
    @BindView(R.id.text_tips)
    TextView tvTips;

    /**
     * Filled only from loaded data, so it stays null until the first getOrderCheckMsgSuccess; the
     * confirm and edit actions send it as it is.
     */
    private String orderNo;
    /**
     * Raw "orderId" extra as a string; used for every reload and for the address screen.
     */
    private String orderId;

    public static void launchActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderCheckActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected OrderCheckPresenter createPresenter() {
        return new OrderCheckPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle("核对订单信息", false);
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
        }

        presenter.getOrderCheckMessage(orderId);

        buttonConfirm.setOnClickListener(v -> {
            presenter.confirmAddress(orderNo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        buttonEdit.setOnClickListener(v -> {
            MyAddressActivity.launchActivityForResult(this, "orderCheck", orderId, orderNo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        goodsRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId must hold a decimal integer here, because Integer.valueOf parses it for
                // the order detail screen.
                OrdersDetailActivity.launchActivity(activity, Integer.valueOf(orderId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }


    @Override
    public void getOrderCheckMsgSuccess(OrderCheckModel data) {
        // A null result leaves every view and orderNo unchanged.
        if (data == null) return;
        timeText.setText(TimeUtils.getLocalTime(data.getSendTime()));
        orderNo = data.getOrderNo();
        ImageLoader.displayImage(context, data.getImage(), goodsImage);
        goodsName.setText(data.getGoodsName());
        // With 3 goods and an amount whose toString is 59.90, this reads 共3件商品，合计¥59.90.
        String priceText = String.format("共%d件商品，合计¥%s", data.getGoodsNum(), data.getOrderAmount().toString());
        goodsPrice.setText(priceText);
        orderName.setText("姓名：" + data.getAcceptName());
        orderPhone.setText("电话：" + data.getMobile());
        orderAddress.setText(data.getAddress());
        // The tips line is only ever made visible here; empty tips leave it in its current state.
        if (!TextUtils.isEmpty(data.getTips())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(data.getTips());
        }

        // Status 0 offers confirm and edit; 1 and 2 replace both with one label, 已确认 or 已修改; any
        // other value keeps the current button visibility.
        switch (data.getStatus()) {
            case 0:
                buttonConfirm.setVisibility(View.VISIBLE);
                buttonEdit.setVisibility(View.VISIBLE);
                buttonEdited.setVisibility(View.GONE);
                break;
            case 1:
                buttonConfirm.setVisibility(View.GONE);
                buttonEdit.setVisibility(View.GONE);
                buttonEdited.setVisibility(View.VISIBLE);
                buttonEdited.setText("已确认");
                break;
            case 2:
                buttonConfirm.setVisibility(View.GONE);
                buttonEdit.setVisibility(View.GONE);
                buttonEdited.setVisibility(View.VISIBLE);
                buttonEdited.setText("已修改");
                break;

        }
    }

    @Override
    public void confirmAddressSuccess() {
        // Reloads instead of changing views locally, so the buttons reflect the status the reload
        // returns.
        presenter.getOrderCheckMessage(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordercheck;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 29 with RESULT_OK reloads; a cancelled or other result keeps the data
        // already shown.
        if (resultCode == RESULT_OK && requestCode == 29) {
            presenter.getOrderCheckMessage(orderId);
        }
    }

}
