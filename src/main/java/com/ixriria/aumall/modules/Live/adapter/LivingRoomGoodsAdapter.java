/*
 * Binds each live-room goods row: image, a highlight for the main product, sort number, selling
 * point, labels, price or points, status overlay, name with an optional title icon, a start
 * countdown and the explain button. convert runs the setters in a fixed order. setCountDown runs
 * after setTextName and sets count_down_layout visibility on every path, so its choice is the one
 * left after binding. Countdown timers, last-bind times and label adapters are kept in
 * adapter-level maps shared by all rows. source decides whether guest or playback rules apply to
 * the overlay and the explain button.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.CountDownHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;

import rx.functions.Action1;

/**
 * 直播间商品
 *
 */
public class LivingRoomGoodsAdapter extends BaseQuickAdapter<LivingGoodsModel, CountDownHolder> {

    /**
     * Values for source: GUEST applies the sale-status overlay and shows the explain button,
     * PLAYBACK applies the deletion overlay and hides the explain button.
     */
    public static final int GUEST = 1;
    public static final int PLAYBACK = 2;
    /**
     * Label adapters cached per layout position; setLabel reuses one while the label list object
     * bound there is unchanged.
     */
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();
    /**
     * Running timers keyed by the hash code of each row's countdown view, so a reused view
     * overwrites its own entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Per layout position, the wall-clock time of the last countdown bind, so a rebind subtracts
     * only the time passed since then.
     */
    private SparseArray<Long> countDownTimeMap = new SparseArray<>();
    /**
     * Stays -1 until setSource is called; setMask then changes no overlay, and setExplain treats
     * the row as a guest row.
     */
    private int source = -1;
    /**
     * Adapter creation time; the first countdown bind at a position subtracts the time passed
     * since this moment.
     */
    private long currentShowTime = System.currentTimeMillis();

