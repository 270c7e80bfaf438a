/*
 * Feeds a ViewPager one goods-list page for each title in the given array. instantiateItem builds
 * each page with its own RecyclerView, an empty goods list and a ManageLivingRoomGoodsAdapter, and
 * stores all three by position in public SparseArrays so callers can fill and refresh a page
 * later. Only the adapter for position 0 is created with its boolean flag set.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class LivingGoodsPagerAdapter extends PagerAdapter {
    private String[] list;

    /**
     * Entries stay after destroyItem; instantiating a position again overwrites them with a new
     * view, list and adapter.
     */
    public SparseArray<View> viewMap;
    public SparseArray<ArrayList<LivingGoodsModel>> goodsListMap;
    public SparseArray<ManageLivingRoomGoodsAdapter> adapterMap;
    private BasePresenter presenter;
    private int liveId;
    /**
     * Nothing here changes it, so every page's refresh layout is tagged with 1.
     */
    private int page = 1;
    private final LivingRoomModel model;

    public LivingGoodsPagerAdapter(String[] list, BasePresenter presenter, int liveId,LivingRoomModel model) {
        this.list = list;
        goodsListMap = new SparseArray<>();
        adapterMap = new SparseArray<>();
        viewMap = new SparseArray<>();
        this.presenter = presenter;
        this.liveId = liveId;
        this.model=model;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list[position];
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.living_room_goods_dialog, container, false);
        viewMap.put(position, view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The tags mark the list with its loading mode and the refresh layout with its page
        // number, for code that reads them back.
        recyclerView.setTag(Constant.LoadingModel.MODEL_REF);
        view.findViewById(R.id.smart_layout).setTag(page);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        ArrayList<LivingGoodsModel> goodsList = new ArrayList<>();
        goodsListMap.put(position, goodsList);
        // The same list object is handed to the adapter and stored in goodsListMap, so callers
        // fill the page through that entry.
        ManageLivingRoomGoodsAdapter adapter = new ManageLivingRoomGoodsAdapter(goodsList, position == 0, presenter, liveId,model);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setSmartLayout((SmartRefreshLayout) view.findViewById(R.id.smart_layout));
        adapterMap.put(position, adapter);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its root view, which is what instantiateItem returns.
        return view == object;
    }
}
