/*
 * Hosts a ShopCartFragment in its own activity. onCreate gives the fragment arguments that set its
 * type to gift and tell it that an activity started it. It adds the fragment to fragment_container
 * only on a fresh start. The activity closes itself when the String event pay_success arrives on
 * EventBus.
 */
package com.ixriria.aumall.modules.home_shop_cart.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.ShopCartFragment;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftShopCartActivity extends BaseActivity {
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, GiftShopCartActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Runs on the main thread for every String posted on EventBus; only the exact text pay_success
     * finishes the activity, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String type) {
        if ("pay_success".equals(type)) {
            finish();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager=getSupportFragmentManager();
        ShopCartFragment shopCartFragment=new ShopCartFragment();
        Bundle bundle=new Bundle();
        bundle.putString("backTAG","activity");
        bundle.putString("type","gift");
        shopCartFragment.setArguments(bundle);
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // there is no saved state avoids a second cart; the fragment built above is then discarded
        // unused.
        if (savedInstanceState == null) {
            manager.beginTransaction().add(R.id.fragment_container, shopCartFragment).commitAllowingStateLoss();
        }
        ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
    }
}
