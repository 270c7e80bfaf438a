/*
 * Binds each order in a list to one row: item count, price or points, order number, status,
 * creation time, a nested list of the order's goods and a row of action buttons built from the
 * order's button list. The nested list is driven by OrderListChildAdapter, and tapping any goods
 * row opens the detail screen for that order's id. Buttons either launch other screens or call
 * MyOrdersPresenter (cancel, delete, confirm receipt, buy again, createOrderId). Cancel, delete
 * and confirm receipt first ask in a MessageDialog. The two constructors differ only in whether a
 * Fragment is kept, which the edit-address button uses as its launcher when present.
 */
package com.ixriria.aumall.modules.order.mine_orders.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.add_address.EditMyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.look_logistics.LookLogisticsActivity;
import com.ixriria.aumall.modules.order.apply_return_goods.ApplyReturnGoodsActivity;
import com.ixriria.aumall.modules.order.mine_orders.OrderUpLoadCardActivity;
import com.ixriria.aumall.modules.order.mine_orders.m.OrderBtnType;
import com.ixriria.aumall.modules.order.mine_orders.m.OrdersListModel;
import com.ixriria.aumall.modules.order.mine_orders.p.MyOrdersPresenter;
import com.ixriria.aumall.modules.order.order_detail.OrdersDetailActivity;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.modules.order.post_comment.PostCommentActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.List;

public class MyOrdersAdapter extends BaseQuickAdapter<OrdersListModel, BaseViewHolder> {
    public String TAG = "MyOrdersAdapter";

    /**
     * Filled by String.format in convert with one integer, the item count from getSum.
     */
    String totalSum = "共%d件商品 合计";
    /**
     * Takes the order number as its single %s.
     */
    String orderNoStr = "订单号:%s";
    private MyOrdersPresenter presenter;
    /**
     * Set by either constructor. The contact-service and after-sales buttons and the edit-address
     * fallback use it, while the other buttons use mContext.
     */
    private Activity activity;
    /**
     * Stays null with the Activity constructor, and case 7 checks that null to choose its
     * launcher.
     */
    private Fragment mFragment;

    public MyOrdersAdapter(List<OrdersListModel> data, MyOrdersPresenter presenter, Activity activity) {
        super(R.layout.item_orders, data);
        this.activity = activity;
        this.presenter = presenter;
    }

    public MyOrdersAdapter(List<OrdersListModel> data, MyOrdersPresenter presenter, Fragment fragment) {
        super(R.layout.item_orders, data);
        this.mFragment = fragment;
        // getActivity is read only once, here, so the fragment must already be attached when the
        // adapter is built, or activity holds null.
        this.activity = fragment.getActivity();
        this.presenter = presenter;
    }

