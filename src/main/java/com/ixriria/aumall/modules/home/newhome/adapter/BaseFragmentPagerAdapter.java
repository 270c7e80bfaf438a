package com.ixriria.aumall.modules.home.newhome.adapter;

import androidx.fragment.app.FragmentManager;

import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of BaseFragments; subclasses add their own tab views.
 */
public class BaseFragmentPagerAdapter extends HomePagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
