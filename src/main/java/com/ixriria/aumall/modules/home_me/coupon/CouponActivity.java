/*
 * Hosts the user's own coupons in four tabs (to be used, donated, used, expired), paged by a
 * ViewPager linked to a TabLayout. Each tab is a CouponFragment created with a status type. The
 * presenter loads the rules text, which the header's right text shows in a dialog once it has
 * loaded. An EventBus string message "coupon_send_success", received on the main thread, rebuilds
 * the four fragments and switches to the donated tab.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.dialogFragment.ActivityRulesCenterDialogFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_me.coupon.fragment.CouponFragment;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponCenterPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.CouponCenterView;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponActivity extends BaseActivity<CouponCenterPresenter> implements CouponCenterView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    HomePagerAdapter pagerAdapter;
    /**
     * Filled with localized titles in initView; the array is static, so every instance writes the
     * same four slots, and index i is the tab position.
     */
    public static final String[] titleCoupons = new String[4];
    List<BaseFragment> couponFragments;

    private ActivityRulesModel activityRulesModel;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected CouponCenterPresenter createPresenter() {
        return new CouponCenterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setBaseTitle(R.string.me_coupon);
        baseRightText.setText(R.string.instructions);
        baseRightText.setOnClickListener(v -> {
            // Until the presenter delivers the rules, a tap is only tracked and opens nothing.
            if (activityRulesModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityRulesCenterDialogFragment.newInstance(activityRulesModel != null ? activityRulesModel.getContent() : null).show(getSupportFragmentManager(), "mycoupon");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        titleCoupons[0] = getString(R.string.to_be_used);
        titleCoupons[1] = getString(R.string.donated);
        titleCoupons[2] = getString(R.string.has_been_used);
        titleCoupons[3] = getString(R.string.expired);

        couponFragments = new ArrayList<>();
        // Tab position differs from status type: positions 0, 1, 2, 3 map to types 0, 3, 1, 2, so
        // the second tab (donated) is built with type 3.
        for (int i = 0; i < titleCoupons.length; i++) {
            // 根据所传Position参数，创建不同Fragment返回
            int type = -1; // 0:未使用 1：已使用 2：已过期 3：赠送
            switch (i) {
                case 0: type = 0;break;
                case 1: type = 3;break;
                case 2: type = 1;break;
                case 3: type = 2;break;
            }
            CouponFragment couponFragment = CouponFragment.newInstance(type);
            couponFragment.setTitle(titleCoupons[i]);
            couponFragments.add(couponFragment);
        }
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), couponFragments);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // A limit of 4 keeps all four pages alive while switching tabs, so none is recreated.
        viewPager.setOffscreenPageLimit(titleCoupons.length);

        // Fetches the rules text that the right header text opens; it arrives in
        // getActivityRulesData.
        presenter.getActivityMyRulesData();
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> model) {
        this.activityRulesModel = model.getData();
    }

    // Event Bus 接收到事件后，在此显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String msg) {
        // Any other string is ignored.
        if ("coupon_send_success".equals(msg)) {
            // The same list object is cleared and refilled with new fragments in the same tab
            // order before notifyDataSetChanged.
            couponFragments.clear();
            for (int i = 0; i < titleCoupons.length; i++) {
                // 根据所传Position参数，创建不同Fragment返回
                int type = -1; // 0:未使用 1：已使用 2：已过期 3：赠送
                switch (i) {
                    case 0:
                        type = 0;
                        break;
                    case 1:
                        type = 3;
                        break;
                    case 2:
                        type = 1;
                        break;
                    case 3:
                        type = 2;
                        break;
                }
                CouponFragment couponFragment = CouponFragment.newInstance(type);
                couponFragment.setTitle(titleCoupons[i]);
                couponFragments.add(couponFragment);
            }
            pagerAdapter.notifyDataSetChanged();
            // Index 1 is the donated tab, built with type 3.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters any soft-input change listener on this activity's window as the activity is
        // destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }
}
