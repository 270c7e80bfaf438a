/*
 * Shows a tabbed feed with one page per user label, with a banner above it. After the view is
 * created, initView wires the pager, the tab strip and the app-bar listener, and then the
 * presenter is asked for banner data and for labels. Its callbacks, getPunchSuccess and
 * getFindUserLabelsSuccess, fill the screen. The label callback refills the title and page lists,
 * notifies the adapter and then restyles the tabs, so custom tab views are set after the tab strip
 * is rebuilt. The selected tab index lives in a static field, so it outlasts this instance and is
 * clamped to the last tab when the label count shrinks.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.new_find.NewFindFragment;
import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.callback.IRefresh;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.GrassPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.view.UserLabelsPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
* description: 种草页面
*/
public class GrassFragment extends BaseFragment<GrassPresenter> implements GrassPresenter.GrassView, IRefresh {
    @BindView(R.id.tl_tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp_vertical)
    ViewPager mViewPager;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.v_header)
    View vHeader;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title_bar)
    Toolbar toolbar;

    /**
     * The title and page lists are handed to the pager adapter in initView and refilled in place
     * by the label callback, so their indexes must stay in step: entry i of each belongs to page
     * i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    private FindFragmentPagerAdapter mPagerAdapter;
    /**
     * Static, so every GrassFragment instance shares it and a recreated fragment reopens on the
     * last selected tab; HotTopicFragment keeps its own separate copy.
     */
    private static int preTabPosition = 0;

    private UserLabelsPopup userLabelsPopup;
    /**
     * Kept so that each new popup is built with the latest labels; it is null until the first
     * label result, and stays null if the presenter returns null.
     */
    private List<FindLabelDTO> userLabels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grass;
    }

    @Override
    protected GrassPresenter createPresenter() {
        return new GrassPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        initView();
        presenter.getPushDates();
        presenter.getUserLabels();
    }

    private void initView() {

        // Must run before any label result arrives, because the label callback only notifies the
        // adapter when it already exists.
        mPagerAdapter = new FindFragmentPagerAdapter(getChildFragmentManager(), mFragments, tabTitles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recorded on every selection, not only on refresh, so a label reload returns to
                // the tab the user last chose.
                preTabPosition = tab.getPosition();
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
        });

        // The parent's pull-to-refresh is enabled only while the app bar is fully expanded (offset
        // 0); once it scrolls up the offset goes negative and refresh is disabled. The cast
        // requires the parent fragment to be a NewFindFragment.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> ((NewFindFragment) getParentFragment()).mSmartRefreshLayout.setEnabled(verticalOffset >= 0));
    }

    @Override
    public void getFindUserLabelsSuccess(List<FindLabelDTO> labels) {

        // Both lists are cleared before the null check, so a null or empty result leaves the pager
        // with no pages once the else branch notifies the adapter.
        tabTitles.clear();
        mFragments.clear();
        this.userLabels = labels;
        if (labels != null && labels.size() > 0) {
            for (FindLabelDTO topic : labels) {

                if (topic == null) {
                    return;
                }
                tabTitles.add(topic.getName());
                // Each page is a GrassCommunityFragment keyed by the label id, always with type 4.
                mFragments.add(createSonFragment(4, topic.getId()));
            }
            if (mPagerAdapter != null) {
                mPagerAdapter.notifyDataSetChanged();
                // Example: the last tab was 5 and the new result has 3 labels, so the tab count is
                // 3 and the index drops to 2, the last tab.
                if (preTabPosition >= mTabLayout.getTabCount())
                    preTabPosition = mTabLayout.getTabCount() - 1;
                mViewPager.setCurrentItem(preTabPosition);
            }
            // Runs after notifyDataSetChanged because the tab strip rebuilds its tabs from the
            // adapter titles, and that rebuild would discard custom views set earlier.
            setTabLayoutStyle();
        } else if (mPagerAdapter != null) {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    private View getTabView(int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_tab_fix_indicator_style, null);
        TextView tvTitle = view.findViewById(R.id.text_tab_title);
        // Reads the title by tab position, so tabTitles must hold at least as many entries as
        // there are tabs.
        tvTitle.setText(tabTitles.get(position));
        return view;
    }

    private void setTabLayoutStyle() {
        // 设置标题
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(getTabView(i));
        }
        // Styles the restored tab directly, because it may already be selected, and then no
        // selection callback fires.
        setSelectedUi(mTabLayout.getTabAt(preTabPosition));
    }

    /**
     * This method and resetStyle both return quietly for a tab without the custom title view, such
     * as a tab that setTabLayoutStyle has not yet restyled.
     */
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
        tabTextView.setTextColor(getResources().getColor(R.color.colorffdbc291));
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
        // INVISIBLE rather than GONE keeps the indicator's space, so switching tabs does not
        // change the tab's layout.
        indicator.setVisibility(View.INVISIBLE);
        tabTextView.setTextColor(getResources().getColor(R.color.colorff333));
    }

    /**
     * The values travel in the fragment arguments Bundle, so they are still there if the fragment
     * manager recreates the page.
     */
    private BaseFragment createSonFragment(int type, int labelId) {
        GrassCommunityFragment findThemeFragment = new GrassCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("labelId", labelId);
        findThemeFragment.setArguments(bundle);
        return findThemeFragment;
    }

    @OnClick(R.id.iv_expand)
    public void expandUserTag() {
        // The popup is rebuilt with the current label list each time it is opened, so later label
        // results are shown.
        if (userLabelsPopup == null || !userLabelsPopup.isShowing()) {
            userLabelsPopup = new UserLabelsPopup(activity, presenter, userLabels);
        }
        // A click while the popup is open dismisses that same instance; otherwise the freshly
        // built popup opens as a drop-down under vHeader.
        if (userLabelsPopup.isShowing()) {
            userLabelsPopup.dismiss();
        } else {
            userLabelsPopup.showAsDropDown(vHeader);
        }
    }

    /**
     * Returns the adapter created in initView, so it is non-null once the view exists.
     */
    @Override
    public FindFragmentPagerAdapter findPagerAdapter(SmartRefreshLayout refreshLayout) {
        return mPagerAdapter;
    }

    /**
     * Returns false and starts no reload, unlike HotTopicFragment, which reloads its topics and
     * returns true.
     */
    @Override
    public boolean onInterceptRefresh(SmartRefreshLayout refreshLayout) {
        return false;
    }

    public void scrollTop() {
        // Indexes mFragments by the current page, so it does nothing until a label is loaded.
        if (this.mFragments.isEmpty()) {
            return;
        }
        // Every page built by createSonFragment is a GrassCommunityFragment, so the type check
        // passes for any loaded label.
        BaseFragment fragment = this.mFragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof GrassCommunityFragment) {
            ((GrassCommunityFragment) fragment).scrollTop();
        }
    }

    @Override
    public void getPunchSuccess(List<PunchDTO> bannerDto) {
        // A non-empty banner list sizes the banner against the toolbar through CommonUtils; a null
        // or empty list hides the toolbar instead.
        if (bannerDto != null && bannerDto.size() > 0) {
            CommonUtils.setPunchBannerHeightBorder(banner, toolbar, bannerDto, activity);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }
}
