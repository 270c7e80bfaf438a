package com.ixriria.aumall.modules.home.goods_detail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixriria.aumall.base.fragment.BaseFragment;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page per fragment in list order. A page's title, which a
 * TabLayout set up with the pager shows, is the title given to its BaseFragment.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments.get(position);
        return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getTitle() : null;
    }
}
