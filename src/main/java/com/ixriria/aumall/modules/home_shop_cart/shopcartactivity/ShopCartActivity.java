/*
 * Shows the shop cart as its own screen by adding ShopCartFragment into the fragment container.
 * The launch helpers store a "type" extra, which onCreate passes to the fragment together with
 * backTAG "activity". The screen closes itself when EventBus delivers the "pay_success" string,
 * and it answers RESULT_OK on Back so a caller started for a result can refresh.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcartactivity;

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

/**
 * Hosts the shop cart fragment as a standalone screen: the normal cart, or the point cart with
 * type "point".
 */
public class ShopCartActivity extends BaseActivity {

    /**
     * Passes an empty type, which stands for the normal cart.
     */
    public static void launchActivity(Activity activity) {
        launchActivity(activity, "");
    }

    public static void launchActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, ShopCartActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * The cart's back button and the system Back answer RESULT_OK, so the caller recomputes its
     * totals (request 56).
     */
    public static void launchActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, ShopCartActivity.class);
        intent.putExtra("type", "");
        // Puts in an empty type, like the one-argument launchActivity, so the normal cart is
        // shown.
        activity.startActivityForResult(intent, 56);
    }

    /**
     * Only called because isEventBusEnabled returns true. Any other posted string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUi(String type) {
        if ("pay_success".equals(type)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the screen, or the caller
        // would receive RESULT_CANCELED.
        setResult(RESULT_OK);
        super.onBackPressed();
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
        // Lets the base class register this screen with EventBus so that onMainUi receives posts.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        ShopCartFragment shopCartFragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("backTAG", "activity");
        String type = getIntent().getStringExtra("type");
        // A missing extra becomes "", so the fragment always receives a non-null type.
        bundle.putString("type", type == null ? "" : type);
        shopCartFragment.setArguments(bundle);
        // After recreation, the FragmentManager restores the earlier fragment. Adding this new one
        // again would stack two carts, so the fragment built above is dropped in that case.
        if (savedInstanceState == null) {
            manager.beginTransaction().add(R.id.fragment_container, shopCartFragment).commitAllowingStateLoss();
        }
        // Resets the status bar and switches it to dark text for the light cart page.
        ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f).init();
    }
}
