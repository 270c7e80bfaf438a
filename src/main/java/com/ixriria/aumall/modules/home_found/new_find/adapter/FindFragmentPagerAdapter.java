/*
 * Feeds a fixed list of fragments and optional tab titles to a ViewPager, and remembers which
 * fragment is the primary, shown one. getItemId is keyed on the fragment instance and
 * getItemPosition always returns POSITION_NONE, so after notifyDataSetChanged the pager drops its
 * old pages and takes them again from the list. getTabView inflates a custom tab label and needs
 * setContent to be called first.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.fragment.BaseFragment;

import java.util.List;

public class FindFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; getCount treats null as zero pages.
     */
    private List<? extends BaseFragment> fragments;
    private List<String> tabLayoutTitles;


    private Context mContext;

    /**
     * Must be called before getTabView, which throws while no context is set.
     */
    public void setContent(BaseActivity context) {
        this.mContext = context;
    }

    public FindFragmentPagerAdapter(FragmentManager fm, List<? extends BaseFragment> fragments, List<String> tabLayoutTitles) {
        super(fm);
        this.fragments = fragments;
        this.tabLayoutTitles = tabLayoutTitles;
    }

    private BaseFragment currentFragment;

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager passes the object that instantiateItem returned for the selected page, which
        // here is a fragment from the list.
        currentFragment = (BaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags cached fragments by this id. Using the instance's hash gives a
        // new fragment at the same position a new id, so the old cached fragment is not reused.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        //这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
        //表示数据没变化不用更新.这里始终返回POSITION_NONE，刷新时重建所有页面
        return POSITION_NONE;
    }

    @Override
    public int getCount() {

        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, the base PagerAdapter's null title is returned.
        if (tabLayoutTitles != null && tabLayoutTitles.size() > 0) {
            return tabLayoutTitles.get(position);
        }
        return super.getPageTitle(position);
    }

    public View getTabView(int position) {

        if (mContext == null) throw new RuntimeException("context must not be null  ," +
                "please  use setContext function ");

        // Inflated with a null parent, so the root's layout params are not applied until the
        // caller attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_find_tab_style, null);

        TextView textViewTabTitle = view.findViewById(R.id.text_tab_title);

        textViewTabTitle.setText(getPageTitle(position));
        return view;
    }
}
