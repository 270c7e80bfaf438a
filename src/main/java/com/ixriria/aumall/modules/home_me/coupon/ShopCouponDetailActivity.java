/*
 * Shows one coupon's details: a header with the amount, name, scope and usage condition, a status
 * button, and a paged list of receivers. The coupon id from the launching intent goes with every
 * page request. Each successful response feeds the list through SmartRefreshLayoutHelper and also
 * rewrites the header. The button depends on the send status, and in one status it opens a
 * confirmation dialog. Confirming asks the presenter to take the gift back, and that result
 * arrives in recycleShareShoppingAccountSuccess.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.coupon.adapter.ShopCouponDetailListAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.BaseShopCouponDetailModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiverInner;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiverModel;
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.ShopCouponView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.kongzue.dialog.v3.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponDetailActivity extends BaseActivity<ShopCouponPresenter> implements ShopCouponView {
    /**
     * The id travels as the "couponId" string extra, which onCreate reads back.
     */
    public static void launchActivity(Context context, String couponId) {
        Intent intent = new Intent(context, ShopCouponDetailActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.text_money_flag)
    TextView textMoneyFlag;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.text_money_user_norm)
    TextView tvMonyTip;
    @BindView(R.id.remain_num)
    TextView tvRemainNum;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.text_scope)
    TextView tvCouponScope;
    @BindView(R.id.text_coupon_time)
    TextView tvCouponTime;

    @BindView(R.id.btn_buy)
    Button btnSendStatus;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShopCouponDetailListAdapter shopCouponDetailListAdapter;
    /**
     * The adapter is built on this list and the clear callback empties it, so it must remain the
     * same instance.
     */
    List<ShopCouponReceiverModel> data = new ArrayList<>();

    /**
     * Stays null when the activity is started without the extra, and getData sends it unchanged.
     */
    String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getIntent()) {
            couponId = getIntent().getStringExtra("couponId");
        }
        setBaseTitle("查看详情", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopCouponDetailListAdapter = new ShopCouponDetailListAdapter(data);
        // Pull-down refresh is switched off before the helper wires up the layout, and loading
        // goes through the callback below.
        smartRefreshLayout.setEnableRefresh(false);
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, shopCouponDetailListAdapter, () -> {
            ShopCouponDetailActivity.this.getData();
        });
    }

    private void getData() {
        presenter.showDrawShoppingAccountDetails(SmartRefreshLayoutHelper.getPage(smartRefreshLayout), couponId);
    }

    @Override
    protected ShopCouponPresenter createPresenter() {
        return new ShopCouponPresenter(this);
    }

    @Override
    public void showDrawShoppingAccountDetailsSuccess(BaseModel<BaseShopCouponDetailModel> responseModel) {
        List<ShopCouponReceiverModel> temp = responseModel.getData().getList();
        // The first callback empties the list, and the helper decides when to run it.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout, temp, () -> {
            ShopCouponDetailActivity.this.data.clear();
        }, () -> {});

        // The header is filled from the same response on every page, so each later page rewrites
        // it with whatever the server returns.
        ShopCouponReceiverInner model = responseModel.getData().getSppShoppingAccountVO();
        textMoneyFlag.setVisibility(View.VISIBLE);
        textMoneyFlag.setText("¥");
        textMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);

        // Concatenation turns the amount into text. Sizes are given in sp, so they follow the
        // user's font scale.
        tvMoney.setText(model.getCouponMoney() + "");
        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37f);

        CommonUtils.setTextFonts(tvMoney, context,null);
        tvRemainNum.setText(model.getDrawTicketDetailStr());
        tvCouponName.setText(model.getActivityName());
        tvCouponScope.setText(model.getTitle());
        tvCouponTime.setText("长期有效");
        tvMonyTip.setText(model.getUsedCon());

        // Status 2 shows the all-claimed text and background. Status 1 turns the button into an
        // undo-gift control that opens a dialog. Any other value leaves the button as the layout
        // defines it. For example, a response with status 1 attaches the listener; a later
        // response with status 2 changes the text and background but keeps that listener.
        int status = model.getTicketSendAndDrawStatus();
        if (status == 2){
            btnSendStatus.setText("已领完");
            btnSendStatus.setBackgroundResource(R.drawable.shop_coupon_all_bg);
        }else if (status == 1){
            btnSendStatus.setText("撤销赠送");
            btnSendStatus.setBackgroundResource(R.drawable.shop_coupon_undosend_bg);
            btnSendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses a generic two-button dialog layout: the title and both button texts
                    // are replaced, and the close icon is hidden, which leaves cancel and confirm
                    // as the only buttons.
                    CustomDialog.show(activity, R.layout.dialog_living, (dialog, v1) -> {
                        TextView tv_title = v1.findViewById(R.id.txt_dialog_title);
                        tv_title.setText(getResources().getString(R.string.confirm_cancel_give_away));
                        TextView tvCancel = v1.findViewById(R.id.living_over);
                        tvCancel.setText(getResources().getString(R.string.cancel));
                        tvCancel.setOnClickListener(v2 -> {
                            dialog.doDismiss();
                            // Every click is also reported to the analytics tracker.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                        });
                        TextView tvConfirm = v1.findViewById(R.id.living_pause);
                        tvConfirm.setText(getResources().getString(R.string.confirm));
                        tvConfirm.setOnClickListener(v21 -> {
                            // The dialog is dismissed before the presenter call. The account id
                            // comes from the header model captured when this response was bound.
                            dialog.doDismiss();
                            presenter.recycleShareShoppingAccount(model.getShoppingAccountId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v21);
                        });
                        View imageDismiss = v1.findViewById(R.id.image_dismiss);
                        imageDismiss.setVisibility(View.GONE);
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Only the button's text, background and listener change here. The header and the list are not reloaded.
     */
    @Override
    public void recycleShareShoppingAccountSuccess(BaseModel<String> responseModel) {
        // Removing the listener stops a second tap from sending another take-back request.
        btnSendStatus.setOnClickListener(null);
        btnSendStatus.setText("已完成");
        btnSendStatus.setBackgroundResource(R.drawable.shop_coupon_all_bg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcoupon_detail;
    }
}
