/*
 * Shows the user's recharge records as a list. onCreate sets the title, attaches an adapter over
 * the data list with an empty-list view, and asks the presenter for the records. The result
 * arrives in getRecordList, which appends the entries to that same list and refreshes the adapter.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price;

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
import com.ixriria.aumall.modules.home_me.vip_class_price.adapter.RechargeRecordAdapter;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.p.RechargeRecordPresenter;
import com.ixriria.aumall.modules.home_me.vip_class_price.v.RechargeRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseActivity<RechargeRecordPresenter> implements RechargeRecordView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RechargeRecordAdapter recordAdapter;
    /**
     * The adapter is given this exact list, so entries appended here appear in the adapter after
     * notifyDataSetChanged.
     */
    List<RechargeRecordEntity> data=new ArrayList<>();

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RechargeRecordActivity.class));
    }

    @Override
    protected RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("账单");
        baseRightText.setVisibility(View.GONE);
        recordAdapter=new RechargeRecordAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(recordAdapter);
        // The empty view shows while data has no entries, including before the request returns.
        recordAdapter.setEmptyView(R.layout.view_empty_list,recyclerView);
        getData();
    }

    private void getData() {
        presenter.getRecordList();
    }

    @Override
    public void getRecordList(BaseModel<List<RechargeRecordEntity>> baseModel) {
        // Entries are appended, not replaced, so each reply adds to what is already shown.
        data.addAll(baseModel.getData());
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }
}
