/*
 * Lists the user's own coupons of one kind, chosen by the "type" argument, in a list with
 * pull-to-refresh and load-more. It also handles the presenter's callbacks for giving, upgrading,
 * sharing, gift lookups and goods-coupon orders. Paging works through page and loadingModel, which
 * getUserCouponListSuccess and onErrorCode read to replace or append couponList. Several actions
 * end in flushList, which reloads from page 1. The goods-coupon flow keeps state across calls:
 * getUseForGoodsSuccess stores ticketExtraId and builds one bottom dialog, and the check callbacks
 * later use that stored id.
 */
package com.ixriria.aumall.modules.home_me.coupon.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.GiftBottomDialogManager;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.coupon.SearchCouponGoodsActivity;
import com.ixriria.aumall.modules.home_me.coupon.adapter.CouponAdapter;
import com.ixriria.aumall.modules.home_me.coupon.adapter.GoodsTicketAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.GoodsTicketModel;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.CouponView;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponView {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private CouponAdapter adapter;
    private List<CouponCenterModel> couponList = new ArrayList<>();

    private int page = 1;
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Stores type in the fragment arguments; onViewCreated and getCouponList read it from there.
     */
    public static CouponFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter shares couponList by reference and also receives the presenter and the
        // coupon type.
        adapter = new CouponAdapter(couponList, presenter,getArguments().getInt("type"));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        // Inflated without a parent; the adapter attaches it as a footer below the coupon rows.
        View footerView = getLayoutInflater().inflate(R.layout.view_coupon_text, null);
        adapter.setFooterView(footerView);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            page = page + 1;
            getCouponList();
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                flushList();
            }
        });
        // Fetches the first page directly, in the default refresh mode.
        getCouponList();
    }


    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
            // Returns the page counter to the last page that loaded, so the next load-more retries
            // the same page.
            page = page - 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }


    private void getCouponList() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt without a default returns 0 when the key is absent.
            int type = arguments.getInt("type");
            presenter.getUserCouponList(page, type);
        }
    }

    /**
     * This overload, which takes the coupon model, does nothing; the no-argument overload below
     * reloads the list.
     */
    @Override
    public void upGradeByTicketExtraIdSuccess(BaseModel<String> model, CouponCenterModel couponModel) {

    }

    @Override
    public void getUserCouponListSuccess(BaseModel<BasePageModel<CouponCenterModel>> response) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            couponList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page during load-more ends paging, so the footer stops offering
            // more.
            if (response.getData().getList() == null || response.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }

        // Null lists add nothing, but the adapter is still notified, so a cleared list shows the
        // empty view.
        if (response.getData().getList() != null) {
            couponList.addAll(response.getData().getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void couponGiveOtherSuccess(BaseModel<String> response) {

        // Shows the server message, then reloads from page 1 so the given coupon's new state
        // appears.
        ToastUtils.showMsg(response.getMsg());
        flushList();
    }

    /**
     * Shared reset used by pull-to-refresh, giving and upgrading: page 1 in refresh mode, so the
     * success callback clears the list before adding items.
     */
    private void flushList() {
        loadingModel = Constant.LoadingModel.MODEL_REF;
        page = 1;
        getCouponList();
    }

    @Override
    public void giveOtherMsgSuccess(BaseModel<String> response, String ticketExtraId, int appUserId, Integer tiketRule) {

        // Asks for confirmation using the server's text. Only the OK button sends the give
        // request, with the ids passed on from the earlier call.
        MessageDialog
                .show(activity, "赠送优惠券", response.getData(), "确定", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {

                    presenter.couponGiveOther(ticketExtraId, appUserId, tiketRule);
                    return false;
                });
    }

    @Override
    public void getCanUserMsgHintSuccess(BaseModel<String> response, CouponCenterModel couponModel) {
        // Checks in order: a non-empty hint is only shown and blocks use; otherwise a coupon URL
        // opens in the web view; otherwise the goods search screen opens for this coupon.
        String data = response.getData();

        if (!TextUtils.isEmpty(data)) {
            MessageDialog.show(activity, activity.getResources().getString(R.string.notice), data, activity.getResources().getString(R.string.sure));
            return;
        }

        String url = couponModel.getUrl();
        if (!TextUtils.isEmpty(url)) {
            CommonWebViewActivity.launchActivity(activity, url);
            return;
        }

        SearchCouponGoodsActivity.launchActivity(activity, couponModel);
    }

    @Override
    public void getUpdateCanUserMsgHintSuccess(BaseModel<String> response, CouponCenterModel couponModel) {

        MessageDialog.show(activity, activity.getResources().getString(R.string.notice), response.getData(), activity.getResources().getString(R.string.sure), activity.getResources().getString(R.string.cancel))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    // The upgrade is requested only when the server message equals "success". Any
                    // other message still shows the dialog, but OK does nothing more.
                    if ("success".equals(response.getMsg())) {
                        presenter.upGradeByTicketExtraId(couponModel);
                    }
                    return false;
                });
    }

    @Override
    public void upGradeByTicketExtraIdSuccess() {

        flushList();
    }

    @Override
    public void shareCouponWeiXinSuccess(BaseModel<ShareModel> response, int shareCircleOrWeiXin, Dialog dialog) {

        ShareModel data = response.getData();
        // 0 and 1 choose between the two share calls; any other value shares nothing.
        if (shareCircleOrWeiXin == 0) {
            CommonUtils.shareWeixin(data, null, null, dialog);
        } else if (shareCircleOrWeiXin == 1) {
            CommonUtils.shareWeixinFriend(data);
        }
    }

    /**
     * Kept so getCouponExchangeGiftListSuccess can close this list before showing the replacement
     * list.
     */
    private Dialog couponGiftListDialog;

    @Override
    public void getCouponGiftListSuccess(List<GiftGoodsModel> couponGiftList, Integer tiketRule) {
        // Rule 6 gets a goods title and any other rule a gift title. The same rule is passed on to
        // the exchange lookup below.
        String title = tiketRule == 6 ? "商品信息" : "赠品信息";
        couponGiftListDialog = new GiftBottomDialogManager(activity)
                .setTitle(title)
                .setContentVisibility(View.GONE)
                .setDialogHeight(DpUtils.dp2px(343.0F))
                .setListData(couponGiftList)
                .setConfirmButtonVisibility(View.GONE)
                .setIsAttrNameBack(true)
                .setOnAttrNameClickListener(new GiftBottomDialogManager.NameClickListener() {
                    @Override
                    public void onClick(GiftGoodsModel model) {
                        // Tapping an item name requests its exchange options, using the item's
                        // give id and this dialog's rule.
                        presenter.getCouponExchangeGiftList(model.getTicketGiveId(), tiketRule);
                    }
                }).create();
        couponGiftListDialog.show();
    }

    @Override
    public void getCouponExchangeGiftListSuccess(List<GiftGoodsModel> couponExchangeGiftList, Integer ruleType) {
        // Closes the gift list that led here before opening the list of replacements.
        couponGiftListDialog.dismiss();
        String title;
        String content;
        // ruleType 6 gets goods wording and any other value gift wording, matching the title
        // choice in getCouponGiftListSuccess.
        if (ruleType == 6) {
            title = "可替换的商品";
            content = "请在提交订单页，选择商品信息";
        } else {
            title = "可替换的赠品";
            content = "请在提交订单页，选择赠品信息";
        }
        new GiftBottomDialogManager(activity)
                .setDialogHeight(DpUtils.dp2px(343.0F))
                .setTitle(title)
                .setIsShowCount(false)
                .setContentVisibility(View.VISIBLE)
                .setContent(content)
                .setConfirmButtonVisibility(View.GONE)
                .setListData(couponExchangeGiftList)
                .create().show();
    }

    @Override
    public void getpresentTitleSuccess(BaseModel<String> response, Integer ticketExtraId, List<Integer> idList, Integer ruleType) {
        // The title response is not read; success only triggers the direct send with the ids
        // passed through.
        presenter.sendCouponDirect(ticketExtraId, idList, ruleType);
    }

    /**
     * State for the goods-coupon selection dialog, reused by later calls while the dialog is
     * showing.
     */
    Dialog goodsTiketDialog;
    RecyclerView mRecyclerView;
    private GoodsTicketAdapter goodsTicketAdapter;
    List<GoodsTicketModel> goodsTicketModelList = new ArrayList<>();
    /**
     * Stored by getUseForGoodsSuccess and read by both check callbacks when the goods coupon is
     * used.
     */
    private Integer ticketExtraId;

    @Override
    public void getUseForGoodsSuccess(BaseModel<List<GoodsTicketModel>> response, Integer ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
        goodsTicketModelList.clear();
        goodsTicketModelList.addAll(response.getData());
        // If the dialog is already open, its rows are refreshed in place instead of a second
        // dialog being built. The list was refilled above, so the adapter sees the new data.
        if (goodsTicketAdapter != null && goodsTiketDialog != null && goodsTiketDialog.isShowing()) {
            goodsTicketAdapter.notifyDataSetChanged();
            return;
        }
        View inflate1 = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_orders, null);

        TextView text_dialog_title = inflate1.findViewById(R.id.text_dialog_title);
        text_dialog_title.setText("选择商品");

        ImageView iamge_close = inflate1.findViewById(R.id.iamge_close);
        mRecyclerView = inflate1.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // A freshly inflated list has no decorations, so this adds a single divider.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration horizontalDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                    .color(activity.getResources().getColor(R.color.colorededed))
                    .sizeResId(R.dimen.space_1)
                    .build();
            mRecyclerView.addItemDecoration(horizontalDecoration);
        }

        goodsTicketAdapter = new GoodsTicketAdapter(goodsTicketModelList, presenter);
        mRecyclerView.setAdapter(goodsTicketAdapter);
        Button button_confirm = inflate1.findViewById(R.id.button_confirm);
        button_confirm.setText("下一步");
        goodsTiketDialog = new BottomDialogBuilder(activity, inflate1)
                .setHeight(DpUtils.dp2px(400.0F))
                .create();
        iamge_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsTiketDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the response captured when this dialog was built and orders with the first
                // item's ticket extra id. A null or empty list leaves the dialog open and sends
                // nothing.
                List<GoodsTicketModel> data = response.getData();

                if (data != null && data.size() > 0) {
                    GoodsTicketModel model = data.get(0);
                    if (model != null) {
                        goodsTiketDialog.dismiss();
                        presenter.createGoodsTicketOrder(model.getTicketExtraId());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        goodsTiketDialog.show();
    }

    @Override
    public void createGoodsTicketSuccess(BaseModel<CreateOrderSuccessModel> response) {
        String orderNo = response.getData().getOrderNo();
        // Opens order confirmation only when the server returned an order number, and tags the
        // source as goods_ticket.
        if (!TextUtils.isEmpty(orderNo)) {
            SureOrdersActivity.launchActivity(activity, orderNo, "goods_ticket");
        }
    }

    @Override
    public void checkOrUpNumForGoodsTicketSuccess() {
        presenter.useGoodsCoupon(ticketExtraId);
    }

    @Override
    public void checkOrUpNumForGoodsTicketError() {
        presenter.useGoodsCoupon(ticketExtraId);
    }
}
