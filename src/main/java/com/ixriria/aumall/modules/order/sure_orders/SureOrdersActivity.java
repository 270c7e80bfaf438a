/*
 * Runs the order confirmation screen. It reads the order id and an entry source from the launching
 * intent, then asks SureOrdersPresenter for the order on every onResume. The returned
 * SureOrdersModel is shown as an address header plus a single adapter item in the RecyclerView.
 * Bottom dialogs for gifts, return coupons, shop coupons, red packets and coins send the user's
 * choice to the presenter, and most of their success callbacks call getOrdersInfo again so the
 * screen is redrawn from fresh server data. Submitting goes through the presenter to
 * submitOrdersDataSuccess, which opens either the payment chooser or, for a non-positive amount,
 * the order list, and an EventBus "pay_success" or "cancel_orders" string closes the screen.
 */
package com.ixriria.aumall.modules.order.sure_orders;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.GiftBottomDialogManager;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.add_address.ChoiceAddressCountryActivity;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionTicketModel;
import com.ixriria.aumall.modules.order.a_refund_after.PaymentManagerActivity;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.mine_orders.MyOrdersActivity;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.modules.order.sure_orders.adapter.BottomTicketListAdapter;
import com.ixriria.aumall.modules.order.sure_orders.adapter.OrderUsableAdapter;
import com.ixriria.aumall.modules.order.sure_orders.adapter.SelectShopCouponAdapter;
import com.ixriria.aumall.modules.order.sure_orders.adapter.SureOrderShopCouponAdapter;
import com.ixriria.aumall.modules.order.sure_orders.adapter.SureOrdersAdapter;
import com.ixriria.aumall.modules.order.sure_orders.m.CanBuyGood;
import com.ixriria.aumall.modules.order.sure_orders.m.CanbuyGoods;
import com.ixriria.aumall.modules.order.sure_orders.m.CreateOrdersModel;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderCoinModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderShopCoupon;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderShopCouponInnner;
import com.ixriria.aumall.modules.order.sure_orders.m.RedMoneyDialogModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrdersModel;
import com.ixriria.aumall.modules.order.sure_orders.p.SureOrdersPresenter;
import com.ixriria.aumall.modules.order.sure_orders.v.SureOrdersView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.DrawableRequestListener;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.QuickClickUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.StringUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class SureOrdersActivity extends BaseActivity<SureOrdersPresenter> implements SureOrdersView, TextWatcher {
    @BindView(R.id.image_warning_content)
    ImageView imageWarningContent;
    @BindView(R.id.layout_warning)
    RelativeLayout layoutWarn;
    @BindView(R.id.view_warn_line)
    View viewLineWarn;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_vip_price_total)
    TextView textVipPriceTotal;
    @BindView(R.id.tv_sub_order)
    TextView tvSureOrder;
    /**
     * Created once in onCreate and reused for every reload; it also holds the address header and
     * the agreement checkbox that clickView reads at submit time.
     */
    SureOrdersAdapter ordersAdapter;
    /**
     * Backing list for ordersAdapter; each reload replaces its content with the single latest
     * order.
     */
    List<SureOrdersModel> ordersModels = new ArrayList<>();
    Integer addressId = null;//选择相应的地址
    /**
     * Buyer identity card chosen through request code 20; null until then, and sent with every
     * reload.
     */
    Integer orderCardId = null;
    String ticketName = null;
    /**
     * Read from the "type" extra and handed to the adapter and to the submit call.
     */
    String type = "";
    /**
     * Order id from the intent; every presenter call in this class includes it.
     */
    String orderId = "";
    /**
     * Latest order from the server; null until the first successful load, and clickView reads its
     * type.
     */
    private SureOrdersModel ordersModel;
    /**
     * Buyer note sent with the order; afterTextChanged overwrites it with the full text each time
     * the watched editor changes.
     */
    private String buyerMessage;
    /**
     * Kept so that a coupon-list refresh can update the dialog already open instead of opening a
     * second one.
     */
    private Dialog shopCouponDialog;
    private TextView shopCouponSelectCount;
    List<OrderShopCouponInnner> shopCouponData = new ArrayList<>();
    private SureOrderShopCouponAdapter sureOrderShopCouponAdapter;
    /**
     * Entry source from the intent. deposit_pay_other and goods_ticket change the title and button
     * text, and deposit_pay_other also disables address switching and the presale prompt.
     */
    private String from;
    private Dialog giftDialog;
    private Dialog changeGiftDialog;
    /**
     * Decides whether the gift dialog's dismissal reloads the order; it is set false before a
     * change starts and true after a replacement succeeds.
     */
    private boolean giftDialogNeedRefresh;
    @BindView(R.id.text_first_order)
    TextView mTextFirstOrder;
    /**
     * Held so that updateMaobiDialogSuccess can close the coin dialog.
     */
    private Dialog maobiDialog;
    /**
     * Coins to send on confirm. Like coinStatus, it lives as long as the activity rather than the
     * dialog, so values carry over between dialog openings.
     */
    int coinUseNum = 0;
    int coinStatus = 0;//使用状态,1不使用,2全部使用,3选择自定义数量

    /**
     * Forwards a repository change for one goods line to the presenter, together with this
     * screen's orderId; updateRepoListAtSureOrderSuccess then reloads the order.
     */
    public void updateRepoAtSureOrders(Integer repoId, Integer goodsId, Integer goodOldRepoNum, Integer goodsNum) {
        presenter.updateRepoListAtSureOrder(repoId, orderId, goodsId, goodOldRepoNum, goodsNum);
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    @OnClick({R.id.tv_sub_order})
    public void clickView(View view) {
        // Submit handler. It continues only when QuickClickUtils.isFastClick returns true, and
        // only when the agreement checkbox found through the adapter's holder exists and is
        // ticked; otherwise a toast asks the user to accept the notes.
        switch (view.getId()) {
            case R.id.tv_sub_order:
                if (!QuickClickUtils.isFastClick()) {
                    return;
                }
                CheckBox checkBox = (CheckBox) ordersAdapter.getHolder().getView(R.id.checkbox_request);
                if (checkBox == null) {
                    return;
                }
                if (!checkBox.isChecked()) {
                    ToastUtils.showMsg(R.string.request_accept_notes);
                    return;
                }
                //18预售
                if (ordersModel.getType() == 18 && !ordersAdapter.isAgreeYushou() && !"deposit_pay_other".equals(from)) {
                    MessageDialog.show(activity, "温馨提示", "预售商品，定金不退！\n 是否继续下单？", "同意下单", "我再想想")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                submitOrdersData();
                                return false;
                            });
                    return;
                }
                submitOrdersData();
                break;
        }
    }

    //提交订单
    public void checkBoxSubmit(boolean isCheck) {
        // Second submit path that takes the checkbox state as an argument; it has no fast-click or
        // presale check.
        if (!isCheck) {
            ToastUtils.showMsg(R.string.request_accept_notes);
        } else {
            submitOrdersData();
        }
    }

    private void submitOrdersData() {
        // Sends the order id, the type extra and the current buyer note; the result arrives in
        // submitOrdersDataSuccess.
        presenter.submitOrdersData(orderId, type, buyerMessage);
    }

    public static void launchActivity(Context context, String orderId) {
        // Passes an empty from, which matches none of the special cases in onCreate, so the screen
        // shows the standard confirm-order labels.
        launchActivity(context, orderId, "");
    }

    public static void launchActivity(Context context, String orderId, String from) {
        Intent intent = new Intent(context, SureOrdersActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected SureOrdersPresenter createPresenter() {
        return new SureOrdersPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String flag) {
        // Main-thread subscriber, enabled by isEventBusEnabled. Both flags close the screen, and
        // createOrderSuccess posts pay_success itself, so this subscriber also receives that post.
        if ("pay_success".equals(flag)) {
            finish();
        } else if ("cancel_orders".equals(flag)) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        from = getIntent().getStringExtra("from");
        orderId = getIntent().getStringExtra("orderId");
        // The from extra picks the labels. deposit_pay_other and goods_ticket get their own
        // wording, and any other value, including null or empty, gets the standard confirm-order
        // title.
        if ("deposit_pay_other".equals(from)) {
            setBaseTitle(R.string.deposit_other);
            tvSureOrder.setText(R.string.deposit_other);
        } else if ("goods_ticket".equals(from)) {
            setBaseTitle("使用商品券");
            tvSureOrder.setText("提交订单");
        } else {
            setBaseTitle(R.string.confirm_order);
            tvSureOrder.setText("提交订单");
        }
        baseRightText.setVisibility(View.GONE);

        // The adapter receives the presenter, orderId and from so that its rows can start
        // presenter calls on their own.
        ordersAdapter = new SureOrdersAdapter(ordersModels, activity, type, presenter, orderId, from);
        recyclerView.setAdapter(ordersAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from any launched screen redraws the
        // order, even when no result comes back.
        getOrdersInfo();
    }

    private void getOrdersInfo() {
        // All reloads go through here. addressId and orderCardId are sent as currently held, and
        // null means no choice has been made on this screen.
        presenter.getOrdersInfo(orderId, addressId, orderCardId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 20 stores the card id (0 when the extra is
        // missing), 28 stores ticketName, 29 stores the address id with -1 as its default, and 2
        // only reloads. Every handled code ends in getOrdersInfo.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 20:
                orderCardId = data.getIntExtra("order_card_id", 0);
                getOrdersInfo();
                break;
            case 28://选择券回调
                if (addressId != null) {
                    // -1 is the default that case 29 writes when its result carries no id; turning
                    // it back into null keeps that value out of the reload.
                    if (addressId == -1) {
                        addressId = null;
                    }
                }
                ticketName = data.getStringExtra("ticketName");
                getOrdersInfo();
                break;
            case 29://选择地址回调
                addressId = data.getIntExtra("addressId", -1);
                getOrdersInfo();
                break;
            case 2:
                getOrdersInfo();
                break;

        }

    }

    private void handleSureOrderAddress(SureOrdersModel orderModel) {
        SureOrdersModel.AddressMsgBean addressMsg = orderModel.getAddressMsgNew();
        View headView;
        // Rebuilds the address header. All headers are removed first so that reloads never stack
        // them, and then exactly one view is added at position 0. With no address, an empty-state
        // layout opens the new-address screen; otherwise the address fields, an optional buyer
        // identity row and its contents are filled in.
        ordersAdapter.removeAllHeaderView();
        if (addressMsg == null) {
            headView = LayoutInflater.from(activity).inflate(R.layout.layout_choice_address_empty, null);
            headView.setOnClickListener(v -> {
                //没有收货地址, 则跳转到新建收货地址界面
                ChoiceAddressCountryActivity.launchActivity(activity);
            });
        } else {
            headView = LayoutInflater.from(activity).inflate(R.layout.layout_choice_address, null);
            TextView tvPhone = headView.findViewById(R.id.tv_phone);
            TextView tvName = headView.findViewById(R.id.tv_name);
            TextView tvAddress = headView.findViewById(R.id.tv_address);
            ViewGroup addressLayout = headView.findViewById(R.id.layout_address);
            tvPhone.setText(addressMsg.getMobile());
            tvName.setText(addressMsg.getAcceptName());
            tvAddress.setText(addressMsg.getAddressMsg());
            addressLayout.setOnClickListener(v -> {
                // Address switching is disabled for deposit_pay_other.
                if (!"deposit_pay_other".equals(from)) {
                    MyAddressActivity.launchActivityForResult(activity, "order_sure_id", orderId);
                }
            });
            orderModel.getAddressTitle();
            // The buyer identity row is visible only when isShowBuyer equals 1; any other value
            // hides it.
            boolean isShowBuyer = orderModel.getIsShowBuyer() == 1;
            //订单购买人身份信息
            ViewGroup buyPersonLayout = headView.findViewById(R.id.layout_order_person);
            buyPersonLayout.setOnClickListener(view -> PaymentManagerActivity.launchActivityForResult(this, "is_order_callback"));
            buyPersonLayout.setVisibility(isShowBuyer ? View.VISIBLE : View.GONE);
            isShowWarning(orderModel);

            TextView buyPersonName = headView.findViewById(R.id.text_order_person_name);
            TextView buyPersonId = headView.findViewById(R.id.text_order_person_id);
            ViewGroup emptyLayout = headView.findViewById(R.id.layout_payment_empty_info);
            ViewGroup infoLayout = headView.findViewById(R.id.layout_payment_info);

            PaymentDetailModel buyerModel = orderModel.getOrderCardMsg();
            // A buyer model without an orderCardId counts as no buyer chosen, and the server's tip
            // text is shown instead. This branch adds the header itself and returns, so the header
            // is added exactly once on both paths.
            if (buyerModel == null || buyerModel.getOrderCardId() == null) {
                emptyLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                String emptyTips = orderModel.getOrderCardTips();
                TextView emptyView = headView.findViewById(R.id.text_payment_empty_info);
                emptyView.setText(emptyTips);
                ordersAdapter.addHeaderView(headView, 0);
                return;
            } else {
                emptyLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                String name = buyerModel.getBuyerName();
                String idCard = buyerModel.getCard();
                buyPersonName.setText(name);
                // The ID number is shown through StringUtils.setIDCardNumFormat, not as raw text.
                buyPersonId.setText(StringUtils.setIDCardNumFormat(idCard));
            }
        }
        ordersAdapter.addHeaderView(headView, 0);
    }

    private void isShowWarning(SureOrdersModel orderModel) {
        String titleGif = orderModel.getAddressTitleUrl();
        // The banner is visible only when the server sends a non-empty title image URL. Tapping
        // the image hides both the banner and its divider, and a later reload sets only the
        // banner's visibility again.
        boolean isShowGif = !TextUtils.isEmpty(titleGif);
        layoutWarn.setVisibility(isShowGif ? View.VISIBLE : View.GONE);
        ImageLoader.displayImage(this, titleGif, imageWarningContent);
        imageWarningContent.setOnClickListener(v -> {
            layoutWarn.setVisibility(View.GONE);
            viewLineWarn.setVisibility(View.GONE);
        });
    }

    @Override
    public void getOrdersInfoSuccess(BaseModel<SureOrdersModel> baseModel) {
        // Renders a fresh order; a null payload leaves the screen as it was. The banner, spare
        // price and address header are refreshed before the price line and the adapter list.
        ordersModel = baseModel.getData();
        if (ordersModel == null) {
            return;
        }
        isShowWarning(ordersModel);
        setPlanTheirPrice(ordersModel);
        handleSureOrderAddress(ordersModel);
        // When CommonUtils.isPoint accepts costPoint, the price shows a points icon and the point
        // count in gold, with a red cash part added only for a positive amount; for example, 500
        // points and 12.50 give "500+ ¥ 12.50".
        if (CommonUtils.isPoint(ordersModel.getCostPoint())) {
            Integer integer = ordersModel.getCostPoint();
            Drawable drawable = getResources().getDrawable(R.mipmap.jf_icon);
            textPrice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textPrice.setCompoundDrawablePadding(10);
            String orderPrice = "<font color='#dbc291'>" + integer + "</font>";
            BigDecimal orderAmount = ordersModel.getOrderAmount();
            if (orderAmount != null && orderAmount.compareTo(new BigDecimal("0")) > 0) {
                orderPrice += "<font color='#e93246'>+ ¥ " + orderAmount + "</font>";
            }
            textPrice.setText(Html.fromHtml(orderPrice));
        } else {
            // Otherwise the amount is rounded half-up to two places; for example, 9.995 becomes
            // ¥10.00.
            textPrice.setText("¥" + ordersModel.getOrderAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        CommonUtils.setTextFonts(textPrice, activity);
        // The adapter list always holds exactly this one model, and clearing it first keeps
        // reloads from appending copies.
        ordersModels.clear();
        ordersModels.add(ordersModel);
        ordersAdapter.notifyDataSetChanged();

        setFirstOrderData(ordersModel);
    }

    private void setFirstOrderData(SureOrdersModel model) {
        if (model == null) {
            return;
        }
        //首单提示
        String firstOrderTitle = model.getGeneralFirstOrder();
        // The first-order banner shows only when the server sends text. Its background is one
        // color when isReachFirstOrder is true and another otherwise, and the color is set even
        // while the banner is hidden.
        if (!TextUtils.isEmpty(firstOrderTitle)) {
            mTextFirstOrder.setText(firstOrderTitle);
            mTextFirstOrder.setVisibility(View.VISIBLE);
        } else {
            mTextFirstOrder.setVisibility(View.GONE);
        }
        //首单礼金背景
        int bgColor = model.isReachFirstOrder() ? getResources().getColor(R.color.colordcc292) : getResources().getColor(R.color.colorE0727F);
        mTextFirstOrder.setBackgroundColor(bgColor);
    }

    private void setPlanTheirPrice(SureOrdersModel order) {
        String planPrice = order.getSparePriceStr();
        // The spare price string appears in the VIP total field, with the price font, only when it
        // is non-empty.
        if (!TextUtils.isEmpty(planPrice)) {
            textVipPriceTotal.setText(planPrice);
            textVipPriceTotal.setVisibility(View.VISIBLE);
            CommonUtils.setTextFonts(textVipPriceTotal, activity);
        } else {
            textVipPriceTotal.setVisibility(View.GONE);
        }
    }

    //处理确认
    private void handleMsgDialog(CreateOrdersModel createOrdersModel) {
        // Shows the getMsg text as a plain notice with no follow-up action; an empty msg shows
        // nothing.
        String msg = createOrdersModel.getMsg();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MessageDialog.show(this, getString(R.string.warm_tips), msg, getString(R.string.sure));
    }

    private void showSureOrderDialogMsg(CreateOrdersModel createOrdersModel) {
        // Gates the next step on getMessage. When it is empty the order proceeds at once;
        // otherwise createOrderSuccess runs only from the OK button's listener.
        if (TextUtils.isEmpty(createOrdersModel.getMessage())) {
            createOrderSuccess(createOrdersModel);
            return;
        }
        MessageDialog.show(this, getString(R.string.warm_tips), createOrdersModel.getMessage(),
                getString(R.string.sure)).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                createOrderSuccess(createOrdersModel);
                return false;
            }
        });
    }

    @Override
    public void submitOrdersDataSuccess(BaseModel<CreateOrdersModel> baseModel) {
        // Runs after a successful submit. Both dialogs can appear together because handleMsgDialog
        // does not wait, and only the getMessage path decides whether createOrderSuccess runs.
        CreateOrdersModel createOrdersModel = baseModel.getData();
        if (createOrdersModel == null) {
            return;
        }
        handleMsgDialog(createOrdersModel);
        showSureOrderDialogMsg(createOrdersModel);
    }

    private void createOrderSuccess(CreateOrdersModel createOrdersModel) {
        BigDecimal realAmount = createOrdersModel.getRealAmount();
        // A positive realAmount opens the payment chooser with the order number and id. A zero,
        // negative or null amount skips payment: it opens the orders list on its 待发货 tab, posts
        // pay_success and closes. create_order_success is posted after the branch in both cases.
        if (realAmount != null && realAmount.compareTo(new BigDecimal("0")) > 0) {
            ChoicePayWayActivity.launchActivity(activity, realAmount, createOrdersModel.getOrderNo(), createOrdersModel.getOrderId(), "goods");
        } else {
            MyOrdersActivity.launchActivity(activity, "待发货");
            EventBus.getDefault().post("pay_success");
            finish();
        }
        EventBus.getDefault().post("create_order_success");
    }

    public void updateDelivery(List<Integer> integers, Integer orderGoodId) {
        // Sends a delivery change for one order goods line; updateDeliverySuccess reloads the
        // order.
        presenter.updateDelivery(orderId, integers, orderGoodId);
    }

    @Override
    public void updateDeliverySuccess(BaseModel<String> baseModel) {
        getOrdersInfo();
    }

    @Override
    public void queryPromotionGiftSuccess(BaseModel<List<GiftGoodsModel>> baseModel) {
        // Gift confirmation dialog. Tapping the change text first clears giftDialogNeedRefresh, so
        // the dismissal that follows does not reload, and then asks for replacement gifts with
        // isChange true, which returns in changeOrderGiftSuccess. Closing calls recoveryChange,
        // whose success reloads the order, and the confirm listener does nothing.
        giftDialog = new GiftBottomDialogManager(activity).setTitle("确认赠品")
                .setContentVisibility(View.GONE)
                .setListData(baseModel.getData())
                .setDialogHeight(DpUtils.dp2px(343))
                .setIsFromOrder(true)
                .setConfirmButtonVisibility(View.VISIBLE)
                .setIsShowGoodsStatus(true)
                .setIsShowChangeText(true)
                .setOnConfirmClickListener(new GiftBottomDialogManager.ConfirmClickListener() {
                    @Override
                    public void onClick(GiftGoodsModel giftGoodsModel) {

                    }
                })
                .setOnTextChangeListner(new GiftBottomDialogManager.TextChangeListener() {
                    @Override
                    public void onTextChangeListener(GiftGoodsModel giftGoodsModel) {
                        giftDialogNeedRefresh = false;
                        presenter.changeGiftData(orderId, giftGoodsModel.getPromotionGiveId(), giftGoodsModel.getSortNums(), giftGoodsModel.getTicketGiveId(), true);
                        giftDialog.dismiss();
                    }
                })
                .setOnCloseListner(new GiftBottomDialogManager.CloseListener() {
                    @Override
                    public void onCloseListener() {
                        presenter.recoveryChange(orderId);
                    }
                })
                .create();
        giftDialog.show();
        // This listener is attached after show. The order reloads on dismissal only when
        // changeOrderGiftSuccess has set the flag after a completed replacement.
        giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (giftDialogNeedRefresh) {
                    getOrdersInfo();
                }
            }
        });
    }

    @Override
    public void queryPromotionTicketSuccess(BaseModel<List<PromotionTicketModel>> baseModel) {
        // Read-only list of return coupons in a bottom sheet. The close and confirm buttons both
        // only dismiss it.
        View bottomView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_orders, null);
        TextView textTitle = bottomView.findViewById(R.id.text_dialog_title);
        textTitle.setText("返券");
        RecyclerView recyclerView = bottomView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).color(Color.TRANSPARENT).sizeResId(R.dimen.space_10).build());
        }
        BottomTicketListAdapter adapter = new BottomTicketListAdapter(baseModel.getData());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty_list);
        recyclerView.setAdapter(adapter);
        // The height is three fifths of the screen height in integer arithmetic; for example, 2000
        // px gives 1200.
        Dialog bottomDialog = new BottomDialogBuilder(activity, bottomView).setHeight(ScreenUtils.getScreenHeight(activity) * 3 / 5).create();

        ImageView imgClose = bottomView.findViewById(R.id.iamge_close);
        imgClose.setOnClickListener(v -> {
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
        });
        Button btnConfirm = bottomView.findViewById(R.id.button_confirm);
        btnConfirm.setOnClickListener(v -> {
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    public void queryUseableShopCardListSuccess(BaseModel<OrderShopCoupon> baseModel) {
        // Shop coupon dialog, shared by the first load and later refreshes; a null payload is
        // ignored. If the dialog is already showing, the same shopCouponData list is refilled and
        // the existing adapter notified, so no second dialog opens. selectedShopCardSuccess
        // triggers this refresh path.
        OrderShopCoupon order = baseModel.getData();
        if (order == null) return;
        if (shopCouponDialog != null && shopCouponDialog.isShowing()) {
            shopCouponData.clear();
            if (shopCouponSelectCount != null) {
                shopCouponSelectCount.setText(Html.fromHtml(order.getTitle()));
            }
            List<OrderShopCouponInnner> userAbleListData = order.getUsableList();
            List<OrderShopCouponInnner> disabledListData = order.getDisabedList();
            // Usable coupons are tagged type 1 and listed first. Disabled ones are tagged type 0
            // and get the order's disabled title copied onto each, and null or empty lists are
            // skipped.
            if (userAbleListData != null && userAbleListData.size() > 0) {
                for (OrderShopCouponInnner couponInnner : userAbleListData) {
                    couponInnner.setType(1);
                }
                shopCouponData.addAll(userAbleListData);
            }
            if (disabledListData != null && disabledListData.size() > 0) {
                for (OrderShopCouponInnner couponInnner : disabledListData) {
                    couponInnner.setType(0);
                    couponInnner.setDisabedTitle(order.getDisabedTitle());
                }
                shopCouponData.addAll(disabledListData);
            }
            if (sureOrderShopCouponAdapter != null) {
                sureOrderShopCouponAdapter.notifyDataSetChanged();
            }
        } else {
            View couponView = LayoutInflater.from(activity).inflate(R.layout.dialog_order_shopcoupon, null);
            ImageView imageClose = couponView.findViewById(R.id.close);
            shopCouponSelectCount = couponView.findViewById(R.id.select_count);
            shopCouponSelectCount.setText(Html.fromHtml(order.getTitle()));
            List<OrderShopCouponInnner> userAbleListData = order.getUsableList();
            List<OrderShopCouponInnner> disabledListData = order.getDisabedList();
            shopCouponData.clear();
            if (userAbleListData != null && userAbleListData.size() > 0) {
                for (OrderShopCouponInnner couponInnner : userAbleListData) {
                    couponInnner.setType(1);
                }
                shopCouponData.addAll(userAbleListData);
            }
            if (disabledListData != null && disabledListData.size() > 0) {
                for (OrderShopCouponInnner couponInnner : disabledListData) {
                    couponInnner.setType(0);
                    couponInnner.setDisabedTitle(order.getDisabedTitle());
                }
                shopCouponData.addAll(disabledListData);
            }
            TextView sureButton = couponView.findViewById(R.id.sure_button);
            RecyclerView recyclerView = couponView.findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter is given shopCouponData itself, which is why refreshes change that list
            // in place instead of replacing it.
            sureOrderShopCouponAdapter = new SureOrderShopCouponAdapter(shopCouponData, presenter, orderId);
            recyclerView.setAdapter(sureOrderShopCouponAdapter);
            int screenHeight = ScreenUtils.getScreenHeight(context);
            // Half the screen height, rounded down; for example, 1999 px gives 999.
            shopCouponDialog = new BottomDialogBuilder(activity, couponView).setHeight(screenHeight / 2).create();
            shopCouponDialog.show();
            // Dismissing the dialog by any means reloads the order, so the chosen coupons show in
            // the totals.
            shopCouponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getOrdersInfo();
                }
            });

            sureButton.setOnClickListener(view -> shopCouponDialog.dismiss());
            imageClose.setOnClickListener(view -> shopCouponDialog.dismiss());
        }
    }

    @Override
    public void useableShopCardGoodsListSuccess(BaseModel<CanbuyGoods> baseModel) {
        // Shows the goods a shop coupon can be used on, copied into a new list, in a half-screen
        // sheet whose only action is close.
        View userableView = LayoutInflater.from(activity).inflate(R.layout.dialog_order_usablegood, null);
        ImageView imageClose = userableView.findViewById(R.id.close);
        TextView textTitle = userableView.findViewById(R.id.title);
        textTitle.setText(baseModel.getData().getTopTitle());
        TextView text = userableView.findViewById(R.id.text_tips);
        text.setText(baseModel.getData().getBottomTitle());
        RecyclerView recyclerView = userableView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<CanBuyGood> canbuyGoods = new ArrayList<>();
        canbuyGoods.addAll(baseModel.getData().getGoodList());
        OrderUsableAdapter usableAdapter = new OrderUsableAdapter(canbuyGoods);
        recyclerView.setAdapter(usableAdapter);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        Dialog userableDialog = new BottomDialogBuilder(activity, userableView).setHeight(screenHeight / 2).create();
        userableDialog.show();
        imageClose.setOnClickListener(v -> userableDialog.dismiss());
    }

    @Override
    public void selectedShopCardSuccess(BaseModel<String> baseModel) {
        // After a coupon is selected the list is queried again, which refreshes the open coupon
        // dialog in place.
        presenter.queryUseableShopCardList(orderId);
    }

    @Override
    public void changeOrderGiftSuccess(BaseModel<List<GiftGoodsModel>> baseModel, boolean isChange, Integer sortNums) {
        // Two stages of a gift swap. With isChange true, the replacement list opens in check mode,
        // and picking an item calls changeGiftData again with isChange false and the sortNums
        // captured here. When that second call succeeds, the flag is set, the replacement dialog
        // closes and the gift list is fetched again, so a new giftDialog opens whose dismissal
        // reloads the order.
        if (isChange) {
            changeGiftDialog = new GiftBottomDialogManager(activity).setTitle("请选择替换的赠品")
                    .setContentVisibility(View.GONE)
                    .setDialogHeight(DpUtils.dp2px(365))
                    .setIsCheckMode(true)
                    .setConfirmButtonVisibility(View.GONE)
                    .setIsShowCount(false)
                    .setIsShowGoodsStatus(true)
                    .setListData(baseModel.getData())
                    .setOnChangeSelectListener(new GiftBottomDialogManager.ChangeSelectListener() {
                        @Override
                        public void onSelect(GiftGoodsModel giftModel) {
                            presenter.changeGiftData(orderId, giftModel.getPromotionGiveId(), sortNums, giftModel.getTicketGiveId(), false);
                        }
                    })
                    .create();
            changeGiftDialog.show();
        } else {
            giftDialogNeedRefresh = true;
            changeGiftDialog.dismiss();
            presenter.queryPromotionGift(orderId);//重新获取数据
        }
    }

    @Override
    public void recoveryChangeGiftSuccess(BaseModel<String> baseModel) {
        // A restored gift selection changes the order, so the screen reloads.
        getOrdersInfo();
    }

    @Override
    public void updateRepoListAtSureOrderSuccess(BaseModel<String> baseModel) {
        getOrdersInfo();
    }


    @Override
    public void getRedMoneyDataSuccess(RedMoneyDialogModel redMoneyData) {
        showDialogRedMoney(redMoneyData);
    }

    @Override
    public void selectRedMoneySuccess(String s) {
        // The red packet choice changes the totals, so the order reloads.
        getOrdersInfo();
    }

    /**
     * Red packet dialog. Not using sends 0 and using sends 1, and both dismiss the dialog; the
     * close icon only dismisses.
     */
    private void showDialogRedMoney(RedMoneyDialogModel model) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_red_money_sureorders, null, false);
        Dialog redMoneyDialog = new BottomDialogBuilder(activity, dialogView).setWrapContentHeight(true).create();
        ImageView imageClose = dialogView.findViewById(R.id.image_close_dialog);
        imageClose.setOnClickListener(v -> {
            redMoneyDialog.dismiss();
        });

        ViewGroup redLayout = dialogView.findViewById(R.id.layout_red_money);
        // The background image loads asynchronously and is applied only on success; the dialog is
        // shown without waiting for it.
        ImageLoader.displayImageHaveCallback(activity, model.getImg(), new DrawableRequestListener() {
            @Override
            public void onLoadDrawableSuccess(Drawable drawable) {
                redLayout.setBackground(drawable);
            }
        });
        TextView redMoneyText = dialogView.findViewById(R.id.text_red_money);
        redMoneyText.setText("¥" + model.getTotalMoney());
        CommonUtils.setTextFonts(redMoneyText, activity);
        TextView unit = dialogView.findViewById(R.id.text_red_hint);
        unit.setText(model.getDeductionTitle());

        TextView textNoUse = dialogView.findViewById(R.id.text_no_user);
        TextView textUse = dialogView.findViewById(R.id.text_use);
        textNoUse.setOnClickListener(v -> {
            //不使用红包
            presenter.selectRedMoney(orderId, 0);
            redMoneyDialog.dismiss();
        });
        textUse.setOnClickListener(v -> {
            //使用红包
            presenter.selectRedMoney(orderId, 1);
            redMoneyDialog.dismiss();
        });
        redMoneyDialog.show();
    }

    /**
     * Shows a wrap-content sheet whose list adapter is built from a new empty list, with close as
     * its only action.
     */
    private void showSelectShopCouponDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_shopcoupon, null, false);
        Dialog redMoneyDialog = new BottomDialogBuilder(activity, dialogView).setWrapContentHeight(true).create();
        ImageView imageClose = dialogView.findViewById(R.id.image_close_dialog);
        imageClose.setOnClickListener(v -> {
            redMoneyDialog.dismiss();
        });
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<String> modelList = new ArrayList<>();
        SelectShopCouponAdapter adapter = new SelectShopCouponAdapter(modelList);
        recyclerView.setAdapter(adapter);
        redMoneyDialog.show();
    }

    //获取猫币弹框数据
    @Override
    public void getMaobiDialogSuccess(BaseModel<OrderCoinModel> baseModel) {
        // Builds the coin dialog from OrderCoinModel, and a null payload shows nothing. The radio
        // listeners are attached before the server's status (1, 2 or 3) pre-checks a button, so
        // that pre-check already writes coinStatus and coinUseNum. Any other status leaves no
        // button checked and both fields at their earlier values.
        OrderCoinModel data = baseModel.getData();
        if (data == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_order_maobi, null);
        maobiDialog = new BottomDialogBuilder(activity, view).setWrapContentHeight(true).create();
        //剩余猫币
        TextView textLeftCoin = maobiDialog.findViewById(R.id.title_value);
        textLeftCoin.setText("（剩余：" + data.getAllCatCoinsNum() + "）");
        //关闭按钮
        ImageView imageClose = maobiDialog.findViewById(R.id.close);
        imageClose.setOnClickListener(v -> {
            maobiDialog.dismiss();
        });
        TextView useProtocal = maobiDialog.findViewById(R.id.use_protocal);
        useProtocal.setOnClickListener(v -> {
            //跳转猫币使用协议
            String url = String.format("https://h5.mall.example/app/index.html#/pages/rules/catRule", SPUtils.getToken());
            CommonWebViewActivity.launchActivity(activity, url);
        });
        RadioGroup catRadioGroup = maobiDialog.findViewById(R.id.radio_group);
        RadioButton noUseRadioBtn = maobiDialog.findViewById(R.id.no_use_button);
        RadioButton allUseRadioBtn = maobiDialog.findViewById(R.id.all_use_button);
        RadioButton customUseRadioBtn = maobiDialog.findViewById(R.id.custom_use_button);
        Group customGroup = maobiDialog.findViewById(R.id.custom_group);
        TextView castMoney = maobiDialog.findViewById(R.id.cast_money);
        CommonUtils.setTextFonts(castMoney, context);
        EditText maobiEdit = maobiDialog.findViewById(R.id.edit_maobi);

        //不使用猫币
        noUseRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                coinStatus = 1;
            }
        });
        //全部使用
        allUseRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                coinStatus = 2;
                // Full use takes the server's maximum as the amount to send.
                coinUseNum = data.getMaxCatCoinsNum();
            }
        });
        //自定义使用
        customUseRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCustomUseChecked(data, customGroup, maobiEdit, castMoney, buttonView, isChecked));
        if (data.getStatus() == 1) {//不使用
            catRadioGroup.check(R.id.no_use_button);
        } else if (data.getStatus() == 2) {//全部使用
            catRadioGroup.check(R.id.all_use_button);
        } else if (data.getStatus() == 3) {//自定义使用
            catRadioGroup.check(R.id.custom_use_button);
        }
        // Coins convert to money at 100 per yuan; for example, a maximum of 1234 gives 12.34 and
        // the label 使用1234猫币抵扣¥12.34. Everything from ¥ to the end is drawn in the price font and
        // red, and doubleValue drops trailing zeros, so 250 shows ¥2.5.
        double dMCoinNum = data.getMaxCatCoinsNum();
        BigDecimal maxCost = new BigDecimal(dMCoinNum / 100);
        String sc = "使用" + data.getMaxCatCoinsNum() + "猫币抵扣¥" + maxCost.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        SpannableString ss = new SpannableString(sc);
        TypefaceSpan priceFont = new TypefaceSpan(CommonUtils.getPriceTypeFace(context));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorE93246));
        ss.setSpan(priceFont, sc.indexOf("¥"), sc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, sc.indexOf("¥"), sc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        allUseRadioBtn.setText(ss);

        // This watcher is attached after the pre-check, so the setText done by onCustomUseChecked
        // during the pre-check does not fire it; later switches to custom do fire it, and it
        // parses the same number again. An empty field means zero coins and ¥0.00.
        maobiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String maobi = maobiEdit.getText().toString();
                if (TextUtils.isEmpty(maobi)) {
                    coinUseNum = 0;
                    castMoney.setText("¥0.00");
                    return;
                }
                // Any other text is parsed as an int and converted at 100 coins per yuan, the same
                // way as the label above.
                Integer number = Integer.parseInt(maobi);
                double dNumber = number;
                BigDecimal moneyTemp = new BigDecimal(dNumber / 100);
                castMoney.setText("¥" + moneyTemp.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                coinUseNum = number;
            }
        });
        TextView textCanUse = maobiDialog.findViewById(R.id.can_use_maobi);
        textCanUse.setText("可使用1—" + data.getMaxCatCoinsNum() + "个猫币");
        //确认按钮
        Button sureBtn = maobiDialog.findViewById(R.id.sure_button);
        sureBtn.setOnClickListener(v -> {
            //确认使用猫币
            presenter.updateMaobiDialog(coinUseNum, coinStatus, orderId);
        });

        maobiDialog.show();
    }

    //自定义输入
    public void onCustomUseChecked(OrderCoinModel data, Group customGroup, EditText maobiEdit, TextView castMoney, CompoundButton button, boolean isChecked) {
        // Checking custom sets status 3, starts from the server's chosen amount, shows the input
        // group and fills both the field and the money preview; for example, 150 coins shows ¥1.5.
        // Unchecking only hides the group and keeps coinUseNum.
        if (isChecked) {
            coinStatus = 3;
            coinUseNum = data.getChosenCatCoinsNum();
            customGroup.setVisibility(View.VISIBLE);
            maobiEdit.setText(data.getChosenCatCoinsNum() + "");
            double chosenCoinNum = data.getChosenCatCoinsNum();
            BigDecimal cost = new BigDecimal(chosenCoinNum / 100);
            castMoney.setText("¥" + cost.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        } else {
            customGroup.setVisibility(View.GONE);
        }
    }

    //更新用户选择完成
    @Override
    public void updateMaobiDialogSuccess() {
        // Dismisses the dialog only if it is still showing, then reloads the order so that the
        // coin deduction appears in the totals.
        if (maobiDialog != null && maobiDialog.isShowing()) {
            maobiDialog.dismiss();
        }
        getOrdersInfo();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The activity is itself a TextWatcher and keeps buyerMessage equal to the full current
        // text of the editor it watches; the other two callbacks are empty.
        buyerMessage = s.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_orders;
    }
}
