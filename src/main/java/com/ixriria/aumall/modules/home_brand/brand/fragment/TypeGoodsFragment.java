/*
 * Builds a vertical category browser: a vertical tab strip beside a vertical pager of
 * TypeGoodsContentFragment pages, one for each top-level category. onViewCreated requests the
 * category list from CategoryPresenter and wires the listeners. getCategorySuccess then creates
 * the tabs and the pages in the same loop, so tab index and page index match. Two listeners keep
 * them in step: selecting a tab moves the pager, and selecting a page selects the tab.
 */
package com.ixriria.aumall.modules.home_brand.brand.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.adapter.TypeTabAdapter;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.p.CategoryPresenter;
import com.ixriria.aumall.modules.home_brand.type.v.CategoryView;
import com.ixriria.aumall.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class TypeGoodsFragment extends BaseFragment<CategoryPresenter> implements CategoryView {

    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.vertical_viewpager)
    VerticalViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_goods;
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent before the listeners are attached. Both listeners refer only to
        // views, so their order relative to the reply does not matter.
        getCategoryData();
        setListener();
    }

    private void getCategoryData() {
        presenter.getIndexCateListData();
    }

    private void setListener() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // A tab index maps straight to a page index because both lists were filled in the
                // same order.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        // Keeps the tab strip in step when the user swipes the pager directly rather than tapping
        // a tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getCategorySuccess(BaseModel<List<CategoryModel>> baseModel) {
        List<String> tabs = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        // Each category adds one tab and one page at the same index. For example, three categories
        // give tabs 0 to 2 and pages 0 to 2 with matching names.
        for (CategoryModel categoryModel : baseModel.getData()) {
            tabs.add(categoryModel.getName());
            // The category id is narrowed with intValue to become the page's int "cid". A null id
            // would throw here.
            fragments.add(TypeGoodsContentFragment.newInstance(categoryModel.getId().intValue(),categoryModel.getName()));
        }
        tabLayout.setTabAdapter(new TypeTabAdapter(context, tabs));

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // Every category page is kept alive, so each loads its subcategories once rather than on
        // every revisit.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> baseModel) {

    }
}
