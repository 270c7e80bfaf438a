/*
 * Shows the detail of one after-sale request, either a refund/return or an exchange, and picks
 * between the two by comparing the launching "returnType" extra with the refund_exchange string
 * resource. onCreate reads the serialized list model, picks the exchange or return number, and
 * getData asks the presenter for the matching detail. Pull-to-refresh and each presenter success
 * callback (cancel, confirm receipt, delete) call getData again. getReturnAfterDetailData stores
 * type, goodstatus, goodsNum, repoType and address from the response, rebuilds the goods list,
 * then inflates a new footer whose handle methods each show or hide one row. Those fields must be
 * set before setFooterViewAndData runs, because handleViewShowByType and the button click lambdas
 * read them.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.home_me.look_logistics.LookLogisticsActivity;
import com.ixriria.aumall.modules.order.a_refund_after.adapter.ReturnAfterChildAfterAdapter;
import com.ixriria.aumall.modules.order.a_refund_after.m.AfterOrderGoodsModel;
import com.ixriria.aumall.modules.order.a_refund_after.m.ReturnAfterModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.adapter.RefundAfterProofAdapter;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.ReturnAfterDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.p.ReturnAfterDetailPresenter;
import com.ixriria.aumall.modules.order.a_refund_after_detail.v.ReturnAfterDetailView;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ExchangeAddress;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ReturnExchangeAddress;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.StringUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller wired to ReturnAfterDetailPresenter through createPresenter; the presenter
 * calls back into the ReturnAfterDetailView methods below with each response.
 */