    public LivingRoomGoodsAdapter(List<LivingGoodsModel> data) {
        super(R.layout.item_living_room_goods, data);
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Receives the item when a pending explain request is sent. It is called without a null check,
     * so it must be set before any item with isExplain 1 can be clicked.
     */
    private Action1 explainCall;

    public void setExplainCallback(Action1<LivingGoodsModel> explainCall) {
        this.explainCall = explainCall;
    }


    /**
     * Cancels every timer recorded in countDownMap; the entries themselves stay in the map.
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
    protected void convert(CountDownHolder holder, LivingGoodsModel item) {

        ImageLoader.displayImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", holder.getView(R.id.image_goods));
        // The pale highlight applies only when the main product sits at adapter position 0. Every
        // other row is set to white, which also clears a highlight left on a recycled view.
        holder.setBackgroundColor(R.id.rl_root, holder.getAdapterPosition() == 0 && item.getIsMainProduct() == 1 ? mContext.getResources().getColor(R.color.colorfff7db) : mContext.getResources().getColor(R.color.white));
        setGoodsNumber(holder, item);
        setAttr(holder, item);
        setLabel(holder, item);
        setPrice(holder, item);
        setMask(holder, item);
        setTextName(holder, item);
        setCountDown(holder, item);
        setExplain(holder, item);

    }

    /**
     * 设置主商品的状态
     *
     * @param holder
     * @param item
     */
    private void setExplain(CountDownHolder holder, LivingGoodsModel item) {
        TextView view = (TextView) holder.getView(R.id.explain);
        if (source == PLAYBACK) {
            view.setVisibility(View.GONE);
            return;
        }
        // The main product gets a fixed dark label with no click handler, and its pending request
        // flag is cleared.
        if (item.getIsMainProduct() == 1) {
            view.setText("正在讲解");
            view.setBackground(new DrawableCreator.Builder().setCornersRadius(DpUtils.dp2px(10))
                    .setSolidColor(Color.parseColor("#ff070506"))
                    .build());

            view.setTextColor(Color.WHITE);
            view.setOnClickListener(null);
            item.setIsExplain(0);
        } else {
            view.setText("求讲解");
            setExplainColor(view, item);
            view.setOnClickListener(v -> {
                if (item.getIsMainProduct() == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // isExplain 1 means a request may be sent. After sending, the flag drops to 0 and
                // the button greys out, so later clicks only show the toast until the flag is set
                // to 1 again.
                if (item.getIsExplain() == 1) {
                    explainCall.call(item);
                    item.setIsExplain(0);
                    setExplainColor(view, item);
                } else {
                    ToastUtils.showMsg(mContext.getResources().getString(R.string.request_introduction));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Dark background with white text when isExplain is 1; grey background with grey text
     * otherwise.
     */
    private void setExplainColor(TextView view, LivingGoodsModel item) {
        view.setBackground(new DrawableCreator.Builder().setCornersRadius(DpUtils.dp2px(10))
                .setSolidColor(Color.parseColor(item.getIsExplain() == 1 ? "#ff070506" : "#DDDDDD"))
                .build());

        view.setTextColor(Color.parseColor(item.getIsExplain() == 1 ? "#ffffff" : "#999999"));

    }

    /**
     * 设置倒计时
     *
     * @param item
     */
    private void setCountDown(CountDownHolder holder, LivingGoodsModel item) {
        if (item.getPoint() != null && item.getPoint() > 0) {
            holder.getView(R.id.count_down_layout).setVisibility(View.GONE);
            return;
        }
        // A recycled holder may still own the timer of its previous row; cancelling it keeps two
        // timers from writing into the same views.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        long startTime = item.getStartTimeLong();
        if (startTime <= 0) {
            holder.getView(R.id.count_down_layout).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.count_down_layout).setVisibility(View.VISIBLE);
        // Example: startTimeLong is 60000 ms and the adapter was created at T. The first bind of
        // this position at T+5000 subtracts 5000 and stores 55000 in the item; a rebind at T+20000
        // subtracts 15000, leaving 40000.
        long elapsed = 0;
        if (countDownTimeMap.get(holder.getLayoutPosition()) == null) {
            long now = System.currentTimeMillis();
            countDownTimeMap.put(holder.getLayoutPosition(), now);
            elapsed = now - currentShowTime;
        } else {
            Long lastBindTime = countDownTimeMap.get(holder.getLayoutPosition());
            long now = System.currentTimeMillis();
            elapsed = now - lastBindTime;
            countDownTimeMap.put(holder.getLayoutPosition(), now);
        }
        startTime -= elapsed;
        // Writing the reduced value back into the item lets the next bind subtract only the time
        // since this one.
        item.setStartTimeLong(startTime);
        if (startTime > 0) {
            // Ticks once per second; each tick splits the remaining milliseconds into the day,
            // hour, minute and second views.
            holder.timer = new CountDownTimer(startTime, 1000) {
                public void onTick(long millisUntilFinished) {
                    CommonUtils.getDatePoorWithSeparators(millisUntilFinished, (TextView) holder.getView(R.id.day),
                            (TextView) holder.getView(R.id.hour),
                            (TextView) holder.getView(R.id.minute),
                            (TextView) holder.getView(R.id.second));

                }

                public void onFinish() {
                    holder.getView(R.id.count_down_layout).setVisibility(View.GONE);
                }
            };
            holder.timer.start();
            countDownMap.put(holder.getView(R.id.count_down_layout).hashCode(), holder.timer);
        }
    }


    /**
     * 商品名称前面的标签
     *
     * @param holder
     * @param item
     */
    private void setTextName(CountDownHolder holder, LivingGoodsModel item) {
        TextView textName = holder.getView(R.id.text_goods_name);
        // The item is stored as a tag so the asynchronous image callback can tell whether the view
        // still shows this item.
        textName.setTag(R.id.text_goods_name, item);
        if (!TextUtils.isEmpty(item.getTitleImg())) {
            // Glide delivers the 100x32 bitmap asynchronously. Until it arrives, the view shows the
            // plain name.
            textName.setText(item.getName());
            Glide.with(mContext)
                    .asBitmap()
                    .load(ImageLoader.handleImagePath(item.getTitleImg()))
                    .into(new SimpleTarget<Bitmap>(100, 32) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Reference comparison: a recycled view that is now bound to another
                            // item ignores this late bitmap.
                            if (textName.getTag(R.id.text_goods_name) != item) {
                                return;
                            }
                            ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                            // The image span covers all four placeholder characters, so the icon
                            // replaces the word and the name follows after a space.
                            SpannableString spanString = new SpannableString("icon");
                            spanString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textName.setText(spanString);
                            textName.append(" " + item.getName());
                        }
                    });
            holder.getView(R.id.count_down_layout).setVisibility(View.VISIBLE);
        } else {
            textName.setText(item.getName());
            holder.getView(R.id.count_down_layout).setVisibility(View.GONE);
        }
    }

    /**
     * 商品下架、售空
     *
     * @param holder
     * @param item
     */
    private void setMask(BaseViewHolder holder, LivingGoodsModel item) {
        View view = holder.getView(R.id.layout_goods_status);
        TextView textView = holder.getView(R.id.text_goods_status);
        // Any other source, including the default -1, leaves the overlay as the view last had it.
        switch (source) {
            case GUEST:
                // Only "2" shows the sold-out overlay; a value other than "0", "1" or "2" leaves
                // the overlay unchanged.
                switch (item.getIsSale()) {
                    case "0":
                        view.setVisibility(View.GONE);
                        break;
                    case "1":
                        view.setVisibility(View.GONE);
                        break;
                    case "2":
                        view.setVisibility(View.VISIBLE);
                        textView.setText(mContext.getResources().getString(R.string.sold_out));
                        break;
                }
                break;
            case PLAYBACK:
                // "1" shows the deleted overlay, while "0" and "3" hide it.
                switch (item.getIsDel()) {
                    case "0":
                        view.setVisibility(View.GONE);
                        break;
                    case "1":
                        view.setVisibility(View.VISIBLE);
                        textView.setText(mContext.getResources().getString(R.string.deleted));
                        break;
                    case "2":
                        view.setVisibility(View.VISIBLE);
                        textView.setText(mContext.getResources().getString(R.string.sold_out));
                        view.setVisibility(View.GONE);
                        break;
                    case "3":
                        view.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * 设置商品序列号
     *
     * @param holder
     * @param item
     */
    private void setGoodsNumber(BaseViewHolder holder, LivingGoodsModel item) {
        // A null sort leaves the number blank instead of printing null.
        holder.setText(R.id.num_order, item.getSort() != null ? item.getSort() + "" : "");
    }

    /**
     * 设置商品属性
     *
     * @param holder
     * @param item
     */
    private void setAttr(BaseViewHolder holder, LivingGoodsModel item) {
        TextView textAttr = holder.getView(R.id.text_flag);
        textAttr.setText(item.getSellPoint());
        if (TextUtils.isEmpty(item.getSellPoint())) {
            textAttr.setVisibility(View.GONE);
        } else {
            textAttr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 特卖价格、市场价格
     *
     * @param holder
     * @param item
     */
    private void setPrice(BaseViewHolder holder, LivingGoodsModel item) {
        TextView textPrice = holder.getView(R.id.text_sell_price);
        textPrice.setText(String.format("%s%s", "¥", item.getSellPrice()));
        CommonUtils.setTextFonts(textPrice, mContext);

        TextView textMarketPrice = holder.getView(R.id.text_sell_price_invalid);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing.
        textMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        textMarketPrice.setText(String.format("%s%s", "¥", item.getMarketPrice()));

        TextView textView = holder.getView(R.id.text_price);
        Integer point = item.getPoint();
        String sb = "";
        // Points pricing swaps the two money labels for a single points label with the points icon
        // on its left.
        if (point != null && point > 0) {
            textView.setVisibility(View.VISIBLE);
            textPrice.setVisibility(View.GONE);
            textMarketPrice.setVisibility(View.GONE);
            Drawable jf_icon = mContext.getResources().getDrawable(R.mipmap.jf_icon);
            textView.setCompoundDrawablesWithIntrinsicBounds(jf_icon, null, null, null);//左上右下

            textView.setCompoundDrawablePadding(10);

            sb = point + "";
        } else {
            textView.setVisibility(View.GONE);
            textPrice.setVisibility(View.VISIBLE);
            textMarketPrice.setVisibility(View.VISIBLE);
        }
        BigDecimal sellPrice = item.getSellPrice();
        // compareTo is used rather than equals, so a zero written as 0.00 also counts as zero.
        // Example: 200 points with a price of 9.90 gives "200+ ¥ 9.90", with the money part in
        // red.
        if (sellPrice != null && sellPrice.compareTo(new BigDecimal("0")) > 0) {
            sb = sb + "<font color='#e93246'>+ ¥ " + sellPrice + "</font>";
        }
        textView.setText(Html.fromHtml(sb));
        CommonUtils.setTextFonts(textView, mContext);
    }

    private void setLabel(BaseViewHolder holder, LivingGoodsModel item) {
        RecyclerView recyclerView = holder.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();
        // One LabelAdapter per layout position, rebuilt from the label list of the item bound
        // there whenever that item changes.
        LabelAdapter adapter = adapterMap.get(holder.getLayoutPosition());
        // The tag comparison is by reference, so a new list object rebuilds the adapter even if
        // its contents are equal.
        if (adapter == null || recyclerView.getTag(R.id.label_recycler) != labelList) {
            recyclerView.setTag(R.id.label_recycler, labelList);
            adapter = new LabelAdapter(labelList);
            adapterMap.put(holder.getLayoutPosition(), adapter);
        }
        // The adapter is set on every bind so a recycled RecyclerView shows this row's labels.
        recyclerView.setAdapter(adapter);
    }

}
