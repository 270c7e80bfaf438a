/*
 * Shows the group-buying activity screen. onCreate reads the optional jobFirstListDTO and from
 * extras, calls countDownJobView, and asks TimeBookingPresenter for the banner/tab payload and the
 * activity rules. The presenter answers through the TimeBookingView callbacks. The banner response
 * shows either the banner or a line view and builds one TimeBookingChildFragment tab per group
 * type. The rules response is stored so the title bar's right-hand text can open a rules dialog,
 * and that button does nothing until the rules have arrived.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.dialogFragment.ActivityRulesCenterDialogFragment;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_me.mine_group_booking.fragment.TimeBookingChildFragment;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.GroupTypeListModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModelValue;
import com.ixriria.aumall.modules.home_me.mine_group_booking.p.TimeBookingPresenter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.v.TimeBookingView;
import com.ixriria.aumall.utils.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TimeBookingActivity extends BaseActivity<TimeBookingPresenter> implements TimeBookingView {
    @BindView(R.id.banner_image)
    Banner mBanner;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view_line_time)
    View mViewLineTimes;

    /**
     * Pager pages, filled from the group types in the banner response.
     */
    private List<BaseFragment> mTimeBookingBaseFragments = new ArrayList<>();
    /**
     * Null until the rules response arrives; the right-hand title text checks it before opening
     * the dialog.
     */
    private ActivityRulesModel activityRulesModel;
    private JobFirstListDTO jobFirstListDTO;
    /**
     * Launch source; only the value "job" makes isFromJobView true.
     */
    private String from;

    public static void launchActivity(Context context) {
        // Launches with no job data and an empty source, so isFromJobView returns false.
        launchActivity(context, null,"");
    }

    public static void launchActivity(Context context, JobFirstListDTO jobFirstListDTO,String from) {
        Intent intent=new Intent(context,TimeBookingActivity.class);
        // Put as a Serializable extra, which may be null, and read back in onCreate with
        // getSerializableExtra.
        intent.putExtra("jobFirstListDTO",jobFirstListDTO);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    protected TimeBookingPresenter createPresenter() {
        return new TimeBookingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_booking;
    }

    @Override
    protected boolean isFromJobView() {
        // Comparing against the constant first makes a null from simply yield false.
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.group_title);
        baseRightText.setText(R.string.activity_rule);
        baseRightText.setOnClickListener(v -> {
            // Before the rules arrive, the click is only tracked for analytics and no dialog
            // opens.
            if (activityRulesModel==null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityRulesCenterDialogFragment.newInstance(activityRulesModel!=null?activityRulesModel.getContent():null).show(getSupportFragmentManager(),"pintuan");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Intent intent = getIntent();
        if (intent != null) {
            jobFirstListDTO = (JobFirstListDTO)intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }

        // The extras are read before this call, so isFromJobView and getJobViewCountTime already
        // return the launch values rather than their defaults.
        countDownJobView();

        // The banner response builds the banner and tabs; the rules response enables the rules
        // dialog.
        presenter.getTimeBookingBannerImage();
        presenter.getActivityRulesData();
    }

    private void handleBannerData(TimeBookingModel data) {
        List<ImageUnifyModel> mList = data.getAdsList();
        // An empty ad list hides the banner and shows the line view instead; with two ads, for
        // example, the banner is shown and sized by CommonUtils.setBannerHeight.
        if (mList.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mViewLineTimes.setVisibility(View.GONE);
            CommonUtils.setBannerHeight(mList, mBanner, activity);
        }else {
            mViewLineTimes.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 设置tab
     */
    private void setGroupTypeData(TimeBookingModel data) {
        // Each group type becomes one tab, and its groupType value is what the child fragment is
        // created with.
        for (GroupTypeListModel model : data.getGroupTypeList()) {
            TimeBookingChildFragment fragment = TimeBookingChildFragment.newInstance(model.getGroupType());
            fragment.setTitle(model.getName());
            mTimeBookingBaseFragments.add(fragment);
        }
        // With a single group type the tab strip is hidden and the one page shows alone; with two
        // or more the strip is visible.
        if (mTimeBookingBaseFragments.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(),mTimeBookingBaseFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The TabLayout's first child is the strip holding the tab views; SHOW_DIVIDER_MIDDLE
        // draws dividers only between tabs, not at the edges.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vertical));
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> response) {
        // Stored for the rules button; null data leaves that button inert.
        activityRulesModel = response.getData();
    }

    @Override
    public void getTimeBookingBannerImageSuccess(BaseModel<TimeBookingModel> response) {
        // Banner visibility and the tabs both come from the same payload.
        handleBannerData(response.getData());
        setGroupTypeData(response.getData());
    }

    /**
     * Left empty; this screen does nothing with list pages.
     */
    @Override
    public void getTimeBookingList(BaseModel<BasePageModel<TimeBookingModelValue>> response) {

    }
}