    /**
     * 处理价格和积分 显示
     */
    private void handlePriceAndPoint(BaseViewHolder helper, OrdersListModel item) {
        TextView textView = helper.getView(R.id.tv_price);
        CommonUtils.setTextFonts(textView, mContext);
        // Points mode is decided by CommonUtils.isPoint on the order's cost points. Otherwise only
        // the cash amount is shown.
        if (CommonUtils.isPoint(item.getCostPoint())) {
            Integer costPoint = item.getCostPoint();
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_icon);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setCompoundDrawablePadding(10);
            // Builds an HTML string with the points in one colour, then "+ ¥ amount" in a second
            // colour only when the amount is above zero. For example, 200 points with amount 15.50
            // renders "200+ ¥ 15.50", while amount 0 or null renders just "200".
            String num = "<font color='#dbc291'>" + costPoint + "</font>";
            BigDecimal orderAmount = item.getOrderAmount();
            // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero here, which
            // BigDecimal.equals would not do.
            if (orderAmount != null && orderAmount.compareTo(new BigDecimal("0")) > 0) {
                num += ("<font color='#e93246'>+ ¥ " + orderAmount + "</font>");
            }
            textView.setText(Html.fromHtml(num));
        } else {
            // The icon is cleared explicitly because a recycled row may still carry the points
            // icon from an earlier order.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // String concatenation prints a null amount as the text "null" after the currency
            // sign.
            textView.setText("¥" + item.getOrderAmount());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersListModel item) {
        // The copy control copies the order number through CommonUtils.copyValue.
        helper.getView(R.id.tv_order_copy).setOnClickListener(v -> {
            CommonUtils.copyValue(item.getOrderNo(), mContext);
        });
        TextView tvNumber = helper.getView(R.id.tv_number);
        tvNumber.setText(String.format(totalSum, item.getSum()));
        handlePriceAndPoint(helper, item);
        TextView tvOrder = helper.getView(R.id.tv_orders);
        // With an empty order number the view is not written, so it keeps whatever text it last
        // held.
        if (!TextUtils.isEmpty(item.getOrderNo())) {
            tvOrder.setText(String.format(orderNoStr, item.getOrderNo()));
        }
        RecyclerView rvList = helper.getView(R.id.rv_list);
        // A new layout manager and a new child adapter are created on every bind, so the nested
        // list always reflects this order's goods.
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        OrderListChildAdapter orderListChildAdapter = new OrderListChildAdapter(item.getAuOrderGoodsList());
        // The position is ignored: every goods row opens the detail screen of the parent order.
        orderListChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrdersDetailActivity.launchActivity(mContext, item.getId());
        });
        rvList.setAdapter(orderListChildAdapter);
        // Item decorations survive view recycling, so the divider is added only when none exists.
        // Without this check, every rebind would stack another divider.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .sizeResId(R.dimen.space_1)
                    .color(mContext.getResources().getColor(R.color.colorededed))
                    .build());
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        // As with the order number, an empty status leaves the previous text in place.
        if (!TextUtils.isEmpty(item.getOrderStatus())) {
            tvStatus.setText(item.getOrderStatus());

        }
        helper.<TextView>getView(R.id.tv_time).setText(item.getCreateTime());
        handleButtonsShow(item, helper);
    }

    /**
     * 按钮类型：0在线客服 1:立即支付 2:取消订单，3:删除订单，4:查看物流，5:确认收货，6:申请售后 , 7 : 编辑地址 8：填写身份证 9：地址完善 10:发表评论
     * 11.再次购买 12 支付订金
     */
    private void handleButtonsShow(OrdersListModel item, BaseViewHolder helper) {
        ViewGroup layoutButtons = helper.getView(R.id.layout_buttons);
        // A recycled row still holds the buttons of the order it showed before. Without this
        // clear, buttons would pile up across binds.
        layoutButtons.removeAllViews();
        List<OrderBtnType> btnLists = item.getBtnList();
        // Buttons are added in the order of getBtnList. A type outside 0 to 13 matches no case and
        // adds nothing.
        for (OrderBtnType order : btnLists) {
            // A null entry is skipped, so buttons listed after it are still added.
            if (order == null) {
                continue;
            }
            // Status is read for every entry, but only case 13 uses it.
            Integer status = order.getStatus();
            Integer type = order.getType();
            switch (type) {
                case 0:
                    TextView typeTvRobot = CommonUtils.getTextView(R.string.contact_service, activity);
                    typeTvRobot.setOnClickListener(v -> {
                        // Casts mContext to AppCompatActivity, so the hosting context must be one.
                        UnicornUtils.sendOrderNoInIm(item.getOrderNo(), (AppCompatActivity) mContext);
                    });
                    layoutButtons.addView(typeTvRobot);
                    break;
                case 1:
                    TextView typeTvPayNow = CommonUtils.getTextView(R.string.order_pay_now, mContext);
                    typeTvPayNow.setOnClickListener(v -> {
                        // Cases 1 and 12 open the same payment screen with amount, order number,
                        // id and the "goods" tag. Only their labels differ.
                        ChoicePayWayActivity.launchActivity(mContext, item.getOrderAmount(), item.getOrderNo(), item.getId(), "goods");
                    });
                    layoutButtons.addView(typeTvPayNow);
                    break;
                case 2:
                    TextView typeTvCancelOrder = CommonUtils.getTextView(R.string.cancel_order_hint, mContext);
                    typeTvCancelOrder.setOnClickListener(v -> {
                        // Code 1 here and code 2 in case 3 go through deleteOrder to
                        // presenter.cancelOrders.
                        deleteOrder(item, 1);
                    });
                    layoutButtons.addView(typeTvCancelOrder);
                    break;
                case 3:
                    TextView typeTvDelOrder = CommonUtils.getTextView(R.string.order_del, mContext);
                    typeTvDelOrder.setOnClickListener(v -> {
                        deleteOrder(item, 2);
                    });
                    layoutButtons.addView(typeTvDelOrder);
                    break;
                case 4:
                    TextView typeTvGetLogistics = CommonUtils.getTextView(R.string.look_physical, mContext);
                    typeTvGetLogistics.setOnClickListener(v -> {
                        LookLogisticsActivity.launchActivity(mContext, String.valueOf(item.getId()), item.getOrderNo());
                    });
                    layoutButtons.addView(typeTvGetLogistics);
                    break;
                case 5:
                    TextView typeTvConfirmGoods = CommonUtils.getTextView(R.string.order_receipt, mContext);
                    typeTvConfirmGoods.setOnClickListener(v -> {
                        // Confirming receipt uses the same presenter call as cancel and delete,
                        // with code 3, after the user accepts the dialog.
                        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您确认收到商品了吗？", "确定", "取消")
                                .setOnOkButtonClickListener((dialog, view) -> {
                                    presenter.cancelOrders(item.getId(), 3);
                                    return false;
                                });
                    });
                    layoutButtons.addView(typeTvConfirmGoods);
                    break;
                case 6:
                    TextView typeTvServiceGoods = CommonUtils.getTextView(R.string.apply_after_sales, activity);
                    typeTvServiceGoods.setOnClickListener(v -> {
                        ApplyReturnGoodsActivity.launchActivity(activity, item.getId());
                    });
                    layoutButtons.addView(typeTvServiceGoods);
                    break;
                case 7:
                    TextView typeTvUpdateAddress = CommonUtils.getTextView(R.string.again_clearance, mContext);
                    typeTvUpdateAddress.setOnClickListener(v -> {
                        // The fragment is preferred when the adapter was built from one. Otherwise
                        // the stored activity launches the address editor.
                        if (mFragment == null) {
                            EditMyAddressActivity.launchActivity(activity, item.getAddressMsg(), item.getOrderNo());
                        } else {
                            EditMyAddressActivity.launchActivity(mFragment, item.getAddressMsg(), item.getOrderNo());
                        }
                    });
                    layoutButtons.addView(typeTvUpdateAddress);
                    break;
                case 8:
                    TextView typeTvUploadId = CommonUtils.getTextView(R.string.upload_id, mContext);
                    typeTvUploadId.setOnClickListener(v -> {
                        AddressModel addressMsg = item.getAddressMsg();
                        // Passes the card value from the order's address together with the accept
                        // name.
                        OrderUpLoadCardActivity.launchActivity(mContext, addressMsg.getCard(), item.getAcceptName());
                    });
                    layoutButtons.addView(typeTvUploadId);
                    break;
                case 9:
                    TextView typeTypeTvUpdateAddress = CommonUtils.getTextView(R.string.order_edit_address, mContext);
                    typeTypeTvUpdateAddress.setOnClickListener(v -> {
                        // Casts mContext to Activity and starts the address list for a result,
                        // passing "orderCheck", the order id as a string and the order number.
                        MyAddressActivity.launchActivityForResult(((Activity) mContext), "orderCheck", String.valueOf(item.getId()), item.getOrderNo());
                    });
                    layoutButtons.addView(typeTypeTvUpdateAddress);
                    break;
                case 10:
                    TextView typeTvPostComment = CommonUtils.getTextView(R.string.now_comment, mContext);
                    typeTvPostComment.setOnClickListener(v -> {
                        PostCommentActivity.launchActivity(mContext, item.getAuOrderGoodsList(), item.getOrderNo());
                    });
                    layoutButtons.addView(typeTvPostComment);
                    break;
                case 11:
                    TextView typeTvBuyAgain = CommonUtils.getTextView(R.string.order_buy_again, mContext);
                    typeTvBuyAgain.setOnClickListener(v -> {
                        // Buy-again needs only the order number and is handled by the presenter.
                        presenter.orderBuyAgain(item.getOrderNo());
                    });
                    layoutButtons.addView(typeTvBuyAgain);
                    break;
                case 12:
                    TextView typeTvPayDeposit = CommonUtils.getTextView(R.string.order_pay_deposit, mContext);
                    typeTvPayDeposit.setOnClickListener(v -> {
                        ChoicePayWayActivity.launchActivity(mContext, item.getOrderAmount(), item.getOrderNo(), item.getId(), "goods");
                    });
                    layoutButtons.addView(typeTvPayDeposit);
                    break;
                case 13:
                    // The label builder gets true as its third argument when status is 0, and
                    // false for any other status.
                    boolean isDeposit = status == 0;
                    TextView typePayOther = CommonUtils.getTextView(R.string.order_pay_other, mContext, isDeposit);
                    typePayOther.setOnClickListener(v -> {
                        // Passes only the order number to presenter.createOrderId.
                        presenter.createOrderId(item.getOrderNo());
                    });
                    layoutButtons.addView(typePayOther);
                    break;
            }
        }
    }

    /**
     * Code 2 shows the delete prompt, and any other code shows the cancel prompt. On OK the same
     * code and the order id go to presenter.cancelOrders, so the button's choice reaches the
     * presenter unchanged.
     */
    private void deleteOrder(OrdersListModel item, int status) {
        String hint = "确定取消?";
        if (status == 2) {
            hint = "确定删除?";
        }
        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", hint, "确定", "取消")
                .setOnOkButtonClickListener((dialog, view) -> {
                    presenter.cancelOrders(item.getId(), status);
                    return false;
                });
    }
}
