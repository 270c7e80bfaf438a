/*
 * Shows hot topics as tabs, with one FindThemeFragment page per topic category. The presenter is
 * asked for categories when the view is created and again on each pull-to-refresh through
 * onInterceptRefresh. Each non-empty result builds a new adapter, reattaches the tab strip and
 * restyles the tabs. The refresh layout passed in on refresh is kept so that finishRefresh can
 * stop it once the result arrives. The tab to restore is saved in a static field when a refresh
 * starts, and it falls back to the first tab when it no longer exists.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.callback.IRefresh;
import com.ixriria.aumall.modules.home_found.new_find.model.TopicClassifyDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.NewFindPresenter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
* description: 热门话题
*/
public class HotTopicFragment extends BaseFragment<NewFindPresenter> implements NewFindPresenter.TopicClassifyView, IRefresh {
    /**
     * Null until the first non-empty topic result, because each result replaces the adapter
     * instead of updating the old one.
     */
    FindFragmentPagerAdapter mPagerAdapter;
    List<FindCommonFragment> mGrandSonFragments = new ArrayList<>();
    List<String> mTabTopicList = new ArrayList<>();
    @BindView(R.id.tl_tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp_vertical)
    ViewPager mViewPager;
    /**
     * Static, so every HotTopicFragment shares it and it survives recreation; it is written only
     * when a refresh starts, not on every tab change.
     */
    private static int preTabPosition = 0;

    /**
     * Null until the first pull-to-refresh, so the result of the initial load stops no refresh.
     */
    private SmartRefreshLayout smartContext;

    /**
     * Kept so the previous listener can be removed before a new one is added; without this, each
     * result would attach another listener.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_find_child;
    }

    protected FindCommonFragment createChildFragment(TopicClassifyDTO topicClassifyDTO) {
        FindThemeFragment findThemeFragment = new FindThemeFragment();
        Bundle bundle = new Bundle();
        // The category id and name travel in the arguments Bundle, so they survive recreation of
        // the page.
        bundle.putInt("id", topicClassifyDTO.getTopicClassifyId());
        bundle.putString("name", topicClassifyDTO.getTopicClassifyName());
        findThemeFragment.setArguments(bundle);
        return findThemeFragment;
    }

    @Override
    protected NewFindPresenter createPresenter() {
        return new NewFindPresenter(this);
    }

    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_tab_fix_indicator_style, null);
        TextView tv =  v.findViewById(R.id.text_tab_title);
        tv.setText(mTabTopicList.get(currentPosition));
        return v;
    }

    private void setTabLayoutStyle() {

        mPagerAdapter.setContent(activity);
        // 设置标题
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(getTabView(i));
        }

        // Example: the saved index is 4 but there are only 3 topics, so 4 > 2 and the pager goes
        // back to the first tab rather than the last, unlike GrassFragment.
        if (preTabPosition > mTabLayout.getTabCount() - 1)
            preTabPosition = 0;

        mViewPager.setCurrentItem(preTabPosition);

        // Styled directly, because the restored tab may already be selected, and then no selection
        // callback fires.
        setSelectedUi(mTabLayout.getTabAt(preTabPosition));

        if (mTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectedUi(tab);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                resetStyle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    private void setSelectedUi(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }

        TextView tabTextView = tabView.findViewById(R.id.text_tab_title);
        if (tabTextView == null) {
            return;
        }

        View indicator = tabView.findViewById(R.id.tab_item_indicator);
        indicator.setVisibility(View.VISIBLE);
        tabTextView.setTextColor(getResources().getColor(R.color.colordbc291));
        // setTextSize with a bare number uses scaled pixels, and both states use 14, so only the
        // colour and the indicator differ.
        tabTextView.setTextSize(14);
    }

    private void resetStyle(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView tabTextView = tabView.findViewById(R.id.text_tab_title);
        if (tabTextView == null) {
            return;
        }

        View indicator = tabView.findViewById(R.id.tab_item_indicator);
        indicator.setVisibility(View.INVISIBLE);
        tabTextView.setTextColor(getResources().getColor(R.color.colorff333));
        tabTextView.setTextSize(14);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // No pager setup happens here; the adapter and the tabs are built in the result callback.
        presenter.getTopicNameList();
    }

    @Override
    public void getTopicClassifyListSuccess(List<TopicClassifyDTO> result) {

        mGrandSonFragments.clear();
        // On a null or empty result the page list is cleared but the titles and the tab strip are
        // left as they were; the adapter, if any, is notified and any running refresh is stopped.
        if (result == null || result.size() == 0) {
            if (mPagerAdapter != null) {
                mPagerAdapter.notifyDataSetChanged();
            }
            finishRefresh();
            return;
        }

        mTabTopicList.clear();
        mTabLayout.setVisibility(View.VISIBLE);

        for (TopicClassifyDTO topic : result) {
            String name = topic.getTopicClassifyName();
            mGrandSonFragments.add(createChildFragment(topic));
            mTabTopicList.add(name);
        }
        // A new adapter is made each time, and setupWithViewPager then rebuilds the tabs from its
        // titles, so setTabLayoutStyle has to run afterwards to apply the custom views.
        mPagerAdapter = new FindFragmentPagerAdapter(getChildFragmentManager(), mGrandSonFragments, mTabTopicList);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        setTabLayoutStyle();

        // Stops the spinner only when onInterceptRefresh has stored a refresh layout.
        finishRefresh();
    }

    private void finishRefresh() {
        if (smartContext != null) {
            smartContext.finishRefresh();
        }
    }

    @Override
    public FindFragmentPagerAdapter findPagerAdapter(SmartRefreshLayout refreshLayout) {
        // Null before the first non-empty topic result arrives.
        return mPagerAdapter;
    }

    @Override
    public boolean onInterceptRefresh(SmartRefreshLayout refreshLayout) {
        smartContext = refreshLayout;
        // 刷新时记录当前tab位置
        preTabPosition = mViewPager.getCurrentItem();
        // Returning true reports that this fragment handles the refresh itself; finishRefresh ends
        // it when the new list arrives.
        presenter.getTopicNameList();
        return true;
    }
}
