/*
 * Shows logistics for one order in a pager with a circle indicator and a close icon. The order
 * number from the intent is passed into a single ShopCouponLogisticFragment, which is the pager's
 * only page. Tapping the close icon finishes the activity.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.MyPagerAdapter;
import com.ixriria.aumall.modules.home_me.coupon.fragment.ShopCouponLogisticFragment;
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponLogisticPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.ShopCouponLogisticView;
import com.ixriria.aumall.modules.home_me.me.m.MeLogisticsListModel;
import com.ixriria.aumall.view.CircleIndicator.CircleIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponLogisticActivity extends BaseActivity<ShopCouponLogisticPresenter> implements ShopCouponLogisticView {

    /**
     * Takes an Activity rather than any Context, and passes the order number as the "orderNo"
     * extra.
     */
    public static void launchActivity(Activity context, String orderNo) {
        Intent intent = new Intent(context, ShopCouponLogisticActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;

    List<MeLogisticsListModel> datas = new ArrayList<>();
    List<BaseFragment> fragments = new ArrayList<>();

    String orderNo;

    @Override
    protected ShopCouponLogisticPresenter createPresenter() {
        return new ShopCouponLogisticPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            orderNo = intent.getStringExtra("orderNo");
        }

        // orderNo is null when the intent lacks the extra, and the fragment receives it unchanged.
        ShopCouponLogisticFragment fragment = ShopCouponLogisticFragment.newInstance(orderNo);
        fragments.add(fragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The indicator is attached to the pager and registered as an observer of the adapter so
        // it can follow page-count changes. It is then hidden because the list holds only one
        // fragment.
        circleIndicator.setViewPager(viewPager);
        adapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
        circleIndicator.setVisibility(View.GONE);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Reports the click to the analytics tracker after finishing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Uses the layout named for the logistics dialog, which must contain view_pager,
        // close_image and indicator.
        return R.layout.dialog_me_logistics;
    }
}
