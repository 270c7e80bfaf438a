/*
 * Shows a tabbed screen of the user's group-buying orders. onCreate builds one
 * MineGroupBookingFragment per label in titleGroupList, passes its position as the "type"
 * argument, and hands the list to a pager adapter that the TabLayout then mirrors. No presenter is
 * created, so this screen requests no data itself.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.fragment.MineGroupBookingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineGroupBookingActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * Tab labels whose order fixes the type each fragment receives, so inserting a label shifts
     * the type of every later tab.
     */
    public String[] titleGroupList = new String[]{"全部", "进行中", "成功", "失败"};
    /**
     * Reassigned on each loop pass, so after onCreate it refers only to the last fragment built.
     */
    MineGroupBookingFragment bookingFragment = null;
    List<BaseFragment> bookingfragmentList = new ArrayList<>();

    public static void launchActivity(Activity context) {
        context.startActivity(new Intent(context, MineGroupBookingActivity.class));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is attached to this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_group_booking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("我的拼团");
        baseRightText.setVisibility(View.GONE);

        for (int i = 0; i < titleGroupList.length; i++) {
            bookingFragment = new MineGroupBookingFragment();
            Bundle bundle = new Bundle();
            // type equals the title index, so it runs from 0 to 3; for example, the fourth tab
            // gets type 3.
            bundle.putInt("type", i);
            bookingFragment.setArguments(bundle);
            bookingFragment.setTitle(titleGroupList[i]);
            bookingfragmentList.add(bookingFragment);
        }

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), bookingfragmentList);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter just set, so it must follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

    }
}
