/*
 * Hosts two swipeable tabs, category and brand. It builds a TypeGoodsFragment and a
 * TypeBrandFragment, gives them to a HomePagerAdapter on the child fragment manager, and links the
 * pager to the TabLayout. The pager and tab fields are filled by TypeFragment_ViewBinding.
 */
package com.ixriria.aumall.modules.home_brand.brand;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.brand.fragment.TypeBrandFragment;
import com.ixriria.aumall.modules.home_brand.brand.fragment.TypeGoodsFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class TypeFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this fragment loads no data itself.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<BaseFragment> fragments = new ArrayList<>();
        TypeGoodsFragment typeGoodsFragment = new TypeGoodsFragment();
        typeGoodsFragment.setTitle(getString(R.string.category));
        fragments.add(typeGoodsFragment);

        TypeBrandFragment typeBrandFragment = new TypeBrandFragment();
        typeBrandFragment.setTitle(getString(R.string.brand));
        fragments.add(typeBrandFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both pages stay alive and are not recreated when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Tabs are created from the pager's adapter, so their order follows the fragments list:
        // category first, then brand.
        tabLayout.setupWithViewPager(viewPager);

    }
}
