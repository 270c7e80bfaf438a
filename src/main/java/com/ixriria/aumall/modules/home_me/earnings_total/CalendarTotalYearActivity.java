/*
 * Shows earnings totals one year per row, ordered from the earliest year to the latest, on a
 * screen started for a result. On open it requests the year before, the current year and the year
 * after. Pulling down requests the year before the first row, and loading more requests the year
 * after the last. Every reply passes through getCalendarTotalData, which appends one model,
 * re-sorts the shared totalModels list by its year name and redraws the adapter that reads that
 * same list.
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
import com.ixriria.aumall.modules.home_me.earnings_total.adapter.CalendarDayTotalYearAdapter;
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
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CalendarTotalYearActivity extends BaseActivity<CalendarTotalPresenter> implements CalendarTotalView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Backing list shared with yearAdapter. It is changed in place, so the adapter sees every
     * change after notifyDataSetChanged.
     */
    List<CalendarTotalModel> totalModels = new ArrayList<>();
    CalendarDayTotalYearAdapter yearAdapter;

    public static void launchActivity(Fragment fragment, Activity activity) {
        // Started from the fragment with request code 20, so any result is delivered to that
        // fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(activity, CalendarTotalYearActivity.class), 20);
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

        // The adapter and layout manager must be set before getFirstData, because replies to its
        // requests call notifyDataSetChanged on yearAdapter.
        yearAdapter = new CalendarDayTotalYearAdapter(totalModels, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(yearAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                getOnRefData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                getOnLoadMore();
            }
        });

        getFirstData();
    }

    /**
     * Takes the last row, which is the latest year, and parses its name as a year followed by 年.
     * It then asks for the following year as yyyy-MM-dd: a name N年 gives the request date
     * (N+1)-01-01. With no rows, the spinner is simply stopped.
     */
    private void getOnLoadMore() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
        if (totalModels.isEmpty()) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        String name = totalModels.get(totalModels.size() - 1).getName();
        Log.e("CalendarTotalActivity", "name==" + name);
        if (!TextUtils.isEmpty(name)) {
            try {
                Date date = sdf.parse(name);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(date);
                calendar.add(Calendar.YEAR, 1);
                name = simpleDateFormat.format(calendar.getTime());

                presenter.getCalendarTotalData(name, 3);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirror of getOnLoadMore for pulling down. The first row, the earliest year N年, yields a
     * request for (N-1)-01-01, so after sorting the older year lands at the top.
     */
    private void getOnRefData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
        if (totalModels.isEmpty()) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        String name = totalModels.get(0).getName();
        if (!TextUtils.isEmpty(name)) {
            try {
                Date date = sdf.parse(name);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(date);
                calendar.add(Calendar.YEAR, -1);
                name = simpleDateFormat.format(calendar.getTime());

                presenter.getCalendarTotalData(name, 3);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fires three independent requests. The list ends up ordered whatever order they complete in,
     * because each reply re-sorts it.
     */
    private void getFirstData() {
        presenter.getCalendarTotalData(getBeforeMoneyDate(), 3);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        presenter.getCalendarTotalData(sdf.format(new Date()), 3);
        presenter.getCalendarTotalData(getAfterMoneyDate(), 3);
    }

    /**
     * 获取之后一年的日期
     */
    private String getAfterMoneyDate() {
        // Unlike load-more, which always sends January 1, this keeps today's month and day, moved
        // into the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 获取之前一年的日期
     */
    private String getBeforeMoneyDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return simpleDateFormat.format(calendar.getTime());
    }

    @Override
    public void getCalendarTotalData(BaseModel<CalendarTotalModel> baseModel) {
        // Both indicators are stopped on every reply, since this method cannot tell whether the
        // reply came from a refresh, a load-more or the initial requests.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Rows are not deduplicated, so a year fetched twice appears twice.
        totalModels.add(baseModel.getData());
        // Sorts ascending by the year parsed from each name with the yyyy年 pattern. A name that
        // fails to parse compares equal to anything, so the stable sort leaves it where it was
        // relative to its neighbours.
        Collections.sort(totalModels, new Comparator<CalendarTotalModel>() {
            @Override
            public int compare(CalendarTotalModel o1, CalendarTotalModel o2) {
                SimpleDateFormat simpleDateFormat0 = new SimpleDateFormat("yyyy年");
                try {
                    Date date0 = simpleDateFormat0.parse(o2.getName());
                    Date date = simpleDateFormat0.parse(o1.getName());
                    if (date.getTime() > date0.getTime()) {
                        return 1;
                    } else if (date.getTime() < date0.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        yearAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_total_year;
    }
}
