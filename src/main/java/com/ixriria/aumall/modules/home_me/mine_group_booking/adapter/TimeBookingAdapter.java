/*
 * Binds timed group-buy product rows: image, name with an optional title icon, selling point,
 * label list, activity and struck-through prices, group size, sold-out overlay, sale time text and
 * a member price. Activity type 5 shows a fixed sale start time, and type 6 runs a once-per-second
 * countdown in the same view. Each countdown is held twice: on the holder, which cancels it when
 * that holder is bound again, and in countDownMap, which cancelAllTimers walks so a caller can
 * stop every timer at once. Label adapters are cached by layout position and reused while the item
 * keeps the same label list object.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.adapter;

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
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModelValue;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.ixriria.aumall.view.CountDownHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class TimeBookingAdapter extends BaseQuickAdapter<TimeBookingModelValue, CountDownHolder> {
    /**
     * Keyed by layout position. A cached entry is reused only while its data is the very same list
     * instance as the bound item's labels.
     */
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();
    /**
     * Keyed by the hash code of the row's sale-time view, so binding the same view again replaces
     * the stored reference with the newer timer.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public TimeBookingAdapter(List<TimeBookingModelValue> list) {
        super(R.layout.item_time_booking_goods, list);
    }

    /**
     * Cancels every row's countdown, so no tick writes into the rows after their screen is gone.
     */
    public void cancelAllTimers() {
        // Entries are only cancelled here, not removed from the map.
        for (int i = 0; i < countDownMap.size(); i++) {
            countDownMap.valueAt(i).cancel();
        }
    }

    @Override
    protected void convert(CountDownHolder helper, TimeBookingModelValue item) {
        // The last two steps both write the sale-time view, but one acts only for activity type 5
        // and the other only for type 6.
        setGoodsImg(helper, item);
        setGoodsName(helper, item);
        setSellPoint(helper, item);
        setLabel(helper, item);
        setActivityPrice(helper, item);
        setActivityGrayPrice(helper, item);
        setTextTeamNumData(helper, item);
        setEmptyUi(helper, item);
        setStartTimeData(helper, item);
        setStartTimeLongData(helper, item);

        // 显示Vip价
        TextView textVipPrice = helper.getView(R.id.text_vip_price);
        // The member price text is derived by the utility from the cost, the activity member price
        // and the new-week flag.
        VipPricesUtils.setVipPriceData(
                mContext, textVipPrice, item.getAppCost(), item.getActivityVipPrice(), item.isNewWeek());
    }

    private void setLabel(CountDownHolder helper, TimeBookingModelValue item) {
        RecyclerView rvLabel = helper.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();
        LabelAdapter adapter = adapterMap.get(helper.getLayoutPosition());
        // The list is compared by reference, not by content. A new list object holding the same
        // labels still gets a new adapter.
        if (adapter == null || adapter.getData() != labelList) {
            adapter = new LabelAdapter(labelList);
            adapterMap.put(helper.getLayoutPosition(), adapter);
        }
        // Set on every bind because a reused row's inner list may still hold another row's
        // adapter.
        rvLabel.setAdapter(adapter);
    }

    private void setStartTimeLongData(CountDownHolder helper, TimeBookingModelValue item) {
        // Cancelled before anything else so that a reused holder never has two timers writing the
        // same view.
        if (helper.timer != null) {
            helper.timer.cancel();
        }

        Integer activityType = item.getActivityType();
        // 定时结束
        final TextView textTimeSale = helper.getView(R.id.text_time_sale);
        if (activityType != null && activityType == 6) {
            // The value is used as the countdown length in seconds. For example, 90 becomes 90000
            // ms, which the timer counts down in 1000 ms ticks.
            Long startTimeLong = item.getStartTimeLong() * 1000L;
            CountDownTimer timer = new CountDownTimer(startTimeLong, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (textTimeSale != null) {
                        // Each tick formats the remaining milliseconds through CommonUtils and
                        // puts a fixed prefix before the result.
                        String datePoorTimes = CommonUtils.getDatePoorTimes(millisUntilFinished);
                        textTimeSale.setText("距结束还剩" + datePoorTimes);
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            timer.start();
            // The timer is stored on the holder so the next bind of this holder can cancel it, and
            // by its row's text so that cancelAllTimers can.
            helper.timer = timer;
            countDownMap.put(textTimeSale.hashCode(), timer);
        }
    }

    // 开售时间
    private void setStartTimeData(BaseViewHolder helper, TimeBookingModelValue item) {
        Integer activityType = item.getActivityType();
        // 定时开售
        TextView textTimeSale = helper.getView(R.id.text_time_sale);
        if (activityType != null && activityType == 5) {
            String startTime = item.getStartTime();
            // The last two characters of startTime are cut off before it is converted to local
            // time with a month, day, hour, minute and second pattern, and a fixed suffix is
            // added.
            textTimeSale.setText(TimeUtils.getLocalTime(startTime.substring(0, startTime.length() - 2), "MM月dd日 HH:mm:ss") + "开售");
        }
    }

    // 含税、含运费
    private void setIncludeTaxUi(BaseViewHolder helper, TimeBookingModelValue item) {
        TextView textTax = helper.getView(R.id.text_tax);
        Integer isIncludeTax = item.getIsIncludeTax();
        // Only exactly 1 shows the tax label; null or any other value hides it.
        if (isIncludeTax != null && isIncludeTax == 1) {
            textTax.setVisibility(View.VISIBLE);
        } else {
            textTax.setVisibility(View.GONE);
        }
    }

    private void setIncludeFreightUi(BaseViewHolder helper, TimeBookingModelValue item) {
        TextView textFreight = helper.getView(R.id.text_freight);
        Integer isIncludeFreight = item.getIsIncludeFreight();
        // Same rule as the tax label: only 1 shows the freight label.
        if (isIncludeFreight != null && isIncludeFreight == 1) {
            textFreight.setVisibility(View.VISIBLE);
        } else {
            textFreight.setVisibility(View.GONE);
        }
    }

    // 商品图片
    private void setGoodsImg(BaseViewHolder helper, TimeBookingModelValue item) {
        ImageView imageView = helper.getView(R.id.image_view);
        // The same fixed style query used for other list images is appended to the path.
        ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imageView);
    }

    // 设置灰色价
    private void setActivityGrayPrice(BaseViewHolder helper, TimeBookingModelValue item) {
        BigDecimal activityGrayPrice = item.getActivityGrayPrice();
        TextView textMarkingPrice = helper.getView(R.id.text_marking_price);
        if (activityGrayPrice != null) {
            textMarkingPrice.setText("¥" + activityGrayPrice);
            CommonUtils.setTextFonts(textMarkingPrice, mContext);
            // setFlags replaces all paint flags with exactly strike-through plus anti-aliasing.
            textMarkingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            textMarkingPrice.setText("");
        }
    }

    // 设置活动价
    private void setActivityPrice(BaseViewHolder helper, TimeBookingModelValue item) {
        TextView textPrice = helper.getView(R.id.text_price);
        BigDecimal activityVipPrice = item.getActivityVipPrice();
        // A null price clears the text view and returns early.
        if (activityVipPrice == null) {
            textPrice.setText("");
            return;
        }
        textPrice.setText("¥" + activityVipPrice);
        CommonUtils.setTextFonts(textPrice, mContext);
    }

    // 设置灰色
    private void setEmptyUi(BaseViewHolder helper, TimeBookingModelValue item) {
        FrameLayout layoutSelled = helper.getView(R.id.layout_selled);
        Integer isEmpty = item.getIsEmpty();
        // Any non-zero value hides the overlay, while null or 0 shows it. For example, isEmpty 2
        // hides it and isEmpty 0 shows it.
        if (isEmpty != null && isEmpty != 0) {
            layoutSelled.setVisibility(View.GONE);
        } else {
            layoutSelled.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置商品卖点
     */
    private void setSellPoint(BaseViewHolder helper, TimeBookingModelValue item) {
        TextView textSellPoint = helper.getView(R.id.text_sell_point);
        String sellPoint = item.getSellPoint();
        // TextUtils.isEmpty treats both null and "" as empty, and either case hides the view.
        if (!TextUtils.isEmpty(sellPoint)) {
            textSellPoint.setText(sellPoint);
            textSellPoint.setVisibility(View.VISIBLE);
        } else {
            textSellPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 设置商品名
     */
    private void setGoodsName(BaseViewHolder helper, TimeBookingModelValue item) {
        TextView textName = helper.getView(R.id.text_name);
        final String name = item.getName();
        // The bound item is stored as a tag under the view's own id so the image callback can tell
        // whether the view was rebound meanwhile.
        textName.setTag(R.id.text_name, item);
        if (!TextUtils.isEmpty(item.getTitleImg())) {
            // The title image is fetched asynchronously as a 100x32 bitmap. Until it is ready the
            // name is shown plain; then the image is put before it.
            textName.setText(name);
            Glide.with(mContext).asBitmap().load(ImageLoader.handleImagePath(item.getTitleImg()))
                    .into(new SimpleTarget<Bitmap>(100, 32) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // An identity check: if the row now shows another item, the late
                            // bitmap is dropped instead of overwriting that row's name.
                            if (textName.getTag(R.id.text_name) != item) {
                                return;
                            }
                            ImageSpan imageSpan = new ImageSpan(mContext, resource);
                            // The four placeholder characters are covered entirely by the image
                            // span, so they display as the bitmap; a space and the name are
                            // appended after it.
                            SpannableString spannableString = new SpannableString("icon");
                            spannableString.setSpan(imageSpan, 0, "icon".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textName.setText(spannableString);
                            textName.append(" " + name);
                        }
                    });
        } else {
            textName.setText(name);
        }
    }

    /**
     * 设置成团人数
     */
    private void setTextTeamNumData(BaseViewHolder helper, TimeBookingModelValue item) {
        TextView textTeamNum = helper.getView(R.id.text_team_num);
        Integer groupType = item.getGroupType();
        // A groupType of 0 picks the per-piece wording, and anything else, including null, picks
        // the per-person wording. For example, minPeople 3 with groupType 0 gives "3件成团".
        String format = groupType != null && groupType == 0 ? "%d件成团" : "%d人团";
        String teamNum = String.format(format, item.getMinPeople());
        textTeamNum.setText(teamNum);
    }

}
