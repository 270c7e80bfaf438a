/*
 * Shows lucky-draw records in a list and runs a live countdown for the draw in progress. State 0
 * rows offer start, state 1 rows offer cancel with a countdown, and state 2 rows offer results;
 * each click goes to the registered OnButtonClickListener. One CountDownTimer is shared by the
 * adapter. checkLuckyDrawing recomputes whether any draw is running, and while one is, start
 * buttons are disabled. Deadlines are remembered per record object, so rebinding a row resumes its
 * countdown instead of restarting it.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.LuckyDrawRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LiveLuckyDrawRecordAdapter extends BaseQuickAdapter<LuckyDrawRecord, BaseViewHolder> {

    private OnButtonClickListener listener;
    private CountDownTimer timer;
    /**
     * Formats a millisecond count as minutes and seconds; with the UTC zone set in the
     * constructor, 75000 prints as 01:15. Counts of an hour or more wrap because hours are not
     * shown.
     */
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private boolean luckyDrawing;
    /**
     * Keyed by object identity rather than equals, so a row rebound with the same record instance
     * finds its deadline, while a new instance from fresh data starts again.
     */
    private final Map<LuckyDrawRecord, Long> deadlines = new IdentityHashMap<>();

    public LiveLuckyDrawRecordAdapter() {
        super(R.layout.item_live_lucky_draw_record);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the current timer, then sets luckyDrawing to true if any record has state 1; an empty
     * list leaves it false. The timer is rebuilt when a state-1 row next binds.
     */
    public void checkLuckyDrawing() {
        if (timer != null) {
            timer.cancel();
        }
        for (LuckyDrawRecord record : getData()) {
            if (record.getState() == 1) {
                luckyDrawing = true;
                return;
            }
        }
        luckyDrawing = false;
    }

    @Override
    public void replaceData(Collection<? extends LuckyDrawRecord> newData) {
        super.replaceData(newData);
        // Runs after the data swap so start buttons reflect whether the new data holds a running
        // draw.
        checkLuckyDrawing();
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyDrawRecord record) {
        helper.setText(R.id.tv_prize_name, record.getPrizeName());
        helper.setText(R.id.tv_winners_num, record.getWinnerNum() + "人中奖");
        helper.setText(R.id.tv_participant_num, record.getParticipantNum() + "人参与");
        TextView tvAction = helper.getView(R.id.tv_action);
        TextView tvCountdown = helper.getView(R.id.tv_countdown);
        switch (record.getState()) {
            case 0:
                tvAction.setEnabled(!luckyDrawing);
                tvAction.setText("开始抽奖");
                // Dropping the deadline means a later return to state 1 counts from getCountdown
                // again.
                deadlines.remove(record);
                tvAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onStartClick(record);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                tvCountdown.setVisibility(View.GONE);
                break;
            case 1:
                tvAction.setEnabled(true);
                tvAction.setText("取消抽奖");
                tvAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCancelClick(record);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                tvCountdown.setVisibility(View.VISIBLE);
                if (timer != null) {
                    timer.cancel();
                }
                Long deadline = deadlines.get(record);
                if (deadline == null) {
                    // Deadline uses the elapsed-realtime clock, which wall-clock changes do not
                    // affect; countdown 30 bound at 100000 gives 130000, and a rebind at 112000
                    // leaves 18000 ms.
                    deadline = SystemClock.elapsedRealtime() + record.getCountdown() * 1000L;
                    deadlines.put(record, deadline);
                }
                long remaining = Math.max(0L, deadline - SystemClock.elapsedRealtime());
                // Countdown is in seconds; the timer runs for what remains of it, ticking every second.
                timer = new CountDownTimer(remaining, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds to the nearest whole second before formatting: 17480 ms becomes
                        // 17000 and shows 00:17.
                        tvCountdown.setText("抽奖中 " + format.format(Math.round((double) millisUntilFinished / 1000) * 1000));
                    }

                    @Override
                    public void onFinish() {
                        // If the list is detached or hidden, the record keeps state 1 and nothing
                        // is refreshed.
                        if (getRecyclerView() == null || !getRecyclerView().isShown()) {
                            return;
                        }
                        // Marks the draw finished and recomputes the running flag, then posts a
                        // full refresh so every row rebinds after this callback returns.
                        record.setState(2);
                        checkLuckyDrawing();
                        getRecyclerView().post(LiveLuckyDrawRecordAdapter.this::notifyDataSetChanged);
                    }
                };
                timer.start();
                tvCountdown.setVisibility(View.VISIBLE);
                // Shows the starting value at once instead of waiting for the first tick.
                tvCountdown.setText("抽奖中 " + format.format(Math.round((double) remaining / 1000) * 1000));
                break;
            case 2:
                tvAction.setEnabled(true);
                tvAction.setText("中奖结果");
                deadlines.remove(record);
                tvAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onResultClick(record);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                tvCountdown.setVisibility(View.GONE);
                break;
        }
    }

    public interface OnButtonClickListener {
        void onStartClick(LuckyDrawRecord record);

        void onCancelClick(LuckyDrawRecord record);

        void onResultClick(LuckyDrawRecord record);
    }
}
