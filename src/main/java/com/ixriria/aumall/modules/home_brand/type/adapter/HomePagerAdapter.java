package com.ixriria.aumall.modules.home_brand.type.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixriria.aumall.base.fragment.BaseFragment;

import java.util.List;

/**
 * Pages a list of fragments. A page's title, which a TabLayout set up with the pager shows, is the
 * title given to its BaseFragment. After notifyDataSetChanged the pager shows the fragments that the
 * list then holds: each fragment is its own item.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public HomePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public HomePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, Context context) {
        this(fm, fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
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
