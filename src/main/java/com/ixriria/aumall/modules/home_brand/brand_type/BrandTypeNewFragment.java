/*
 * Builds the brand screen: a ViewPager of three child fragments under a TabLayout with custom tab
 * views, plus a TextSwitcher that rotates search hints. onViewCreated fills mTabTitleList and
 * mBaseFragments in the same index order, so title i, page i and tab i line up, and the tab
 * listener restyles tabs as the selection changes. getSearchLoopSuccess receives the hint list,
 * shows the first hint and starts a Handler loop that advances every five seconds until onDestroy
 * clears it. Tapping the search area opens SearchActivity with the hint currently shown, and an
 * EventBus message can jump to the second page.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.search.SearchActivity;
import com.ixriria.aumall.modules.home_brand.brand.fragment.TypeBrandFragment;
import com.ixriria.aumall.modules.home_brand.brand_type.fragment.BrandThirdTypeFragment;
import com.ixriria.aumall.modules.home_brand.brand_type.fragment.BrandTypeNewChildFragment;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModel;
import com.ixriria.aumall.modules.home_brand.brand_type.p.BrandTypeNewPresenter;
import com.ixriria.aumall.modules.home_brand.brand_type.v.BrandTypeNewView;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandTypeNewFragment extends BaseFragment<BrandTypeNewPresenter> implements BrandTypeNewView {

    @BindView(R.id.brand_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.brand_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.brand_switcher)
    TextSwitcher textSwitcher;

    /**
     * Tab titles; index i also picks the fragment built at index i in mBaseFragments and the title
     * text that getTabView(i) puts on tab i.
     */
    private List<String> mTabTitleList = new ArrayList<>();
    private List<BaseFragment> mBaseFragments = new ArrayList<>();
    /**
     * Handler bound to the looper of the thread that builds the fragment; it carries the hint
     * rotation and is cleared before a new loop starts and in onDestroy.
     */
    private Handler searchLoopHandler = new Handler();

    @OnClick({R.id.layout_search})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_search:
                // The cast holds because the factory set in onViewCreated only makes TextViews;
                // the visible hint becomes the search text.
                TextView currentView = (TextView) textSwitcher.getCurrentView();
                SearchActivity.launchActivity(activity, currentView.getText().toString(), 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_new_brand;
    }

    @Override
    protected BrandTypeNewPresenter createPresenter() {
        return new BrandTypeNewPresenter(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setStatusBarView(activity,view.findViewById(R.id.view_title_bar));

        // Order matters: the loop below maps index 0, 1 and 2 each to a specific fragment type,
        // and the pages follow this order.
        mTabTitleList.add("分类");
        mTabTitleList.add("品牌");
        mTabTitleList.add("全部");

        // Only indices 0 to 2 have a branch, so an added title also needs its own branch here to
        // get a matching page.
        for (int i = 0; i < mTabTitleList.size(); i++) {
            if (i == 0) {
                BrandThirdTypeFragment brandThirdTypeFragment = BrandThirdTypeFragment.newInstance();
                brandThirdTypeFragment.setTitle(mTabTitleList.get(i));
                mBaseFragments.add(brandThirdTypeFragment);
            } else if (i == 1) {
                BrandTypeNewChildFragment brandTypeNewChildFragment = BrandTypeNewChildFragment.newInstance();
                brandTypeNewChildFragment.setTitle(mTabTitleList.get(i));
                mBaseFragments.add(brandTypeNewChildFragment);
            } else if (i == 2) {
                TypeBrandFragment typeBrandFragment = TypeBrandFragment.newInstance();
                typeBrandFragment.setTitle(mTabTitleList.get(i));
                mBaseFragments.add(typeBrandFragment);
            }
        }
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), mBaseFragments);
        mViewPager.setAdapter(homePagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so setTabLayoutStyle has to run
        // after it or there are no tabs to restyle.
        mTabLayout.setupWithViewPager(mViewPager);
        setTabLayoutStyle();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        });

        // The factory set below must be in place before getSearchLoopSuccess calls setText or
        // getCurrentView, because the switcher has no child views until then.
        presenter.getHomeSearchLoop(1);
        // ViewSwitcher calls makeView twice to get the two TextViews it alternates between, so
        // both share this color and 14sp size.
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(activity);
                textView.setTextColor(activity.getResources().getColor(R.color.colorff999));
                textView.setTextSize(14);
                return textView;
            }
        });
    }

    /**
     * Only the title text is set here; whether the indicator shows is left to setSelectedUi and
     * resetStyle.
     */
    private View getTabView(int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_tab_brand, null);
        TextView tv = (TextView) v.findViewById(R.id.text_tab_title);
        tv.setText(mTabTitleList.get(i));
        return v;
    }

    private void setTabLayoutStyle() {
        // The null check covers getTabAt returning null for an index with no tab.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i));
        }
        // Tab 0 is styled by hand because setupWithViewPager already selected it before the
        // selection listener was added, so onTabSelected never fires for it.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        setSelectedUi(tabAt);
    }

    /**
     * Returns quietly when the tab has no custom view or title; the indicator lookup has no such
     * check, so view_tab_brand must contain tab_item_indicator.
     */
    private void setSelectedUi(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tabText = customView.findViewById(R.id.text_tab_title);
        if (tabText == null) {
            return;
        }
        View view = customView.findViewById(R.id.tab_item_indicator);
        view.setVisibility(View.VISIBLE);
        tabText.setTextColor(getResources().getColor(R.color.colorffdbc291));
        tabText.setTextSize(14);
    }

    /**
     * Counterpart of setSelectedUi: INVISIBLE keeps the indicator's space so tab widths don't
     * shift, and since both set 14sp only color and indicator mark the selection.
     */
    private void resetStyle(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tabText = customView.findViewById(R.id.text_tab_title);
        if (tabText == null) {
            return;
        }
        View view = customView.findViewById(R.id.tab_item_indicator);
        view.setVisibility(View.INVISIBLE);
        tabText.setTextColor(getResources().getColor(R.color.colorff333));
        tabText.setTextSize(14);
    }

    @Override
    public void getBrandTypeNewDataSuccess(BaseModel<List<BrandTypeNewModel>> data) {

    }

    @Override
    public void getSearchLoopSuccess(BaseModel<List<String>> data) {
        // On a missing or empty list only a placeholder hint is set; returning before
        // removeCallbacksAndMessages leaves any running rotation alone.
        List<String> list = data.getData();
        if (list == null || list.size() == 0) {
            ((TextView) textSwitcher.getCurrentView()).setHint("请输入要搜索的内容");
            return;
        }
        // Cancels the earlier rotation so repeated responses never run two loops at once.
        searchLoopHandler.removeCallbacksAndMessages(null);

        // Example with three hints: hint 0 shows now, then 1, 2, 0, 1 and so on every five
        // seconds; a single hint is shown once with no loop.
        if (list.size() > 1) {
            textSwitcher.setText(list.get(0));
            startSearchLoop(list, 0);
        } else if (list.size() == 1) {
            textSwitcher.setText(list.get(0));
        }
    }

    /**
     * Each tick advances the index by one, wrapping from the last index to 0 (size 3, index 2
     * gives 0), shows that hint and posts the next tick, so one task is pending at a time; data is
     * read on every tick and must stay non-empty.
     */
    private void startSearchLoop(final List<String> data, final int index) {
        searchLoopHandler.postDelayed(() -> {
            int i = index;
            if (index == data.size() - 1) {
                i = 0;
            } else {
                i++;
            }
            textSwitcher.setText(data.get(i));
            startSearchLoop(data, i);
        }, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainLoginOnKeyDown(String message) {
        // ThreadMode.MAIN delivers on the main thread, so the pager can be changed directly; page
        // 1 is BrandTypeNewChildFragment.
        if ("shop_coupon_to_use".equals(message)) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping all pending callbacks ends the self-reposting rotation, which would otherwise
        // keep calling textSwitcher after the fragment is gone.
        searchLoopHandler.removeCallbacksAndMessages(null);
    }
}
