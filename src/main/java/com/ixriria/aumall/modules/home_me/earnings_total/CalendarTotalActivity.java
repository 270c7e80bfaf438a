/*
 * Shows month earnings calendars in a scrolling list, opened for a result with request code 20. On
 * open it requests the previous, current and next month; pull-to-refresh asks for the month before
 * the first loaded entry and load-more for the month after the last, each found by parsing that
 * entry's name as "yyyy年MM月". Every response is padded at the front with blank days, appended to
 * totalModels, and the list is sorted again, so display order comes from CalendarTotalModel's
 * ordering and not from the order responses arrive. Every request passes type 1 to the presenter.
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
import com.ixriria.aumall.modules.home_me.earnings_total.adapter.CalendarDayTotalAdapter;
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

public class CalendarTotalActivity extends BaseActivity<CalendarTotalPresenter> implements CalendarTotalView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    CalendarDayTotalAdapter totalAdapter;
    List<CalendarTotalModel> totalModels = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Request code 20 is also used by the fragment launcher and by CalendarTotalWeekActivity, so a
     * caller cannot tell these screens apart by code alone.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, CalendarTotalActivity.class);
        activity.startActivityForResult(intent, 20);
    }

    /**
     * The result goes to the fragment's onActivityResult; the activity is used only to build the
     * intent.
     */
    public static void launchActivity(Fragment fragment, Activity activity) {
        Intent intent = new Intent(activity, CalendarTotalActivity.class);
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
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        totalAdapter = new CalendarDayTotalAdapter(totalModels,activity);
        recyclerView.setAdapter(totalAdapter);
        getFirstData();

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOnLoadMore();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               getOnRefData();
            }
        });
    }

    /**
     * 加载更多
     */
    private void getOnLoadMore(){
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月");
        // Requires at least one loaded month; with an empty list the load-more ends and nothing
        // is requested. The name must match "yyyy年MM月", or the ParseException is
        // printed and nothing is requested.
        if (totalModels.isEmpty()) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // After sorting, the last entry is the one at the end of the list, and its name sets the
        // next month to load.
        String last = totalModels.get(totalModels.size()-1).getName();
        Log.e("CalendarTotalActivity","name=="+last);
        if (!TextUtils.isEmpty(last)){
            try {
                // The parsed name gives the first day of that month, so the request date is always
                // day 01; for month M of year Y it sends day 01 of month M+1, and December rolls
                // over to January of year Y+1.
                Date parse = format1.parse(last);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);
                calendar.add(Calendar.MONTH,1);
                String refData = format.format(calendar.getTime());
                presenter.getCalendarTotalData(refData,1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Mirror of getOnLoadMore: it goes one month back from the first entry, so January goes back
     * to December of the year before; an empty list just ends the refresh.
     */
    private void getOnRefData(){
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月");
        if (totalModels.isEmpty()) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        String first = totalModels.get(0).getName();
        // A null or empty name sends no request.
        if (!TextUtils.isEmpty(first)){
            try {
                Date parse = format1.parse(first);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);
                calendar.add(Calendar.MONTH,-1);
                String refData = format.format(calendar.getTime());
                presenter.getCalendarTotalData(refData,1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Three requests are sent in the order previous, current, next; because the callback sorts
     * after each response arrives, the screen order does not depend on which one comes back first.
     */
    private void getFirstData(){
        presenter.getCalendarTotalData(getBeforeMoneyDate(),1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        presenter.getCalendarTotalData(format.format(new Date()),1);
        presenter.getCalendarTotalData(getAfterMoneyDate(),1);
    }

    /**
     * Calendar.add clamps the day of the month, so from the 31st one month ahead into a 30-day
     * month gives the 30th; only the year and month matter to the list.
     */
    private String getAfterMoneyDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,1);
        return format.format(calendar.getTime());
    }

    /**
     * Same clamping going back: from the 31st, one month back into a 30-day month gives the 30th.
     */
    private String getBeforeMoneyDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,-1);
        return format.format(calendar.getTime());
    }

    @Override
    public void getCalendarTotalData(BaseModel<CalendarTotalModel> baseModel) {
        // Both end calls are made on every response, because this one callback serves the first
        // load, refresh and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A single empty ListDataModel is inserted week times at the front as blank cells; with
        // week 3, day 1 moves to the fourth cell. A null week adds no padding.
        CalendarTotalModel.ListDataModel kongModel = new CalendarTotalModel.ListDataModel();
        Integer week = baseModel.getData().getWeek();
        List<CalendarTotalModel.ListDataModel> listData = baseModel.getData().getList();
        if(week != null){
            for (int i = 0; i < week; i++) {
                listData.add(i,kongModel);
            }
        }
        // Responses are appended with no duplicate check, so a month that is already loaded and
        // comes back again gets a second entry.
        totalModels.add(baseModel.getData());
        // Sorting needs CalendarTotalModel to be Comparable, and its compareTo sets the row order
        // that refresh and load-more then read from the ends.
        Collections.sort(totalModels);
        totalAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_total;
    }
}
