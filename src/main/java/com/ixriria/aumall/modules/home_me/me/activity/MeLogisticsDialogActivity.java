/*
 * Shows the tracking details of one or more orders as swipeable pages in a dialog-styled screen.
 * The caller passes the order numbers and a starting index. One MeLogisticsDialogFragment is built
 * per number and fed to a ViewPager, with a CircleIndicator showing the position. The close image
 * finishes the activity.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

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
import com.ixriria.aumall.modules.home_me.me.MeLogisticsDialogFragment;
import com.ixriria.aumall.modules.home_me.me.m.MeLogisticsListModel;
import com.ixriria.aumall.modules.home_me.me.p.MeLogisticsPresenter;
import com.ixriria.aumall.modules.home_me.me.v.MeLogisticsView;
import com.ixriria.aumall.view.CircleIndicator.CircleIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MeLogisticsDialogActivity extends BaseActivity<MeLogisticsPresenter> implements MeLogisticsView {

    @BindView(R.id.close_image)
    ImageView closeImage;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    int index;
    ArrayList<String> orderNos;
    List<MeLogisticsListModel> datas = new ArrayList<>();
    List<BaseFragment> fragments = new ArrayList<>();

    /**
     * index is a position in orderNos and selects the page shown first.
     */
    public static void launchActivity(Activity activity, ArrayList<String> orderNos, int index) {
        Intent intent = new Intent(activity, MeLogisticsDialogActivity.class);
        intent.putStringArrayListExtra("orderNos", orderNos);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected MeLogisticsPresenter createPresenter() {
        return new MeLogisticsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, orderNos stays null and index stays 0, so the pager gets no pages.
        if (intent != null) {
            orderNos = intent.getStringArrayListExtra("orderNos");
            index = intent.getIntExtra("index", 0);
        }

        if (orderNos != null && orderNos.size() > 0){
            // Pages keep the same order as orderNos, so index picks the matching order.
            for (String orderNo : orderNos) {
                MeLogisticsDialogFragment fragment = MeLogisticsDialogFragment.newInstance(orderNo);
                fragments.add(fragment);
            }
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because the pager has no pages to select before it; for
        // example, orderNos of size 3 with index 2 opens on the third order.
        viewPager.setCurrentItem(index);

        //bind CircleIndicator with ViewPager
        circleIndicator.setViewPager(viewPager);
        //Support autoincrement id for viewpager
        adapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
        // A single order needs no position dots, so the indicator is hidden.
        if (orderNos != null && orderNos.size() == 1){
            circleIndicator.setVisibility(View.GONE);
        }

        closeImage.setOnClickListener(v -> {
            // Finishes first, then reports the click to the analytics helper.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_me_logistics;
    }
}
