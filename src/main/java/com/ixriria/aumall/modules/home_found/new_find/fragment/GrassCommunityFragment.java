/*
 * Two-column staggered feed of community posts built on FindCommonFragment, fetched through
 * SeedingBBSPresenter by the type, page and label taken from the arguments. Clicking a goods post
 * opens the product detail; clicking any other post opens the post detail. Like results from the
 * presenter update the post in place.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.SeedingBBSPresenter;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildFallsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GrassCommunityFragment extends FindCommonFragment<MatterBBSDTO, SeedingBBSPresenter> implements SeedingBBSPresenter.SeedingBBSBaseView {

    private static final String SIDX_HOT = "hot";
    private static final String SIDX_TIME = "time";

    /**
     * Defaults used when the fragment has no arguments. A key that is missing from arguments that
     * do exist reads as 0.
     */
    private int type = 1;
    private int labelId = 0;

    public void scrollTop() {
        if (mRecyclerView == null) return;

        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManger() {
        // Two spans matches the two-slot array that the base class allocates for staggered
        // managers.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items from being moved between columns to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return staggeredGridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter createBaseAdapter(List list) {
        return new ChildFallsAdapter(list, (SeedingBBSPresenter) presenter);
    }

    @Override
    protected void getDatesFromHttp(int page) {
        // Calls super so that the base page field matches the page being requested.
        super.getDatesFromHttp(page);
        ((SeedingBBSPresenter) presenter).getGrassFallsList(type, page, labelId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Type and label have to be read before super.onViewCreated, because it requests page 1
        // through getDatesFromHttp and would otherwise send the defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            labelId = arguments.getInt("labelId");
        }

        super.onViewCreated(view, savedInstanceState);

        // Set after super.onViewCreated, because the base class creates mBaseAdapter there.
        mBaseAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MatterBBSDTO matterBBSDTO = mDates.get(position);
            if (matterBBSDTO == null) return;

            if (matterBBSDTO.getGrassGood()) {
                // Goods posts open the product detail using ids from the attached goods info, then
                // return early.
                GoodListInfo goodsListInfoVO = matterBBSDTO.getGoodsListInfoVO();
                GoodsDetailNewsActivity.launchActivity(activity, goodsListInfoVO.getId(),
                        goodsListInfoVO.getProductId(), goodsListInfoVO.getGoodsType(), goodsListInfoVO.getActivityId());
                return;
            }
            SeedingFallsDetailActivity.launchActivity(activity, matterBBSDTO.getId());
        });

    }

    @Override
    protected SeedingBBSPresenter createPresenter() {
        return new SeedingBBSPresenter(this);
    }

    @Override
    public void getJobFirstPhotoListSuccess(List<SysPhotoModel> sysPhotoModels) {

    }

    @Override
    public void onCheckPunchLimitSuccess(BaseModel<String> model, PunchDTO punchDTO) {

    }

    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> model, MatterBBSDTO dto) {
        // Copies the new like count and like status onto the post passed back by the presenter,
        // then redraws every row.
        LikeNumModel data = model.getData();
        dto.setLikeNum(data.getLikeNum());
        dto.setLikeStatus(data.getLikeStatus());
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_grand_son_bbs;
    }

    @Override
    protected boolean isHeaderAndEmpty() {
        return true;
    }
}
