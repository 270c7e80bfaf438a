/*
 * Lists open group-buys inside a dialog. Each row shows the initiator's name with a fixed suffix,
 * a per-second countdown of the remaining time, up to three member avatars taken from a
 * comma-separated string, and a join button that opens GroupDetailActivity with the group id.
 * Remaining time is measured from tempTime, which callers set through setTempTime. Each started
 * timer is also stored in countDownMap, so cancelAllTimers can stop them all at once.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.content.Context;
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

public class GroupDialogItemAdapter extends BaseQuickAdapter<GroupGoodsDetailModel, CountDownHolder> {
    /**
     * Timers are keyed by the content TextView's hashCode. A recycled holder's view produces the
     * same key, so its new timer replaces the old entry in the map.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * This is the epoch-millisecond baseline subtracted from the current time to get the elapsed
     * time. If it is left at 0, the elapsed time equals the whole current epoch, the remaining
     * time goes negative and no countdown starts.
     */
    private long tempTime;

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public GroupDialogItemAdapter(List<GroupGoodsDetailModel> data) {
        super(R.layout.item_dialog_group_item, data);
    }

    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // The timers are only cancelled; their entries stay in the map.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }


    @Override
    protected void convert(CountDownHolder helper, final GroupGoodsDetailModel item) {
        TextView textView = helper.getView(R.id.text_join_group);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.launchActivity(getContext(), item.getAguId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView textTile = helper.getView(R.id.text_group_title);
        String username = item.getUsername() + "发起的拼团";
        textTile.setText(username);
        TextView textGroupContent = helper.getView(R.id.text_group_content);
        // The holder's previous timer is cancelled first, so two timers never write into the same
        // recycled text view.
        if (helper.timer != null) {
            helper.timer.cancel();
        }
        // The item's times value is multiplied by 1000 and treated as seconds, and the time
        // elapsed since tempTime is subtracted from it. For example, a value of 3600 with 60 s
        // elapsed leaves 3,540,000 ms.
        Long millis = item.getTimes() * 1000L;
        long elapsed = System.currentTimeMillis() - tempTime;
        Long result = millis - elapsed;
        if (result > 0) {
            // The timer ticks every 1000 ms, and each tick rewrites the remaining time as HTML
            // with a coloured span. onFinish does nothing, so the last tick's text stays on
            // screen.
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
            countDownMap.put(textGroupContent.hashCode(), helper.timer);
        } else {
            // A row that has already expired shows no time, and no timer is started or stored for
            // it.
            textGroupContent.setText("");
        }

        ImageView imgHead1 = helper.getView(R.id.image_head1);
        ImageView imgHead2 = helper.getView(R.id.image_head2);
        ImageView imgHead3 = helper.getView(R.id.image_head3);
        String headIco = item.getHeadIco();

        // Exactly two entries show the second avatar and hide the third, while three entries show
        // both. The loop then loads each entry in order into the first, second and third
        // ImageView.
        if (headIco.contains(",")) {
            String[] list = headIco.split(",");
            int length = list.length;

            if (list.length == 2) {
                imgHead2.setVisibility(View.VISIBLE);
                imgHead3.setVisibility(View.INVISIBLE);
            }
            if (list.length == 3) {
                imgHead2.setVisibility(View.VISIBLE);
                imgHead3.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < length; i++) {
                ImageView imageView = null;
                switch (i) {
                    case 0:
                        imageView = imgHead1;
                        break;
                    case 1:
                        imageView = imgHead2;
                        break;
                    case 2:
                        imageView = imgHead3;
                        break;
                }
                ImageLoader.displayHeadImage(getContext(), list[i], imageView);
            }
        } else {
            // Without a comma, the whole string is treated as a single avatar, and the second and
            // third avatars are hidden.
            ImageLoader.displayHeadImage(getContext(), headIco, imgHead1);
            imgHead2.setVisibility(View.INVISIBLE);
            imgHead3.setVisibility(View.INVISIBLE);
        }
    }

    private Context getContext() {
        return mContext;
    }
}
