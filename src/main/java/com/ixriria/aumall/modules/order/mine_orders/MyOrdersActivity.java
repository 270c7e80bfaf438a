/*
 * Shows the user's orders split into five tabs: all, pending payment, pending delivery, to be
 * received and to be commented. Each tab is an OrderFragment inside a ViewPager that is linked to
 * a TabLayout. The launching intent may name a tab by its title text; onCreate builds the pages
 * first and then selects that tab. The search entry opens SearchOrdersActivity.
 */
package com.ixriria.aumall.modules.order.mine_orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.order.mine_orders.fragment.OrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView mTextTitle;
    @BindView(R.id.txt_share)
    TextView mTextShare;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read from the application's string resources when the activity object is created, so the
     * titles follow the device language. The ordersType extra is matched against these same texts.
     */
    private String[] tabTitle = {
            MyAumallApp.getApplication().getString(R.string.all),
            MyAumallApp.getApplication().getString(R.string.pending_payment),
            MyAumallApp.getApplication().getString(R.string.pending_delivery),
            MyAumallApp.getApplication().getString(R.string.to_be_received),
            MyAumallApp.getApplication().getString(R.string.to_be_commented)};

    public static void launchActivity(Context context, String ordersType) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        intent.putExtra("ordersType", ordersType);
        context.startActivity(intent);
    }

    @OnClick({R.id.txt_search})
    public void clickView(View btn) {
        switch (btn.getId()) {
            case R.id.txt_search:
                SearchOrdersActivity.launchActivity(activity);
                break;
        }

    }

    /**
     * This screen uses no presenter; the base class receives null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextTitle.setText(R.string.my_order);
        mTextShare.setVisibility(View.GONE);
        // setFragment must run first, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        setFragment();
        setFragmentPosition();

    }

    private void setFragmentPosition() {
        // The extra must equal a displayed tab title exactly; a null, empty or unmatched value
        // leaves the first tab selected.
        String ordersType = getIntent().getStringExtra("ordersType");
        if (TextUtils.isEmpty(ordersType)) {
            return;
        }
        for (int i = 0; i < tabTitle.length; i++) {
            if (tabTitle[i].equals(ordersType)) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    private void setFragment() {
        List<BaseFragment> mFragments = new ArrayList<>();

        for (int i = 0; i < tabTitle.length; i++) {
            OrderFragment fragment = OrderFragment.newInstance();
            fragment.setTitle(tabTitle[i]);
            mFragments.add(fragment);
        }
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all five fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        //和ViewPage关联在一起
        tabLayout.setupWithViewPager(viewPager);

    }
}
