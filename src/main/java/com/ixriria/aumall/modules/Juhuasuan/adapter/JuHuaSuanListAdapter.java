/*
 * Binds goods rows for the list screen: gray price, image, selling point, labels, activity price,
 * name with an optional title image, a status area and a VIP price. Rows whose goodStatus is 3 get
 * a CountDownTimer that ticks each second, measured from the time the activity stores through
 * setTempTime. Every such timer is also kept in countDownMap, so cancelAllTimers can stop them
 * when the screen is destroyed. The title image loads asynchronously and is applied only if the
 * view still shows the same item.
 */
package com.ixriria.aumall.modules.Juhuasuan.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.ixriria.aumall.view.CountDownHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

public class JuHuaSuanListAdapter extends BaseQuickAdapter<SysAuGoods, CountDownHolder> {
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();
    /**
     * Each timer started in convert is keyed by the hash code of its status text view, so
     * rebinding the same view overwrites its entry with the newest timer.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public JuHuaSuanListAdapter(List<SysAuGoods> data) {
        super(R.layout.item_juhuasuan_list, data);
    }

    /**
     * Wall-clock milliseconds of the last list response, set by the activity before
     * notifyDataSetChanged.
     */
    private long tempTime;

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public void cancelAllTimers() {
        // 这里就是 所有的 countdowntime
        if (countDownMap == null)
            return;

        // Walks the map by index and looks each timer up by key. Cancelled timers stay in the map.
        for (int i = 0; i < countDownMap.size(); i++) {
            int key = countDownMap.keyAt(i);
            // 得到每个key单独的 countdowntime
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null)
                timer.cancel();
        }
    }

    @Override
    protected void convert(CountDownHolder holder, SysAuGoods item) {


        TextView textMarkingPrice = holder.getView(R.id.text_marking_price);
        // Prices are rounded half-up to two places, so 12.345 shows as ¥12.35 and 12.5 as ¥12.50.
        // A null gray price leaves the view's text and flags untouched.
        if (item.getActivityGrayPrice() != null) {
            textMarkingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            textMarkingPrice.setText("¥" + item.getActivityGrayPrice().setScale(2, BigDecimal.ROUND_HALF_UP));

            //非vip价使用select字体
            CommonUtils.setTextFonts(textMarkingPrice, mContext);
        }

        ImageView imageView = holder.getView(R.id.image_view);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            // A fixed style query is appended to the image URL. Rows with no image get the
            // preloading placeholder instead.
            String imageUrl = img + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, imageUrl, imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }


        TextView textSellPoint = holder.getView(R.id.text_sell_point);
        String goodsAttribute = item.getSellPoint();
        // A null or empty selling point hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(goodsAttribute)) {
            textSellPoint.setText(goodsAttribute);
            textSellPoint.setVisibility(View.VISIBLE);
        } else {
            textSellPoint.setVisibility(View.GONE);
        }

        RecyclerView labelRecycleView = holder.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();
        // Label adapters are cached by layout position and rebuilt on each bind for the current item.
        LabelAdapter labelAdapter = new LabelAdapter(labelList);
        adapterMap.put(holder.getLayoutPosition(), labelAdapter);
        labelRecycleView.setAdapter(labelAdapter);


        TextView textPrice = holder.getView(R.id.text_price);
        if (item.getActivityPrice() != null) {
            textPrice.setText("¥" + item.getActivityPrice().setScale(2, BigDecimal.ROUND_HALF_UP));

            //非vip价使用select字体
            CommonUtils.setTextFonts(textPrice, mContext);
        }


        String goodsName = item.getName();
        final TextView textGoodsName = holder.getView(R.id.text_goods_name);
        // The item is tagged onto the view so the async image callback can tell whether the view
        // has since been rebound to another item.
        textGoodsName.setTag(R.id.text_goods_name, item);
        if (!TextUtils.isEmpty(item.getTitleImg())) {
            // Until the title image arrives, the view shows the plain name.
            textGoodsName.setText(goodsName);
            // The bitmap is requested at 100 by 32 pixels.
            Glide.with(mContext)
                    .asBitmap()
                    .load(ImageLoader.handleImagePath(item.getTitleImg()))
                    .into(new SimpleTarget<Bitmap>(100, 32) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Reference comparison. A recycled view now tagged with a different
                            // item ignores this late bitmap.
                            if (textGoodsName.getTag(R.id.text_goods_name) != item) {
                                return;
                            }
                            ImageSpan span = new ImageSpan(mContext, resource);
                            // The span covers all four characters of the placeholder text, so the
                            // image shows in their place, followed by a space and the name.
                            SpannableString spannableString = new SpannableString("icon");
                            spannableString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textGoodsName.setText(spannableString);
                            textGoodsName.append(" " + goodsName);
                        }
                    });
        } else {
            textGoodsName.setText(goodsName);
        }

        TextView textTimeSale = holder.getView(R.id.text_time_sale);

        FrameLayout layoutSelled = holder.getView(R.id.layout_selled);

        Integer goodStatus = item.getGoodStatus();
        if (goodStatus != null) {

            // Any timer left on this recycled holder is stopped before the status is redrawn,
            // whatever the new status is.
            if (holder.timer != null) {
                holder.timer.cancel();
            }

            switch (goodStatus) {
                // Status 1 shows layoutSelled and hides the time text with INVISIBLE, which keeps
                // its space. Status 2 shows the start time string as given.
                case 1:
                    textTimeSale.setVisibility(View.INVISIBLE);
                    layoutSelled.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    layoutSelled.setVisibility(View.GONE);
                    String value = item.getStartTime();
                    textTimeSale.setVisibility(View.VISIBLE);
                    textTimeSale.setText(value);
                    textTimeSale.setBackgroundResource(R.drawable.shape_goods_des);
                    break;
                case 3:
                    layoutSelled.setVisibility(View.GONE);
                    textTimeSale.setVisibility(View.VISIBLE);
                    if (holder.timer != null) {
                        holder.timer.cancel();
                    }

                    // Scaled by 1000 to milliseconds, then reduced by the time since tempTime.
                    // Example: 3600 with 5000 ms elapsed gives 3,595,000 ms left.
                    Long timer = item.getStartTimeLong() * 1000l;
                    long temp = System.currentTimeMillis() - tempTime;
                    timer = timer - temp;

                    // Ticks every 1000 ms and formats the remaining milliseconds with
                    // getDatePoorTimes. onFinish does nothing, so the last tick's text stays.
                    holder.timer = new CountDownTimer(timer, 1000) {
                        @Override
                        public void onTick(long time) {
                            if (textTimeSale != null) {
                                String timeStr = CommonUtils.getDatePoorTimes(time);
                                textTimeSale.setText("距结束还剩" + timeStr);
                                textTimeSale.setBackgroundResource(R.drawable.time_bf_count);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    holder.timer.start();

                    // Stored here so cancelAllTimers can reach this timer later.
                    countDownMap.put(textTimeSale.hashCode(), holder.timer);
                    break;
                // Unknown statuses hide both views. A null status skips the whole block, leaving
                // the views and any holder timer as they were.
                default:
                    textTimeSale.setVisibility(View.GONE);
                    layoutSelled.setVisibility(View.GONE);
                    break;
            }
        }


        TextView textVipPrice = holder.getView(R.id.text_vip_price);
        // The VIP price text is filled from the cost, the VIP price and the new-week flag.
        VipPricesUtils.setVipPriceData(mContext, textVipPrice, item.getAppCost(), item.getVipPrice(), item.isNewWeek());

    }


}
