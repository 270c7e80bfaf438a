/*
 * Activity for the welfare presale goods page. It reads an optional job DTO and source from its
 * launch intent, starts the job countdown and sets the title and rules button. It then asks
 * FuliGoodsPresenter for the rules and for the banner and type data. The presenter answers through
 * the FuliGoodsView callbacks: getPhotoListDataSuccess fills the banner and builds one
 * FuliGoodsFragment tab per type in the ViewPager. The rules button opens a dialog only after
 * getActivityRulesData has stored the rules.
 */
package com.ixriria.aumall.modules.fuli_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.dialogFragment.ActivityRulesCenterDialogFragment;
import com.ixriria.aumall.modules.fuli_goods.fragment.FuliGoodsFragment;
import com.ixriria.aumall.modules.fuli_goods.model.FuLiGoodsModel;
import com.ixriria.aumall.modules.fuli_goods.model.FuliBannerModel;
import com.ixriria.aumall.modules.fuli_goods.model.FuliTypeModel;
import com.ixriria.aumall.modules.fuli_goods.p.FuliGoodsPresenter;
import com.ixriria.aumall.modules.fuli_goods.v.FuliGoodsView;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FuliGoodsActivity extends BaseActivity<FuliGoodsPresenter> implements FuliGoodsView {

    @BindView(R.id.banner_image)
    Banner mBannerImage;
    @BindView(R.id.view_line_time)
    View mViewline;


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Pages for the ViewPager, one FuliGoodsFragment per type, kept in the order the types arrive.
     */
    private List<BaseFragment> mTabLayoutFragments = new ArrayList<>();


    private ActivityRulesModel activityRulesModel;
    private JobFirstListDTO jobFirstListDTO;
    private String from;

    /**
     * Opens the page with no job and an empty source, so isFromJobView returns false and
     * getJobViewCountTime returns null.
     */
    public static void launchActivity(Context context) {
        launchActivity(context, null, "");
    }

    public static void launchActivity(Context context, JobFirstListDTO jobFirstListDTO, String from) {
        Intent intent = new Intent(context, FuliGoodsActivity.class);
        // The DTO travels as a Serializable extra and is read back with getSerializableExtra in
        // onCreate. A null DTO is allowed.
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected FuliGoodsPresenter createPresenter() {
        return new FuliGoodsPresenter(this);
    }

    @Override
    protected boolean isFromJobView() {
        // Only the exact source "job" counts as opened from a job. A null or empty source gives
        // false.
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuli_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extras are read before countDownJobView and the presenter calls, so the job fields
        // are already set when those run.
        if (intent != null) {
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }
        countDownJobView();
        setBaseTitle("福利预售");

        baseRightText.setText(R.string.activity_rule);
        baseRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before the rules response has been stored are ignored.
                if (activityRulesModel == null) {
                    return;
                }
                ActivityRulesCenterDialogFragment activityRulesCenterDialogFragment = ActivityRulesCenterDialogFragment.newInstance(activityRulesModel != null ? activityRulesModel.getContent() : null);
                activityRulesCenterDialogFragment.show(getSupportFragmentManager(), "fuli");
            }
        });

        presenter.getActivityRulesData();
        presenter.getPhotoList();
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> activityRulesModel) {
        this.activityRulesModel = activityRulesModel.getData();
    }


    @Override
    public void getPhotoListDataSuccess(BaseModel<FuliBannerModel> dataList) {
        // The banner and the tabs are both filled from this one response, banner first.
        FuliBannerModel data = dataList.getData();
        handleBannerData(data.getAdsList());
        setTablayoutData(data);
    }

    @Override
    public void getFuliGoodsListSuccess(BaseModel<BasePageModel<FuLiGoodsModel>> data) {

    }

    private void setTablayoutData(FuliBannerModel fuliBannerModel) {
        // With a null or empty type list, no fragments or adapter are set and the tab visibility
        // is left unchanged. Two types give two fragments titled by type name, with the tabs
        // linked to the pager and shown. One type gives a single page with the tabs hidden.
        List<FuliTypeModel> typeList = fuliBannerModel.getTypeList();

        if (typeList != null && typeList.size() > 0) {

            for (FuliTypeModel fuliTypeModel : typeList) {
                FuliGoodsFragment fuliGoodsFragment = FuliGoodsFragment.newInstance(fuliTypeModel.getPresellType());
                fuliGoodsFragment.setTitle(fuliTypeModel.getName());

                mTabLayoutFragments.add(fuliGoodsFragment);
            }

            HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mTabLayoutFragments);
            mViewPager.setAdapter(homePagerAdapter);

            // Runs after setAdapter so the tabs are built from the adapter just set.
            mTabLayout.setupWithViewPager(mViewPager);

        }


        //如果只有一个就隐藏tablayout
        if (typeList != null && typeList.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else if (typeList != null && typeList.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void handleBannerData(List<? extends ImageUnifyModel> photoList) {
        // A non-empty list shows the banner and hides the divider line, and an empty list does the
        // reverse. The list and the banner go to CommonUtils.setBannerHeight together with the
        // activity.
        if (photoList.size() > 0) {
            mBannerImage.setVisibility(View.VISIBLE);
            mViewline.setVisibility(View.GONE);

            CommonUtils.setBannerHeight(photoList, mBannerImage, activity);
        } else {
            mViewline.setVisibility(View.VISIBLE);
            mBannerImage.setVisibility(View.GONE);
        }
    }
}
