/*
 * Builds a brand browser from a vertical tab strip and a vertical pager of content pages, one for
 * each first-level brand category. onViewCreated wires the tab and page listeners before asking
 * the presenter for data. getBrandDataSuccess then fills both widgets from the same list, so tab i
 * and page i refer to the same category. The selected tab gets a white background and all others a
 * light grey one.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.brand.adapter.TypeTabAdapter;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandThirdTypeContentFragment;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandFirstModel;
import com.ixriria.aumall.modules.home_brand.brand_type.p.BrandThirdTypePresenter;
import com.ixriria.aumall.modules.home_brand.brand_type.v.BrandThirdTypeView;
import com.ixriria.aumall.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 品牌模块三级菜单
 */

public class BrandThirdTypeFragment extends BaseFragment<BrandThirdTypePresenter> implements BrandThirdTypeView {
    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.vertical_viewpager)
    VerticalViewPager viewPager;

    public static BrandThirdTypeFragment newInstance() {
        return new BrandThirdTypeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setListener runs before the request, so the views are already linked when
        // getBrandDataSuccess fills them.
        setListener();
        presenter.getThirdBrandDatas();
    }

    private void setListener() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Keeps the pager in step with a tapped tab; with 4 tabs and position 2, tabs 0, 1
                // and 3 are reset to grey and tab 2 turns white.
                viewPager.setCurrentItem(position);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (i != position) {
                        tabLayout.getTabAt(i).setBackgroundColor(activity.getResources().getColor(R.color.colorf7f7f7));
                    }
                }
                tab.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab highlight to the page now shown, the reverse direction of
                // onTabSelected.
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BrandThirdTypePresenter createPresenter() {
        return new BrandThirdTypePresenter(this);
    }

    @Override
    public void getBrandDataSuccess(List<BrandFirstModel> datas) {
        final List<String> strings = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        for (BrandFirstModel brandFirstModel : datas) {
            strings.add(brandFirstModel.getName());
            // Each category's second-level list goes to its own content fragment, built up front
            // so tabs and pages share one index order.
            fragments.add(BrandThirdTypeContentFragment.newInstance(brandFirstModel.getSecondList()));
        }
        tabLayout.setTabAdapter(new TypeTabAdapter(context, strings));
        // Pages use the child fragment manager because they live inside this fragment; the adapter
        // serves them from the prebuilt list, so getCount equals the number of tab names.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps every page alive instead of only the neighbours; with 6 categories, all 6
        // fragments stay created while scrolling.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Marks the first tab as selected on load, when datas has at least one entry.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_type;
    }
}
