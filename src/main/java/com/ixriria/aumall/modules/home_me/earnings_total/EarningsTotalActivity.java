/*
 * Shows today's earnings summary and three report tabs. onCreate asks the presenter for the
 * current totals. The reply, in getNowTotalData, fills four text views and only then builds the
 * tabs, so the pager stays empty if the reply carries no data. The week tab is the only one given
 * a date, taken from that same reply.
 */
package com.ixriria.aumall.modules.home_me.earnings_total;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.EarnDetailActivity;
import com.ixriria.aumall.modules.home_me.earnings_total.fragments.EarningsFragment;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalModel;
import com.ixriria.aumall.modules.home_me.earnings_total.p.EarnNowTotalPresenter;
import com.ixriria.aumall.modules.home_me.earnings_total.v.EarnTotalActivityView;

import java.util.ArrayList;
import java.util.List;

public class EarningsTotalActivity extends BaseActivity<EarnNowTotalPresenter> implements EarnTotalActivityView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.text_now_earn)
    TextView textNowEarn;
    @BindView(R.id.text_team_person)
    TextView textTeamPerson;
    @BindView(R.id.text_earnings_num)
    TextView textEarningsNum;
    @BindView(R.id.text_ave)
    TextView textAve;
    /**
     * Tab titles. Index i becomes fragment type i + 1, so the tabs map to types 1, 2 and 3 in this
     * order.
     */
    private String[] titles = {"日报", "周报", "月报"};
    private EarnNowTotalModel nowTotalModel;

    /**
     * Opens the earnings detail screen. The switch handles only this one id.
     */
    @OnClick(R.id.text_look_detail)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_look_detail:
                EarnDetailActivity.launchActivity(activity);
                break;
        }
    }

    public static void launchActivity(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, EarningsTotalActivity.class));
    }

    @Override
    protected EarnNowTotalPresenter createPresenter() {
        return new EarnNowTotalPresenter(this);
    }

    /**
     * Builds one EarningsFragment per title, passing an empty date string except at index 1, which
     * receives the week format from nowTotalModel. Each call creates a new adapter, replacing any
     * previous pages.
     */
    private void setFragment() {
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            String date_time = "";
            if (i == 1 && nowTotalModel != null) {
                date_time = nowTotalModel.getWeekFormat();
            }
            EarningsFragment fragment = EarningsFragment.newInstance(i + 1, date_time);
            fragment.setTitle(titles[i]);
            fragments.add(fragment);
        }
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as there are fragments holds all three alive, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("收益统计");
        baseRightText.setVisibility(View.GONE);

        // The reply arrives in getNowTotalData, which drives the rest of the screen setup.
        presenter.getNowTotalData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earnings_total;
    }

    @Override
    public void getNowTotalData(BaseModel<EarnNowTotalModel> earnNowTotalModel) {
        nowTotalModel = earnNowTotalModel.getData();
        Log.e("EarningsTotalActivity", "EarnNowTotalModel====" + nowTotalModel);
        // Each field is written only when it is non-empty, so an empty value leaves the layout's
        // default text in place.
        if (nowTotalModel != null) {
            if (!TextUtils.isEmpty(nowTotalModel.getNowDayIncome())) {
                textNowEarn.setText(nowTotalModel.getNowDayIncome());
            }
            if (!TextUtils.isEmpty(nowTotalModel.getSingleAvgIncome())) {
                textAve.setText(nowTotalModel.getSingleAvgIncome());
            }
            if (!TextUtils.isEmpty(nowTotalModel.getNowDayNum())) {
                textEarningsNum.setText(nowTotalModel.getNowDayNum());
            }
            if (!TextUtils.isEmpty(nowTotalModel.getTeamConsume())) {
                textTeamPerson.setText(nowTotalModel.getTeamConsume());
            }
            // Tabs are built here, not in onCreate, because the week tab needs getWeekFormat from
            // this reply.
            setFragment();
        }
    }
}
