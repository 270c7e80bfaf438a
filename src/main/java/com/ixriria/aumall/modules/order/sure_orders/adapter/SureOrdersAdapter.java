/*
 * Binds each order group on the order confirmation screen into one row of the item_sure_orders
 * layout. convert is the entry point. It fills a nested goods list and a key/value detail list,
 * then resets the discount rows and re-shows the ones whose Discont type appears in the item. It
 * also fills the gift goods, and for type 18 items the deposit stage. Clicks are forwarded to
 * SureOrdersPresenter or open other activities. Two values are shared across all rows: the deposit
 * agreement switch state (isAgreeYushou) and the most recently created view holder.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.v.SizeLabel;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.modules.order.sure_orders.can_coupon.CanCouponActivity;
import com.ixriria.aumall.modules.order.sure_orders.m.Discont;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrdersDepositPro;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrdersModel;
import com.ixriria.aumall.modules.order.sure_orders.p.SureOrdersPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class SureOrdersAdapter extends BaseQuickAdapter<SureOrdersModel, BaseViewHolder> {
    private Activity activity;
    private String type;
    private SureOrdersPresenter presenter;
    private String from;
    private String orderId;
    private BaseViewHolder holder;
    private boolean isAgreeYushou;

    /**
     * The type argument is stored but no method in this class reads it; rows are inflated from
     * item_sure_orders.
     */
    public SureOrdersAdapter(List<SureOrdersModel> data, Activity activity, String type, SureOrdersPresenter presenter, String orderId, String from) {
        super(R.layout.item_sure_orders, data);
        this.activity = activity;
        this.type = type;
        this.presenter = presenter;
        this.orderId = orderId;
        this.from = from;
    }

    /**
     * 红包
     */
    private void handleRedMoneyData(BaseViewHolder helper, SureOrdersModel item, Discont redMoyedata) {
        ViewGroup layout_red = (ViewGroup) helper.getView(R.id.layout_red);
        helper.getView(R.id.view_line_red).setVisibility(View.VISIBLE);
        layout_red.setVisibility(View.VISIBLE);
        layout_red.setOnClickListener((View v) -> {
            presenter.getRedMoneyData(item.getOrderId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView text_red_money = (TextView) helper.getView(R.id.text_red_money);
        if (TextUtils.isEmpty(redMoyedata.getTitleMoney())) {
            text_red_money.setText("选择红包");
        } else {
            // The custom size tag is not standard HTML, so Html.fromHtml hands it to the
            // SizeLabel(17) tag handler; the amount is prefixed with a yuan sign.
            text_red_money.setText(Html.fromHtml("已用<font ><size> ¥" + redMoyedata.getTitleMoney() + "</size></font>", null, new SizeLabel(17)));
        }

        CommonUtils.setTextFonts(text_red_money, activity);
    }

    /**
     * Shows the point row and its divider, with titleMoney as plain text; no click action is
     * attached.
     */
    private void handleGivePoint(BaseViewHolder helper, SureOrdersModel item, Discont discont) {
        ViewGroup layout_point = (ViewGroup) helper.getView(R.id.layout_point);

        helper.getView(R.id.view_point_line).setVisibility(View.VISIBLE);
        layout_point.setVisibility(View.VISIBLE);
        TextView text_point = (TextView) helper.getView(R.id.text_point);
        text_point.setText(discont.getTitleMoney());
    }

    /**
     * 店铺券
     */
    private void handleShopCoupon(BaseViewHolder helper, SureOrdersModel item, Discont shopCoupon) {
        LinearLayout rela_shop_coupons = (LinearLayout) helper.getView(R.id.layout_shop_coupons);

        helper.getView(R.id.view_line_give_ticket).setVisibility(View.GONE);
        rela_shop_coupons.setVisibility(View.VISIBLE);
        RelativeLayout relative_shop_coupons = (RelativeLayout) helper.getView(R.id.relative_shop_coupons);

        TextView text_shop_coupons = (TextView) helper.getView(R.id.text_shop_coupons);
        TextView text_shop_coupons_value = (TextView) helper.getView(R.id.text_shop_coupons_value);
        text_shop_coupons.setText(shopCoupon.getTitle());
        if ("0".equals(shopCoupon.getTitleMoney())) {
            text_shop_coupons_value.setVisibility(View.GONE);
        } else {
            text_shop_coupons_value.setVisibility(View.VISIBLE);
            text_shop_coupons_value.setTextColor(mContext.getResources().getColor(R.color.colore93246));
            text_shop_coupons_value.setText("¥" + shopCoupon.getTitleMoney());
            CommonUtils.setTextFonts(text_shop_coupons_value, mContext);
        }
        // Uses the item's order id, unlike the ticket, gift and maobi rows, which use the
        // adapter-wide orderId.
        relative_shop_coupons.setOnClickListener((View v) -> {
            presenter.queryUseableShopCardList(item.getOrderId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 商品key value 列表
     */
    private void handleRecyclerKeyValueList(BaseViewHolder helper, SureOrdersModel item) {
        RecyclerView recycler_key_value = (RecyclerView) helper.getView(R.id.recycler_key_value);
        recycler_key_value.setAdapter(new SureOrderKeyValueAdapter(item.getDetailParamVOList(), item.getCompositeGoodsList(),
                item.getFreeFreightGoodsImg()));
    }

    /**
     * 优惠券
     */
    private void handleCoupons(BaseViewHolder helper, SureOrdersModel item, Discont couponData) {
        ViewGroup layout_coupons = (ViewGroup) helper.getView(R.id.layout_coupons);
        layout_coupons.setVisibility(View.VISIBLE);
        helper.getView(R.id.view_give_ticket).setVisibility(View.GONE);
        TextView text_coupons = (TextView) helper.getView(R.id.text_coupons);
        text_coupons.setOnClickListener((View v) -> {
            CanCouponActivity.launchActivity(activity, item.getOrderId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        String title = couponData.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "选择优惠券";
        }
        text_coupons.setText(title);
    }

    /*
     * 猫币
     */
    private void handleMaobi(BaseViewHolder helper, SureOrdersModel item, Discont maotbi) {
        ViewGroup layout = (ViewGroup) helper.getView(R.id.layout_maobi);
        layout.setVisibility(View.VISIBLE);
        TextView maobi_name = (TextView) helper.getView(R.id.maobi_name);
        maobi_name.setText(maotbi.getName());
        ImageView maobi_arrow = (ImageView) helper.getView(R.id.maobi_arrow);
        TextView text_title = (TextView) helper.getView(R.id.text_maobi);
        TextView text_maobi = (TextView) helper.getView(R.id.text_maobi_value);
        text_title.setText(maotbi.getTitle());
        text_maobi.setText(maotbi.getTitleMoney());
        CommonUtils.setTextFonts(text_maobi, mContext);
        LinearLayout relative_maobi = (LinearLayout) helper.getView(R.id.relative_maobi);
        if (maotbi.getStatus() == 0) {
            maobi_arrow.setVisibility(View.GONE);
            relative_maobi.setOnClickListener(null);
        } else {
            maobi_arrow.setVisibility(View.VISIBLE);
            relative_maobi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getMaobiDialogInfo(orderId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 赠优惠券
     */
    private void handleGiveTickets(BaseViewHolder helper, SureOrdersModel item, Discont giveTicketData) {
        ViewGroup layout_give_ticket = (ViewGroup) helper.getView(R.id.layout_give_ticket);
        helper.getView(R.id.view_give_goods).setVisibility(View.GONE);
        layout_give_ticket.setVisibility(View.VISIBLE);
        layout_give_ticket.setOnClickListener((View v) -> {
            presenter.queryPromotionTicketList(orderId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView text_give_ticket = (TextView) helper.getView(R.id.text_give_ticket);
        text_give_ticket.setText(giveTicketData.getTitle());
    }

    /**
     * 赠商品
     */
    private void handleGiveGoods(BaseViewHolder helper, SureOrdersModel item) {
        ViewGroup layout_give_goods = (ViewGroup) helper.getView(R.id.layout_give_goods);
        View view_give_goods = helper.getView(R.id.view_give_goods);
        RecyclerView recycler_given_goods = (RecyclerView) helper.getView(R.id.recycler_given_goods);
        String title = item.getNewGiftTitle();
        List<GiftGoodsModel> appGiftGoodsList = item.getAppGiftGoodsList();
        if (!TextUtils.isEmpty(title) || appGiftGoodsList != null) {
            recycler_given_goods.setVisibility(View.VISIBLE);
            view_give_goods.setVisibility(View.GONE);
            layout_give_goods.setVisibility(View.VISIBLE);
            layout_give_goods.setOnClickListener((View v) -> {
                presenter.queryPromotionGift(orderId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            //标题描述
            TextView text_give_goods = (TextView) helper.getView(R.id.text_give_goods);
            text_give_goods.setText(title == null ? "" : Html.fromHtml(title));

            //标题数量
            TextView text_give_goods_size = (TextView) helper.getView(R.id.text_give_goods_size);
            // For a list of 3 gifts the label shows the count 3; a null list shows 0.
            text_give_goods_size.setText(String.format("赠品（共%d件）", appGiftGoodsList == null ? 0 : appGiftGoodsList.size()));

            recycler_given_goods.setLayoutManager(new GridLayoutManager(mContext, 6));
            SureOrdersGiveGoodsAdapter giveGoodsAdapter = new SureOrdersGiveGoodsAdapter(appGiftGoodsList);
            recycler_given_goods.setAdapter(giveGoodsAdapter);
            // ACTION_UP on the gift grid triggers the same presenter query as tapping the row.
            // Returning false leaves the event unconsumed, so the RecyclerView still handles it.
            recycler_given_goods.setOnTouchListener((View v, MotionEvent event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    presenter.queryPromotionGift(orderId);
                }
                return false;
            });
        } else {
            layout_give_goods.setVisibility(View.GONE);
            view_give_goods.setVisibility(View.GONE);
            recycler_given_goods.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when no direct child that is a ViewGroup is VISIBLE; plain View children such
     * as divider lines are ignored. Example: one GONE layout plus one VISIBLE plain View gives
     * true. An empty group also gives true.
     */
    private boolean isHide(ViewGroup root_view) {
        int childCount = root_view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = root_view.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                if (childAt.getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hides the whole layout_goods_behind wrapper when isHide finds no visible child group inside
     * layout_goods_behind_content; otherwise it shows it.
     */
    private void setLayoutGoodsBehindVisable(BaseViewHolder helper) {
        ViewGroup layout_goods_behind = (ViewGroup) helper.getView(R.id.layout_goods_behind);
        ViewGroup layout_goods_behind_content = (ViewGroup) helper.getView(R.id.layout_goods_behind_content);
        if (isHide(layout_goods_behind_content)) {
            layout_goods_behind.setVisibility(View.GONE);
        } else {
            layout_goods_behind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SureOrdersModel item) {
        RecyclerView recycler_goods = (RecyclerView) helper.getView(R.id.recycler_goods);
        // A new layout manager and goods adapter are created on every bind, so a recycled row
        // never keeps the previous item's goods.
        recycler_goods.setLayoutManager(new LinearLayoutManager(mContext));
        SureOrdersGoodsAdapter sureShoppingsAdapter = new SureOrdersGoodsAdapter(item.getAuOrderGoodsList(), item.getHintInfo(), activity, from, item.getType());
        recycler_goods.setAdapter(sureShoppingsAdapter);
        // The divider is added only when none exists, because recycled rows keep their decorations
        // and each add would stack another divider.
        if (recycler_goods.getItemDecorationCount() == 0) {
            recycler_goods.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                    .color(mContext.getResources().getColor(R.color.colorf7f7f7))
                    .sizeResId(R.dimen.space_10).build());
        }
        EditText edit_buyer = helper.getView(R.id.edit_buyer);
        edit_buyer.setHintTextColor(mContext.getResources().getColor(R.color.color333));
        if (activity instanceof SureOrdersActivity) {
            // The activity itself is the TextWatcher. Removing it before adding keeps a recycled
            // EditText from firing the callback more than once per change.
            edit_buyer.removeTextChangedListener((SureOrdersActivity) activity);
            edit_buyer.addTextChangedListener((SureOrdersActivity) activity);
        }
        setBuyKnow(helper, item);
        //商品key vale 详情
        handleRecyclerKeyValueList(helper, item);
        //动态设置优惠 赠品(包直装,优惠)等布局的展示与隐藏
        setLayoutGoodsBehindVisable(helper);

        // The discount rows are reset and re-shown here, before the gift section is filled.
        handleDiscount(helper, item);

        handleGiveGoods(helper, item);

        // Only type 18 items get the deposit stage section; every other type hides both the
        // deposit block and the agreement row.
        if (item.getType() == 18) handleDepositStage(helper, item);
        else {
            helper.getView(R.id.dingjin_linear).setVisibility(View.GONE);
            helper.getView(R.id.yushouxieyi_rela).setVisibility(View.GONE);
        }
    }

    private void handleDiscount(BaseViewHolder helper, SureOrdersModel item) {
        // All discount rows and their dividers are hidden first, so rows recycled from another
        // item show only the types present in this list. A null or empty list leaves everything
        // hidden. Types outside 1 to 6 are ignored, and a repeated type rebinds the same views, so
        // the later entry wins.
        List<Discont> discountListList = item.getDiscountListList();
        helper.getView(R.id.layout_red).setVisibility(View.GONE);
        helper.getView(R.id.view_line_red).setVisibility(View.GONE);
        helper.getView(R.id.layout_point).setVisibility(View.GONE);
        helper.getView(R.id.view_point_line).setVisibility(View.GONE);
        helper.getView(R.id.layout_shop_coupons).setVisibility(View.GONE);
        helper.getView(R.id.layout_coupons).setVisibility(View.GONE);
        helper.getView(R.id.layout_maobi).setVisibility(View.GONE);
        helper.getView(R.id.layout_give_ticket).setVisibility(View.GONE);
        if (discountListList == null || discountListList.isEmpty()) return;
        for (Discont discont : discountListList) {
            switch (discont.getType()) {
                case 1: { //红包
                    handleRedMoneyData(helper, item, discont);
                    break;
                }
                case 2: { //优惠券
                    handleCoupons(helper, item, discont);
                    break;
                }
                case 3: { //店铺券
                    handleShopCoupon(helper, item, discont);
                    break;
                }
                case 4: { //赠优惠券
                    handleGiveTickets(helper, item, discont);
                    break;
                }
                case 5: {
                    //积分
                    handleGivePoint(helper, item, discont);
                    break;
                }
                case 6: { //猫币
                    handleMaobi(helper, item, discont);
                    break;
                }
            }
        }
    }

    private void handleDepositStage(BaseViewHolder helper, SureOrdersModel item) {
        LinearLayout dingjin_linear = (LinearLayout) helper.getView(R.id.dingjin_linear);
        TextView dingjinjieduantitle = (TextView) helper.getView(R.id.dingjinjieduantitle);
        TextView dingjinjieduan = (TextView) helper.getView(R.id.dingjinjieduan);

        TextView weikuanjieduantitle = (TextView) helper.getView(R.id.weikuanjieduantitle);
        TextView weikuanjieduan = (TextView) helper.getView(R.id.weikuanjieduan);
        // The first two stages fill the two title/content pairs. With a null list or fewer than
        // two stages, the block's visibility is left unchanged and the texts are not set.
        List<OrdersDepositPro> depositStage = item.getDepositStage();
        if (depositStage != null && depositStage.size() >= 2) {
            dingjin_linear.setVisibility(View.VISIBLE);
            dingjinjieduantitle.setText(depositStage.get(0).getStageTitle());
            dingjinjieduan.setText(StringUtils.getTextFromHtml(depositStage.get(0).getStageContent()));
            CommonUtils.setTextFonts(dingjinjieduan, activity);

            weikuanjieduantitle.setText(depositStage.get(1).getStageTitle());
            weikuanjieduan.setText(StringUtils.getTextFromHtml(depositStage.get(1).getStageContent()));
            CommonUtils.setTextFonts(weikuanjieduan, activity);
        }

        RelativeLayout yushouxieyi_rela = (RelativeLayout) helper.getView(R.id.yushouxieyi_rela);
        ImageView iv_yushouxieyi = (ImageView) helper.getView(R.id.iv_yushouxieyi);
        iv_yushouxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.launchActivity(activity, item.getProtocol().getStageContent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView tv_yushouxieyi = (TextView) helper.getView(R.id.tv_yushouxieyi);
        // The agreement row is shown only when the item has a protocol and the order was not
        // opened from "deposit_pay_other"; otherwise this method leaves its visibility as it is.
        if (item.getProtocol() != null) {
            // 预售代付创建的订单不展示预售协议
            if (!"deposit_pay_other".equals(from)) {
                yushouxieyi_rela.setVisibility(View.VISIBLE);
                tv_yushouxieyi.setText(item.getProtocol().getStageTitle());
            }
        }

        ImageView switch_default_fingerprint = (ImageView) helper.getView(R.id.switch_default_fingerprint);
        // The image is set from the state the switch is about to enter, then the flag is flipped:
        // false shows switch_on and becomes true. The flag is a single adapter field, so every
        // row's switch toggles the same value.
        switch_default_fingerprint.setOnClickListener((View v) -> {
            switch_default_fingerprint.setImageResource(!isAgreeYushou ? R.mipmap.switch_on : R.mipmap.switch_off);
            isAgreeYushou = !isAgreeYushou;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reports the deposit agreement switch state shared by all rows; it starts as false.
     */
    public boolean isAgreeYushou() {
        return isAgreeYushou;
    }

    /**
     * 设置购买须知
     */
    private void setBuyKnow(BaseViewHolder helper, SureOrdersModel item) {
        TextView purchase_note = helper.getView(R.id.purchase_note);
        if (isPoint(item)) {
            purchase_note.setText(R.string.exchange_know);
        }
        purchase_note.setOnClickListener((View v) -> {
            String url = isPoint(item) ? "https://h5.shop.example/html/xieyi/jifenxieyi.html" : "https://h5.shop.example/html/xieyi/goumaixieyi.html";
            CommonWebViewActivity.launchActivity(activity, url);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 是否是积分兑换
     */
    private boolean isPoint(SureOrdersModel item) {
        // A null costPoint or a value of 0 means a normal purchase; any other value, including
        // negatives, counts as a point exchange.
        Integer costPoint = item.getCostPoint();
        return costPoint == null ? false : costPoint != 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps only the most recently created holder; getHolder returns null until the first
        // holder is created.
        holder = super.onCreateViewHolder(parent, viewType);
        return holder;
    }

    public BaseViewHolder getHolder() {
        return holder;
    }
}