public class RefundAfterListDetailActivity extends BaseActivity<ReturnAfterDetailPresenter>
        implements ReturnAfterDetailView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Number sent with every detail request. It is set once in onCreate: the exchange number for
     * exchanges, otherwise the return number. It stays null when no model came with the intent,
     * and getData still sends it.
     */
    private String returnNo;
    /**
     * Raw type text from the intent. It is checked against the refund_exchange resource by
     * isExchangeType and is also handed to the goods adapter.
     */
    private String retunType;
    /**
     * Serialized list item passed in by launchActivity; it is only used in onCreate to pick
     * returnNo.
     */
    private ReturnAfterModel mReturnAfterModel;
    ReturnAfterChildAfterAdapter mGoodsAdapter;
    /**
     * Number shown and copied in the footer, taken from the latest response rather than the
     * intent. The copy listener reads this field at click time, so it copies whatever the most
     * recent footer stored.
     */
    private String returnNoForShow;
    /**
     * Taken from the first goods item, then replaced by the model's own type for exchanges. It is
     * passed to every presenter action and launched activity, and it picks the case in
     * handleViewShowByType.
     */
    private Integer type;
    //换货数量
    private Integer goodsNum;
    //收货状态 1：未收到货
    private Integer goodstatus;
    //仓库类型
    private String repoType;
    //换货时的卖家地址
    private ReturnExchangeAddress address;

    /**
     * The extra keys "return_model" and "returnType" must match the ones read back in onCreate;
     * returnModel must be Serializable for putExtra and getSerializableExtra.
     */
    public static void launchActivity(Context context, ReturnAfterModel returnModel, String returnType) {
        Intent intent = new Intent(context,RefundAfterListDetailActivity.class);
        intent.putExtra("return_model", returnModel);
        intent.putExtra("returnType",returnType);
        context.startActivity(intent);
    }


    @Override
    protected ReturnAfterDetailPresenter createPresenter() {
        return new ReturnAfterDetailPresenter(this);
    }

    /**
     * The model and type are read before getData runs, because both isExchangeType and returnNo
     * depend on them. Without the intent, the request goes out with a null number as a return
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle(R.string.after_detail);
        Intent intent = getIntent();
        if (intent != null) {
            mReturnAfterModel = (ReturnAfterModel) intent.getSerializableExtra("return_model");
            retunType = intent.getStringExtra("returnType");
            if(mReturnAfterModel != null) {
                if(isExchangeType()) {
                    returnNo = mReturnAfterModel.getExchangeNo();
                }else {
                    returnNo = mReturnAfterModel.getReturnNo();
                }
            }
        }

        //隐藏右上角文字
        baseRightText.setVisibility(View.GONE);
        // Only pull-to-refresh is enabled. Each refresh repeats the same detail request, and the
        // spinner is stopped in getReturnAfterDetailData when the response arrives.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        getData();

    }

    /**
     * Sends the exchange or return detail request; both paths answer through
     * getReturnAfterDetailData.
     */
    private void getData() {
        if(isExchangeType()) {
            presenter.getExchangeAfterDetailData(returnNo);
        }else {
            presenter.getReturnAfterDetailData(returnNo);
        }
    }

    /**
     * Calling equals on the resource string makes a null retunType yield false, so a missing extra
     * is treated as a return.
     */
    private boolean isExchangeType() {
        return getResources().getString(R.string.refund_exchange).equals(retunType);
    }

    @Override
    public void getReturnAfterDetailData(BaseModel<ReturnAfterDetailModel> detailModel) {
        // The refresh is finished before the null-data check, so the spinner stops even when the
        // response carries no data.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

        ReturnAfterDetailModel returnModel = detailModel.getData();
        // With no data the method returns before touching the list, and the previously shown
        // content stays on screen.
        if (returnModel == null) {
            return;
        }
        goodsNum = returnModel.getExchangeNum();
        repoType = returnModel.getRepoType();
        List<AfterOrderGoodsModel> goodsList = returnModel.getAuOrderGoodsList();
        // With a null or empty goods list, type keeps its value from the previous response, or
        // null on the first load.
        if (goodsList != null && goodsList.size() > 0) {
            type = goodsList.get(0).getType();
        }

        // For exchanges the model-level type and the nested seller address replace the value taken
        // from the goods item.
        if(isExchangeType()) {
            type = returnModel.getType();
            address = returnModel.getAddress();
        }
        goodstatus = returnModel.getGoodstatus();

        // A new layout manager and adapter are created on every response, so the old adapter and
        // its footer are dropped.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //1. 商品列表
        mGoodsAdapter = new ReturnAfterChildAfterAdapter(goodsList,retunType);
        recyclerView.setAdapter(mGoodsAdapter);
        // The activity keeps the same RecyclerView across refreshes, so the divider is added only
        // while none exists. On the second load the count is already 1 and this block is skipped,
        // which keeps dividers from stacking.
        if (recyclerView.getItemDecorationCount() == 0) {
            int spacing = DpUtils.dp2px(15);
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity)
                    .sizeResId(R.dimen.space_1)
                    .margin(spacing, spacing)
                    .color(getResources().getColor(R.color.colorededed))
                    .build();
            recyclerView.addItemDecoration(divider);
        }

        //2. 清空新增的头部和底部
        mGoodsAdapter.removeAllFooterView();
        mGoodsAdapter.removeAllHeaderView();

        // 底部
        setFooterViewAndData(returnModel);

        // 顶部
        setHeadView();

    }

    /**
     * After a cancel succeeds, the detail is reloaded so the buttons and status reflect the new
     * state.
     */
    @Override
    public void cancelReturnOrderBack(BaseModel<String> cancelModel) {
        //刷新数据
        getData();
    }

    private void setHeadView() {
        View view = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DpUtils.dp2px(20));
        view.setLayoutParams(params);
    }

    /**
     * Hides the apply-time row and its divider when the time is empty; otherwise shows the time
     * after conversion by TimeUtils.getLocalTime.
     */
    private void handleApplyTime(View view, ReturnAfterDetailModel model) {
        RelativeLayout layoutApply = view.findViewById(R.id.layout_apply_time);
        View viewLineTime = view.findViewById(R.id.view_line_time);
        String time = model.getTime();
        if (TextUtils.isEmpty(time)) {
            layoutApply.setVisibility(View.GONE);
            viewLineTime.setVisibility(View.GONE);
            return;
        }
        viewLineTime.setVisibility(View.VISIBLE);
        TextView textApplyTime = view.findViewById(R.id.text_apply_time);
        layoutApply.setVisibility(View.VISIBLE);
        textApplyTime.setText(TimeUtils.getLocalTime(time));
    }

    /**
     * 处理退款单编号
     *
     * @param headView
     * @param model
     */
    private void handleReturnNo(View headView, ReturnAfterDetailModel model) {
        RelativeLayout layoutReturnNo = headView.findViewById(R.id.layout_return_no);
        View view_line_return_no = headView.findViewById(R.id.view_line_return_no);

        // Exchanges show the exchange number and other requests show the return number; when it is
        // empty, both the row and its divider line are hidden.
        if(isExchangeType()) {
            returnNoForShow = model.getExchangeNo();
        }else {
            returnNoForShow = model.getReturnNo();
        }
        if (TextUtils.isEmpty(returnNoForShow)) {
            layoutReturnNo.setVisibility(View.GONE);
            view_line_return_no.setVisibility(View.GONE);
            return;
        }

        view_line_return_no.setVisibility(View.VISIBLE);
        TextView textReturnNo = headView.findViewById(R.id.text_return_no);
        // Tapping the number copies returnNoForShow through CommonUtils.copyValue and reports the
        // click to the analytics helper.
        textReturnNo.setOnClickListener(view -> {
            CommonUtils.copyValue(returnNoForShow, activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        layoutReturnNo.setVisibility(View.VISIBLE);
        textReturnNo.setText(returnNoForShow);
    }

    /**
     * 处理订单编号
     *
     * @param headView
     * @param model
     */
    private void handleOrderNo(View headView, ReturnAfterDetailModel model) {
        // Only the order-number row is toggled here; unlike the other rows it has no divider line
        // to hide. The copy listener captures the local orderNo.
        ViewGroup layout_order_no = headView.findViewById(R.id.layout_order_no);
        String orderNo = model.getOrderNo();
        if (TextUtils.isEmpty(orderNo)) {
            layout_order_no.setVisibility(View.GONE);
            return;
        }

        layout_order_no.setVisibility(View.VISIBLE);
        TextView textOrderNo = headView.findViewById(R.id.text_order_no);
        textOrderNo.setOnClickListener(view -> {
            CommonUtils.copyValue(orderNo, activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        textOrderNo.setText(orderNo);
    }

    private void handleReturnMoney(View view, ReturnAfterDetailModel detailModel) {
        RelativeLayout layoutReturnMoney = (RelativeLayout) view.findViewById(R.id.layout_return_money);
        View viewMoney = view.findViewById(R.id.view_return_money);
        // A null amount hides the money row and its divider; handleViewShowByType later hides this
        // row for every exchange whatever the amount.
        BigDecimal refundMoney = detailModel.getAmount();
        if (refundMoney == null) {
            layoutReturnMoney.setVisibility(View.GONE);
            viewMoney.setVisibility(View.GONE);
            return;
        }

        viewMoney.setVisibility(View.VISIBLE);
        layoutReturnMoney.setVisibility(View.VISIBLE);
        TextView returnMoney = view.findViewById(R.id.text_return_money);
        CommonUtils.setTextFonts(returnMoney, activity);
        // The amount is rounded to two places half-up and prefixed with ¥. For example, 12.345
        // shows as ¥12.35 and 12 shows as ¥12.00.
        returnMoney.setText("¥" + refundMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * 处理审核意见
     *
     * @param view
     * @param detailModel
     */
    private void handleFeedback(View view, ReturnAfterDetailModel detailModel) {
        // The review-feedback row is shown only when disposeIdea is non-empty.
        ViewGroup layoutFeedback = (ViewGroup) view.findViewById(R.id.layout_dispose_idea);
        String disposeIdea = detailModel.getDisposeIdea();
        if (TextUtils.isEmpty(disposeIdea)) {
            layoutFeedback.setVisibility(View.GONE);
            return;
        }

        layoutFeedback.setVisibility(View.VISIBLE);
        TextView textFeedback = view.findViewById(R.id.text_feedback);
        textFeedback.setText(disposeIdea);
    }

    /**
     * 底部
     *
     * @param detailModel
     */
    private void setFooterViewAndData(ReturnAfterDetailModel detailModel) {
        // The footer is inflated fresh for each response. The call order matters:
        // handleViewLineMiddleShow reads the visibility the earlier handlers left on the children
        // of layout_after_info, and handleViewShowByType runs last so it can override rows such as
        // the money row.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.view_return_after_detail_footer, null);
        mGoodsAdapter.addFooterView(footerView);
        //退款金额
        handleReturnMoney(footerView, detailModel);
        handleApplyTime(footerView, detailModel);
        handleReturnNo(footerView, detailModel);
        handleOrderNo(footerView, detailModel);
        handleContact(footerView, detailModel);
        handleMobile(footerView, detailModel);
        handleDec(footerView, detailModel);
        handleSaleReason(footerView, detailModel);
        handleProof(footerView, detailModel);
        handleFeedback(footerView, detailModel);
        // Exchanges read the address from the nested ExchangeAddress and use their own button
        // codes; returns read flat address fields and use handleButtonsShow's codes.
        if(isExchangeType()) {
            //地址
            handleExchangeAddress(footerView, detailModel);
            //获取客服、按钮
            handleExchangeButtonShow(footerView, detailModel);
        }else {
            //地址
            handleReturnAddress(footerView, detailModel);
            handleButtonsShow(footerView, detailModel);
        }
        handleViewLineMiddleShow(footerView);
        //按类型显示
        handleViewShowByType(footerView);
    }

    /**
     * Applies the rows that depend on the stored type, goodstatus, goodsNum, repoType and address
     * fields rather than on the model passed in.
     */
    private void handleViewShowByType(View view) {
        RelativeLayout mGoodsStatus = view.findViewById(R.id.layout_goods_status);
        RelativeLayout mReturnMoney = view.findViewById(R.id.layout_return_money);
        RelativeLayout mReturnNumber = view.findViewById(R.id.layout_return_number);
        TextView mTextStatus = view.findViewById(R.id.text_layout_goods_status);
        TextView mTextNumber = view.findViewById(R.id.text_layout_return_number);
        RelativeLayout mReturnAddress = view.findViewById(R.id.goods_return_address);
        TextView mReturnName = view.findViewById(R.id.goods_return_address_name);
        TextView mReturnNum = view.findViewById(R.id.goods_return_address_num);
        TextView mReturnAddressValue = view.findViewById(R.id.goods_return_address_value);
        RelativeLayout mReturnPayman = view.findViewById(R.id.goods_return_payman);
        TextView mPaymanName = view.findViewById(R.id.goods_return_payman_text_name);
        TextView mPaymanIdCard = view.findViewById(R.id.goods_return_payman_text_idcard);
        // A null type maps to -1 so the switch can run without unboxing null. Only type 2 shows
        // the goods-status row. Following the field comment, goodstatus 1 shows the not-received
        // text and any other value shows the received text.
        switch (type == null ? -1 : type) {
            case 2:
                mGoodsStatus.setVisibility(View.VISIBLE);
                mTextStatus.setText(goodstatus == 1 ? "未收到货" : "已收到货");
                break;
        }
        // For exchanges the money row is always hidden, and the status, quantity, seller-address
        // and payer rows are forced visible, regardless of type.
        if(isExchangeType()) {
            mReturnMoney.setVisibility(View.GONE);
            mGoodsStatus.setVisibility(View.VISIBLE);
            mTextStatus.setText(goodstatus == 1 ? "未收到货" : "已收到货");
            mReturnNumber.setVisibility(View.VISIBLE);
            mTextNumber.setText(String.valueOf(goodsNum));
            mReturnAddress.setVisibility(View.VISIBLE);
            mReturnPayman.setVisibility(View.VISIBLE);
            //贸易单不显示付款人
            if("maoyi".equals(repoType)) {
                mReturnPayman.setVisibility(View.GONE);
            }
            // With a null address the rows stay visible but keep whatever text the layout holds.
            // The ID card number goes through StringUtils.setIDCardNumFormat before display.
            if(address != null) {
                mReturnName.setText(address.getUsername());
                mReturnNum.setText(address.getContactWay());
                mReturnAddressValue.setText(address.getDetailedAddress());
                String idCard = address.getCard();
                mPaymanName.setText(address.getPayManName());
                mPaymanIdCard.setText(StringUtils.setIDCardNumFormat(idCard));
            }
        }
    }

    /**
     * 换货按钮
     *
     * @param getAddressReturnModel
     */
    private void handleExchangeButtonShow(View footerView, ReturnAfterDetailModel getAddressReturnModel) {
        TextView textContact = footerView.findViewById(R.id.text_contact);
        TextView textAlter = footerView.findViewById(R.id.text_alter);
        TextView textCancel = footerView.findViewById(R.id.text_cancel);
        // A null btnType returns before the contact listener is set, so the contact button gets no
        // listener and both action buttons keep their layout visibility.
        Integer btnType = getAddressReturnModel.getBtnType();
        if(btnType == null) {
            return;
        }
        String mExchangeNo = getAddressReturnModel.getExchangeNo();
        // The contact button sends the exchange number into the in-app chat through UnicornUtils.
        textContact.setOnClickListener(v -> {
            UnicornUtils.sendOrderNoInIm(mExchangeNo, activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // These codes differ from the return codes in handleButtonsShow, where 1 means delete and
        // 6 and 7 mean fill and modify logistics. Any value without a case leaves both buttons as
        // the layout set them.
        switch (btnType) {
            //（0=撤销申请；1=填写寄回物流；2=修改寄回物流 3=确认收货 4 = 删除 5 = 删除 6 = 无）
            case 0:
                // Cancel goes to presenter.cancelReturnOrder, and its success callback
                // cancelReturnOrderBack reloads the detail.
                textCancel.setVisibility(View.VISIBLE);
                textAlter.setVisibility(View.GONE);
                textCancel.setText(R.string.cancel_after_sale);
                textCancel.setOnClickListener(v -> {
                    presenter.cancelReturnOrder(mExchangeNo,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 1:
                textCancel.setVisibility(View.VISIBLE);
                textAlter.setVisibility(View.GONE);
                // Filling and modifying the return logistics both open AlterPhysicalActivity with
                // the same exchange number and type.
                textCancel.setText("填写寄回物流");
                textCancel.setOnClickListener(v -> {
                    AlterPhysicalActivity.launchActivity(activity,mExchangeNo,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 2:
                textCancel.setVisibility(View.VISIBLE);
                textAlter.setVisibility(View.VISIBLE);
                textAlter.setText(R.string.alter_physical);
                textCancel.setText("查看寄回物流");
                textAlter.setOnClickListener(v -> {
                    AlterPhysicalActivity.launchActivity(activity,mExchangeNo,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                textCancel.setOnClickListener(v -> {
                    // The second argument is 0 on the view-return-logistics button here, while
                    // cases 3 and 4 pass 1 for the view-exchange-logistics button.
                    LookLogisticsActivity.launchActivityByType(activity, mExchangeNo, 0,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 3:
                textCancel.setVisibility(View.VISIBLE);
                textAlter.setVisibility(View.VISIBLE);
                textAlter.setText("查看换货物流");
                textCancel.setText("确认收货");
                textAlter.setOnClickListener(v -> {
                    LookLogisticsActivity.launchActivityByType(activity, mExchangeNo, 1, type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                textCancel.setOnClickListener(v -> {
                    // Confirming receipt also sends the model's current status; on success
                    // getExchangeReceiveSuccess reloads the detail.
                    presenter.getExchangeReceive(mExchangeNo,getAddressReturnModel.getStatus());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 4:
                textCancel.setVisibility(View.VISIBLE);
                textAlter.setVisibility(View.VISIBLE);
                textAlter.setText("查看换货物流");
                textCancel.setText("删除");
                textAlter.setOnClickListener(v -> {
                    LookLogisticsActivity.launchActivityByType(activity, mExchangeNo, 1, type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                textCancel.setOnClickListener(v -> {
                    // Delete runs only from the confirmation dialog's OK button; on success
                    // deleteRefundSuccess reloads the detail.
                    MessageDialog.show(activity, "温馨提示", "您确认删除吗？",  "确定","取消")
                            .setOnOkButtonClickListener((baseDialog, v1) -> {
                                presenter.getRefundDelete(mExchangeNo,type);
                                return false;
                            });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 5:
                // Same delete flow as case 4, but without the logistics button.
                textCancel.setVisibility(View.VISIBLE);
                textAlter.setVisibility(View.GONE);
                textCancel.setText("删除");
                textCancel.setOnClickListener(v -> {
                    MessageDialog.show(activity, "温馨提示", "您确认删除吗？",  "确定","取消")
                            .setOnOkButtonClickListener((baseDialog, v1) -> {
                                presenter.getRefundDelete(mExchangeNo,type);
                                return false;
                            });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 6:
                // Code 6 hides both action buttons.
                textCancel.setVisibility(View.GONE);
                textAlter.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 底部按钮
     * 售后详情按钮
     *
     * @param returnAfterModel
     */
    private void handleButtonsShow(View footerView, ReturnAfterDetailModel returnAfterModel) {
        Log.e(TAG,"btnType=="+returnAfterModel.getBtnType());
        // Unlike the exchange path, the contact listener is set before btnType is checked, so it
        // is active even when btnType is null.
        footerView.findViewById(R.id.text_contact).setOnClickListener(view -> {
            UnicornUtils.sendOrderNoInIm(returnAfterModel.getReturnNo(), activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        TextView textAlter = footerView.findViewById(R.id.text_alter);
        TextView textCancel = footerView.findViewById(R.id.text_cancel);
        Integer btnType = returnAfterModel.getBtnType();//撤销申请 填写单号 修改单号
        // The null check comes before the comparisons with 6, 7 and 1. Those comparisons unbox the
        // Integer, so putting one of them ahead of the null branch would throw on a null btnType.
        if (btnType != null && btnType == 0) {
            textCancel.setVisibility(View.VISIBLE);
            textAlter.setVisibility(View.GONE);
            textCancel.setText(R.string.cancel_after_sale);

            textCancel.setOnClickListener(v -> {
                presenter.cancelReturnOrder(returnAfterModel.getReturnNo(),type);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (btnType == null) {
            textAlter.setVisibility(View.GONE);
            textCancel.setVisibility(View.GONE);
        } else if (btnType == 6) {
            //填写物流单号
            textCancel.setVisibility(View.GONE);
            // Code 6 shows only the alter button and uses it to open AlterPhysicalActivity for the
            // first logistics entry.
            textAlter.setVisibility(View.VISIBLE);
            textAlter.setText("填写寄回物流");
            textAlter.setOnClickListener(view -> {
                AlterPhysicalActivity.launchActivity(activity, returnAfterModel.getReturnNo(),type);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (btnType == 7) {
            // Code 7 shows both buttons: alter re-opens AlterPhysicalActivity to change the
            // logistics, and cancel opens LookLogisticsActivity with 0 as its second argument.
            textCancel.setVisibility(View.VISIBLE);
            textAlter.setVisibility(View.VISIBLE);
            textAlter.setText(R.string.alter_physical);
            textAlter.setOnClickListener(view -> {
                AlterPhysicalActivity.launchActivity(activity, returnAfterModel.getReturnNo(),type);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            textCancel.setText("查看寄回物流");
            textCancel.setOnClickListener(view -> {
                LookLogisticsActivity.launchActivityByType(activity, returnAfterModel.getReturnNo(),0, type);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (btnType == 1) {
            //删除订单
            textCancel.setVisibility(View.GONE);
            // Code 1 shows only the alter button, relabeled as delete, behind the same
            // confirmation dialog the exchange path uses.
            textAlter.setVisibility(View.VISIBLE);
            textAlter.setText("删除");
            textAlter.setOnClickListener(view -> {
                MessageDialog.show(activity, "温馨提示", "您确认删除吗？",  "确定","取消")
                        .setOnOkButtonClickListener((baseDialog, v1) -> {
                    presenter.getRefundDelete(returnAfterModel.getReturnNo(),type);
                    return false;
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // Any other code hides both buttons.
            textAlter.setVisibility(View.GONE);
            textCancel.setVisibility(View.GONE);
        }
    }

    /**
     * 卖家地址
     *
     * @param footerView
     * @param getAddressReturnModel
     */
    private void handleReturnAddress(View footerView, ReturnAfterDetailModel getAddressReturnModel) {
        // The address row is shown only when detailedAddress is non-empty; the divider
        // view_line_middle2 follows the same rule.
        ViewGroup layoutReturn = footerView.findViewById(R.id.layout_address);
        String detailedAddress = getAddressReturnModel.getDetailedAddress();
        View view_line_middle2 = footerView.findViewById(R.id.view_line_middle2);

        if (TextUtils.isEmpty(detailedAddress)) {
            layoutReturn.setVisibility(View.GONE);
            view_line_middle2.setVisibility(View.GONE);
            return;
        }

        layoutReturn.setVisibility(View.VISIBLE);
        view_line_middle2.setVisibility(View.VISIBLE);
        // Tapping the address copies the detailed address captured above.
        footerView.findViewById(R.id.text_return_address).setOnClickListener(view -> {
            CommonUtils.copyValue(detailedAddress, activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        ((TextView) footerView.findViewById(R.id.text_addressee))
                .setText(getAddressReturnModel.getAddressName());
        ((TextView) footerView.findViewById(R.id.text_contact_way))
                .setText(getAddressReturnModel.getContactWay());
        ((TextView) footerView.findViewById(R.id.text_shipping_address))
                .setText(getAddressReturnModel.getDetailedAddress());
    }


    /**
     * 换货卖家地址
     */
    private void handleExchangeAddress(View footerView, ReturnAfterDetailModel getAddressReturnModel) {
        // Only a null ExchangeAddress hides the row; an empty address string inside it still shows
        // the row. This object comes from getExchangeAddress, which is a different source from the
        // address field that handleViewShowByType fills from getAddress.
        ViewGroup layoutReturn = footerView.findViewById(R.id.layout_address);
        View view_line_middle2 = footerView.findViewById(R.id.view_line_middle2);
        ExchangeAddress data = getAddressReturnModel.getExchangeAddress();
        if (data == null) {
            layoutReturn.setVisibility(View.GONE);
            view_line_middle2.setVisibility(View.GONE);
            return;
        }

        layoutReturn.setVisibility(View.VISIBLE);
        view_line_middle2.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.text_return_address).setOnClickListener(view -> {
            CommonUtils.copyValue(data.getDetailedAddress(), activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        ((TextView) footerView.findViewById(R.id.text_addressee))
                .setText(data.getAddressName());
        ((TextView) footerView.findViewById(R.id.text_contact_way))
                .setText(data.getContactWay());
        ((TextView) footerView.findViewById(R.id.text_shipping_address))
                .setText(data.getDetailedAddress());
    }
    /**
     * 处理中间部分的分割线
     *
     * @param footerView
     */
    private void handleViewLineMiddleShow(View footerView) {
        // Shows the middle divider if any child of layout_after_info is visible. For example, with
        // children GONE, VISIBLE, GONE the loop returns at index 1 with the line shown; with no
        // children, or all of them hidden, the line is hidden.
        ViewGroup layoutCertificate = (ViewGroup) footerView.findViewById(R.id.layout_after_info);
        View viewLineCer = footerView.findViewById(R.id.view_line_middle3);

        int childCount = layoutCertificate.getChildCount();
        //有一个显示，就显示中间层分割线
        for (int index = 0; index < childCount; index++) {
            View v = layoutCertificate.getChildAt(index);
            if (v.getVisibility() == View.VISIBLE) {
                viewLineCer.setVisibility(View.VISIBLE);
                return;
            }
        }
        viewLineCer.setVisibility(View.GONE);
    }

    /**
     * 凭证相关
     *
     * @param footerView
     * @param detailModel
     */
    private void handleProof(View footerView, ReturnAfterDetailModel detailModel) {
        // A null or empty picture list hides the proof row and its divider.
        ViewGroup layoutProof = (ViewGroup) footerView.findViewById(R.id.layout_proof);
        View view_line_middle2 = footerView.findViewById(R.id.view_line_proof);
        List<String> pitureList = detailModel.getRefundPicList();
        if (pitureList == null || pitureList.size() == 0) {
            layoutProof.setVisibility(View.GONE);
            view_line_middle2.setVisibility(View.GONE);
            return;
        }

        layoutProof.setVisibility(View.VISIBLE);
        view_line_middle2.setVisibility(View.VISIBLE);

        //recycler_proof_image
        RecyclerView mRecyclerView = (RecyclerView) footerView.findViewById(R.id.recycler_proof_image);
        // The proof images scroll horizontally in their own RecyclerView inside the footer.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        RefundAfterProofAdapter adapter = new RefundAfterProofAdapter(pitureList);
        // Tapping an image opens LargeImageFragment with the tapped position and the whole list.
        // The cast needs the model's list to be an ArrayList at runtime; any other List type would
        // throw ClassCastException.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putStringArrayList("url", (ArrayList<String>) pitureList);
            LargeImageFragment largeImageFragment = LargeImageFragment.newInstance(bundle);
            largeImageFragment.show(activity.getSupportFragmentManager(), "LargeImage");
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 描述
     *
     * @param footerView
     * @param detailModel
     */
    private void handleDec(View footerView, ReturnAfterDetailModel detailModel) {
        // The description row and its divider are shown only when content is non-empty.
        ViewGroup layoutDec = (ViewGroup) footerView.findViewById(R.id.layout_dec);
        View view_line_middle2 = footerView.findViewById(R.id.view_line_dec);
        String content = detailModel.getContent();
        if (TextUtils.isEmpty(content)) {
            layoutDec.setVisibility(View.GONE);
            view_line_middle2.setVisibility(View.GONE);
            return;
        }

        layoutDec.setVisibility(View.VISIBLE);
        view_line_middle2.setVisibility(View.VISIBLE);
        TextView textDec = footerView.findViewById(R.id.text_dec);
        textDec.setText(content);
    }

    /**
     * 手机号
     *
     * @param footerView
     * @param detailModel
     */
    private void handleMobile(View footerView, ReturnAfterDetailModel detailModel) {
        // The mobile row and its divider are shown only when the mobile number is non-empty.
        ViewGroup layoutMobile = (ViewGroup) footerView.findViewById(R.id.layout_mobile);
        View view_line_middle2 = footerView.findViewById(R.id.view_line_mobile);
        String mobile = detailModel.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            layoutMobile.setVisibility(View.GONE);
            view_line_middle2.setVisibility(View.GONE);
            return;
        }

        layoutMobile.setVisibility(View.VISIBLE);
        view_line_middle2.setVisibility(View.VISIBLE);
        TextView textMobile = footerView.findViewById(R.id.text_mobile);
        textMobile.setText(mobile);
    }

    /**
     * 联系人
     *
     * @param footerView
     * @param detailModel
     */
    private void handleContact(View footerView, ReturnAfterDetailModel detailModel) {
        // The contact row and its divider are shown only when acceptName is non-empty.
        ViewGroup layoutContact = (ViewGroup) footerView.findViewById(R.id.layout_contact);
        String acceptName = detailModel.getAcceptName();
        View view_line_contact = footerView.findViewById(R.id.view_line_contact);
        if (TextUtils.isEmpty(acceptName)) {
            layoutContact.setVisibility(View.GONE);
            view_line_contact.setVisibility(View.GONE);
            return;
        }

        layoutContact.setVisibility(View.VISIBLE);
        view_line_contact.setVisibility(View.VISIBLE);
        TextView textContactName = footerView.findViewById(R.id.text_contact_name);
        textContactName.setText(acceptName);
    }

    /**
     * The sale reason is always written and never hidden; TextView treats a null value as empty
     * text.
     */
    private void handleSaleReason(View footerView, ReturnAfterDetailModel detailModel) {
        TextView textReturnReason = footerView.findViewById(R.id.text_sale_reason);
        textReturnReason.setText(detailModel.getSaleReason());
    }

    /**
     * After receipt is confirmed, the detail is reloaded so btnType and status update.
     */
    @Override
    public void getExchangeReceiveSuccess(BaseModel<String> baseModel) {
        getData();
    }

    /**
     * After a delete succeeds, the same request is reissued with the unchanged returnNo.
     */
    @Override
    public void deleteRefundSuccess(BaseModel<String> baseModel) {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_after_list_detail;
    }
}
