/*
 * Shows a second-level brand menu as a vertical tab strip paired with a vertical pager, one tab
 * and one page per top-level category. onViewCreated links tab and page selection and, when a
 * presenter exists, requests the data. getBrandTypeNewDataSuccess then turns each category into a
 * tab name and a content fragment built from trimmed copies of its subcategories. The tab for the
 * current page is painted white and the rest light grey.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.brand.adapter.TypeTabAdapter;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandTypeNewContentFragment;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModel;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModelChild;
import com.ixriria.aumall.modules.home_brand.brand_type.p.BrandTypeNewPresenter;
import com.ixriria.aumall.modules.home_brand.brand_type.v.BrandTypeNewView;
import com.ixriria.aumall.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 品牌模块新二级菜单
 */

public class BrandTypeNewChildFragment extends BaseFragment<BrandTypeNewPresenter> implements BrandTypeNewView {
    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.vertical_viewpager)
    VerticalViewPager viewPager;

    public static BrandTypeNewChildFragment newInstance() {
        return new BrandTypeNewChildFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        // The request is skipped when no presenter was created, leaving the tab strip and pager
        // empty.
        if (presenter != null)
            presenter.getBrandTypeNewData();
    }

    private void setListener() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Tapping tab 1 of 3 moves the pager to page 1, repaints tabs 0 and 2 grey and
                // turns tab 1 white.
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
                // Swiping to a page moves the tab selection to match, so the two widgets stay on
                // the same index.
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BrandTypeNewPresenter createPresenter() {
        return new BrandTypeNewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_new_brand_child;
    }

    @Override
    public void getBrandTypeNewDataSuccess(BaseModel<List<BrandTypeNewModel>> datas) {
        final List<String> tabNames = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        // Reads the category list out of the BaseModel wrapper; tab names and fragments are
        // appended in the same loop, so index i of each refers to one category.
        for (BrandTypeNewModel typeNewModel : datas.getData()) {
            tabNames.add(typeNewModel.getCategoryName());
            List<BrandTypeNewModelChild> childs = new ArrayList<>();
            for (BrandTypeNewModelChild child : typeNewModel.getCategory2VoList()) {
                // Each subcategory is rebuilt holding only its id, name and brand list, and these
                // new objects, not the ones from the response, go to the content fragment.
                BrandTypeNewModelChild copy = new BrandTypeNewModelChild();
                copy.setCategoryId(child.getCategoryId());
                copy.setCategoryName(child.getCategoryName());
                copy.setBrandCategoryVoList(child.getBrandCategoryVoList());
                childs.add(copy);
            }
            fragments.add(BrandTypeNewContentFragment.newInstance(childs));
        }
        tabLayout.setTabAdapter(new TypeTabAdapter(context, tabNames));
        // Pages are held by this fragment's child fragment manager and served from the prebuilt
        // list, so the page count equals the tab count.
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
        // Using the page count as the limit keeps every category page alive; for example, 5
        // categories keep 5 fragments around.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Only the background is painted here, so the first tab looks selected on load whenever at
        // least one category arrived.
        if (tabLayout.getTabCount() > 0)
            tabLayout.getTabAt(0).setBackgroundColor(activity.getResources().getColor(R.color.white));
    }

    @Override
    public void getSearchLoopSuccess(BaseModel<List<String>> datas) {

    }
}
