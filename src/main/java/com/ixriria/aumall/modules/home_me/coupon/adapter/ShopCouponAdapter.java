/*
 * Binds coupon rows in a RecyclerView and runs the dialogs that act on one coupon: giving it to
 * chosen users, a share flow that takes a count and an optional number of people, recalling a
 * gift, opening details, and using it. The constructor's type picks which action block every row
 * shows, and every bind re-attaches click listeners that capture the current item. Giving runs in
 * a fixed order: the give button clears addedUserId, showGiveDialog points layoutInitAdd,
 * layoutAdded and flowLayout at the new sheet, and showAddReceiverDialog then fills addedUserId
 * and draws receiver chips into those views. Requests that pass validation go to
 * ShopCouponPresenter with the coupon's account id and counts, and for the share flow the
 * still-open sheet as well.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_found.new_find.view.ExpandableFlowLayout;
import com.ixriria.aumall.modules.home_me.coupon.ShopCouponDetailActivity;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiver;
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponPresenter;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.BottomMenuDialog;
import com.ixriria.aumall.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter's context must be an AppCompatActivity: the menu and recall dialogs cast mContext to
 * Activity and AppCompatActivity, and any other context fails with ClassCastException on tap.
 */
public class ShopCouponAdapter extends BaseQuickAdapter<ShopCouponModel, BaseViewHolder> {
    /**
     * Initial add prompt of the currently open give sheet; assigned in showGiveDialog and read by
     * the receiver dialog's confirm button, so it is null until a give sheet has been shown.
     */
    private RelativeLayout layoutInitAdd;
    /**
     * Chip area of the open give sheet, shown in place of layoutInitAdd once at least one receiver
     * is confirmed; same lifetime as layoutInitAdd.
     */
    private RelativeLayout layoutAdded;
    /**
     * Chosen receivers, user id to username, shared by the give sheet and its receiver dialogs.
     * Keys hold each user once; the give button empties it, the receiver dialog adds and removes
     * entries, and the give sheet's submit sends its keys.
     */
    HashMap<Integer, String> addedUserId = new HashMap<>();
    /**
     * Receiver chips of the open give sheet, rebuilt from addedUserId each time the receiver
     * dialog is confirmed.
     */
    ExpandableFlowLayout flowLayout;
    /**
     * Fixed per adapter: 0 shows the unused block, 1 the used block, 2 the sent block; any other
     * value makes none of them visible here.
     */
    private int type;
    /**
     * Takes every network action: recall, the give and share requests, and user lookup by code.
     */
    private ShopCouponPresenter shopCouponPresenter;

    /**
     * Every row inflates item_shop_coupon; type and presenter stay fixed for the adapter's life.
     */
    public ShopCouponAdapter(List<ShopCouponModel> data, int type, ShopCouponPresenter shopCouponPresenter) {
        super(R.layout.item_shop_coupon, data);
        this.type = type;
        this.shopCouponPresenter = shopCouponPresenter;
    }

