package com.ixriria.aumall.modules.home_me.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixriria.aumall.base.fragment.BaseFragment;

import java.util.List;

/**
 * Pager over a list of fragments (the Me tab's logistics cards, the shop-coupon tabs). A state
 * adapter, so a new adapter over new fragments does not reuse the old ones. A page's title, which a
 * TabLayout set up with the pager shows, is the title given to its fragment.
 */
public class MeLogisticsPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragments;

    public MeLogisticsPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }
}
