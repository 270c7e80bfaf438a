/*
 * Shows one order's details. It reads an order id from the launching Intent, asks
 * OrderDetailPresenter for that order, and fills a RecyclerView whose adapter holds the order
 * between a header (receiver address, ID card) and a footer (timestamps, action buttons,
 * transaction photo entry). After loading, the presenter's OrderDetailView callbacks drive the
 * screen: getOrderDetailData fills the views and rebuilds the buttons, and cancel, confirm-receipt
 * and matching activity results reload by calling getData again. Click handlers read the
 * detailModel field when tapped, so they act on the most recently loaded order. A CountDownTimer
 * refreshes the remaining-time notice once a minute and is cancelled on reload and on destroy.
 */
package com.ixriria.aumall.modules.order.order_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home_me.add_address.EditMyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.look_logistics.LookLogisticsActivity;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.ixriria.aumall.modules.order.a_refund_after.OrderDetailIdCardActivity;
import com.ixriria.aumall.modules.order.apply_return_goods.ApplyReturnGoodsActivity;
import com.ixriria.aumall.modules.order.mine_orders.OrderUpLoadCardActivity;
import com.ixriria.aumall.modules.order.mine_orders.m.OrderBtnType;
import com.ixriria.aumall.modules.order.order_detail.adapter.OrdersDetailAdapter;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderDetailModel;
import com.ixriria.aumall.modules.order.order_detail.m.ReceiverOrderCard;
import com.ixriria.aumall.modules.order.order_detail.p.OrderDetailPresenter;
import com.ixriria.aumall.modules.order.order_detail.v.OrderDetailView;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.modules.order.post_comment.PostCommentActivity;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.modules.order.transaction_photo.SnapPhotoGoodsListActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.StringUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter. getOrderDetailData clears it and adds the single loaded order,
     * so it holds zero or one item, shown between the header and the footer.
     */
    List<OrderDetailModel> modelList = new ArrayList<>();
    OrdersDetailAdapter detailAdapter;
    /**
     * Latest order returned by the presenter. It is null before the first load or when a response
     * has no data, and every header, footer and button click handler reads it at click time.
     */
    OrderDetailModel detailModel;

    RelativeLayout layoutCreateTime,
            layoutPayTime,
            layoutCloseTime;

    TextView textName,
            textPhone,
            textAddress,
            textIdName,
            textIdCard,
            textCreateTime,
            textPayTime,
            textCloseTime;

    RelativeLayout layoutIdCard;
    /**
     * Receiver ID card stored by handleIdCardLayout from the last loaded order. It is passed,
     * possibly null, to OrderDetailIdCardActivity when the ID card row is tapped.
     */
    ReceiverOrderCard receiverOrderCard;

    View lineIdcard;

    /**
     * Footer container that handleButtonsShow empties and refills with one TextView per recognised
     * button type.
     */
    ViewGroup layoutButtons;

    private Button editAddressBtn;

    @BindView(R.id.notice_text)
    TextView noticeText;

    @BindView(R.id.notice_layout)
    LinearLayout noticeLayout;

    RelativeLayout mLayoutTransactionPhoto;


    /**
     * Starts this screen with the order id under the "orderId" extra, which getData reads back
     * with -1 as its default.
     */
    public static void launchActivity(Context context, int orderId) {
        Intent intent = new Intent(context, OrdersDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Main-thread EventBus subscriber that closes the detail screen when the posted string is
     * "pay_success". Any other String post is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String hintText) {
        if ("pay_success".equals(hintText))
            finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the order only for a successful result on request code 2 or 29. Other results
        // leave the shown data unchanged.
        if (resultCode == Activity.RESULT_OK && (requestCode == 2 || requestCode == 29)) {
            getData();
        }
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders_detail;
    }

    /**
     * Reports that this screen uses EventBus, because paySuccess subscribes to posted strings.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRightText.setVisibility(View.GONE);
        setBaseTitle(R.string.order_detail);

        // initView must run before getData, because the load callback writes into the header and
        // footer views that initView looks up and stores.
        initView();
        getData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter wraps this same modelList instance, so a later clear, add and
        // notifyDataSetChanged is enough to refresh it.
        detailAdapter = new OrdersDetailAdapter(modelList);
        recyclerView.setAdapter(detailAdapter);

        // The header and footer are inflated without a parent and handed to the adapter. Their
        // child views are kept in fields so each load can update them in place.
        View headLayout = LayoutInflater.from(activity).inflate(R.layout.view_order_detail_head, null);
        textName = headLayout.findViewById(R.id.text_name);
        textPhone = headLayout.findViewById(R.id.text_phone);
        textAddress = headLayout.findViewById(R.id.text_address);
        layoutIdCard = headLayout.findViewById(R.id.id_card_rela);
        textIdCard = headLayout.findViewById(R.id.text_id_card);
        textIdName = headLayout.findViewById(R.id.text_id_name);
        lineIdcard = headLayout.findViewById(R.id.id_card_rela_line);
        editAddressBtn = headLayout.findViewById(R.id.button_edit_address);

        // The listener reads receiverOrderCard and detailModel when tapped, not when it is set, so
        // it uses whatever the last load stored.
        layoutIdCard.setOnClickListener(v -> {
            OrderDetailIdCardActivity.launchActivity(activity, receiverOrderCard, detailModel.getOrderNo());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens the address list in "orderCheck" mode for result, passing this order's id as a
        // string and its order number.
        editAddressBtn.setOnClickListener(v -> {
            MyAddressActivity.launchActivityForResult(activity, "orderCheck", String.valueOf(detailModel.getId()), detailModel.getOrderNo());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        detailAdapter.addHeaderView(headLayout);

        View footerLayout = LayoutInflater.from(activity).inflate(R.layout.view_order_detail_footer, null);
        layoutButtons = footerLayout.findViewById(R.id.layout_buttons);
        layoutCreateTime = footerLayout.findViewById(R.id.layout_create_time);
        layoutPayTime = footerLayout.findViewById(R.id.layout_pay_time);
        layoutCloseTime = footerLayout.findViewById(R.id.layout_close_time);

        textCreateTime = footerLayout.findViewById(R.id.text_create_time);
        textPayTime = footerLayout.findViewById(R.id.text_pay_time);
        textCloseTime = footerLayout.findViewById(R.id.text_close_time);
        mLayoutTransactionPhoto = footerLayout.findViewById(R.id.layout_transaction_photo);
        mLayoutTransactionPhoto.setOnClickListener(view -> {
            // Before the first load there is no order number to pass, so the tap is only tracked
            // and nothing opens.
            if (detailModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            SnapPhotoGoodsListActivity.launchActivity(activity, this.detailModel.getOrderNo());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        detailAdapter.addFooterView(footerLayout);
    }

    private void getData() {
        // A missing extra yields -1, which is still passed to the presenter unchanged.
        int orderId = getIntent().getIntExtra("orderId", -1);
        presenter.getOrderDetailData(orderId);
    }

    /**
     * 处理 拍摄商品按钮是否显示 等于1显示
     *
     * @param detailModel
     */
    private void setLayoutTransactionPhotoShow(OrderDetailModel detailModel) {
        // The null check comes first, so a missing status hides the entry instead of failing on
        // unboxing.
        Integer tradeStatus = this.detailModel.getTradeStatus();
        if (tradeStatus == null || tradeStatus != 1) {
            mLayoutTransactionPhoto.setVisibility(View.GONE);
        } else {
            mLayoutTransactionPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation before calling presenter.cancelOrders with the given flag. A flag of 2
     * selects the delete wording and any other value the cancel wording; nothing is sent unless OK
     * is pressed.
     */
    private void deleteOrder(int deleteFlag) {
        MessageDialog.show(OrdersDetailActivity.this,
                        "温馨提示",
                        deleteFlag == 2 ? "确定删除?" : "确定取消?",
                        "确定",
                        "取消")
                .setOnOkButtonClickListener((dialog, v) -> {
                    presenter.cancelOrders(detailModel.getId(), deleteFlag);
                    return false;
                });
    }

    @Override
    public void getOrderDetailData(BaseModel<OrderDetailModel> model) {
        // Everything below runs only when the response carries an order. Null data leaves all
        // views showing their previous content.
        detailModel = model.getData();
        if (detailModel != null) {
            // initTimer reads the countdown from the same response and replaces any timer already
            // running.
            initTimer(model);

            setLayoutTransactionPhotoShow(detailModel);

            modelList.clear();
            modelList.add(detailModel);
            detailAdapter.notifyDataSetChanged();
            // 地址信息
            AddressModel addressModel = detailModel.getAddressMsg();
            // The address fields are only overwritten when an address is present.
            if (addressModel != null) {
                textName.setText(addressModel.getAcceptName());
                textPhone.setText(addressModel.getMobile());
                textAddress.setText(addressModel.getAddressStr());
            }
            // 时间信息
            String createTime = detailModel.getCreateTime();
            // Each of the three time rows is shown only for a non-empty value, formatted through
            // TimeUtils.getLocalTime, and hidden otherwise. A reload can therefore hide a row that
            // was visible before.
            if (!TextUtils.isEmpty(createTime)) {
                layoutCreateTime.setVisibility(View.VISIBLE);
                textCreateTime.setText(TimeUtils.getLocalTime(createTime));
            } else layoutCreateTime.setVisibility(View.GONE);

            String payTime = detailModel.getPayTime();
            if (!TextUtils.isEmpty(payTime)) {
                layoutPayTime.setVisibility(View.VISIBLE);
                textPayTime.setText(TimeUtils.getLocalTime(payTime));
            } else layoutPayTime.setVisibility(View.GONE);

            String completionTime = detailModel.getCompletionTime();
            if (!TextUtils.isEmpty(completionTime)) {
                layoutCloseTime.setVisibility(View.VISIBLE);
                textCloseTime.setText(TimeUtils.getLocalTime(completionTime));
            } else layoutCloseTime.setVisibility(View.GONE);

            // Sets the notice at once from the raw seconds, so it is right before the timer's
            // first tick. For example, 5400 seconds gives 5400 / 3600 = 1 hour and 5400 / 60 % 60
            // = 30 minutes. Null or zero leaves the notice layout as it was.
            Long secondsLeft = model.getData().getStartTimeLong();
            if (secondsLeft != null && secondsLeft != 0) {
                noticeLayout.setVisibility(View.VISIBLE);
                noticeText.setText(getResources().getString(R.string.countdown_notice, secondsLeft / 3600, secondsLeft / 60 % 60));

            }

            // 身份证信息
            handleIdCardLayout(detailModel);
            // 处理底部按钮
            handleButtonsShow(addressModel);
            // 修改地址按钮
            editAddressBtn.setVisibility(detailModel.getBtnAddress() == 1 ? View.VISIBLE : View.GONE);
        }
    }


    private void handleIdCardLayout(OrderDetailModel detailModel) {
        // The row and its divider line are hidden together when getIsShowReceiver() is 0 and shown
        // for any other value.
        layoutIdCard.setVisibility(detailModel.getIsShowReceiver() == 0 ? View.GONE : View.VISIBLE);
        lineIdcard.setVisibility(detailModel.getIsShowReceiver() == 0 ? View.GONE : View.VISIBLE);
        receiverOrderCard = detailModel.getReceiverOrderCard();
        // The name and the formatted card number are only written when the order has a receiver
        // card.
        if (receiverOrderCard != null) {
            textIdName.setVisibility(View.VISIBLE);
            textIdName.setText(receiverOrderCard.getCardName());
            textIdCard.setText(StringUtils.setIDCardNumFormat(receiverOrderCard.getCard()));
        }
    }

    /**
     * 处理按钮事件
     *
     * @param model
     */
    private void handleButtonsShow(AddressModel model) {
        // Cleared first so that a reload replaces the buttons instead of appending a second set.
        layoutButtons.removeAllViews();
        List<OrderBtnType> btnTypes = detailModel.getBtnList();
        // A null entry is skipped, so buttons after it in the list are still added.
        for (OrderBtnType btnType : btnTypes) {
            if (btnType == null) continue;
            TextView buttonTextView;
            Integer status = btnType.getStatus();
            int type = btnType.getType();
            // Buttons are added in the order the list gives them. A type outside 0 to 13 matches
            // no case and adds nothing.
            switch (type) {
                case 0:
                    // 联系客服
                    buttonTextView = CommonUtils.getTextView(R.string.contact_service, activity);
                    buttonTextView.setOnClickListener(v -> {
                        UnicornUtils.sendOrderNoInIm(detailModel.getOrderNo(), activity);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 1:
                    // 立即支付
                    buttonTextView = CommonUtils.getTextView(R.string.order_pay_now, activity);
                    buttonTextView.setOnClickListener(v -> {
                        // Opens the payment choice with the order amount, number and id under the
                        // "goods" kind. Case 12 launches the same screen with the same arguments.
                        ChoicePayWayActivity.launchActivity(activity,
                                detailModel.getOrderAmount(),
                                detailModel.getOrderNo(),
                                detailModel.getId(),
                                "goods");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 2:
                    // 取消订单
                    buttonTextView = CommonUtils.getTextView(R.string.cancel_order_hint, activity);
                    buttonTextView.setOnClickListener(v -> {
                        // Flag 1 makes deleteOrder show the cancel wording.
                        deleteOrder(1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 3:
                    // 删除订单
                    buttonTextView = CommonUtils.getTextView(R.string.order_del, activity);
                    buttonTextView.setOnClickListener(v -> {
                        // Flag 2 makes deleteOrder show the delete wording.
                        deleteOrder(2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 4:
                    // 查看物流
                    buttonTextView = CommonUtils.getTextView(R.string.look_physical, activity);
                    buttonTextView.setOnClickListener(v -> {
                        LookLogisticsActivity.launchActivity(activity, String.valueOf(detailModel.getId()), detailModel.getOrderNo());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 5:
                    // 确认收货
                    buttonTextView = CommonUtils.getTextView(R.string.order_receipt, activity);
                    buttonTextView.setOnClickListener(v -> {
                        MessageDialog.show(activity,
                                        "温馨提示",
                                        "您确认收到商品了吗？",
                                        "确定",
                                        "取消")
                                .setOnOkButtonClickListener((dialog, v1) -> {
                                    // Confirming receipt reuses cancelOrders with flag 3, so its
                                    // success also reloads through cancelOrdersSuccess.
                                    presenter.cancelOrders(detailModel.getId(), 3);
                                    return false;
                                });
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 6:
                    // 申请售后
                    buttonTextView = CommonUtils.getTextView(R.string.apply_after_sales, activity);
                    buttonTextView.setOnClickListener(v -> {
                        ApplyReturnGoodsActivity.launchActivity(activity, detailModel.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 7:
                    // 重新清关
                    buttonTextView = CommonUtils.getTextView(R.string.again_clearance, activity);
                    buttonTextView.setOnClickListener(v -> {
                        EditMyAddressActivity.launchActivity(activity, detailModel.getAddressMsg(), detailModel.getOrderNo());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 8:
                    // 上传身份证
                    buttonTextView = CommonUtils.getTextView(R.string.upload_id, activity);
                    buttonTextView.setOnClickListener(v -> {
                        detailModel.getAddressMsg();
                        // The card number and name come from the address passed into
                        // handleButtonsShow, which is captured when the buttons are built.
                        OrderUpLoadCardActivity.launchActivity(activity, model.getCard(), model.getAcceptName());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 9:
                    // 编辑地址
                    buttonTextView = CommonUtils.getTextView(R.string.order_edit_address, activity);
                    buttonTextView.setOnClickListener(v -> {
                        MyAddressActivity.launchActivityForResult(activity, "orderCheck", String.valueOf(detailModel.getId()), detailModel.getOrderNo());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 10:
                    // 现在评论
                    buttonTextView = CommonUtils.getTextView(R.string.now_comment, activity);
                    buttonTextView.setOnClickListener(v -> {
                        PostCommentActivity.launchActivity(activity, detailModel.getAuOrderGoodsList(), detailModel.getOrderNo());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 11:
                    // 再次购买
                    buttonTextView = CommonUtils.getTextView(R.string.order_buy_again, activity);
                    buttonTextView.setOnClickListener(v -> {
                        // Buy-again first asks the presenter for a list of items to confirm; the
                        // reply arrives in orderBuyAgain.
                        presenter.orderBuyAgain(detailModel.getOrderNo());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 12:
                    // 支付定金
                    buttonTextView = CommonUtils.getTextView(R.string.order_pay_deposit, activity);
                    buttonTextView.setOnClickListener(v -> {
                        ChoicePayWayActivity.launchActivity(activity,
                                detailModel.getOrderAmount(),
                                detailModel.getOrderNo(),
                                detailModel.getId(),
                                "goods");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
                case 13:
                    // 支付尾款
                    buttonTextView = CommonUtils.getTextView(R.string.order_pay_other, activity, status == 0);
                    buttonTextView.setOnClickListener(v -> {
                        // Asks the presenter to create an order from this order number;
                        // createOrdersSuccess handles the reply.
                        presenter.createOrderId(detailModel.getOrderNo());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    layoutButtons.addView(buttonTextView);
                    break;
            }
        }
    }

    @Override
    public void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> model) {
        // Opens the order confirm screen in "deposit_pay_other" mode only when the returned order
        // number is non-empty.
        String orderNo = model.getData().getOrderNo();
        if (!TextUtils.isEmpty(orderNo))
            SureOrdersActivity.launchActivity(activity, orderNo, "deposit_pay_other");
    }

    /**
     * 取消订单/删除订单
     *
     * @param model
     */
    @Override
    public void cancelOrdersSuccess(BaseModel<String> model) {
        // Reloads so that the status and buttons reflect the change, then posts "login_success" on
        // EventBus to any subscribers elsewhere.
        getData();
        EventBus.getDefault().post("login_success");
    }

    @Override
    public void orderBuyAgain(BaseModel<List<OrderBuyAgainDialogModel>> model) {
        // This local list shadows the modelList field, which stays untouched. With no items there
        // is nothing to confirm, so the re-buy is submitted at once; otherwise a dialog lists the
        // items and submission waits for its confirm.
        List<OrderBuyAgainDialogModel> modelList = model.getData();
        if (modelList == null || modelList.size() == 0)
            presenter.orderBuyAgainSubmit(detailModel.getOrderNo());
        else {
            new OrderBuyAgainDialogManager(activity)
                    .setListDatas(modelList)
                    .setOnChangeDialogConfirm(() -> {
                        presenter.orderBuyAgainSubmit(detailModel.getOrderNo());
                    })
                    .createDialog()
                    .show();
        }
    }

    @Override
    public void orderBuyAgainSubmit(BaseModel<OrderBuyAgainModel> model) {
        OrderBuyAgainModel data = model.getData();
        if (data != null) {
            // A "normal" type opens the cart in its default mode, and any other type opens it with
            // "point". Null data does nothing.
            if ("normal".equals(data.getType()))
                ShopCartActivity.launchActivity(activity);
            else
                ShopCartActivity.launchActivity(activity, "point");
        }
    }

    /**
     * At most one countdown runs, because initTimer cancels the previous one before creating
     * another.
     */
    private CountDownTimer timer;

    public void initTimer(BaseModel<OrderDetailModel> bannerResponse) {
        if (timer != null) timer.cancel();
        Long secondsLeft = bannerResponse.getData().getStartTimeLong();
        if (secondsLeft != null && secondsLeft != 0) {
            // Counts down 1000 × seconds milliseconds with a one-minute tick. With 5400 seconds
            // the first tick gets 5,400,000 ms, which truncates to 90 whole minutes and is shown
            // as 1 hour 30 minutes.
            timer = new CountDownTimer(1000 * secondsLeft, 1000 * 60) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long mis = millisUntilFinished / 1000 / 60;
                    noticeText.setText(getResources().getString(R.string.countdown_notice, mis / 60, mis % 60));
                }

                @Override
                public void onFinish() {
                    // When time runs out the notice switches to the order-closed text, and the
                    // order data is not reloaded.
                    noticeText.setText(R.string.order_closed);
                }
            }.start();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed screen.
        if (timer != null) timer.cancel();
    }
}
