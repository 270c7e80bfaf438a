/*
 * Shows earnings totals for a day, week or month, chosen by the type argument (1, 2 or 3). When
 * the view is created it labels the period and asks the presenter for totals using today's date.
 * Tapping the time area opens the calendar screen that matches the type. A result with request
 * code 20 relabels the period and fetches totals again for the chosen date. getTabFragmentData
 * then fills the stat text views from the presenter's response.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.earnings_total.CalendarTotalActivity;
import com.ixriria.aumall.modules.home_me.earnings_total.CalendarTotalWeekActivity;
import com.ixriria.aumall.modules.home_me.earnings_total.CalendarTotalYearActivity;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalFragmentModel;
import com.ixriria.aumall.modules.home_me.earnings_total.p.EarnNowTotalFragmentPresenter;
import com.ixriria.aumall.modules.home_me.earnings_total.v.EarnTotalFragmentView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EarningsFragment extends BaseFragment<EarnNowTotalFragmentPresenter> implements EarnTotalFragmentView {

    @BindView(R.id.text_return_commission)
    TextView textReturnCommission;

    @BindView(R.id.text_return_money)
    TextView textReturnMoney;

    @BindView(R.id.text_return_num)
    TextView textReturnNum;

    @BindView(R.id.text_team_person)
    TextView textTeamPerson;

    @BindView(R.id.text_sales_total)
    TextView textSalesTotal;

    @BindView(R.id.text_earnings_num)
    TextView textEarningsNum;

    @BindView(R.id.text_total)
    TextView textTotal;

    @BindView(R.id.text_time)
    TextView textTime;

    /**
     * The type picks the period kind and the calendar screen. timeData is used only as the label
     * for the week type.
     */
    public static EarningsFragment newInstance(int type, String timeData) {
        EarningsFragment fragment = new EarningsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("timeData", timeData);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.layout_time})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                // The type is read again from the arguments on each tap. Any type other than 1, 2
                // or 3 makes the tap do nothing.
                int type = getArguments().getInt("type");
                switch (type) {
                    case 1:
                        //日
                        CalendarTotalActivity.launchActivity(this, activity);
                        break;
                    case 2:
                        //周
                        CalendarTotalWeekActivity.launchActivity(this, activity);
                        break;
                    case 3:
                        //月
                        CalendarTotalYearActivity.launchActivity(this, activity);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The null check guards the time before binding or after unbind, when the view binding has set
     * textTime to null.
     */
    public void setTextTimeData(String data) {
        if (textTime != null) {
            textTime.setText(data);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the label and totals unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 20) {
            String formatName = data.getStringExtra("formatName");
            // If the type extra is missing it defaults to -1, and the day pattern below is then
            // used.
            int type = data.getIntExtra("type", -1);
            String formatNameValue = data.getStringExtra("formatNameValue");
            // The label prefers formatNameValue when it is non-empty and falls back to formatName.
            // The date is always parsed from formatName.
            setTextTimeData(TextUtils.isEmpty(formatNameValue)?formatName:formatNameValue);
            // formatName must match the local pattern, year年month月day日, or year年month月 for type 3.
            // A month value parses to the first day of that month, so the server receives
            // yyyy-MM-01.
            SimpleDateFormat formatLoal = new SimpleDateFormat("yyyy年MM月dd日");
            if (type == 3) {
                formatLoal = new SimpleDateFormat("yyyy年MM月");
            }
            Date date = null;
            try {
                // If parsing fails, only the stack trace is printed and no request is made, so the
                // label changes while the totals stay the same.
                date = formatLoal.parse(formatName);
                SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd");
                presenter.getNowTotalFragmentData(type, formatServer.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // This day pattern is used only for type 1, which adds the (今日) suffix.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        if (arguments != null) {
            int type = arguments.getInt("type");
            String timeData = arguments.getString("timeData");
            switch (type) {
                case 1:
                    //日
                    setTextTimeData(format.format(new Date()) + "(今日)");
                    break;
                case 2:
                    //周
                    setTextTimeData(timeData);
                    break;
                case 3:
                    //月
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                    setTextTimeData(simpleDateFormat.format(new Date()));
                    break;
                default:
                    break;
            }
            // For every type the first request sends today's date in yyyy-MM-dd form, with the
            // type passed through unchanged. Nothing is requested when the arguments are null.
            SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd");
            presenter.getNowTotalFragmentData(type, formatServer.format(new Date()));
        }
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.fragment_earning);
    }

    @Override
    protected EarnNowTotalFragmentPresenter createPresenter() {
        return new EarnNowTotalFragmentPresenter(this);
    }

    @Override
    public void getTabFragmentData(BaseModel<EarnNowTotalFragmentModel> earnNowTotalFragmentModelBaseModel) {
        EarnNowTotalFragmentModel data = earnNowTotalFragmentModelBaseModel.getData();
        if (data == null) {
            return;
        }
        textTotal.setText(data.getIncome());
        textEarningsNum.setText(data.getIncomeNum());
        // The return-commission view shows the value of getRetrunIncome.
        textReturnCommission.setText(data.getRetrunIncome());
        textReturnMoney.setText(data.getRefundmentAmount());
        textReturnNum.setText(data.getRefundmentCount());
        textTeamPerson.setText(data.getTeamConsumeNum());
        textSalesTotal.setText(data.getSaleNum());
    }
}
