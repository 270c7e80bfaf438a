/*
 * Feeds a ViewPager a fixed list of fragments and builds custom tab views labeled from a parallel
 * title list. getItem and getCount read only the fragment list, while getTabView reads the title
 * list at the same position. The two lists must therefore line up index for index, and there must
 * be at least as many titles as fragments.
 */
package com.ixriria.aumall.modules.home_me.points_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;

import java.util.List;

public class TabFragmentPointAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;
    private Context mContext;
    private List<String> mTitleList = null;

    public TabFragmentPointAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context, List<String> titleList) {
        super(fm);
        mFragments = fragments;
        mContext = context;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Each call inflates a new view with no parent, so the caller attaches it to a tab. position
     * must be a valid index into the title list.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_item_point_goods, null);
        TextView tv = (TextView) v.findViewById(R.id.text_point_goods_text);
        tv.setText(mTitleList.get(position));
        return v;
    }
}
