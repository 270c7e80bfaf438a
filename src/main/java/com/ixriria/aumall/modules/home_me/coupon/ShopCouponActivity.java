/*
 * Hosts the shopping-coupon list as three tabs, one ShopCouponFragment per status, inside a
 * ViewPager with a TabLayout, plus buttons to buy coupons and to activate one. Tab titles live in
 * a static array that onCreate fills. Tab positions 0, 1 and 2 map to fragment types 0, 2 and 1.
 * When the event bus delivers the string "shopcoupon_send_success", the fragments are rebuilt with
 * the same mapping and the pager jumps to the second tab.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.coupon.fragment.ShopCouponFragment;
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.ShopCouponView;
import com.ixriria.aumall.modules.home_me.me.adapter.MeLogisticsPagerAdapter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCouponActivity extends BaseActivity<ShopCouponPresenter> implements ShopCouponView {

    /**
     * Shared by every instance; onCreate fills it, and onMainUi reads it to rebuild the tabs.
     */
    public static final String[] titleCoupons = new String[3];
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_buy)
    Button btBuy;

    @BindView(R.id.btn_entity)
    Button btnEntity;

    private MeLogisticsPagerAdapter pagerAdapter;

    /**
     * The list given to the pager adapter; onMainUi clears and refills it in place before
     * notifying the adapter.
     */
    List<BaseFragment> couponFragments;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, ShopCouponActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Scratch value reused in both loops to carry the fragment type for the current tab index.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.me_shop_coupon);
        baseRightText.setText(R.string.instructions);
        // The right-side title text opens the instructions page in the in-app web view.
        baseRightText.setOnClickListener(v -> {
            CommonWebViewActivity.launchActivity(activity, "https://app.mall.example/app/activityrules/searchByType?type=shoppingAccount");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleCoupons[0] = "待使用";
        titleCoupons[1] = "已赠送";
        titleCoupons[2] = "已使用";
        couponFragments = new ArrayList<>();
        // Tab index to fragment type: 0 becomes 0, 1 becomes 2 and 2 becomes 1, so the second tab
        // ("已赠送") gets type 2 and the third ("已使用") gets type 1.
        for (int i = 0; i < titleCoupons.length; i++) {
            if (i == 0) {
                type = 0;
            } else if (i == 1) {
                type = 2;
            } else if (i == 2) {
                type = 1;
            }
            ShopCouponFragment orderFragment = ShopCouponFragment.newInstance(type);
            orderFragment.setTitle(titleCoupons[i]);
            couponFragments.add(orderFragment);
        }
        pagerAdapter = new MeLogisticsPagerAdapter(getSupportFragmentManager(), couponFragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the tab count, so all three fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(titleCoupons.length);
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the buy screen with 0 as its second argument.
                BuyShopCouponActivity.launchActivity(activity, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the activation screen's class to a two-argument launchActivity, not the
                // one-argument launcher declared above.
                ShopCouponActivity.launchActivity(activity,ActivateShopCouponActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any soft-input change listener on this window during teardown.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_coupon;
    }

    @Override
    protected ShopCouponPresenter createPresenter() {
        return new ShopCouponPresenter(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String msg) {
        if ("shopcoupon_send_success".equals(msg)) {
            // The fragments are replaced with fresh instances in the same list, using the same
            // index-to-type mapping as onCreate, so the tabs reload their data.
            couponFragments.clear();
            for (int i = 0; i < titleCoupons.length; i++) {
                if (i == 0) {
                    type = 0;
                } else if (i == 1) {
                    type = 2;
                } else if (i == 2) {
                    type = 1;
                }
                ShopCouponFragment orderFragment = ShopCouponFragment.newInstance(type);
                orderFragment.setTitle(titleCoupons[i]);
                couponFragments.add(orderFragment);
            }
            pagerAdapter.notifyDataSetChanged();
            // Moves to index 1, the type 2 tab, after a successful send.
            viewPager.setCurrentItem(1);
        }
    }
}
