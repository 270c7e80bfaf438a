/*
 * Shows one shipment's tracking in a dialog-style screen. launchActivity packs the shipment id,
 * order number, name, return number and type into extras. onCreate unpacks them into a single
 * LookLogisticsNewFragment, shown as the only page of a ViewPager. The close image finishes the
 * activity and reports the click to the Sensors analytics helper. No presenter is created, since
 * this screen makes no requests itself.
 */
package com.ixriria.aumall.modules.home_me.look_logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.MyPagerAdapter;
import com.ixriria.aumall.modules.home_me.look_logistics.fragment.LookLogisticsNewFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LookLogisticsDialogActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.close_image)
    ImageView closeImage;

    String orderNo;
    Integer shipmentId;
    String shipmentName;
    String returnNo;

    List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The pager holds exactly one fragment, so page 0 is the only valid index.
     */
    int index = 0;

    Integer type;

    public static void launchActivity(Activity activity, Integer shipmentId, String orderNo, String shipmentName, String returnNo, Integer type) {
        Intent intent = new Intent(activity, LookLogisticsDialogActivity.class);
        intent.putExtra("shipmentId", shipmentId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("name", shipmentName);
        intent.putExtra("returnNo", returnNo);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            // Missing shipmentId and type default to -1, which the fragment receives as is.
            shipmentId = intent.getIntExtra("shipmentId", -1);
            shipmentName = intent.getStringExtra("name");
            returnNo = intent.getStringExtra("returnNo");
            type = intent.getIntExtra("type", -1);
        }

        // All extras go to the fragment, including any that came back null from the intent.
        LookLogisticsNewFragment lookLogisticsNewFragment = LookLogisticsNewFragment.newInstance(orderNo, shipmentId, shipmentName, returnNo, type);
        fragments.add(lookLogisticsNewFragment);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setCurrentItem(index);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Records the click with the analytics SDK after requesting the finish.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this activity has no presenter to call.
        return null;
    }
}