    /**
     * Fills the coupon face that all modes share, then hands the mode-specific block and the
     * listeners to setButton.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopCouponModel item) {
        TextView moneyFlag = helper.getView(R.id.text_money_flag);//金额前面￥符号
        TextView couponMoney = helper.getView(R.id.text_coupon_money);
        TextView useCon = helper.getView(R.id.text_money_user_norm);
        TextView activityName = helper.getView(R.id.text_coupon_name);
        TextView tvtip = helper.getView(R.id.text_scope);
        TextView tvvalidaty = helper.getView(R.id.text_coupon_time);
        TextView tvgive = helper.getView(R.id.text_give_other);//赠送他人


        activityName.setText(item.getActivityName());
        tvtip.setText(item.getTitle());
        moneyFlag.setVisibility(View.VISIBLE);
        // Sizes are set in sp here, overriding the layout, and the same values are repeated in
        // both dialogs so the amount looks alike there.
        moneyFlag.setText("¥");
        moneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.f);
        couponMoney.setText(item.getCouponMoney());
        couponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37.f);
        // The custom font is applied to the amount in the row and in the give sheet, but not in
        // the share sheet.
        CommonUtils.setTextFonts(couponMoney, mContext, null);
        useCon.setText(item.getUsedCon());
        setButton(helper, item);
    }

    /**
     * Shows the block for the adapter's type and wires this row's buttons. Since type never
     * changes, a recycled row always shows the same block; only the per-item toggles inside a
     * block set both VISIBLE and GONE, so they stay correct when a row is reused.
     */
    private void setButton(@NonNull BaseViewHolder helper, ShopCouponModel item) {
        LinearLayout layoutUnUse = helper.getView(R.id.layout_un_use);
        TextView tvGiveOther = helper.getView(R.id.text_give_other);
        TextView tvUseNow = helper.getView(R.id.text_go_used);
        LinearLayout layoutHasSent = helper.getView(R.id.layout_has_send);
        TextView tvCheckSpec = helper.getView(R.id.check_spec);
        TextView tvCancelGive = helper.getView(R.id.cancel_action);
        TextView tvGetAll = helper.getView(R.id.getall);

        LinearLayout layoutHasUsed = helper.getView(R.id.layout_has_used);
        TextView tvHasUsed = helper.getView(R.id.tv_has_used);

        TextView tvEveryone = helper.getView(R.id.tv_everyone);

        TextView couponBuyway = helper.getView(R.id.text_coupon_buyway);//优惠券获取来源
        TextView couponAmount = helper.getView(R.id.remain_num);

        switch (type) {
            case 0:
                layoutUnUse.setVisibility(View.VISIBLE);
                // Give is offered only when presentation is 1, and use-now only when isUsed is 0.
                tvGiveOther.setVisibility(item.getPresentation() == 1 ? View.VISIBLE : View.GONE);
                tvUseNow.setVisibility(item.getIsUsed() == 0 ? View.VISIBLE : View.GONE);
                couponBuyway.setText(item.getSource());
                // Count with an x prefix, e.g. nums 3 shows x3.
                couponAmount.setText("x" + item.getNums());
                break;
            case 1:
                layoutHasUsed.setVisibility(View.VISIBLE);
                tvHasUsed.setVisibility(View.VISIBLE);
                couponBuyway.setText(item.getSource());
                couponAmount.setText("x" + item.getNums());
                break;
            case 2:
                layoutHasSent.setVisibility(View.VISIBLE);
                tvCheckSpec.setVisibility(View.VISIBLE);
                // Status 2 shows the get-all control instead of cancel-give; every other status
                // shows cancel-give.
                if (item.getTicketSendAndDrawStatus() == 2) {
                    tvGetAll.setVisibility(View.VISIBLE);
                    tvCancelGive.setVisibility(View.GONE);
                } else {
                    tvGetAll.setVisibility(View.GONE);
                    tvCancelGive.setVisibility(View.VISIBLE);
                }
                tvEveryone.setVisibility(View.VISIBLE);
                tvEveryone.setText(item.getDrawTicketDetailStr());
                // Renders 共计 followed by the draw count and 人 in red, e.g. drawNum 5 gives 共计 and
                // a red 5人.
                couponBuyway.setText(Html.fromHtml("共计" + "<font color=#ff0000>" + item.getDrawNum() + "人"));
                // Undrawn tickets left, e.g. 4 shows 剩余4张.
                couponAmount.setText("剩余" + item.getNotDrawNums() + "张");
                break;
        }

        // Listeners are replaced on every bind, so each one captures the item of the row as
        // currently bound.
        tvGiveOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts each give from an empty receiver set, so receivers picked for a previous
                // coupon are not sent with this one.
                addedUserId.clear();
                List<String> menus = new ArrayList<>();
                menus.add(mContext.getString(R.string.send_shop_coupon));
                menus.add(mContext.getString(R.string.weixin_shop_coupon));
                // Menu entry 0 opens the give sheet and entry 1 the share sheet. The position
                // handed on is the menu index, not the row position, so showGiveDialog always gets
                // 0 and showShareWeiXinCoupon always gets 1.
                BottomMenuDialog.show((Activity) mContext, menus, (adapter, view, position) -> {
                    if (position == 0) {
                        showGiveDialog(item, position);
                    } else if (position == 1) {
                        showShareWeiXinCoupon(item, position);
                    }
                });
                // Each click handler reports the tapped view to Sensors Data after running its
                // action.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvCheckSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is keyed by the shopping account id turned into a string.
                ShopCouponDetailActivity.launchActivity(mContext, item.getShoppingAccountId() + "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvCancelGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before recalling a gift.
                CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_living, (dialogx, rootView) -> {
                    final TextView txtDialogTitle = (TextView) rootView.findViewById(R.id.txt_dialog_title);
                    txtDialogTitle.setText(mContext.getResources().getString(R.string.confirm_cancel_give_away));

                    final TextView leftBtn = (TextView) rootView.findViewById(R.id.living_over);
                    leftBtn.setText(mContext.getResources().getString(R.string.cancel));
                    leftBtn.setOnClickListener(v12 -> {
                        // Cancel only closes the dialog.
                        dialogx.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                    });

                    final TextView rightBtn = (TextView) rootView.findViewById(R.id.living_pause);
                    rightBtn.setText(mContext.getResources().getString(R.string.confirm));
                    rightBtn.setOnClickListener(v12 -> {
                        // Confirm closes the dialog first, then asks the presenter to recall the
                        // gift for this account id.
                        dialogx.doDismiss();
                        shopCouponPresenter.recycleShareShoppingAccount(item.getShoppingAccountId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                    });

                    View dismiss = rootView.findViewById(R.id.image_dismiss);
                    // With the close icon hidden, the two buttons are the only on-screen controls
                    // of the dialog.
                    dismiss.setVisibility(View.GONE);
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvUseNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty jump URL wins and opens in the web view; otherwise, including null
                // or empty, the brand home page is opened with the shopCoupon value.
                if (!TextUtils.isEmpty(item.getJumpUrl())) {
                    CommonWebViewActivity.launchActivity(mContext, item.getJumpUrl());
                } else {
                    //使用“现在使用“规则直接跳品牌首页了
                    GoodsSkipModel skipModel = new GoodsSkipModel.Builder("brandHome").value("shopCoupon").build();
                    ActivitySkipUtils.gotoActivity(mContext, skipModel);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the share sheet for one coupon: the same coupon face as the row, a total-count field,
     * and a per-person section shown only while the multiple option is checked. Nothing is read
     * from the fields until the confirm button runs submitDataShareWeiXin, which looks them up
     * again in contentView.
     */
    private void showShareWeiXinCoupon(ShopCouponModel item, int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomDialog_aolekang);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_shopcoupon_weixin, null);
        ((TextView) contentView.findViewById(R.id.text_coupon_name)).setText(item.getActivityName());
        TextView tvScope = contentView.findViewById(R.id.text_scope);
        TextView tvCouponTime = contentView.findViewById(R.id.text_coupon_time);

        TextView couponAmount = contentView.findViewById(R.id.text_coupon_num);//可赠送数量
        // %d needs an integer count, e.g. nums 5 shows 可赠送5张.
        couponAmount.setText(String.format("可赠送%d张", item.getNums()));

        TextView useCon = contentView.findViewById(R.id.text_money_user_norm);
        useCon.setText(item.getUsedCon());

        TextView moneyFlag = contentView.findViewById(R.id.text_money_flag);//金额前面￥符号
        TextView couponMoney = contentView.findViewById(R.id.text_coupon_money);
        moneyFlag.setVisibility(View.VISIBLE);
        moneyFlag.setText("¥");
        moneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.f);
        couponMoney.setText(item.getCouponMoney() + "");
        couponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37.f);

        TextView sureButton = contentView.findViewById(R.id.sure_button);

        EditText editInputNum = contentView.findViewById(R.id.edit_input_num);
        // Both input fields are drawn on a hardware layer.
        editInputNum.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        EditText editAverageNum = contentView.findViewById(R.id.edit_average_num);
        editAverageNum.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        RadioButton btnMultiple = contentView.findViewById(R.id.multiple);
        // Shows the per-person section only while the multiple option is checked; its value is
        // read in submitDataShareWeiXin only in that state.
        btnMultiple.setOnCheckedChangeListener((buttonView, isChecked) -> {
            contentView.findViewById(R.id.multi_people_layout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        sureButton.setOnClickListener(v -> {
            // The sheet is not closed here; it is passed on to the presenter along with the
            // counts.
            submitDataShareWeiXin(contentView, bottomSheetDialog, item, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomSheetDialog.show();
    }

    /**
     * 提交数据至接口的逻辑
     *
     * @param contentView
     * @param bottomSheetDialog
     */
    private void submitDataShareWeiXin(View contentView, Dialog bottomSheetDialog, ShopCouponModel item, int position) {
        // Validates the share input and, if it passes, hands the request to the presenter without
        // closing the sheet. The total must be from 1 to nums; with the multiple option checked
        // the per-person count must be at least 1 and the product of the two must not exceed nums.
        // Each failure shows a toast and returns early, and the two tip views mark which limit was
        // exceeded.
        EditText editInputNum = contentView.findViewById(R.id.edit_input_num);
        EditText editAverageNum = contentView.findViewById(R.id.edit_average_num);
        String input = editInputNum.getText().toString();
        // Stays 1 when the multiple option is off, so a single-person share sends 1 as the people
        // count.
        Integer multiplePeople = 1;
        // Empty text, or text that does not parse as an int such as an eleven-digit entry, falls
        // back to 0.
        Integer allCount;
        try {
            allCount = TextUtils.isEmpty(input) ? 0 : Integer.valueOf(input);
        } catch (NumberFormatException e) {
            allCount = 0;
        }
        // Zero and negatives, e.g. 0 or -3, are rejected with the same message as empty input.
        if (allCount <= 0) {
            ToastUtils.showMsg(mContext.getString(R.string.number_not_null));
            return;
        }
        // A total above the available count, e.g. nums 5 and input 6, shows the people-count tip
        // and stops.
        if (allCount > item.getNums()) {
            ToastUtils.showMsg(mContext.getString(R.string.coupon_not_enough));
            contentView.findViewById(R.id.people_count_tips).setVisibility(View.VISIBLE);
            return;
        }
        // Hides a tip left over from an earlier failed attempt.
        contentView.findViewById(R.id.people_count_tips).setVisibility(View.GONE);
        RadioButton btnMultiple = contentView.findViewById(R.id.multiple);
        if (btnMultiple.isChecked()) {
            String averageInput = editAverageNum.getText().toString();
            try {
                // Same parsing as the total: empty or non-numeric text becomes 0 and is rejected
                // below.
                multiplePeople = TextUtils.isEmpty(averageInput) ? 0 : Integer.valueOf(averageInput);
            } catch (NumberFormatException e) {
                multiplePeople = 0;
            }

            if (multiplePeople <= 0) {
                ToastUtils.showMsg(mContext.getString(R.string.number_not_null));
                return;
            }
            //只有当有多人赠送时才对总量和多人的均分数量比较
            if (multiplePeople * allCount > item.getNums()) {
                ToastUtils.showMsg(mContext.getString(R.string.coupon_not_enough));
                contentView.findViewById(R.id.average_count_tips).setVisibility(View.VISIBLE);
                return;
            } else {
                contentView.findViewById(R.id.average_count_tips).setVisibility(View.GONE);
            }
        }
        // Arguments in order: menu position, account id, people count (1 unless multiple), total
        // count, and the still-open sheet.
        shopCouponPresenter.getIsHavePassword(position, item.getShoppingAccountId(), multiplePeople, allCount, bottomSheetDialog);
    }

    /**
     * Builds the give sheet and makes it the target of later receiver dialogs by storing its
     * prompt, chip area and flow layout in the adapter's fields. Opening a new sheet replaces
     * those references, so only the most recently opened give sheet is updated.
     */
    private void showGiveDialog(ShopCouponModel item, int position) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(mContext, R.style.BottomDialog_aolekang);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_shop_coupon, null);
        TextView moneyFlag = contentView.findViewById(R.id.text_money_flag);//金额前面￥符号
        TextView couponMoney = contentView.findViewById(R.id.text_coupon_money);
        moneyFlag.setVisibility(View.VISIBLE);
        moneyFlag.setText("¥");
        moneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.f);
        // Amount is bound and styled the same way as in convert.
        couponMoney.setText(item.getCouponMoney());
        couponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37.f);
        CommonUtils.setTextFonts(couponMoney, mContext, null);

        TextView tvaddition = contentView.findViewById(R.id.text_money_user_norm);
        tvaddition.setText(item.getUsedCon());
        TextView activityName = contentView.findViewById(R.id.text_coupon_name);
        activityName.setText(item.getActivityName());
        TextView couponAmount = contentView.findViewById(R.id.text_coupon_num);//可赠送数量
        // Same count text as in the share sheet, e.g. 可赠送5张.
        couponAmount.setText(String.format("可赠送%d张", item.getNums()));

        final TextView tvSubmit = contentView.findViewById(R.id.sure_button);
        EditText editInputNum = contentView.findViewById(R.id.edit_input_num);
        TextView addReceive = contentView.findViewById(R.id.text_add_receive);

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receiver ids come from addedUserId's keys in HashMap order, which need not be
                // the order users were added.
                List<Integer> userId = new ArrayList<>();
                for (Integer key : addedUserId.keySet()) {
                    userId.add(key);
                }
                // An empty count is rejected here. Non-numeric or out-of-range text is rejected
                // below, before the sheet is closed.
                if (TextUtils.isEmpty(editInputNum.getText().toString())) {
                    ToastUtils.showMsg("每人赠送数量不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Text such as 12a, or a number beyond int range, lands in the catch and reuses
                // the not-enough message.
                Integer giveNum;
                try {
                    giveNum = Integer.valueOf(editInputNum.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showMsg(mContext.getString(R.string.coupon_not_enough));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The sheet closes only after parsing succeeds, so bad input leaves it open for
                // correction.
                sheetDialog.dismiss();
                // Sends the account id as a string, the entered count, an empty string, the
                // receiver ids and the menu position.
                shopCouponPresenter.getpresentShoppingAccountTitle(item.getShoppingAccountId() + "", giveNum, "", userId, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The text link, the chip-area icon and the initial icon all open the same receiver
        // dialog.
        layoutInitAdd = contentView.findViewById(R.id.layout_init_add);
        addReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddReceiverDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        layoutAdded = contentView.findViewById(R.id.layout_added);
        ImageView ivAddFlow = contentView.findViewById(R.id.iv_add_receive_flow);
        ivAddFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddReceiverDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView ivAdd = contentView.findViewById(R.id.iv_add_receive);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddReceiverDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Stored for the receiver dialog's confirm button, which redraws the chips here.
        flowLayout = contentView.findViewById(R.id.flow_layout);

        sheetDialog.setContentView(contentView);
        sheetDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        sheetDialog.show();
    }

    /**
     * 添加接收人弹框
     */
    private void showAddReceiverDialog() {
        // Builds the receiver picker. A six-character code, or a search action, looks a user up
        // through the presenter; tapping the result row toggles that user in both rlList, shown in
        // the list below, and addedUserId. Confirming closes the picker and rebuilds the give
        // sheet's chips from addedUserId.
        final BottomSheetDialog sheetDialog2 = new BottomSheetDialog(mContext, R.style.BottomDialog_aolekang);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_shopcoupon_receiver, null);

        Button sure = contentView.findViewById(R.id.btn_sure);

        EditText search = contentView.findViewById(R.id.et_search);
        ImageView delete = contentView.findViewById(R.id.ib_searchtext_delete);
        RelativeLayout resultLayout = contentView.findViewById(R.id.result_layout);
        CircleImageView ivheadImage = contentView.findViewById(R.id.headImage);
        TextView name = contentView.findViewById(R.id.name);
        TextView viptype = contentView.findViewById(R.id.viptype);
        CheckBox checkBox = contentView.findViewById(R.id.checkbox);
        RelativeLayout tipsLayout = contentView.findViewById(R.id.tips_layout);
        TextView tips = contentView.findViewById(R.id.tips);

        RecyclerView recyclerView = contentView.findViewById(R.id.rl_select_shop);
        // Holds selections made in this opening only; it starts empty each time, so its size can
        // be below addedUserId's when receivers were kept from an earlier opening.
        List<ShopCouponReceiver> rlList = new ArrayList<>();
        CouponSelectAdapter couponSelectAdapter = new CouponSelectAdapter(rlList);
        // Tapping a listed entry drops it from the list and from addedUserId; the sheet expands
        // while any entry remains and collapses when the list is empty.
        couponSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopCouponReceiver removeItem = rlList.get(position);
            rlList.remove(removeItem);
            couponSelectAdapter.notifyDataSetChanged();
            if (couponSelectAdapter.getData().size() > 0) {
                sheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                sheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            // Button shows this opening's count, e.g. two picks give 确定（已选2）.
            sure.setText("确定（已选" + rlList.size() + "）");
            addedUserId.remove(removeItem.getId());
        });
        recyclerView.setAdapter(couponSelectAdapter);

        sure.setOnClickListener(v -> {
            // Closes first, then redraws the give sheet from addedUserId, which also holds
            // receivers kept from earlier openings.
            sheetDialog2.dismiss();
            // With nothing selected, the give dialog drops any chips and shows its initial add
            // prompt.
            if (addedUserId.size() > 0) {
                layoutInitAdd.setVisibility(View.GONE);
                layoutAdded.setVisibility(View.VISIBLE);
                // Clearing first keeps chips from being duplicated when the picker is confirmed
                // again.
                flowLayout.removeAllViews();
                for (Iterator<Integer> iterator = addedUserId.keySet().iterator(); iterator.hasNext(); ) {
                    Integer userId = iterator.next();
                    // One chip per receiver, inflated without a parent and added to the flow
                    // layout below.
                    RelativeLayout receiverLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_shop_coupon_receiver, null);
                    TextView receiverName = receiverLayout.findViewById(R.id.name);
                    // tapping a receiver removes it from the selection
                    receiverName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addedUserId.remove(userId);
                            // The chip leaves the give sheet at once, without waiting for another
                            // confirm.
                            flowLayout.removeView((View) v.getParent());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    // Chip text is the username stored as the map value.
                    receiverName.setText(addedUserId.get(userId));
                    flowLayout.addView(receiverLayout);
                }
                flowLayout.setVisibility(View.VISIBLE);
            } else {
                flowLayout.removeAllViews();
                layoutAdded.setVisibility(View.GONE);
                layoutInitAdd.setVisibility(View.VISIBLE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while there is text.
                if (s.length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else delete.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters triggers a lookup and hides the keyboard, e.g. on typing
                // the sixth character of a code; five or seven do not. Each edit that lands on six
                // characters starts a new lookup.
                if (search.getText().toString().length() == 6) {
                    CommonUtils.hideKeyboard(search);
                    shopCouponPresenter.getUserInformationByCode(search.getText().toString(), new ShopCouponPresenter.UserInfo() {
                        @Override
                        public void getUserInfoSuccess(BaseModel<ShopCouponReceiver> model) {
                            ShopCouponReceiver shopCouponReceiver = model.getData();
                            // A success with no data leaves the earlier result and tips as they
                            // were.
                            if (shopCouponReceiver != null) {
                                // The result row is reused for each lookup: the checkbox is reset
                                // and its click listener replaced so it refers to the newly found
                                // user.
                                checkBox.setChecked(false);
                                resultLayout.setVisibility(View.VISIBLE);
                                tipsLayout.setVisibility(View.GONE);
                                // A processing-style query is appended to the head image URL
                                // before loading.
                                ImageLoader.displayHeadImage(mContext, shopCouponReceiver.getHeadIco() + "?x-oss-process=style/face-middle", ivheadImage);
                                name.setText(shopCouponReceiver.getUsername() + "(" + shopCouponReceiver.getCode() + ")");
                                viptype.setText(shopCouponReceiver.getMemberTypeStr());

                                resultLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (checkBox.isChecked()) {
                                            checkBox.setChecked(false);
                                            // remove and contains go by whatever equality
                                            // ShopCouponReceiver defines.
                                            rlList.remove(shopCouponReceiver);
                                        } else {
                                            checkBox.setChecked(true);
                                            // The contains check keeps the same receiver from
                                            // being listed twice.
                                            if (!rlList.contains(shopCouponReceiver)) {
                                                rlList.add(shopCouponReceiver);
                                            }
                                        }
                                        couponSelectAdapter.notifyDataSetChanged();
                                        if (couponSelectAdapter.getData().size() > 0) {
                                            sheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                        } else {
                                            sheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        }
                                        sure.setText("确定（已选" + rlList.size() + "）");
                                        // Only the toggled receiver is put into or taken out of
                                        // addedUserId, so receivers kept from an earlier opening
                                        // stay.
                                        if (checkBox.isChecked()) {
                                            addedUserId.put(shopCouponReceiver.getId(), shopCouponReceiver.getUsername());
                                        } else {
                                            addedUserId.remove(shopCouponReceiver.getId());
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                        }

                        @Override
                        public void getUserInfoError(BaseModel<ShopCouponReceiver> model) {
                            // A failed lookup hides the result row and shows the server's message.
                            resultLayout.setVisibility(View.GONE);
                            tipsLayout.setVisibility(View.VISIBLE);
                            tips.setText(model.getMsg());
                        }
                    });
                }
                // Emptied text, for example after the clear icon, hides the result and shows the
                // prompt.
                if (search.getText().toString().length() == 0) {
                    resultLayout.setVisibility(View.GONE);
                    tipsLayout.setVisibility(View.VISIBLE);
                    tips.setText("输入并查询用户");
                }
            }
        });
        // Search on the keyboard or an Enter key looks up whatever text is present, of any length.
        // Empty text is consumed with no lookup; otherwise false is returned so the default editor
        // handling still runs.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (TextUtils.isEmpty(search.getText().toString())) {

                    return true;
                }
                shopCouponPresenter.getUserInformationByCode(search.getText().toString(), new ShopCouponPresenter.UserInfo() {
                    @Override
                    public void getUserInfoSuccess(BaseModel<ShopCouponReceiver> model) {
                        // Same handling as the six-character path, except that the name ends with
                        // a full-width closing bracket.
                        ShopCouponReceiver data = model.getData();
                        if (data != null) {
                            checkBox.setChecked(false);
                            resultLayout.setVisibility(View.VISIBLE);
                            tipsLayout.setVisibility(View.GONE);
                            ImageLoader.displayHeadImage(mContext, data.getHeadIco() + "?x-oss-process=style/face-middle", ivheadImage);
                            name.setText(data.getUsername() + "(" + data.getCode() + "）");
                            viptype.setText(data.getMemberTypeStr());
                            resultLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (checkBox.isChecked()) {
                                        checkBox.setChecked(false);
                                        rlList.remove(data);
                                    } else {
                                        checkBox.setChecked(true);
                                        if (!rlList.contains(data)) {
                                            rlList.add(data);
                                        }
                                    }
                                    couponSelectAdapter.notifyDataSetChanged();
                                    if (couponSelectAdapter.getData().size() > 0) {
                                        sheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                    } else {
                                        sheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                                    }
                                    sure.setText("确定（已选" + rlList.size() + "）");
                                    // Same in-place update of addedUserId as in the
                                    // six-character lookup path.
                                    if (checkBox.isChecked()) {
                                        addedUserId.put(data.getId(), data.getUsername());
                                    } else {
                                        addedUserId.remove(data.getId());
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }

                    @Override
                    public void getUserInfoError(BaseModel<ShopCouponReceiver> model) {
                        resultLayout.setVisibility(View.GONE);
                        tipsLayout.setVisibility(View.VISIBLE);
                        tips.setText(model.getMsg());
                    }
                });
            }
            return false;
        });

        // Setting empty text fires the watcher, which also puts the prompt back into the tip text.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLayout.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.VISIBLE);
                search.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sheetDialog2.setContentView(contentView);
        sheetDialog2.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        KeyboardUtils.registerSoftInputChangedListener(sheetDialog2.getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
            }
        });
        sheetDialog2.show();
    }
}
