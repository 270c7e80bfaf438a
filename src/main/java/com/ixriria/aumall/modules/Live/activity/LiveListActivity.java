/*
 * Lists live broadcasts in four tabs, each a LiveListFragment given one status filter string. A
 * header button opens LiveManagerActivity, and a floating button opens CreateLiveActivity.
 * onCreate builds LiveStatusModel entries in tab order, turns each into a titled fragment and
 * attaches the fragments to the pager and tab strip. The floating button is shown only on this
 * activity.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.fragment.LiveListFragment;
import com.ixriria.aumall.modules.Live.model.LiveStatusModel;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 直播列表，默认展示正在直播的内容
 */

public class LiveListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Insertion order sets the tab order, so the first entry is the page shown on entry.
     */
    private List<LiveStatusModel> mLiveStatusList = new ArrayList<>();
    private List<BaseFragment> mLiveStatusFragments = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    /**
     * Plain start; no result is expected back.
     */
    public static void launchActivity(BaseActivity activity) {
        Intent intent = new Intent(activity, LiveListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(getString(R.string.start_a_show));
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setText(R.string.manager);
        // Opens the live settings screen and reports the click to the analytics helper.
        baseRightText.setOnClickListener(view -> {
            launchActivity(activity, LiveManagerActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Each model pairs a tab label with a status string that is passed unchanged to
        // LiveListFragment.newInstance; the same variable is reused for all four models.
        LiveStatusModel  mLiveStatusModel = new LiveStatusModel(getString(R.string.live_living), "3");
        mLiveStatusList.add(mLiveStatusModel);

        mLiveStatusModel = new LiveStatusModel(getString(R.string.to_be_start), "2");
        mLiveStatusList.add(mLiveStatusModel);

        mLiveStatusModel = new LiveStatusModel(getString(R.string.applying), "0,1");
        mLiveStatusList.add(mLiveStatusModel);

        mLiveStatusModel = new LiveStatusModel(getString(R.string.time_over), "4");
        mLiveStatusList.add(mLiveStatusModel);

        // One fragment per model, in list order, each titled with that model's label.
        for(LiveStatusModel liveStatusModel: mLiveStatusList){
            LiveListFragment mLiveListFragment = LiveListFragment.newInstance(liveStatusModel.getStatus());
            mLiveListFragment.setTitle(liveStatusModel.getStatusName());
            mLiveStatusFragments.add(mLiveListFragment);
        }
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), mLiveStatusFragments));
        mTabLayout.setupWithViewPager(mViewPager);

            // Floating create button tagged "create_live" and shown only while this activity is in
            // front. It sits at the right edge with a vertical offset of 70% of screen height,
            // e.g. 1400 px on a 2000 px screen, and after a drag it settles back on the right.
            EasyFloat.with(this)
                    .setLayout(R.layout.floating_open_live, view -> {
                        view.findViewById(R.id.iv_create_live)
                                .setOnClickListener(v -> {
                                    // Tapping it opens the create-live screen and reports the
                                    // click to analytics.
                                    CreateLiveActivity.launchActivity(LiveListActivity.this);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                    })
                    .setTag("create_live")
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setGravity(Gravity.END, 0, (int)(ScreenUtils.getScreenHeight(activity) * 0.7))
                    .setSidePattern(SidePattern.RESULT_RIGHT)
                    .show();
    }
}
