/*
 * Lets the user pick a start day and an end day for a withdrawal-detail query. If the pair passes
 * a check, it opens the result screen with both days. onCreate sets both text fields to today.
 * Each of the two layouts opens a new time picker, and the chosen day is formatted by getTime and
 * written back into that layout's field. Pressing query reads the two field texts, so the strings
 * passed on are exactly what getTime produced.
 */
package com.ixriria.aumall.modules.home_me.user_defined_tixian_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefinedQueryActivity extends BaseActivity {


    @BindView(R.id.text_end_time_value)
    TextView textEndTimeValue;
    @BindView(R.id.text_start_time_value)
    TextView textStartTimeValue;

    /**
     * All three clicks go through one handler that branches on the view id; any other id does
     * nothing.
     */
    @OnClick({R.id.layout_start_time, R.id.layout_end_time, R.id.button_query})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_start_time:
                showStartTime();
                break;
            case R.id.layout_end_time:
                showEndTime();
                break;
            case R.id.button_query://点击查询
                queryResult();
                break;
        }
    }

    private void queryResult() {
        String startTime = textStartTimeValue.getText().toString();
        String endTime = textEndTimeValue.getText().toString();
        try {
            // The comparison runs on the displayed text, so both fields must hold strings that
            // CommonUtils.compareTime can parse. A ParseException is only printed, and no screen
            // opens.
            if (CommonUtils.compareTime(startTime, endTime)) {
                DefinedQueryResultActivity.launchActivity(activity, startTime, endTime);
            } else {
                ToastUtils.showMsg("起始时间不能大于结束时间");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showEndTime() {
        // A new picker is built on every tap, so it does not start from the previous choice; only
        // the selected date reaches the field.
        TimePickerView pvTime = new TimePickerBuilder(DefinedQueryActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                textEndTimeValue.setText(getTime(date));
            }
        }).build();
        pvTime.show();
    }

    private void showStartTime() {
        TimePickerView pvTime = new TimePickerBuilder(DefinedQueryActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                textStartTimeValue.setText(getTime(date));
            }
        }).build();
        pvTime.show();
    }

    /**
     * Produces year-month-day with zero-padded month and day in the default locale; both fields
     * and the strings handed to the result screen take this form.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DefinedQueryActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("提现详细");

        baseRightText.setVisibility(View.GONE);

        // Both fields get the same day, so a query made at once compares two equal values.
        Date date = new Date();
        textEndTimeValue.setText(getTime(date));
        textStartTimeValue.setText(getTime(date));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defined_query;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
}
