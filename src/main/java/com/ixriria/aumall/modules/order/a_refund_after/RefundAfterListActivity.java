/*
 * Hosts the after-sale order lists as tabs, with one RefundAfterListFragment for each entry in
 * titles. A ViewPager pages the fragments, the TabLayout follows it, and the screen opens on the
 * tab index passed in the intent.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

//退款售后列表
public class RefundAfterListActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    private int tabFlag = 0;

    ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Each title becomes a fragment's title. The fragment compares it with the refund_exchange
     * string to choose which list to load.
     */
    public static String[] titles;

    static {
        titles = new String[]{"退款售后", "换货"};
    }

    public static void launchActivity(Activity activity) {
        launchActivity(activity, 0);
    }

    public static void launchActivity(Activity activity, int tabFlag) {
        Intent intent = new Intent(activity, RefundAfterListActivity.class);
        intent.putExtra("tabFlag", tabFlag);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundafter_newlist;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all loading happens inside the fragments.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.after_sale_order,false);
        if(getIntent()!=null){
            tabFlag = getIntent().getIntExtra("tabFlag", 0);
        }
        for (String title : titles) {
            RefundAfterListFragment fragment=new RefundAfterListFragment();
            fragment.setTitle(title);
            fragments.add(fragment);
        }
        HomePagerAdapter adapter=new HomePagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // Keeping every page offscreen lets each fragment keep its loaded list while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // The default of 0 opens the first tab; a caller passing 1 opens the second.
        viewPager.setCurrentItem(tabFlag);
    }
}
