/*
 * Shows the shipments of one order. It reads an order number from its arguments, asks
 * MeLogisticsPresenter for the logistics list, then fills a six-column image grid and builds one
 * LookLogisticsFragment page per shipment in a pager linked to the tab strip. The images and
 * fragments lists were given to their adapters in onViewCreated, so the success callback clears
 * and refills those same lists before notifying the adapters. The tab strip is hidden for exactly
 * one shipment and shown for more. A copy icon hands the order number to CommonUtils.copyValue.
 */
package com.ixriria.aumall.modules.home_me.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.MyPagerAdapter;
import com.ixriria.aumall.modules.home_me.look_logistics.fragment.LookLogisticsFragment;
import com.ixriria.aumall.modules.home_me.me.adapter.MeLogisticsImagesAdapter;
import com.ixriria.aumall.modules.home_me.me.m.MeLogisticisVoModel;
import com.ixriria.aumall.modules.home_me.me.m.MeLogisticsListModel;
import com.ixriria.aumall.modules.home_me.me.p.MeLogisticsPresenter;
import com.ixriria.aumall.modules.home_me.me.v.MeLogisticsView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MeLogisticsDialogFragment extends BaseFragment<MeLogisticsPresenter> implements MeLogisticsView {
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.copy_image)
    ImageView copyImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private String orderNo;
    private MeLogisticsImagesAdapter meLogisticsImagesAdapter;
    private List<String> images = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;

    /**
     * The order number is stored under the "orderNo" key, and onViewCreated reads that same key,
     * so the two must change together.
     */
    public static MeLogisticsDialogFragment newInstance(String orderNo) {
        MeLogisticsDialogFragment fragment = new MeLogisticsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This local, not the orderNo field, is what the copy listener captures and what is sent
        // to the presenter.
        String orderNo = getArguments().getString("orderNo");
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        meLogisticsImagesAdapter = new MeLogisticsImagesAdapter(images);
        recyclerView.setAdapter(meLogisticsImagesAdapter);

        // Both adapters are created before the request is sent, so the success callback always has
        // adapters to notify.
        myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        copyImage.setOnClickListener(v -> {
            CommonUtils.copyValue(orderNo, activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The request is sent last, after the grid, the pager and the click listener are set up.
        presenter.getLogisticsList(orderNo);
    }

    @Override
    protected MeLogisticsPresenter createPresenter() {
        return new MeLogisticsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.banner_item_me_logistics;
    }

    @Override
    public void getLogisticsListSuccess(MeLogisticsListModel model) {
        // From here on the field holds the order number returned by the server, and the header
        // text shows it.
        orderNo = model.getOrderNo();
        orderNumber.setText("订单号：" + orderNo);
        images.clear();
        // The list handed to the adapter is cleared and refilled, not replaced, and then the
        // adapter is notified.
        images.addAll(model.getImgList());
        meLogisticsImagesAdapter.notifyDataSetChanged();

        List<MeLogisticisVoModel> voLists = model.getVoLists();
        fragments.clear();
        // Null entries are skipped. Each remaining shipment becomes one page, titled with its
        // name, with an empty third argument and the "meLogistics" tag passed as they are.
        if (voLists != null && voLists.size() > 0) {
            for (MeLogisticisVoModel vo : voLists) {
                if (vo != null) {
                    LookLogisticsFragment fragment = LookLogisticsFragment.newInstance(vo.getShipmentId(), vo.getOrderNo(),"", vo.getType(), "meLogistics");
                    fragment.setTitle(vo.getName());
                    fragments.add(fragment);
                }
            }
        }

        // With a null or empty list neither branch runs, so the tab strip keeps whatever
        // visibility it had.
        if (voLists != null && voLists.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }

        if (voLists != null && voLists.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        }

        // The pager is notified only after the fragments list has been rebuilt.
        myPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }
}
