/*
 * Binds each goods item into a list row: image, struck-through reference price, sell point,
 * labels, sale price, title with an optional leading icon image, presale and delivery text, an
 * overlay for null or zero stock, and a sale-time line. For items that are in progress,
 * handleTextStartTimeShow starts a per-row CountDownTimer. Its length is the item's remaining
 * seconds minus the time passed since setTempTime was last called, so the owner must call
 * setTempTime when new data arrives and before rows bind. Timers are kept on the holder and in
 * countDownMap, and cancelAllTimers stops every timer recorded there.
 */
package com.ixriria.aumall.modules.fuli_goods.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.fuli_goods.model.FuLiGoodsModel;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.ixriria.aumall.view.CountDownHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

public class FuliGoodsAdapter extends BaseQuickAdapter<FuLiGoodsModel, CountDownHolder> {

    /**
     * Label adapters cached by layout position. Each bind replaces the adapter with one built from
     * the bound item's labels.
     */
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();
    /**
     * Timers keyed by the hash code of each row's time TextView. Rebinding a row replaces its
     * entry, so the map holds one timer per time view that has started one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Wall-clock milliseconds at which the current data arrived; countdowns subtract the time
     * elapsed since then, so rows bound later don't show extra time.
     */
    private long tempTime;

    public FuliGoodsAdapter(List<FuLiGoodsModel> data) {
        super(R.layout.item_fuli_list_goods, data);
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    /**
     * Cancels every timer in countDownMap without removing the entries; meant for when the list's
     * owner is destroyed.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0; i < countDownMap.size(); i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    protected void convert(CountDownHolder helper, FuLiGoodsModel item) {
        ImageView imageView = helper.getView(R.id.image_view);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.displayItemImage(mContext, img, imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        TextView textMarket = helper.getView(R.id.text_marking_price);
        if (item.getActivityGrayPrice() != null) {
            textMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
            // Rounds half up to two decimals, so 12.345 is shown as ¥12.35.
            textMarket.setText("¥" + item.getActivityGrayPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            CommonUtils.setTextFonts(textMarket, mContext);
        } else {
            textMarket.setText("");
        }
        TextView textViewSellPoint = helper.getView(R.id.text_sell_point);
        String sellPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sellPoint)) {
            textViewSellPoint.setText(sellPoint);
            textViewSellPoint.setVisibility(View.VISIBLE);
        } else {
            textViewSellPoint.setVisibility(View.GONE);
        }
        RecyclerView labelRecyclerView = helper.getView(R.id.label_recycler);
        List<String> allLabel = item.getLabelList();
        // A new label adapter is built on every bind, so the labels always match the bound item
        // even when the row is recycled.
        LabelAdapter labelAdapter = new LabelAdapter(allLabel);
        adapterMap.put(helper.getLayoutPosition(), labelAdapter);
        labelRecyclerView.setAdapter(labelAdapter);
        TextView textSell = helper.getView(R.id.text_sell_price);
        textSell.setText("¥" + item.getActivityVipPrice());
        CommonUtils.setTextFonts(textSell, mContext);
        TextView textName = helper.getView(R.id.text_tital);
        String titleImg = item.getTitleImg();
        // The tag marks which item this title view currently shows, so the asynchronous image
        // callback below can tell whether the row was rebound in the meantime.
        textName.setTag(item);
        if (!TextUtils.isEmpty(titleImg)) {
            textName.setText("");
            Glide.with(mContext)
                    .asBitmap()
                    .load(ImageLoader.handleImagePath(titleImg))
                    .into(new SimpleTarget<Bitmap>(100, 32) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The recycled row now shows another item, so this bitmap is dropped
                            // rather than overwriting that item's title.
                            if (textName.getTag() != item) {
                                return;
                            }
                            ImageSpan imageSpan = new ImageSpan(mContext, resource);
                            // The span covers all four placeholder characters, so they render as
                            // the image, followed by a space and the name.
                            SpannableString spannableString = new SpannableString("icon");
                            spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textName.setText(spannableString);
                            textName.append(" " + item.getName());
                        }
                    });
        } else {
            textName.setText(item.getName());
        }
        TextView isAdvance = helper.getView(R.id.text_isadvance);
        String advanceMessage = item.getIsAdvance();
        if (!TextUtils.isEmpty(advanceMessage)) {
            isAdvance.setVisibility(View.VISIBLE);
            isAdvance.setText(advanceMessage);
        } else {
            isAdvance.setVisibility(View.GONE);
        }
        TextView deliverTime = helper.getView(R.id.text_item_time);
        String time = item.getDeliverTime();
        if (!TextUtils.isEmpty(time)) {
            deliverTime.setVisibility(View.VISIBLE);
            time = TimeUtils.getLocalTime(time, "MM月dd日发货");
            deliverTime.setText(time);
        } else {
            deliverTime.setVisibility(View.GONE);
        }
        FrameLayout selledLayout = helper.getView(R.id.layout_selled);
        Integer stockNum = item.getStoreNums();//库存
        // A stock of null or 0 shows the layout_selled overlay; any other count hides it.
        if (stockNum == null || stockNum == 0) {
            selledLayout.setVisibility(View.VISIBLE);
        } else {
            selledLayout.setVisibility(View.GONE);
        }
        handleTextStartTimeShow(helper, item);

        VipPricesUtils.setVipPriceData(mContext, helper.getView(R.id.text_vip_price), item.getAppCost(), item.getActivityVipPrice(), item.isNewWeek());
    }

    private void handleTextStartTimeShow(CountDownHolder helper, FuLiGoodsModel item) {
        TextView textTimeSale = helper.getView(R.id.text_time_sale);
        Integer activeType = item.getActiveType();
        // A recycled holder may still be running the timer from its previous item. Cancelling it
        // first stops that timer from writing into the reused TextView.
        if (helper.timer != null) {
            helper.timer.cancel();
        }
        // A null activeType, or one outside 0 to 2, leaves the time view's visibility as it was
        // from an earlier bind.
        if (activeType != null) {
            switch (activeType) {
                case 0://未开始
                    String startTime = item.getStartTime();
                    // Drops the last two characters before formatting, so startTime must be
                    // non-null and at least two characters long.
                    startTime = startTime.substring(0, startTime.length() - 2);
                    startTime = TimeUtils.getLocalTime(startTime, "MM月dd日 HH:mm:ss");
                    textTimeSale.setVisibility(View.VISIBLE);
                    textTimeSale.setText(startTime + "开售");
                    break;
                case 1://进行中
                    Long times = item.getTimes();
                    // times is remaining seconds and must be non-null. At 0 or less no timer
                    // starts and the line is hidden.
                    if (times > 0) {
                        textTimeSale.setVisibility(View.VISIBLE);
                        CommonUtils.getDatePoorTimes(times);
                        // Example: with times at 60 and data that arrived 5 seconds ago, the
                        // countdown starts at 60000 minus 5000, which is 55000 ms. A result of
                        // zero or less makes the timer finish at once without a tick, leaving the
                        // text as it was.
                        long millisInFuture = (times * 1000) - (System.currentTimeMillis() - tempTime);
                        helper.timer = new CountDownTimer(millisInFuture, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (textTimeSale == null) {
                                    return;
                                }
                                // Each tick, about once a second, rewrites the text from the
                                // remaining milliseconds. onFinish does nothing, so the last
                                // tick's text stays on screen.
                                String datePoorTimes = CommonUtils.getDatePoorTimes(millisUntilFinished);
                                textTimeSale.setText("距结束还剩" + datePoorTimes);
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        helper.timer.start();
                        // Recorded so that cancelAllTimers can stop it later.
                        countDownMap.put(textTimeSale.hashCode(), helper.timer);
                    } else {
                        textTimeSale.setVisibility(View.GONE);
                    }
                    break;
                case 2://已售罄后者已结束
                    textTimeSale.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
