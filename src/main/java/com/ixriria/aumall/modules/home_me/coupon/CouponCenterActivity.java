/*
 * Shows the coupon claim center with four tabs of CouponCenterFragment, each given a category
 * type. A banner appears only when the presenter returns photos, and a link opens a rules dialog
 * once the rules have loaded. The launching intent may carry a JobFirstListDTO and a source tag. A
 * source of "job" makes isFromJobView true, and getJobViewCountTime returns the DTO to the base
 * activity. The list, claim and remind callbacks of the view interface are left empty here.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.dialogFragment.ActivityRulesCenterDialogFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_me.coupon.fragment.CouponCenterFragment;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponCenterPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.CouponCenterView;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心
 */

public class CouponCenterActivity extends BaseActivity<CouponCenterPresenter> implements CouponCenterView {

    /**
     * Parallel arrays: tab i gets title mTabTitles[i] and type mTabTitlesValues[i], so the arrays
     * must stay the same length; for example, the first tab gets -1 and the second gets 0.
     */
    String[] mTabTitles = {"全部", "平台券", "品牌券", "商品券"};
    Integer[] mTabTitlesValues = {-1, 0, 1, 2};
    /**
     * Holds only the last fragment created in the loop in onCreate.
     */
    CouponCenterFragment centerFragment = null;
    List<BaseFragment> centerFragmentsList = new ArrayList<>();

    private JobFirstListDTO jobFirstListDTO;
    /**
     * Read from the intent; the value "job" switches isFromJobView on.
     */
    private String from; // 来源 : job

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.taglayout_title)
    TabLayout mTabLayout;
    @BindView(R.id.banner_image)
    Banner mBanner;
    @BindView(R.id.base_title_center)
    TextView textTitleCenter;

    private ActivityRulesModel activityRulesModel;

    @OnClick({R.id.base_back_center, R.id.text_coupon_rule})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.base_back_center:
                finish();
                break;
            case R.id.text_coupon_rule:
                // Until the rules arrive, the link does nothing.
                if (activityRulesModel == null) return;
                ActivityRulesCenterDialogFragment.newInstance(activityRulesModel != null ? activityRulesModel.getContent() : null).show(getSupportFragmentManager(), "coupon");
                break;
        }
    }

    public static void launchActivity(Context context) {
        // Passes no DTO and an empty source, so isFromJobView stays false.
        launchActivity(context, null, "");
    }

    public static void launchActivity(Context context, JobFirstListDTO jobFirstListDTO, String from) {
        Intent intent = new Intent(context, CouponCenterActivity.class);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected CouponCenterPresenter createPresenter() {
        return new CouponCenterPresenter(this);
    }

    @Override
    protected boolean isFromJobView() {
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textTitleCenter.setText("领券中心");

        for (int i = 0; i < mTabTitles.length; i++) {
            String title = mTabTitles[i];
            centerFragment = new CouponCenterFragment();
            Bundle bundle = new Bundle();
            // Each fragment's arguments carry its category under "type".
            bundle.putInt("type", mTabTitlesValues[i]);
            centerFragment.setArguments(bundle);
            centerFragment.setTitle(title);
            centerFragmentsList.add(centerFragment);
        }

        HomePagerAdapter viewPagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), centerFragmentsList);
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Results arrive in getPhotoListDataSuccess and getActivityRulesData.
        presenter.getPhotoList();
        presenter.getActivityRulesData();

        Intent intent = getIntent();
        if (intent != null) {
            // The extras are read before countDownJobView, so the job fields already hold the
            // intent's values when that call runs.
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }
        countDownJobView();
    }

    @Override
    public void getCouponCenterListData(BaseModel<BasePageModel<CouponCenterModel>> model) {

    }

    @Override
    public void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> model) {
        List<SysPhotoModel> sysPhotoModelList = model.getData();
        // A null or empty list hides the banner entirely; otherwise CommonUtils sizes it from the
        // photos.
        if (sysPhotoModelList != null && sysPhotoModelList.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            CommonUtils.setBannerHeight(sysPhotoModelList, mBanner, activity);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> model) {
        this.activityRulesModel = model.getData();
    }

    @Override
    public void getTicketDataSuccess(BaseModel<String> model, CouponCenterModel couponCenterModel) {
    }

    @Override
    public void remindCouponSuccess(BaseModel<String> model, CouponCenterModel couponModel) {
    }

}
