/*
 * Shows group-buy entries as rows, each with an avatar, a username, a people-count line that
 * depends on the active state, a join button that opens GroupDetailActivity, and a countdown. The
 * countdown uses the same scheme as the dialog list: remaining time comes from the item's times
 * value against the tempTime baseline set by the caller. Started timers are kept in countDownMap
 * so cancelAllTimers can stop every one of them.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.os.CountDownTimer;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CountDownHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GroupGoodsDetailAdapter extends BaseQuickAdapter<GroupGoodsDetailModel, CountDownHolder> {

    private long tempTime;
    /**
     * Timers are keyed by the content TextView's hashCode, so a recycled holder's new timer
     * overwrites its old entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    public GroupGoodsDetailAdapter(List<GroupGoodsDetailModel> data) {
        super(R.layout.item_group_goods_list, data);
    }

    @Override
    protected void convert(CountDownHolder helper, final GroupGoodsDetailModel item) {
        helper.<TextView>getView(R.id.tv_username).setText(item.getUsername());
        ImageView imgHead = helper.getView(R.id.image_headimage);
        ImageLoader.displayHeadImage(mContext, item.getHeadIco(), imgHead);

        TextView textTitle = helper.getView(R.id.text_group_title);
        TextView textGroupContent = helper.getView(R.id.text_group_content);
        Integer peopleNum = item.getPeopleNum();
        // A null people count hides the title line completely.
        if (peopleNum != null) {
            textTitle.setVisibility(View.VISIBLE);
            String s = "";
            // An active state of 0 uses the "还差" wording and 1 uses the "已有" wording, each with
            // the count in a coloured span. A null or any other state leaves the string empty, so
            // the title is visible but blank.
            if (item.getActiveState() != null && item.getActiveState() == 0) {
                s = "还差<font color='#E6433E'>" + peopleNum + "</font>人拼成";
            } else if (item.getActiveState() != null && item.getActiveState() == 1) {
                s = "已有<font color='#E6433E'>" + peopleNum + "</font>人拼成";
            }
            textTitle.setText(Html.fromHtml(s));
        } else {
            textTitle.setVisibility(View.GONE);
        }

        TextView textJoinGroup = helper.getView(R.id.text_join_group);
        textJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.launchActivity(mContext, item.getAguId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The previous timer on this recycled holder is stopped first, so it no longer updates a
        // row that now belongs to another item.
        if (helper.timer != null) {
            helper.timer.cancel();
        }
        // For example, a times value of 7200 with 100 s elapsed since tempTime leaves 7,100,000
        // ms. With tempTime left at 0 the result is negative, so no timer starts.
        Long millis = item.getTimes() * 1000L;
        long elapsed = System.currentTimeMillis() - tempTime;
        Long result = millis - elapsed;
        if (result > 0) {
            // The timer ticks every second, and each tick shows the formatted remaining time.
            // onFinish is empty, so the last tick's text stays on screen.
            helper.timer = new CountDownTimer(result, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String s = "剩余<font color='#E6433E'>" + CommonUtils.getDatePoor(millisUntilFinished) + "</font>";
                    if (textGroupContent != null) {
                        textGroupContent.setText(Html.fromHtml(s));
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            helper.timer.start();
            // The timer is stored so that cancelAllTimers can reach it even after its holder has
            // been reused.
            countDownMap.put(textGroupContent.hashCode(), helper.timer);
        } else {
            // Expired rows have their countdown text cleared, and no timer is created for them.
            textGroupContent.setText("");
        }
    }
}
