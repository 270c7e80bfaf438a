/*
 * Binds one row per live-room product: cover image, highlight, sort number, selling point, labels,
 * price or points price, the shelf switch, the sold-out mask, the name with an optional title
 * icon, a start countdown, the main-push button and the explanation badge. convert calls these
 * binders in a fixed order, and later binders can overwrite visibility set by earlier ones. Shelf
 * and main-push taps go through the live presenter, whose callbacks re-enable views or reload the
 * list. Per-row state lives in sparse arrays keyed by layout position, and countdown timers are
 * also recorded so cancelAllTimers can stop them. setSmartLayout must be called before a product
 * can be put on shelf, because that tap path uses the refresh layout directly.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CountDownHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;

import rx.functions.Action0;

public class ManageLivingRoomGoodsAdapter extends BaseQuickAdapter<LivingGoodsModel, CountDownHolder> {
    /**
     * When true, the list shows on-shelf products: sort numbers, the main-push button and the
     * explanation badge are shown, and the switch can take a product off shelf. When false, those
     * views are hidden, and the switch can only put a product on shelf.
     */
    private boolean isOnShelf;
    private LiveContract.Presenter presenter;
    private final int liveId;

    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();
    /**
     * The on-shelf state of each layout position, as read by the switch's click handler. It is
     * written at bind time and flipped on tap, before the request is sent.
     */
    private SparseArray<Boolean> switchMap = new SparseArray<>();
    /**
     * Running timers keyed by the hashCode of the row's time_to_left view. Rebinding the same row
     * view therefore replaces its entry rather than adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * The clock time in milliseconds when each layout position's countdown was last computed.
     * setCountDown subtracts the time elapsed since then.
     */
    private SparseArray<Long> countDownTimeMap = new SparseArray<>();
    private final List data;
    private final LivingRoomModel model;
    private SmartRefreshLayout smartLayout;
    /**
     * The reference clock for a position's first countdown. The constructor and setCurrentShowTime
     * both set it to the current time.
     */
    private long currentShowTime;

    public ManageLivingRoomGoodsAdapter(List data, boolean isOnShelf, BasePresenter presenter, int liveId, LivingRoomModel model) {
        super(R.layout.item_living_room_manager_goods, data);
        this.data = data;
        this.isOnShelf = isOnShelf;
        // The presenter must implement LiveContract.Presenter, or this cast throws
        // ClassCastException.
        this.presenter = (LiveContract.Presenter) presenter;
        this.liveId = liveId;
        this.model = model;
        this.currentShowTime = System.currentTimeMillis();
    }

    public void setCurrentShowTime() {
        this.currentShowTime = System.currentTimeMillis();
    }

    public SparseArray<Long> getCountDownTimeMap() {
        return countDownTimeMap;
    }

    /**
     * Cancels every recorded timer but leaves the entries in countDownMap.
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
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
        ImageLoader.displayImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", holder.getView(R.id.goods_image));
        // Only the row at adapter position 0 gets the highlight colour, and only if it is the main
        // product. Every other row is reset to white so recycled views lose the highlight.
        holder.setBackgroundColor(R.id.rl_root, holder.getAdapterPosition() == 0 && item.getIsMainProduct() == 1 ?
                mContext.getResources().getColor(R.color.colorfff7db) :
                mContext.getResources().getColor(R.color.white));
        setGoodsNumber(holder, item);
        setAttr(holder, item);
        setLabel(holder, item);
        setPrice(holder, item);
        setShelvesSwitcher(holder, item);
        setMask(holder, item);
        setTextName(holder, item);
        setCountDown(holder, item);
        setMainPush(holder, item);
        handleTextInterpretationStatus(holder, item);
    }

    private void handleTextInterpretationStatus(CountDownHolder holder, LivingGoodsModel item) {
        TextView textInterpretationStatus = holder.getView(R.id.text_interpretation_status);
        Log.d(TAG, "getIsMainProduct: " + item.getIsMainProduct());
        // The badge is shown only in on-shelf mode. It reads "正在讲解" for the main product and
        // otherwise shows a count, for example 5 gives "5人求讲解".
        if (isOnShelf) {
            if (item.getIsMainProduct() == 1) {
                textInterpretationStatus.setVisibility(View.VISIBLE);
                textInterpretationStatus.setText("正在讲解");
                textInterpretationStatus.setBackgroundResource(R.drawable.bg_interpretation_status_ing);
            } else {
                textInterpretationStatus.setVisibility(View.VISIBLE);
                textInterpretationStatus.setText(item.getAskExplainPersonNum() + "人求讲解");
                textInterpretationStatus.setBackgroundResource(R.drawable.bg_interpretation_status_no);
            }
        } else {
            textInterpretationStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog appears only when the context is a BaseActivity. Otherwise nothing is shown and
     * sureAction never runs.
     */
    private void showMainPushSureDialog(int tipRes, Action0 sureAction) {
        if (mContext instanceof BaseActivity) {
            MessageDialog.show(((BaseActivity) mContext), R.string.warm_prompt, tipRes, R.string.sure, R.string.cancel)
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            sureAction.call();
                            return false;
                        }
                    });
        }
    }

    private void setMainPush(BaseViewHolder holder, LivingGoodsModel item) {
        TextView textView = holder.getView(R.id.main_push);
        textView.setVisibility(isOnShelf ? View.VISIBLE : View.GONE);
        // The button label comes from comparing this item's product id with the room model's main
        // product. The click handler later reads that label to decide what to do.
        if (model.getMainProduct() != null && model.getMainProduct().getProductId() == item.getProductId()) {
            textView.setText(R.string.cancel_main_push);
        } else {
            textView.setText(R.string.main_push);
        }
        textView.setOnClickListener(
                v -> {
                    // The action depends on the text shown at tap time. Setting the main push
                    // reloads the list and relies on the rebind to change the label. Cancelling
                    // resets the label to main_push at once, then reloads.
                    if (TextUtils.equals(textView.getText(), mContext.getResources().getString(R.string.main_push))) {
                        showMainPushSureDialog(R.string.set_main_push,
                                () -> presenter.mainPushProduct(liveId, item.getLiveProductId(), () -> presenter.getLivingGoodLists(liveId, 10, "1", 1)));
                    } else {
                        showMainPushSureDialog(R.string.cancel_main_push_dialog_hint,
                                () -> presenter.cancelMainPushProduct(liveId, item.getLiveProductId(), () -> {
                                    textView.setText(R.string.main_push);
                                    presenter.getLivingGoodLists(liveId, 10, "1", 1);
                                }));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    private void setCountDown(CountDownHolder holder, LivingGoodsModel item) {
        // Products priced in points never show a countdown.
        if (item.getPoint() != null && item.getPoint() > 0) {
            holder.getView(R.id.time_zone).setVisibility(View.GONE);
            return;
        }
        // The holder may carry a timer from an earlier item bound to this recycled view.
        // Cancelling it stops stale ticks from writing into these views.
        if (holder.timer != null) {
            holder.timer.cancel(); // 不为null就先停止计时器；
        }
//设置标签时间
        long endTime = item.getStartTimeLong();
        if (endTime > 0) {
            holder.getView(R.id.time_zone).setVisibility(View.VISIBLE);
            long remainingTime;
            if (countDownTimeMap.get(holder.getLayoutPosition()) == null) {
                long enterTime = System.currentTimeMillis();
                countDownTimeMap.put(holder.getLayoutPosition(), enterTime);
                long diffTime = enterTime - currentShowTime;
                remainingTime = endTime - diffTime;
            } else {
                Long showTime = countDownTimeMap.get(holder.getLayoutPosition());
                long currentTime = System.currentTimeMillis();
                long diffTime = currentTime - showTime;
                remainingTime = endTime - diffTime;
                countDownTimeMap.put(holder.getLayoutPosition(), currentTime);
            }
            item.setStartTimeLong(remainingTime);
            // A zero or negative remainder starts no timer, and the time_zone view stays visible.
            if (remainingTime > 0) {
                // Ticks every 1000 ms, and each tick writes the remaining days, hours, minutes and
                // seconds into the four digit views.
                holder.timer = new CountDownTimer(remainingTime, 1000) {//倒计时，每秒嘀嘀一下
                    @Override
                    public void onTick(long millisUntilFinished) {
                        CommonUtils.getDatePoorWithSeparators(
                                millisUntilFinished,
                                holder.getView(R.id.day),
                                holder.getView(R.id.hour),
                                holder.getView(R.id.minute),
                                holder.getView(R.id.second));
                    }
                    //时间到
                    @Override
                    public void onFinish() {
                        (holder.getView(R.id.time_zone)).setVisibility(View.GONE);
                    }
                };

                holder.timer.start();
                // The key is the view's hash, not the position, so the entry follows the physical
                // row view.
                countDownMap.put(holder.getView(R.id.time_to_left).hashCode(), holder.timer);
            }
        } else {
            holder.getView(R.id.time_zone).setVisibility(View.GONE);
        }
    }

    private void setTextName(BaseViewHolder holder, LivingGoodsModel item) {
        //商品名称
        TextView textName = holder.getView(R.id.text_goods_name);
        // The tag records which item this view is bound to. The async image callback compares
        // against it, so a bitmap that arrives after the view was recycled for another item is
        // dropped.
        textName.setTag(R.id.text_goods_name, item);
        String titleImage = item.getTitleImg();
        if (!TextUtils.isEmpty(titleImage)) {
            // Loads the title image asynchronously at 100x32. An ImageSpan then covers the
            // 4-character placeholder "icon" (span 0..4), and the name is appended after a space.
            // Until the load finishes, the view shows the plain name.
            textName.setText(item.getName());
            Glide.with(mContext).asBitmap().load(ImageLoader.handleImagePath(titleImage)).into(new SimpleTarget<Bitmap>(100, 32) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // This is a reference comparison: any other item object bound since the load
                    // started makes the result stale.
                    if (textName.getTag(R.id.text_goods_name) != item) {
                        return;
                    }
                    ImageSpan imageSpan = new ImageSpan(mContext, resource);
                    SpannableString spannableString = new SpannableString("icon");

                    spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    textName.setText(spannableString);
                    textName.append(" " + item.getName());
                }
            });
        } else {
            // convert calls setCountDown after this method, so this hiding only lasts when
            // setCountDown does not show the countdown again.
            textName.setText(item.getName());
            // 隐藏标签时间
            holder.getView(R.id.time_zone).setVisibility(View.GONE);
        }

    }

    private void setShelvesSwitcher(BaseViewHolder holder, LivingGoodsModel item) {
        // The status layout is hidden first so a recycled view starts clean. setMask, called after
        // this in convert, may show it again.
        holder.getView(R.id.layout_goods_status).setVisibility(View.GONE);
        ImageView imageView = holder.getView(R.id.shelves_switcher);
        imageView.setEnabled(true);
        String isSale = item.getIsSale();
        // isSale "0" or "2" counts as off shelf. Any other value, including null, counts as on
        // shelf.
        if (TextUtils.equals(isSale, "0") || TextUtils.equals(isSale, "2")) {
            ImageLoader.displayMipmapImage(R.mipmap.wsj_slide, imageView);
            switchMap.put(holder.getLayoutPosition(), false);
            if (isOnShelf) {
                holder.getView(R.id.layout_goods_status).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.text_goods_status)).setText(R.string.sold_out);
            }
        } else {
            ImageLoader.displayMipmapImage(R.mipmap.ysj_slide, imageView);
            switchMap.put(holder.getLayoutPosition(), true);
        }

        imageView.setOnClickListener(v -> {
            // Reads the state at click time for the row's current layout position, not the state
            // captured at bind.
            if (switchMap.get(holder.getLayoutPosition())) {//如果已上架，则下架
                // In off-shelf mode an on-shelf product cannot be taken down, so the tap only
                // records the click.
                if (isOnShelf) {
                    switchMap.put(holder.getLayoutPosition(), false);
                    // The switch stays disabled until the presenter's callback re-enables it,
                    // which blocks repeat taps while the request is in flight.
                    imageView.setEnabled(false);
                    //下架商品请求
                    presenter.sendProductOffShelve(liveId, item.getLiveProductId(), () -> imageView.setEnabled(true));
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else {//如果已经下架，则点击上架
                switchMap.put(holder.getLayoutPosition(), true);
                // Putting a product on shelf resets the list's loading tag and the refresh
                // layout's page tag to 1, and turns load-more back on. smartLayout must have been
                // set through setSmartLayout, or this line throws NullPointerException.
                getRecyclerView().setTag(Constant.LoadingModel.MODEL_REF);
                smartLayout.setTag(Integer.valueOf(1));
                smartLayout.setEnableLoadMore(true);
                smartLayout.setNoMoreData(false);
                imageView.setEnabled(false);
                //上架商品请求
                presenter.sendProductOnShelve(liveId, item.getLiveProductId(), () -> imageView.setEnabled(true));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setMask(BaseViewHolder holder, LivingGoodsModel item) {
        //判断是否购买，Is available
        View layoutGoodsStatus = holder.getView(R.id.layout_goods_status);
        TextView textGoodsStatus = holder.getView(R.id.text_goods_status);
        // Only "0" and "2" change the mask. For any other value the visibility set by
        // setShelvesSwitcher is kept.
        switch (item.getIsSale()) {
            case "0":
                layoutGoodsStatus.setVisibility(View.GONE);
                break;
            case "2":
                layoutGoodsStatus.setVisibility(View.VISIBLE);
                textGoodsStatus.setText(mContext.getResources().getString(R.string.sold_out));
                break;
        }
    }

    private void setGoodsNumber(BaseViewHolder holder, LivingGoodsModel item) {
        TextView textNumber = holder.getView(R.id.num_order);
        if (!isOnShelf) {
            textNumber.setVisibility(View.GONE);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // A null sort shows an empty string, not "null".
        stringBuilder.append(item.getSort() != null ? item.getSort() : "");
        textNumber.setText(stringBuilder.toString());
    }

    private void setAttr(BaseViewHolder holder, LivingGoodsModel item) {
        TextView textFlag = holder.getView(R.id.text_flag);
        textFlag.setText(item.getSellPoint());
        if (TextUtils.isEmpty(item.getSellPoint())) {
            textFlag.setVisibility(View.GONE);
        } else {
            textFlag.setVisibility(View.VISIBLE);
        }
    }

    private void setPrice(BaseViewHolder holder, LivingGoodsModel item) {
        //现价
        TextView textPrice = holder.getView(R.id.text_sell_price);
        // For example, a sell price of 99.00 is shown as "¥99.00".
        textPrice.setText(String.format("%s%s", "¥", item.getSellPrice()));// 现价
        CommonUtils.setTextFonts(textPrice, mContext);

        //原价
        TextView textInValidPrice = holder.getView(R.id.text_sell_price_invalid);
        // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
        textInValidPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textInValidPrice.setText(String.format("%s%s", "¥", item.getMarketPrice())); // 原价

        //积分价格
        TextView textPointsPrice = holder.getView(R.id.text_price);
        // point is the points value as text when positive, and otherwise an empty string.
        String point = item.getPoint() != null && item.getPoint() > 0 ? (item.getPoint() + "") : "";
        // A positive points value shows only the points text with its icon and hides both money
        // prices. Otherwise the reverse holds.
        if (item.getPoint() != null && item.getPoint() > 0) {
            textPointsPrice.setVisibility(View.VISIBLE);
            textPrice.setVisibility(View.GONE);
            textInValidPrice.setVisibility(View.GONE);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_icon);
            textPointsPrice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textPointsPrice.setCompoundDrawablePadding(10);
        } else {
            textPointsPrice.setVisibility(View.GONE);
            textPrice.setVisibility(View.VISIBLE);
            textInValidPrice.setVisibility(View.VISIBLE);
        }
        BigDecimal extraFunds = item.getSellPrice();
        // A positive sell price is appended in red after the points. Example: 200 points and a
        // sell price of 9.90 give "200+ ¥ 9.90". With a sell price of 0, only "200" is shown.
        if (extraFunds != null && extraFunds.compareTo(new BigDecimal("0")) > 0) {
            textPointsPrice.setText(Html.fromHtml(point + "<font color='#e93246'>+ ¥ " + extraFunds + "</font>"));
        } else {
            textPointsPrice.setText(Html.fromHtml(point));
        }

        CommonUtils.setTextFonts(textPointsPrice, mContext);
    }

    private void setLabel(BaseViewHolder holder, LivingGoodsModel item) {
        RecyclerView recyclerView = holder.getView(R.id.label_recycler);
        List<String> list = item.getLabelList();
        // The label adapter is built from this item's labels on every bind and recorded for its
        // layout position.
        LabelAdapter adapter = new LabelAdapter(list);
        adapterMap.put(holder.getLayoutPosition(), adapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must be called before any tap that puts a product on shelf.
     */
    public void setSmartLayout(SmartRefreshLayout smartLayout) {
        this.smartLayout = smartLayout;
    }
}
