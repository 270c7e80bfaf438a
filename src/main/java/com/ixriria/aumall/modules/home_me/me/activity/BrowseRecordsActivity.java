/*
 * Shows the user's goods browsing history as a paged, pull-to-refresh list with a Clear action.
 * SmartRefreshLayoutHelper drives paging and calls getData, which asks the presenter for a page of
 * ten. The presenter answers through getGoodsViewHistorySuccess, where date groups are flattened
 * into SysAuGoods items. Confirming Clear calls the presenter's clearGoodsViewHistory, and its
 * success callback resets to page 1 and reloads.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_me.me.adapter.BrowseRecordsListAdapter;
import com.ixriria.aumall.modules.home_me.me.m.BrowseRecordsModel;
import com.ixriria.aumall.modules.home_me.me.p.BrowseRecordsPresenter;
import com.ixriria.aumall.modules.home_me.me.v.BrowseRecordsView;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录
 */
public class BrowseRecordsActivity extends BaseActivity<BrowseRecordsPresenter> implements BrowseRecordsView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter; the refresh helper's clear callback empties it.
     */
    private List<SysAuGoods> mData = new ArrayList<>();
    private BrowseRecordsListAdapter browseRecordsListAdapter;

    /**
     * Starts the screen with no extras, since everything is fetched after creation.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, BrowseRecordsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected BrowseRecordsPresenter createPresenter() {
        return new BrowseRecordsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("浏览记录");

        // The title bar's right text becomes a Clear button that asks for confirmation before the
        // presenter wipes the history.
        baseRightText.setText(R.string.clear);
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setOnClickListener(v -> {
            MessageDialog.show(activity, "温馨提示", "确定要清空全部浏览记录？", "确定", "取消")
                    .setOnOkButtonClickListener((dialog, v12) -> {
                        presenter.clearGoodsViewHistory();
                        return false;
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        browseRecordsListAdapter = new BrowseRecordsListAdapter(mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, browseRecordsListAdapter, this::getData);

        browseRecordsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the item from the adapter's own list at the clicked position, then opens goods
            // detail with its id, product id, goods type and activity id.
            SysAuGoods sysAuGoods = browseRecordsListAdapter.getData().get(position);
            // 跳转到商品详情
            GoodsDetailNewsActivity.launchActivity(activity, sysAuGoods.getId(), sysAuGoods.getProductId(), sysAuGoods.getGoodsType(), sysAuGoods.getActivityId());
        });
    }

    private void getData() {
        // The page number comes from the helper's state, and the page size is fixed at 10.
        presenter.getGoodsViewHistory(SmartRefreshLayoutHelper.getPage(smartRefreshLayout), 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_records;
    }

    @Override
    public void getGoodsViewHistorySuccess(BaseModel<BasePageModel<BrowseRecordsModel>> data) {
        // The server groups viewed goods by date, so each item gets its group's date copied onto
        // it before all groups are joined into one list in order; for example, groups with 3 and 2
        // items give 5 items.
        List<SysAuGoods> goodsList = new ArrayList<>();
        for (BrowseRecordsModel aumGoodsViewHistory : data.getData().getList()) {
            List<SysAuGoods> goods = aumGoodsViewHistory.getGoods();
            String date = aumGoodsViewHistory.getDate();
            for (SysAuGoods good : goods) {
                good.setDate(date);
            }
            goodsList.addAll(goods);
        }
        // The helper decides which callback runs and when; the first empties mData and the second
        // does nothing.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout, goodsList, () -> mData.clear(), () -> {});
    }

    @Override
    public void clearGoodsViewHistorySuccess(BaseModel<String> data) {
        // After the server clears the history, paging restarts from page 1 so the reload asks for
        // the first page again.
        SmartRefreshLayoutHelper.setPage(smartRefreshLayout, 1);
        getData();
    }
}
