/*
 * Week version of the month calendar screen: it loads and pages months the same way but asks the
 * presenter with type 2 and draws each month with CalendarDayTotalWeekAdapter. The first load
 * requests the previous, current and next month; refresh steps one month before the first entry
 * and load-more one month after the last, both parsed from "yyyy年MM月" names. Each response is
 * appended as received, with no blank-day padding, and the list is sorted again before redrawing.
 */
package com.ixriria.aumall.modules.home_me.earnings_total;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.earnings_total.adapter.CalendarDayTotalWeekAdapter;
import com.ixriria.aumall.modules.home_me.earnings_total.m.CalendarTotalModel;
import com.ixriria.aumall.modules.home_me.earnings_total.p.CalendarTotalPresenter;
import com.ixriria.aumall.modules.home_me.earnings_total.v.CalendarTotalView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarTotalWeekActivity extends BaseActivity<CalendarTotalPresenter> implements CalendarTotalView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    CalendarDayTotalWeekAdapter weekAdapter;
    List<CalendarTotalModel> totalModels = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * It can only be launched from a fragment, which gets the result under request code 20, the
     * same code the month screen uses.
     */
    public static void launchActivity(Fragment fragment, Activity activity) {
        Intent intent = new Intent(activity, CalendarTotalWeekActivity.class);
        fragment.startActivityForResult(intent, 20);
    }

    @Override
    protected CalendarTotalPresenter createPresenter() {
        return new CalendarTotalPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("选择时间");
        baseRightText.setVisibility(View.GONE);
        weekAdapter = new CalendarDayTotalWeekAdapter(totalModels,activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(weekAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOnRefData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOnLoadMore();
            }
        });
        // Listeners are set before the first load here. Refresh and load-more do nothing while
        // no month is loaded.
        getFirstData();
    }

    /**
     * A non-empty last name is parsed to the first day of its month and moved one month forward,
     * so December rolls into January of the following year; a name that does not parse only prints
     * the exception.
     */
    private void getOnLoadMore(){
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月");
        if (totalModels.isEmpty()){
            smartRefreshLayout.finishLoadMore();
            return;
        }
        String last = totalModels.get(totalModels.size()-1).getName();
        Log.e("CalendarTotalActivity","name=="+last);
        if (!TextUtils.isEmpty(last)){
            try {
                Date parse = format1.parse(last);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);
                calendar.add(Calendar.MONTH,1);
                String refData = format.format(calendar.getTime());
                // Type 2 is what sets this screen's requests apart from the type-1 requests of the
                // month screen.
                presenter.getCalendarTotalData(refData,2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * It goes one month back from the first sorted entry; January goes back to December of the
     * year before, and a null or empty name sends nothing.
     */
    private void getOnRefData(){
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月");
        if (totalModels.isEmpty()){
            smartRefreshLayout.finishRefresh();
            return;
        }
        String first = totalModels.get(0).getName();
        if (!TextUtils.isEmpty(first)){
            try {
                Date parse = format1.parse(first);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);
                calendar.add(Calendar.MONTH,-1);
                String refData = format.format(calendar.getTime());
                presenter.getCalendarTotalData(refData,2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The callback sorts after every response, so the order the three requests come back in does
     * not change what is shown.
     */
    private void getFirstData(){
        presenter.getCalendarTotalData(getBeforeMoneyDate(),2);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        presenter.getCalendarTotalData(format.format(new Date()),2);
        presenter.getCalendarTotalData(getAfterMoneyDate(),2);
    }

    /**
     * Calendar.add clamps the day, so from the 31st the next month can give the 30th; only the
     * year and month matter.
     */
    private String getAfterMoneyDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,1);
        return format.format(calendar.getTime());
    }

    /**
     * From the 31st, one month back can give the 30th or an earlier day, which is harmless because
     * only the month is used.
     */
    private String getBeforeMoneyDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,-1);
        return format.format(calendar.getTime());
    }

    @Override
    public void getCalendarTotalData(BaseModel<CalendarTotalModel> baseModel) {
        // Both indicators are ended on every response, since the first load, refresh and load-more
        // all come back through here.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Unlike the month screen, the week data is stored unpadded, and a month loaded twice is
        // stored twice.
        totalModels.add(baseModel.getData());
        Collections.sort(totalModels);
        // The whole list is redrawn because the sort can move the new month to any position.
        weekAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_total_week;
    }
}
