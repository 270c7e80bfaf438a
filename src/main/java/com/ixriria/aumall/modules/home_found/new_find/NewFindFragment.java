/*
 * Shows the discovery tabs. It asks NewFindPresenter for the tag list, turns each tag into a tab
 * title and a child page chosen by the tag id ("explore", "follow", "live"), and displays them in
 * a ViewPager linked to a TabLayout with custom tab views. The adapter is built once in
 * onViewCreated over the tabTitles and mFragments lists, so each tag load refills those lists and
 * calls notifyDataSetChanged instead of replacing the adapter. Pull-to-refresh, EventBus messages
 * and hide/show changes are passed on to the current page or trigger a tag reload. Tab styling
 * highlights the selected tab and shows an unread dot on the first tab.
 */
package com.ixriria.aumall.modules.home_found.new_find;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.new_find.activity.SearchTopicActivity;
import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.callback.IRefresh;
import com.ixriria.aumall.modules.home_found.new_find.fragment.GrassCommunityFragment;
import com.ixriria.aumall.modules.home_found.new_find.fragment.GrassFragment;
import com.ixriria.aumall.modules.home_found.new_find.fragment.LiveFragment;
import com.ixriria.aumall.modules.home_found.new_find.model.FindTagsDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.NewFindPresenter;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.EditRefresh;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFindFragment extends BaseFragment<NewFindPresenter> implements NewFindPresenter.NewFindView, IRefresh {
    @BindView(R.id.small_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * tabTitles and mFragments are the same list objects the adapter holds. They are cleared and
     * refilled but never reassigned, so the adapter sees every change.
     */
    List<String> tabTitles = new ArrayList<>();
    List<BaseFragment> mFragments = new ArrayList<>();
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Holds the last tag list from the presenter. The unread dot and its reset read the first
     * entry.
     */
    List<FindTagsDTO> tags;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    private FindFragmentPagerAdapter mPagerAdapter;
    /**
     * This is the tab to reselect after the tags reload. It is saved on pull-to-refresh and reset
     * to 1, or to 0 when there is only one tab, when it is past the last tab.
     */
    private int preTabPosition = 1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrassVideoUploadProgress(EditRefresh editRefresh) {
        refresh(null);
    }

    /**
     * Acts only when the current page is a GrassFragment, so not while there are no pages.
     */
    public void scrollTop() {
        if (mViewPager.getCurrentItem() >= mFragments.size()) {
            return;
        }
        BaseFragment fragment = mFragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof GrassFragment) {
            ((GrassFragment) fragment).scrollTop();
        }
    }

    @OnClick(R.id.tab_search)
    public void search() {
        startActivity(SearchTopicActivity.class);
    }

    @OnClick(R.id.tab_publish)
    public void publish() {
        // Publishing requires a stored token. Without one, the login screen opens instead.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            RegisterLoginActivity.launchActivity(activity);
            return;
        }
        RedCopyChoicePicFirstActivity.launchActivity(activity, "seeding_bbs");
    }

    @Override
    protected NewFindPresenter createPresenter() {
        return new NewFindPresenter(this);
    }

    @Override
    public void loadDataStart() {
        super.loadDataStart();
    }

    @Override
    public void getFindTagsShowListSuccess(List<FindTagsDTO> findTagsDTOS) {
        tags = findTagsDTOS;
        // Both lists are emptied first so that pages from an earlier load do not remain beside the
        // new ones.
        tabTitles.clear();
        mFragments.clear();
        // On a null or empty list the pager is told it has no pages. Tab visibility and styling
        // are left as they were.
        if (findTagsDTOS == null || findTagsDTOS.size() <= 0) {
            if (mPagerAdapter != null) {
                mPagerAdapter.notifyDataSetChanged();
            }
            return;
        }
        for (FindTagsDTO findTagsDTO : findTagsDTOS) {
            // A null entry is skipped. Later tags are still added, and the visibility, adapter
            // and style updates still run.
            if (findTagsDTO == null) {
                continue;
            }

            // A title is added for each non-null tag, but a page is added only for the three ids
            // below, so a tag with any other id gives a title with no page.
            tabTitles.add(findTagsDTO.getName());
            switch (findTagsDTO.getId()) {
                case "explore":
                    mFragments.add(new GrassFragment());
                    break;
                case "follow":
                    mFragments.add(createFollowFragment());
                    break;
                case "live":
                    mFragments.add(new LiveFragment());
                    break;
            }
        }
        // With exactly one tab, the tab strip is hidden and only the page shows.
        if (tabTitles.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        if (mPagerAdapter != null) {
            // Notifying first lets the linked TabLayout rebuild its tabs from the adapter, so
            // getTabCount below reflects the new tags. For example, with preTabPosition 2 and only
            // two tabs, 2 >= 2 sets the position to 1. With a single tab it becomes 0.
            mPagerAdapter.notifyDataSetChanged();
            if (preTabPosition >= mTabLayout.getTabCount()) {
                preTabPosition = mTabLayout.getTabCount() > 1 ? 1 : 0;
            }
            mViewPager.setCurrentItem(preTabPosition);
        }

        // Custom tab views are applied again after each load because rebuilding the tabs from the
        // adapter discards the previous ones.
        setTabLayoutStyle();
    }

    /**
     * The "follow" page is a GrassCommunityFragment created with the argument "type" = 0.
     */
    private BaseFragment createFollowFragment() {
        GrassCommunityFragment fragment = new GrassCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * This must run before the first tag reply arrives, because getFindTagsShowListSuccess and
     * setTabLayoutStyle both use mPagerAdapter. onViewCreated calls it before requesting tags.
     */
    private void initFragments() {
        mPagerAdapter = new FindFragmentPagerAdapter(getChildFragmentManager(), mFragments, tabTitles);
        mViewPager.setAdapter(mPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // This starts false and becomes true after the listener's first onTabSelected. It then
            // stays true for as long as this listener exists.
            private boolean initialized;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectedUi(tab);
                // the unread marker is cleared only on a real selection, not the initial one
                if (tab.getPosition() == 0 && initialized) {
                    // The unread count is zeroed in the tag model, and the dot is redrawn from
                    // that model value.
                    tags.get(0).setUnreadNum(0);
                    setUnread(tab);
                }
                // Refresh is enabled again on every tab selection.
                mSmartRefreshLayout.setEnabled(true);
                initialized = true;
                // Reports the tab selection to the Sensors Data analytics SDK.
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


        // Load-more and refresh both pass this same layout to the IRefresh loadMore and refresh
        // methods.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(mSmartRefreshLayout));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The current tab is saved so that a tag reload can select it again.
            preTabPosition = mViewPager.getCurrentItem();
            refresh(mSmartRefreshLayout);
            // Tags are requested again only when there are no titles or no pages. A filled tab set
            // is refreshed through refresh alone.
            if (tabTitles.size() == 0 || mFragments.size() == 0) {
                presenter.getFindTagsShowList();
            }
        });
    }

    private View getTabLayoutView(int position) {
        return mPagerAdapter.getTabView(position);
    }


    /**
     * Steps, in order: hand the adapter the activity, give each tab its custom view, reset all
     * tabs to the unselected style, show the unread dot on tab 0, then highlight preTabPosition.
     * For example, with three tabs and preTabPosition 1, all three are reset, tab 0 gets the dot
     * and tab 1 is highlighted.
     */
    private void setTabLayoutStyle() {
        mPagerAdapter.setContent(activity);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);

            if (tab == null) {
                continue;
            }
            View customView = getTabLayoutView(i);
            tab.setCustomView(customView);
            resetStyle(tab);
            if (i == 0) {
                setUnread(tab);
            }
        }
        // getTabAt returns null for a position out of range, and setSelectedUi returns early on
        // null.
        setSelectedUi(mTabLayout.getTabAt(preTabPosition));
    }

    private void setSelectedUi(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.text_tab_title);
        if (textView == null) {
            return;
        }
        // The selected style differs from resetStyle only in text colour, since both set bold.
        textView.setTextColor(getResources().getColor(R.color.colorffdbc291));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * There is no null check on tab here, so callers must pass a real tab.
     */
    private void resetStyle(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.text_tab_title);
        if (textView == null) {
            return;
        }
        textView.setTextColor(getResources().getColor(R.color.colorff333));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


    private void setUnread(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        View v_unread = customView.findViewById(R.id.v_unread);
        if (v_unread == null) {
            return;
        }
        // The dot follows the first tag's unread count whatever tab is passed in. Both callers
        // pass only tab 0.
        boolean bool = tags.get(0).getUnreadNum() > 0;
        v_unread.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String type) {
        // Only the "login_success" string triggers a tag reload. Any other String event is
        // ignored.
        if ("login_success".equals(type)) {
            presenter.getFindTagsShowList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and listeners are set up before the first request, so the reply always finds
        // mPagerAdapter.
        initFragments();
        presenter.getFindTagsShowList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This guard returns when no page exists at the current index, including when there are no
        // pages at all.
        if (mViewPager.getCurrentItem() >= mFragments.size()) {
            return;
        }
        // Hiding or showing this fragment does not pause or resume its child pages. The current
        // page's onResume or onPause is therefore called directly, and other pages are left alone.
        if (isVisible()) {
            mFragments.get(mViewPager.getCurrentItem()).onResume();
        } else {
            mFragments.get(mViewPager.getCurrentItem()).onPause();
        }
    }

    public void finishRefresh() {
        SmartRefreshLayout refreshLayout = mSmartRefreshLayout;
        if (refreshLayout == null) {
            return;
        }
        // Ends the refresh animation and clears the no-more-data flag so load-more can run again.
        // The null check covers calls after the views are unbound.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts this fragment into EventBus, which the two @Subscribe handlers rely on.
        return true;
    }

    @Override
    public FindFragmentPagerAdapter findPagerAdapter(SmartRefreshLayout refreshLayout) {
        // Returns the same adapter whatever refresh layout is passed in.
        return mPagerAdapter;
    }

    @Override
    public boolean onInterceptRefresh(SmartRefreshLayout refreshLayout) {
        // Returning false means a refresh is never intercepted here.
        return false;
    }
}
