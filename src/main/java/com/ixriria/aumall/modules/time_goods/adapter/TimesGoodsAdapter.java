/*
 * Binds each time-limited goods item to a card row: image, optional selling point, a label list,
 * activity prices with the price drop, a sold-out overlay, and a bottom action button. convert
 * fills the shared views and then calls setButtonTextData, which sets the button's text, enabled
 * state and backgrounds from the item's stock and activity type. Tapping the button either opens
 * the goods detail screen or asks the presenter to set a reminder. The fragment answers a
 * successful reminder by switching the item's activity type to 10 and refreshing, so the next bind
 * shows the reminder-set state.
 */
package com.ixriria.aumall.modules.time_goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.ixriria.aumall.modules.time_goods.p.TimesGoodsParentPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class TimesGoodsAdapter extends BaseQuickAdapter<TimesGoodsModel, BaseViewHolder> {

    /**
     * Label adapters cached by layout position. A later bind at that position reuses the adapter
     * while its item has the same label list, and builds a new one otherwise.
     */
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();

    /**
     * When false, each bind zeroes the card's elevation. When true nothing is set, so the layout's
     * own elevation stays. A change affects only rows bound afterwards.
     */
    private boolean showShadow = true;

    /**
     * Used for the notification-permission check, the permission dialog and opening the settings
     * screen from the button click.
     */
    BaseActivity mActivity;
    /**
     * Receives reminder requests made from a row's button, together with that row's item.
     */
    private TimesGoodsParentPresenter mTimesGoodsParentPresenter;
    /**
     * Every row uses the item_times_goods_list layout. The data list is the one the caller keeps
     * clearing and appending to.
     */
    public TimesGoodsAdapter(List<TimesGoodsModel> data, BaseActivity baseActivity, TimesGoodsParentPresenter presenter) {
        super(R.layout.item_times_goods_list, data);
        mActivity = baseActivity;
        mTimesGoodsParentPresenter = presenter;
    }

    public void showShadow(boolean show) {
        this.showShadow = show;
    }

    /**
     * Runs for each bound row. Rows are recycled, so most views below are set in both branches and
     * keep no state from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TimesGoodsModel item) {
        if (!showShadow) {
            CardView mCardView = helper.getView(R.id.card_view);
            mCardView.setCardElevation(0f);
            mCardView.setMaxCardElevation(0f);
        }

        ImageView image = helper.getView(R.id.image_view);
        // Appends a fixed image-processing style query to the item's image URL before loading it.
        ImageLoader.displayItemImage(getContext(),item.getImg() + "?x-oss-process=style/goods-middle", image);
        TextView textSellPoint = helper.getView(R.id.text_sell_point);
        String sellPoint = item.getSellPoint();
        // A null or empty selling point hides the view rather than showing empty text.
        if(!TextUtils.isEmpty(sellPoint)) {
            textSellPoint.setText(sellPoint);
            textSellPoint.setVisibility(View.VISIBLE);
        } else {
            textSellPoint.setVisibility(View.GONE);
        }
        RecyclerView labelRecycler = helper.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();
        LabelAdapter adapter = adapterMap.get(helper.getLayoutPosition());
        // The check is by reference, so a model that returns a new list object gets a new
        // LabelAdapter, even when the contents are equal.
        if (adapter == null || adapter.getData() != labelList) {
            adapter = new LabelAdapter(labelList);
            adapterMap.put(helper.getLayoutPosition(), adapter);
        }
        labelRecycler.setAdapter(adapter);

        TextView textSellPrice = helper.getView(R.id.text_sell_price);
        TextView textMarkingPriceLeft = helper.getView(R.id.text_marking_price_left);
        TextView textMarkingPriceRight = helper.getView(R.id.text_marking_price_right);
        TextView textDiscount = helper.getView(R.id.text_discount);
        // Prices and the discount are filled only when both activity prices are present, and
        // cleared otherwise.
        if(item.getActivityNewPrice()!=null&&item.getActivityGrayPrice()!=null){
            textSellPrice.setText("¥" + item.getActivityNewPrice());
            textMarkingPriceLeft.setText("¥" + item.getActivityGrayPrice());
            CommonUtils.setTextFonts(textMarkingPriceLeft,getContext());
            textMarkingPriceRight.setText("¥" + item.getActivityGrayPrice());
            CommonUtils.setTextFonts(textMarkingPriceRight,getContext());
            // The second line is the gray price minus the new price. For example, gray 99.00 and
            // new 79.00 give ¥20.00.
            textDiscount.setText("直降\n"+" ¥" + item.getActivityGrayPrice().subtract(item.getActivityNewPrice()));

        } else {
            textSellPrice.setText("");
            textMarkingPriceLeft.setText("");
            textMarkingPriceRight.setText("");
            textDiscount.setText("");
        }
        // The discount and sell-price fonts are applied in both branches. The two marked prices
        // get their font only when they have text.
        CommonUtils.setTextFonts(textDiscount,getContext());
        CommonUtils.setTextFonts(textSellPrice,getContext());
        TextView contentText = helper.getView(R.id.content_txt);
        // Renders the name together with the title image into one text view. mContext is the
        // adapter's context, the same one getContext returns.
        CommonUtils.setSmallImageIcon(item.getName(), item.getTitleImg(), contentText, mContext);

        FrameLayout frameLayout = helper.getView(R.id.layout_selled);
        Integer storeNums = item.getStoreNums();
        // The overlay is hidden only for a non-null, non-zero stock. For example, storeNums 5
        // hides it, while null or 0 shows it.
        if (storeNums != null&&storeNums != 0) {
            frameLayout.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }
        setButtonTextData(helper,item);

    }


    /**
     * Sets the bottom button for one row. With stock above zero, the activity type picks the
     * state: type 1 gives an enabled reminder button, type 10 a disabled reminder-set label, and
     * type 2 or 9 an enabled buy button with an optional joined count. With null or non-positive
     * stock, the button is disabled with grey text and the sold-out backgrounds are used.
     */
    private void setButtonTextData(BaseViewHolder helper, TimesGoodsModel item) {
        LinearLayout layoutBOttom = helper.getView(R.id.bottom_linear);
        RelativeLayout layoutOverBuyNow = helper.getView(R.id.bottom_right_rela);
        TextView textBuyNow = helper.getView(R.id.text_button_text);
        // This params object is changed in place and set back on the button in each branch, so the
        // vertical-centering rule takes effect.
        RelativeLayout.LayoutParams text_buy_now_params = (RelativeLayout.LayoutParams) textBuyNow.getLayoutParams();
        TextView text_person_num = helper.getView(R.id.text_person_num);

        Integer storeNums = item.getStoreNums();
        Integer activityType = item.getActivityType();
        Float schedule = item.getSchedule();

        if (storeNums != null && storeNums > 0) {

            if (schedule != null) {
                schedule.compareTo(new Float("0"));
            }

            if (activityType != null && activityType == 1) {
                textBuyNow.setText("提醒我");

                text_person_num.setVisibility(View.GONE);

                textBuyNow.setEnabled(true);
                textBuyNow.setClickable(true);
                textBuyNow.setTextColor(mContext.getResources().getColor(R.color.white));
                // Centred vertically because the count line beneath it is hidden.
                text_buy_now_params.addRule(RelativeLayout.CENTER_VERTICAL);
                textBuyNow.setLayoutParams(text_buy_now_params);

                layoutBOttom.setBackgroundResource(R.drawable.bg_price_acount);
                layoutOverBuyNow.setBackgroundResource(R.drawable.bg_price_acount_progress);
            }else if (activityType != null && activityType == 10) {
                textBuyNow.setText("已设置提醒");
                text_person_num.setVisibility(View.GONE);
                textBuyNow.setEnabled(false);
                textBuyNow.setClickable(false);
                textBuyNow.setTextColor(mContext.getResources().getColor(R.color.white));
                text_buy_now_params.addRule(RelativeLayout.CENTER_VERTICAL);
                textBuyNow.setLayoutParams(text_buy_now_params);

                layoutBOttom.setBackgroundResource(R.drawable.bg_price_acount);
                layoutOverBuyNow.setBackgroundResource(R.drawable.bg_price_acount_progress);
            } else if (activityType != null && (activityType == 2 || activityType == 9)) {

                if (activityType == 2) {
                    textBuyNow.setText("马上抢");
                }else if (activityType == 9) {
                    textBuyNow.setText("优先抢");
                }
                // With a positive sale count, the count line is shown and centering is removed so
                // the button text and count share the space. For example, sellNum 12 shows "12
                // 已参团". With 0, the button text is centred alone.
                if (item.getSellNum() > 0) {
                    text_person_num.setVisibility(View.VISIBLE);
                    text_person_num.setText(item.getSellNum() + " 已参团");
                    text_buy_now_params.removeRule(RelativeLayout.CENTER_VERTICAL);
                } else {
                    text_person_num.setVisibility(View.GONE);
                    text_buy_now_params.addRule(RelativeLayout.CENTER_VERTICAL);
                }

                textBuyNow.setLayoutParams(text_buy_now_params);
                textBuyNow.setEnabled(true);
                textBuyNow.setClickable(true);
                textBuyNow.setTextColor(mContext.getResources().getColor(R.color.white));

                layoutBOttom.setBackgroundResource(R.drawable.bg_price_acount);
                layoutOverBuyNow.setBackgroundResource(R.drawable.bg_price_acount_progress);
            }
        } else {
            text_person_num.setVisibility(View.GONE);
            textBuyNow.setText("已抢完");

            textBuyNow.setEnabled(false);
            textBuyNow.setClickable(false);
            textBuyNow.setTextColor(mContext.getResources().getColor(R.color.colorff999));
            text_buy_now_params.addRule(RelativeLayout.CENTER_VERTICAL);
            textBuyNow.setLayoutParams(text_buy_now_params);

            layoutBOttom.setBackgroundResource(R.drawable.bg_price_acount_robdone);
            layoutOverBuyNow.setBackgroundResource(R.drawable.bg_price_acount_progress_robdone);
        }
        // A fresh listener is set on every bind and captures this bind's stock and activity type.
        // It keeps acting on those values until the row is rebound.
        textBuyNow.setOnClickListener(v-> {
            // Only in-stock rows act. Types 2 and 9 open the detail screen with the item's id,
            // product id, goods type and activity id. Type 1 requests a reminder. Type 10 and any
            // other type only record the click.
            if(activityType!=null&&storeNums > 0) {
                if (activityType == 2 || activityType == 9) {
                    GoodsDetailNewsActivity.launchActivity(getContext(),item.getId(), item.getProductId(), item.getGoodsType(), item.getActivityId());
                } else if (activityType == 1) {
                    // Without notification permission no reminder is sent, and the dialog's
                    // confirm button opens the settings screen instead.
                    if (CommonUtils.checkNotifySetting(mActivity)) {
                        mTimesGoodsParentPresenter.noticeTimesGoods(item.getAgpId(), item);
                    } else {
                        MessageDialog.show(mActivity, "提示", "通知权限未开启，无法成功\n提醒您，去开启吧~", "确定", "取消")
                                .setOkButton(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog dialog, View v) {
                                        CommonUtils.gotoSettingActivity(mActivity);
                                        return false;
                                    }
                                });
                    }
                }
            }
            // Reports the click to the analytics SDK on every tap, whichever branch ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Exposes the base adapter's mContext under the name used elsewhere in this class.
     */
    private Context getContext() {
        return mContext;
    }

}
