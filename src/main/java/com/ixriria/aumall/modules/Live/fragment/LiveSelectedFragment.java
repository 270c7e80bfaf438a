/*
 * Shows, in a vertical list, the goods handed in when the fragment is created. newInstance puts
 * the list into the arguments bundle. onViewCreated then calls initRecyclerView, which reads the
 * list back into mAllData and builds the adapter and layout manager around it.
 * notifyDataSetChanged lets a holder of this fragment redraw the list later.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.adapter.LiveGoodsAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.io.Serializable;
import java.util.List;

public class LiveSelectedFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public List<SysAuGoods> mAllData = null;
    LiveGoodsAdapter mGoodsAdapter;

    /**
     * newInstance constructor for creating fragment with arguments
     */
    public static LiveSelectedFragment newInstance(List<SysAuGoods> data) {
        LiveSelectedFragment fragmentFirst = new LiveSelectedFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the given List implementation is not Serializable.
        // The key must match the one read in initRecyclerView.
        args.putSerializable("live_selected_list", (Serializable) data);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_selected_goods;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because all data comes from the arguments bundle.
        return null;
    }

    /**
     * Does nothing until initRecyclerView has created the adapter, so calls made before the view
     * exists are ignored.
     */
    public void notifyDataSetChanged() {
        if (mGoodsAdapter != null) {
            mGoodsAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        Bundle arguments = getArguments();
        // Without arguments, for example when the fragment was not built through newInstance,
        // mAllData stays null and the RecyclerView gets no adapter.
        if (arguments != null) {
            // getSerializable returns null if the key is missing, so mAllData can still be null
            // here.
            mAllData = (List<SysAuGoods>) arguments.getSerializable("live_selected_list");
            mGoodsAdapter = new LiveGoodsAdapter(mAllData, mAllData);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mRecyclerView.setAdapter(mGoodsAdapter);
            mGoodsAdapter.bindToRecyclerView(mRecyclerView);
            mGoodsAdapter.setEmptyView(R.layout.view_empty_list);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated because it needs mRecyclerView already bound.
        initRecyclerView();
    }
}
