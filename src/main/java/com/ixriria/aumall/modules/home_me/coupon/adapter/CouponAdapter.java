/*
 * Binds each CouponCenterModel into a coupon row and drives the dialogs that open from that row.
 * convert calls a fixed series of helpers, each setting one part of the row. Later helpers such as
 * dealWithStatus can override what earlier ones set, and rows are reused, so each bind has to
 * reset whatever an earlier model left on the row. Row buttons pass their work to the
 * CouponPresenter. Giving to others opens a give dialog, which opens a receiver picker. The two
 * share addedUserId and the layoutInitAdd, layoutAdded and flowLayout fields, so a picker writes
 * its result into the give dialog opened last. Sharing to WeChat opens a separate dialog whose
 * number inputs are checked before the presenter is called.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_found.new_find.view.ExpandableFlowLayout;
import com.ixriria.aumall.modules.home_me.coupon.CouponDetailActivity;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiver;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.BottomMenuDialog;
import com.ixriria.aumall.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are inflated from R.layout.item_coupon. mContext is cast to Activity for the bottom menu
 * and to AppCompatActivity for the cancel-gift dialog, so the adapter must be created with such a
 * context.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponCenterModel, BaseViewHolder> {
    /**
     * Receives every action taken on a row or in a dialog. It also runs the lookup by code that
     * fills the receiver picker.
     */
    private CouponPresenter presenter;
    /**
     * Set from selectType in the constructor. In this adapter only handleLayoutVisibility reads
     * it, and only the value 0 has an effect there.
     */
    private int page;
    /**
     * Views of the give dialog opened last: the empty add state and the added-receivers state.
     * showGiveDialog assigns them and the picker's confirm button switches between them, so they
     * stay null until a give dialog has been shown.
     */
    private RelativeLayout layoutInitAdd, layoutAdded;
    /**
     * Receiver id to username for the give dialog. It is shared by every give and picker dialog
     * this adapter opens and is cleared when each new give dialog opens. Its keys are exactly
     * what the send button passes on.
     */
    HashMap<Integer, String> addedUserId = new HashMap<>();
    /**
     * Chip container of the give dialog opened last. It is rebuilt from addedUserId each time a
     * picker is confirmed.
     */
    ExpandableFlowLayout flowLayout;

    /**
     * data becomes the adapter's row list, and presenter is kept for every row and dialog action.
     */
    public CouponAdapter(List<CouponCenterModel> data, CouponPresenter presenter, int selectType) {
        super(R.layout.item_coupon, data);
        this.presenter = presenter;
        // Maps the caller's selectType onto page: 0 gives 0, 1 gives 2, 2 gives 3 and 3 gives 1.
        // Any other value leaves page at its int default of 0, so it behaves like selectType 0.
        switch (selectType) {
            case 0:
                page = 0;
                break;
            case 1:
                page = 2;
                break;
            case 2:
                page = 3;
                break;
            case 3:
                page = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every bind. Order matters: handlerRemainNums writes the normal count look before
     * dealWithStatus may gray or hide it. handleCouponType resets the amount's typeface before it
     * styles the amount, because a row last bound to a bold rule would otherwise stay bold.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponCenterModel item) {
        TextView textScope = helper.getView(R.id.text_scope);
        setTextScopeData(textScope, item);
        handleLayoutVisibility(helper, item);
        handleCheckSpec(helper, item);
        handlerRemainNums(helper, item);
        handleCouponType(helper, item);
        dealWithStatus(helper, item);
        setButtonLookGoods(helper, item);
        // 立即使用
        setUseButton(helper, item);
        // 优惠券名
        ((TextView) helper.getView(R.id.text_coupon_name)).setText(item.getName());
        // 优惠券使用条件
        TextView textMoneyUserNorm = helper.getView(R.id.text_money_user_norm);
        // A null or empty usage condition hides the row instead of leaving a blank line.
        if (!TextUtils.isEmpty(item.getUsedCon())) {
            textMoneyUserNorm.setVisibility(View.VISIBLE);
            textMoneyUserNorm.setText(item.getUsedCon());
        } else {
            textMoneyUserNorm.setVisibility(View.GONE);
        }
        //  优惠券使用时间
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        // When start and end are both non-empty, each is passed through TimeUtils.getLocalTime
        // with the yyyy.MM.dd HH:mm:ss pattern and the two are joined by a hyphen. If either is
        // missing, the model's expire time text is shown as it is.
        TextView textTime = helper.getView(R.id.text_coupon_time);
        //  使用日期
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            textTime.setText(TimeUtils.getLocalTime(startTime, "yyyy.MM.dd HH:mm:ss") + "-" + TimeUtils.getLocalTime(endTime, "yyyy.MM.dd HH:mm:ss"));
        } else {
            textTime.setText(item.getExpireTime());
        }

        //  立即使用
        helper.getView(R.id.text_go_used).setOnClickListener(v -> {
            // Rule 6 coupons go straight to useGoodsCoupon with the ticketExtraId. Every other
            // rule, including a null one, goes to getCanUseMsgHint with the whole model. Calling
            // equals on Integer.valueOf(6) compares the rule without unboxing it, so a null rule
            // just fails the test.
            if (Integer.valueOf(6).equals(item.getTicketRule())) {
                presenter.useGoodsCoupon(item.getTicketExtraId());
            } else {
                presenter.getCanUseMsgHint(item);
            }
        });
        //  送他人
        helper.getView(R.id.text_give_other).setOnClickListener(v -> {
            // The two entries are added in this order and the position checks below rely on it:
            // position 0 opens the give dialog and position 1 the WeChat share dialog.
            List<String> list = new ArrayList<>();
            list.add(mContext.getString(R.string.send_coupon));
            list.add(mContext.getString(R.string.weixin_coupon));
            BottomMenuDialog.show((Activity) mContext, list, (adapter, view, position) -> {
                if (position == 0) {
                    showGiveDialog(item);
                } else if (position == 1) {
                    showShareWeiXinCoupon(item);
                }
            });
        });
    }

    //  处理优惠券类型
    private void handleCouponType(BaseViewHolder helper, CouponCenterModel item) {
        // Chooses the amount styling from ticketRule, with null treated as 0. Worked example: rule
        // 0 with amount 20 shows ¥ at 18sp and 20 at 37sp. Rule 1 swaps the roles of the two
        // views: amount 8 puts 8 at 37sp in the flag view and 折 at 18sp in the money view. Rule
        // values that match no branch leave both views' text and size as they were last set.
        TextView textMoneyFlag = helper.getView(R.id.text_money_flag);
        TextView textCouponMoney = helper.getView(R.id.text_coupon_money);
        textCouponMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        Integer ticketRule = item.getTicketRule();
        if (ticketRule == null) ticketRule = 0;
        //  充值卷 / 邀请券
        if (ticketRule == 2 || ticketRule == 3) {
            textMoneyFlag.setVisibility(View.GONE);
            textCouponMoney.setText(item.getCouponMoney() + "");
            textCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            // Rules 2 and 3 pass a bundled font path for the amount. Rules 0 and 1 call the same
            // helper with null.
            CommonUtils.setTextFonts(textCouponMoney, mContext, "fonts/FiraCode-Bold-5.ttf");
        }
        //  满减券
        if (ticketRule == 0) {
            textMoneyFlag.setVisibility(View.VISIBLE);
            textMoneyFlag.setText("¥");
            textMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            textCouponMoney.setText(item.getCouponMoney() + "");
            textCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(textCouponMoney, mContext, null);
        }
        //  折扣券
        if (ticketRule == 1) {
            textMoneyFlag.setVisibility(View.VISIBLE);
            textMoneyFlag.setText(item.getCouponMoney() + "");
            textMoneyFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            CommonUtils.setTextFonts(textMoneyFlag, mContext, null);

            textCouponMoney.setText("折");
            textCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        //  赠券
        if (ticketRule == 4 || ticketRule == 6) {
            textMoneyFlag.setVisibility(View.GONE);
            // Only this branch sets the amount view's visibility. The other branches do not touch
            // it.
            textCouponMoney.setVisibility(View.VISIBLE);
            textCouponMoney.setText(item.getCouponMoney() + "");
            textCouponMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    //  剩余优惠券张数
    private void handlerRemainNums(BaseViewHolder helper, CouponCenterModel item) {
        // Writes the normal count look; for example, nums 5 gives 剩余5张. dealWithStatus runs after
        // this and replaces it with the short gray form for statuses 1, 4 and 5. It also hides it
        // for status 2 when the give state is 2.
        TextView textRemainNum = helper.getView(R.id.remain_num);
        textRemainNum.setText(String.format("剩余%d张", item.getNums()));
        // The layout's look, which dealWithStatus may hide or gray on a row bound before.
        textRemainNum.setVisibility(View.VISIBLE);
        textRemainNum.setTextColor(mContext.getResources().getColor(R.color.color333));
        textRemainNum.setBackground(null);
    }

    //  查看详情
    private void handleCheckSpec(BaseViewHolder helper, CouponCenterModel item) {
        // The listener captures this bind's item, so a reused row opens the detail screen for the
        // model it was last bound to. The model goes into the bundle as a Serializable under the
        // key "model".
        View.OnClickListener onClickListener = v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", item);
            CouponDetailActivity.launchActivity(v.getContext(), CouponDetailActivity.class, bundle);
        };
        helper.getView(R.id.check_spec).setOnClickListener(onClickListener);
    }

    //  处理layout可见性
    private void handleLayoutVisibility(BaseViewHolder helper, CouponCenterModel item) {
        // Only page 0, which comes from selectType 0 or an unknown selectType, changes
        // layout_un_use here, and only to show it.
        if (page == 0) {
            helper.getView(R.id.layout_un_use).setVisibility(View.VISIBLE);
        }
    }

    //  处理状态
    private void dealWithStatus(BaseViewHolder helper, CouponCenterModel item) {
        //  使用状态
        Integer ticketStatus = item.getTicketStatus();
        // Each status passes its own left background, flag image and text colour resource to
        // setColorByStatus. Statuses 1, 4 and 5 also switch the count to the gray form. Status 2
        // shows the give-away row and then styles its cancel button from
        // getTicketSendAndDrawStatus. A status outside 0 to 5 changes nothing here.
        TextView textRemainNum = helper.getView(R.id.remain_num);
        // Only status 2 shows the give-away row; a recycled row hides it again.
        helper.getView(R.id.layout_has_used).setVisibility(View.GONE);
        // A null status leaves colours and badges as they were bound last time.
        if (ticketStatus != null) {
            switch (ticketStatus) {
                // Statuses 0 and 3 keep the normal background and gold text and differ only in the
                // flag. Status 0 passes a transparent colour resource where the others pass an
                // image.
                case 0:
                    setColorByStatus(helper, R.drawable.bottom_ticket_sure_orders, R.color.transparent,
                            R.color.color967E47);
                    break;
                case 1:
                    setColorByStatus(helper, R.drawable.bottom_ticket_sure_orders_block, R.mipmap.ysy_gray,
                            R.color.white);
                    helper.getView(R.id.layout_has_used).setVisibility(View.GONE);
                    grayNumber(item, textRemainNum);
                    break;
                case 2:
                    setColorByStatus(helper, R.drawable.bottom_ticket_sure_orders, R.mipmap.yzs_gray,
                            R.color.color967E47);
                    helper.getView(R.id.layout_has_used).setVisibility(View.VISIBLE);
                    TextView cancelAction = helper.getView(R.id.cancel_action);
                    //  赠券状态
                    int ticketSendAndDrawStatus = item.getTicketSendAndDrawStatus();
                    // Give state 0 shows the cancel button as inert. State 1 makes it a live
                    // cancel control. State 2 marks the gift as collected and grays the whole
                    // card. Each case sets the label, background and enabled flag itself, because
                    // the row may still carry another state's look.
                    switch (ticketSendAndDrawStatus) {
                        case 0:
                            // The layout's label and look, which 1 and 2 set on a row bound before.
                            cancelAction.setText(cancelAction.getResources().getString(R.string.cancel_give_away));
                            cancelAction.setBackground(null);
                            cancelAction.setEnabled(false);
                            cancelAction.setOnClickListener(null);
                            textRemainNum.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            cancelAction.setText(cancelAction.getResources().getString(R.string.cancel_give_away));
                            cancelAction.setBackground(
                                    cancelAction.getResources().getDrawable(R.drawable.coupon_now_used));
                            cancelAction.setEnabled(true);
                            // Tapping cancel opens a confirmation in a CustomDialog built on
                            // R.layout.dialog_living. Its two text buttons are relabelled cancel
                            // and confirm, and its dismiss image is hidden.
                            cancelAction.setOnClickListener(v -> {
                                CustomDialog.show(((AppCompatActivity) mContext), R.layout.dialog_living, (dialog, v1) -> {
                                    ((TextView) v1.findViewById(R.id.txt_dialog_title)).setText(mContext.getResources().getString(R.string.confirm_cancel_give_away));
                                    TextView text_cancel = v1.findViewById(R.id.living_over);
                                    text_cancel.setText(mContext.getResources().getString(R.string.cancel));
                                    text_cancel.setOnClickListener(v11 -> {
                                        dialog.doDismiss();
                                    });
                                    TextView text_confirm = v1.findViewById(R.id.living_pause);
                                    text_confirm.setText(mContext.getResources().getString(R.string.confirm));
                                    text_confirm.setOnClickListener(v12 -> {
                                        // The dialog closes before the request is sent.
                                        // recycleShareTicket gets the ticketExtraId as text plus a
                                        // callback. The callback sets the model to give state 2
                                        // and restyles this button in place, so a later bind of
                                        // the same model takes the state 2 path below and also
                                        // grays the card.
                                        dialog.doDismiss();
                                        presenter.recycleShareTicket(item.getTicketExtraId() + "", () -> {
                                            // 回调处理 修改UI 布局
                                            item.setTicketSendAndDrawStatus(2);
                                            cancelAction.setText(cancelAction.getResources().getString(R.string.draw_over));
                                            cancelAction.setBackground(cancelAction.getResources().getDrawable(R.drawable.coupon_lingqu_ed));
                                            cancelAction.setEnabled(false);
                                            ToastUtils.showMsg("撤销成功");
                                        });
                                    });
                                    v1.findViewById(R.id.image_dismiss).setVisibility(View.GONE);
                                });
                            });
                            textRemainNum.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            // Replaces the colours that the outer status 2 case set just above, so
                            // a fully collected gift looks like the gray statuses.
                            setColorByStatus(helper, R.drawable.bottom_ticket_sure_orders_block, R.mipmap.ywc_grays,
                                    R.color.white);
                            cancelAction.setText(cancelAction.getResources().getString(R.string.draw_over));
                            cancelAction.setBackground(cancelAction.getResources().getDrawable(R.drawable.coupon_lingqu_ed));
                            cancelAction.setEnabled(false);
                            textRemainNum.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 3:
                    setColorByStatus(helper, R.drawable.bottom_ticket_sure_orders, R.mipmap.wks_white,
                            R.color.color967E47);
                    break;
                // Statuses 4 and 5, like status 1, use the block background, white text and the
                // gray count, each with its own flag image.
                case 4:
                    setColorByStatus(helper, R.drawable.bottom_ticket_sure_orders_block, R.mipmap.ygq_gray,
                            R.color.white);
                    grayNumber(item, textRemainNum);
                    break;
                case 5:
                    setColorByStatus(helper, R.drawable.bottom_ticket_sure_orders_block, R.mipmap.ysx_gray,
                            R.color.white);
                    grayNumber(item, textRemainNum);
                    break;
            }
        }
    }

    /**
     * Replaces the normal count with the short form on a gray background; nums 5 becomes 5张
     * instead of 剩余5张. handlerRemainNums restores the normal form on the next bind, before this
     * can run again.
     */
    private void grayNumber(CouponCenterModel item, TextView textRemainNum) {
        textRemainNum.setText(String.format("%d张", item.getNums()));
        textRemainNum.setTextColor(mContext.getResources().getColor(R.color.colorff999));
        textRemainNum.setBackgroundResource(R.drawable.bottom_ticket_used_nums_gray);
    }

    //  根据颜色修改
    private void setColorByStatus(BaseViewHolder helper, int layoutLeft,
                                  int flagImage, int textColor) {
        // The colour argument is a resource id and is resolved through the context, not a colour
        // value. The same colour goes to the flag, the amount and the usage condition, so the left
        // half of the card changes as one block.
        TextView textMoneyFlag = helper.getView(R.id.text_money_flag);
        TextView textCouponMoney = helper.getView(R.id.text_coupon_money);
        TextView textMoneyUserNorm = helper.getView(R.id.text_money_user_norm);
        FrameLayout layoutLeftView = helper.getView(R.id.layout_left_view);
        ImageView imageFlagLeft = helper.getView(R.id.image_flag_left);
        layoutLeftView.setBackgroundResource(layoutLeft);
        imageFlagLeft.setImageResource(flagImage);
        textMoneyFlag.setTextColor(mContext.getResources().getColor(textColor));
        textCouponMoney.setTextColor(mContext.getResources().getColor(textColor));
        textMoneyUserNorm.setTextColor(mContext.getResources().getColor(textColor));
    }

    //  设置查看礼品按钮
    private void setButtonLookGoods(BaseViewHolder helper, CouponCenterModel item) {
        TextView textLookGiveGoods = helper.getView(R.id.text_look_give_goods);
        // The gift button shows only when the model has a goods id. Its listener, which passes the
        // whole model to getCouponGiftList, is attached only then. The label follows the rule
        // whether or not the button is shown: 查看商品 for rule 6, 查看赠品 otherwise.
        if (item.getGoodsId() == null) {
            textLookGiveGoods.setVisibility(View.GONE);
        } else {
            textLookGiveGoods.setVisibility(View.VISIBLE);
            textLookGiveGoods.setOnClickListener(v -> {
                presenter.getCouponGiftList(item);
            });
        }
        if (Integer.valueOf(6).equals(item.getTicketRule())) {
            textLookGiveGoods.setText("查看商品");
        } else {
            textLookGiveGoods.setText("查看赠品");
        }
    }

    //  设置立即使用
    private void setUseButton(BaseViewHolder helper, CouponCenterModel item) {
        TextView textUseNow = helper.getView(R.id.text_go_used);
        TextView textUpdate = helper.getView(R.id.text_update);
        // Rule 4 coupons hide the use button and show the update button unless the status is 3.
        // All other rules show the use button and hide the update button. The update listener is
        // attached on every bind, whatever the button's visibility, and passes the model to
        // getUpdateCanUseMsgHint.
        if (Integer.valueOf(4).equals(item.getTicketRule())) {
            textUseNow.setVisibility(View.GONE);
            if (item.getTicketStatus() != 3) {
                textUpdate.setVisibility(View.VISIBLE);
            } else {
                textUpdate.setVisibility(View.GONE);
            }
        } else {
            textUseNow.setVisibility(View.VISIBLE);
            textUpdate.setVisibility(View.GONE);
        }
        textUpdate.setOnClickListener(v -> {
            presenter.getUpdateCanUseMsgHint(item);
        });
    }

    //  优惠券标题
    private void setTextScopeData(TextView textView, CouponCenterModel item) {
        // Shared by the row and both dialogs. A null or empty title hides the scope view instead
        // of leaving it blank.
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    //  赠送他人 - 弹出框
    private void showGiveDialog(CouponCenterModel item) {
        // Receivers picked for an earlier give dialog are dropped here, so each give starts with
        // none. Each give builds a new bottom sheet with a newly inflated view. Only the shared
        // map and the field slots assigned below carry over, and those slots now point at this
        // dialog.
        addedUserId.clear();
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog_aolekang);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_coupon, null);// 创建弹出窗口需要填充的View对象

        TextView giveName = contentView.findViewById(R.id.text_coupon_name);
        giveName.setText(item.getName());

        TextView giveTitle = contentView.findViewById(R.id.text_scope);
        setTextScopeData(giveTitle, item);

        TextView giveTime = contentView.findViewById(R.id.text_coupon_time);
        giveTime.setText(item.getExpireTime());

        // The limit shown comes from nums, for example 可赠送4张 for 4, and the send check below
        // compares against the same value.
        TextView giveNum = contentView.findViewById(R.id.text_coupon_num);
        String tips = String.format("可赠送%d张", item.getNums());
        giveNum.setText(tips);
        TextView giveUseCon = contentView.findViewById(R.id.text_money_user_norm);
        giveUseCon.setText(item.getUsedCon());

        TextView giveCouponFlag = contentView.findViewById(R.id.text_money_flag);
        TextView giveCouponMoney = contentView.findViewById(R.id.text_coupon_money);

        // Styles the amount the same way as handleCouponType on this dialog's own views, but sets
        // no font or bold weight. Here only rule 4 takes the plain-amount branch.
        Integer ticketRule = item.getTicketRule();
        if (ticketRule == null) ticketRule = 0;
        //  充值卷 / 邀请券
        if (ticketRule == 2 || ticketRule == 3) {
            giveCouponFlag.setVisibility(View.GONE);
            giveCouponMoney.setText(item.getCouponMoney() + "");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        }
        //  满减券
        if (ticketRule == 0) {
            giveCouponFlag.setVisibility(View.VISIBLE);
            giveCouponFlag.setText("¥");
            giveCouponFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            giveCouponMoney.setText(item.getCouponMoney() + "");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
        }
        //  折扣券
        if (ticketRule == 1) {
            giveCouponFlag.setVisibility(View.VISIBLE);
            giveCouponFlag.setText(item.getCouponMoney() + "");
            giveCouponFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);

            giveCouponMoney.setText("折");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        //  赠券
        if (ticketRule == 4) {
            giveCouponFlag.setVisibility(View.GONE);
            giveCouponMoney.setVisibility(View.VISIBLE);
            giveCouponMoney.setText(item.getCouponMoney() + "");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        //  赠送按钮
        TextView sendCoupon = contentView.findViewById(R.id.sure_button);
        EditText editNum = contentView.findViewById(R.id.edit_input_num);
        //  开启硬件加速
        editNum.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The receiver ids are copied from the map when the button is tapped, so chips removed
        // before then are left out. Their order follows HashMap iteration, not the order they were
        // picked. The count must then be non-empty, parse as an int and not exceed nums. With nums
        // 3, an input of 2 goes to getCouponTitle and an input of 5 gets the shortage toast. The
        // dialog closes only after the presenter call.
        sendCoupon.setOnClickListener(v -> {
            String num = editNum.getText().toString();
            List<Integer> list = new ArrayList<>();
            for (Integer id : addedUserId.keySet()) {
                list.add(id);
            }

            if (TextUtils.isEmpty(num)) {
                ToastUtils.showMsg("数量不能为空");
                return;
            }
            // The empty case is handled just above. Text too long for an int is more than can be
            // given.
            Integer sendNum;
            try {
                sendNum = Integer.valueOf(num);
            } catch (NumberFormatException e) {
                ToastUtils.showMsg("对不起，优惠券的赠送数量不足");
                return;
            }
            if (sendNum > item.getNums()) {
                ToastUtils.showMsg("对不起，优惠券的赠送数量不足");
                return;
            }
            presenter.getCouponTitle(sendNum, list, item.getTicketExtraId());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        //  选择领用人
        layoutInitAdd = contentView.findViewById(R.id.layout_init_add);
        TextView texAddReceive = contentView.findViewById(R.id.text_add_receive);
        texAddReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddReceiverDialog();
            }
        });
        layoutAdded = contentView.findViewById(R.id.layout_added);
        ImageView iv_add_flow = contentView.findViewById(R.id.iv_add_receive_flow);
        iv_add_flow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddReceiverDialog();
            }
        });
        ImageView iv_add = contentView.findViewById(R.id.iv_add_receive);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddReceiverDialog();
            }
        });
        // Must be assigned before a picker can be confirmed, because the confirm handler rebuilds
        // chips in whatever this field holds.
        flowLayout = contentView.findViewById(R.id.flow_layout);
        dialog.setContentView(contentView);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    private void showAddReceiverDialog() {
        // Each picker starts with its own empty selection list, while addedUserId keeps ids from
        // earlier pickers of the same give dialog. The list backs CouponSelectAdapter and drives
        // the count on the confirm button. The map is what confirm turns into chips. A lookup by
        // code fills one result row, and tapping that row toggles the receiver in both the list
        // and the map.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog_aolekang);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_shopcoupon_receiver, null);
        Button sureBtn = view.findViewById(R.id.btn_sure);
        EditText searchET = view.findViewById(R.id.et_search);
        ImageView deleteIB = view.findViewById(R.id.ib_searchtext_delete);
        RelativeLayout resultLayout = view.findViewById(R.id.result_layout);
        CircleImageView headImage = view.findViewById(R.id.headImage);
        TextView name = view.findViewById(R.id.name);
        TextView viptype = view.findViewById(R.id.viptype);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        RelativeLayout tips_layout = view.findViewById(R.id.tips_layout);
        TextView tips = view.findViewById(R.id.tips);
        RecyclerView recyclerView = view.findViewById(R.id.rl_select_shop);
        List<ShopCouponReceiver> selectDatas = new ArrayList<>();
        CouponSelectAdapter adapter = new CouponSelectAdapter(selectDatas);
        // Tapping a listed receiver removes it from the list and the map. The sheet expands while
        // any receiver is listed and collapses when none are.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            ShopCouponReceiver item = selectDatas.get(position);
            selectDatas.remove(item);
            adapter.notifyDataSetChanged();
            sureBtn.setText("确定（已选" + selectDatas.size() + "）");
            addedUserId.remove(item.getId());
            if (adapter.getData().size() > 0) {
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        recyclerView.setAdapter(adapter);

        sureBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // The picker closes first. With no receivers chosen, the give dialog drops any chips
            // and shows its initial add state.
            if (addedUserId.size() > 0) {
                layoutInitAdd.setVisibility(View.GONE);
                layoutAdded.setVisibility(View.VISIBLE);
                // Chips are rebuilt from the whole map, not just this picker's list, so receivers
                // kept from earlier pickers appear again. Each chip shows the stored username.
                flowLayout.removeAllViews();
                for (Integer userId : addedUserId.keySet()) {
                    RelativeLayout flowItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_shop_coupon_receiver, null);
                    TextView nameTv = flowItem.findViewById(R.id.name);
                    nameTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap lands on the name view, so removing its parent takes away
                            // the whole inflated chip along with the map entry.
                            addedUserId.remove(userId);
                            flowLayout.removeView((View) view.getParent());
                        }
                    });
                    nameTv.setText(addedUserId.get(userId));
                    flowLayout.addView(flowItem);
                }
                flowLayout.setVisibility(View.VISIBLE);
            } else {
                flowLayout.removeAllViews();
                layoutAdded.setVisibility(View.GONE);
                layoutInitAdd.setVisibility(View.VISIBLE);
            }
        });
        //新增监听
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible exactly while the field has text.
                if (charSequence.length() > 0) {
                    deleteIB.setVisibility(View.VISIBLE);
                } else {
                    deleteIB.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing exactly six characters starts a lookup without a key press and hides the
                // keyboard. Other lengths wait for the search action further down, so a seventh
                // character does not look up again. Emptying the field resets the result area to
                // the prompt.
                if (searchET.getText().toString().length() == 6) {
                    CommonUtils.hideKeyboard(searchET);
                    presenter.getUserInformationByCode(searchET.getText().toString(), new ShopCouponPresenter.UserInfo() {
                        @Override
                        public void getUserInfoSuccess(BaseModel<ShopCouponReceiver> model) {
                            // A success with null data changes nothing. Otherwise the checkbox
                            // starts unchecked for each new result, a fixed style suffix is
                            // appended to the head image URL, and the name reads as
                            // username(code).
                            ShopCouponReceiver shopCouponReceiver = model.getData();
                            if (shopCouponReceiver != null) {
                                checkBox.setChecked(false);
                                resultLayout.setVisibility(View.VISIBLE);
                                tips_layout.setVisibility(View.GONE);
                                ImageLoader.displayHeadImage(mContext, shopCouponReceiver.getHeadIco() + "?x-oss-process=style/face-middle", headImage);
                                name.setText(shopCouponReceiver.getUsername() + "(" + shopCouponReceiver.getCode() + ")");
                                viptype.setText(shopCouponReceiver.getMemberTypeStr());
                                // Each lookup replaces this listener, so a tap toggles the
                                // receiver shown last. The contains check uses
                                // ShopCouponReceiver's equals and keeps a receiver looked up again
                                // from being listed twice. New picks go to the top of the list.
                                resultLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (checkBox.isChecked()) {
                                            checkBox.setChecked(false);
                                            selectDatas.remove(shopCouponReceiver);
                                        } else {
                                            checkBox.setChecked(true);
                                            if (!selectDatas.contains(shopCouponReceiver)) {
                                                selectDatas.add(0, shopCouponReceiver);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                        if (adapter.getData().size() > 0) {
                                            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                        } else {
                                            dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        }
                                        // The button label counts this picker's list, not the map,
                                        // so ids kept from earlier pickers are not included in the
                                        // number.
                                        sureBtn.setText("确定（已选" + selectDatas.size() + "）");
                                        // The map is edited in place for the toggled receiver, so
                                        // ids chosen in any earlier picker are kept.
                                        if (checkBox.isChecked()) {
                                            addedUserId.put(shopCouponReceiver.getId(), shopCouponReceiver.getUsername());
                                        } else {
                                            addedUserId.remove(shopCouponReceiver.getId());
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void getUserInfoError(BaseModel<ShopCouponReceiver> model) {
                            // On failure the result row is hidden and the model's message is shown
                            // in the tips row.
                            resultLayout.setVisibility(View.GONE);
                            tips_layout.setVisibility(View.VISIBLE);
                            tips.setText(model.getMsg());
                        }
                    });
                }
                if (searchET.getText().toString().length() == 0) {
                    resultLayout.setVisibility(View.GONE);
                    tips_layout.setVisibility(View.VISIBLE);
                    tips.setText("输入并查询用户");
                }
            }
        });
        // The search key or Enter looks up any non-empty text, not only six characters. Empty text
        // returns true, which consumes the action without a request. Otherwise the request starts
        // and false is returned, leaving the event to default handling.
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (TextUtils.isEmpty(searchET.getText().toString())) {
                    return true;
                }
                // Handles the reply like the automatic lookup above, except that new picks are
                // added to the end of the list instead of the top.
                presenter.getUserInformationByCode(searchET.getText().toString(), new ShopCouponPresenter.UserInfo() {
                    @Override
                    public void getUserInfoSuccess(BaseModel<ShopCouponReceiver> model) {
                        ShopCouponReceiver shopCouponReceiver = model.getData();
                        if (shopCouponReceiver != null) {
                            checkBox.setChecked(false);
                            resultLayout.setVisibility(View.VISIBLE);
                            tips_layout.setVisibility(View.GONE);
                            ImageLoader.displayHeadImage(mContext, shopCouponReceiver.getHeadIco() + "?x-oss-process=style/face-middle", headImage);
                            name.setText(shopCouponReceiver.getUsername() + "(" + shopCouponReceiver.getCode() + "）");
                            viptype.setText(shopCouponReceiver.getMemberTypeStr());
                            resultLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (checkBox.isChecked()) {
                                        checkBox.setChecked(false);
                                        selectDatas.remove(shopCouponReceiver);
                                    } else {
                                        checkBox.setChecked(true);
                                        if (!selectDatas.contains(shopCouponReceiver)) {
                                            selectDatas.add(shopCouponReceiver);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    if (adapter.getData().size() > 0) {
                                        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                    } else {
                                        dialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                                    }
                                    sureBtn.setText("确定（已选" + selectDatas.size() + "）");
                                    if (checkBox.isChecked()) {
                                        addedUserId.put(shopCouponReceiver.getId(), shopCouponReceiver.getUsername());
                                    } else {
                                        addedUserId.remove(shopCouponReceiver.getId());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void getUserInfoError(BaseModel<ShopCouponReceiver> model) {
                        resultLayout.setVisibility(View.GONE);
                        tips_layout.setVisibility(View.VISIBLE);
                        tips.setText(model.getMsg());
                    }
                });
            }
            return false;
        });
        // Clearing the text also fires afterTextChanged with length 0, which puts the prompt text
        // back in the tips row.
        deleteIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLayout.setVisibility(View.GONE);
                tips_layout.setVisibility(View.VISIBLE);
                searchET.setText("");
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        KeyboardUtils.registerSoftInputChangedListener(dialog.getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

            }
        });
        dialog.show();
    }

    //  分享至微信 - 弹出框
    private void showShareWeiXinCoupon(CouponCenterModel item) {
        // Fills the same coupon card as the give dialog, then sets up two submit buttons. The
        // multiple radio shows or hides the per-person section. submitDataShareWeiXin reads that
        // radio and both number fields from contentView when a button is tapped.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog_aolekang);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_coupon_weixin, null);// 创建弹出窗口需要填充的View对象

        // 优惠券名称
        TextView giveName = contentView.findViewById(R.id.text_coupon_name);
        giveName.setText(item.getName());

        // 优惠券标题
        TextView giveTitle = contentView.findViewById(R.id.text_scope);
        setTextScopeData(giveTitle, item);

        // 有效期
        TextView giveTime = contentView.findViewById(R.id.text_coupon_time);
        giveTime.setText(item.getExpireTime());

        // 送余量
        TextView giveNum = contentView.findViewById(R.id.text_coupon_num);
        String tips = String.format("可赠送%d张", item.getNums());
        giveNum.setText(tips);

        //  使用条件
        TextView giveUseCon = contentView.findViewById(R.id.text_money_user_norm);
        giveUseCon.setText(item.getUsedCon());

        TextView giveCouponFlag = contentView.findViewById(R.id.text_money_flag);
        TextView giveCouponMoney = contentView.findViewById(R.id.text_coupon_money);

        // Styles the amount the same way as in the give dialog, with only rule 4 taking the
        // plain-amount branch.
        Integer ticketRule = item.getTicketRule();
        if (ticketRule == null) ticketRule = 0;
        //  充值卷 / 邀请券
        if (ticketRule == 2 || ticketRule == 3) {
            giveCouponFlag.setVisibility(View.GONE);
            giveCouponMoney.setText(item.getCouponMoney() + "");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        }
        //  满减券
        if (ticketRule == 0) {
            giveCouponFlag.setVisibility(View.VISIBLE);
            giveCouponFlag.setText("¥");
            giveCouponFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            giveCouponMoney.setText(item.getCouponMoney() + "");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
        }
        //  折扣券
        if (ticketRule == 1) {
            giveCouponFlag.setVisibility(View.VISIBLE);
            giveCouponFlag.setText(item.getCouponMoney() + "");
            giveCouponFlag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);

            giveCouponMoney.setText("折");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        //  赠券
        if (ticketRule == 4) {
            giveCouponFlag.setVisibility(View.GONE);
            giveCouponMoney.setVisibility(View.VISIBLE);
            giveCouponMoney.setText(item.getCouponMoney() + "");
            giveCouponMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        // 提交按钮，分别以类型 0 / 1 分享
        TextView singleReceive = contentView.findViewById(R.id.text_share_single);
        TextView multipleReceive = contentView.findViewById(R.id.text_share_multiple);
        EditText multiPeopleNum = contentView.findViewById(R.id.edit_input_num);
        EditText averageNum = contentView.findViewById(R.id.edit_average_num);
        //  开启硬件加速
        multiPeopleNum.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        averageNum.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ((RadioButton) contentView.findViewById(R.id.multiple)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            contentView.findViewById(R.id.multi_people_layout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Both buttons share one validator and differ only in the type passed, 0 or 1.
        singleReceive.setOnClickListener(v -> {
            submitDataShareWeiXin(contentView, dialog, item, 0);
        });
        multipleReceive.setOnClickListener(v -> {
            submitDataShareWeiXin(contentView, dialog, item, 1);
        });

        dialog.setContentView(contentView);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    // 分享至微信，先查是否超库存，再查单人平均领取是否超库存
    private void submitDataShareWeiXin(View contentView, Dialog dialog, CouponCenterModel item, int type) {
        // With either type, the people count must be between 1 and nums. The per-person amount is
        // read only while the multiple radio is checked; otherwise it stays 1. With nums 10,
        // people 3 and average 4 need 12, so the average tip is shown and nothing is sent. Average
        // 3 needs 9 and passes.
        EditText multiPeopleNum = contentView.findViewById(R.id.edit_input_num);
        EditText averageNum = contentView.findViewById(R.id.edit_average_num);
        String peopleStr = multiPeopleNum.getText().toString();
        Integer people = 1;
        // The number of people must be 1 to nums. An empty field, or text too long for an int,
        // counts as 0 and is rejected.
        try {
            people = TextUtils.isEmpty(peopleStr) ? 0 : Integer.valueOf(peopleStr);
        } catch (NumberFormatException e) {
            people = 0;
        }
        if (people <= 0) {
            ToastUtils.showMsg(mContext.getString(R.string.number_not_null));
            return;
        }
        // An over-stock people count also shows people_count_tips in the dialog, and a later valid
        // count hides it again.
        if (people > item.getNums()) {
            ToastUtils.showMsg(mContext.getString(R.string.coupon_not_enough));
            contentView.findViewById(R.id.people_count_tips).setVisibility(View.VISIBLE);
            return;
        } else contentView.findViewById(R.id.people_count_tips).setVisibility(View.GONE);

        RadioButton multiPeople = contentView.findViewById(R.id.multiple);
        Integer average = 1;
        // Without the multiple radio the per-person check is skipped entirely, so only the people
        // count is validated.
        if (multiPeople.isChecked()) {
            String averageStr = averageNum.getText().toString();
            try {
                average = TextUtils.isEmpty(averageStr) ? 0 : Integer.valueOf(averageStr);
            } catch (NumberFormatException e) {
                average = 0;
            }
            if (average <= 0) {
                ToastUtils.showMsg(mContext.getString(R.string.number_not_null));
                return;
            }
            if (average * people > item.getNums()) {
                ToastUtils.showMsg(mContext.getString(R.string.coupon_not_enough));
                contentView.findViewById(R.id.average_count_tips).setVisibility(View.VISIBLE);
                return;
            } else contentView.findViewById(R.id.average_count_tips).setVisibility(View.GONE);
        }
        // The dialog is handed to the presenter instead of being closed here, so it stays open
        // after every failed check above.
        presenter.shareCouponWeiXin(item.getTicketExtraId(), type, people, average, dialog);
    }

    //  提交
    private void submitData(String sendNum, String userId, CouponCenterModel item) {
        presenter.giveOtherMsg(sendNum, Integer.valueOf(userId), item.getTicketExtraId());
    }
}
