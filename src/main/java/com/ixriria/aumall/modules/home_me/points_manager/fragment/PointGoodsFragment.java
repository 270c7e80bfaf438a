/*
 * Shows point-redeemable goods in a two-column staggered grid with pull-to-refresh and load-more,
 * with an activity banner above it. On view creation it sets up the list, which sends the first
 * goods request, and separately asks the presenter for banner photos. The listeners set page and
 * loadingModel before getData, and getPointGoodsListSuccess reads loadingModel to clear or extend
 * mAllData, the list the adapter shows. Failures are split: showError finishes a failed refresh,
 * and onErrorCode undoes a failed load-more.
 */
package com.ixriria.aumall.modules.home_me.points_manager.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.points_manager.adapter.PointGoodsAdapter;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointGoodsModel;
import com.ixriria.aumall.modules.home_me.points_manager.p.PointGoodsPresenter;
import com.ixriria.aumall.modules.home_me.points_manager.v.PointGoodsView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PointGoodsFragment extends BaseFragment<PointGoodsPresenter> implements PointGoodsView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    PointGoodsAdapter mPointGoodsAdapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list shared with mPointGoodsAdapter; the item click handler also reads it.
     */
    List<PointGoodsModel> mAllData = new ArrayList<>();
    private int page = 1;
    @BindView(R.id.banner_point_activity)
    Banner mBanner;

    /**
     * The default refresh mode makes the first getData replace the list.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    public static PointGoodsFragment newInstance() {
        return new PointGoodsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        //刷新
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getData();
        });
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getData();
        });

        mPointGoodsAdapter = new PointGoodsAdapter(mAllData);
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPointGoodsAdapter);
        // setEmptyView with only a layout id inflates against the bound RecyclerView, so the
        // adapter is bound first.
        mPointGoodsAdapter.bindToRecyclerView(mRecyclerView);
        mPointGoodsAdapter.setEmptyView(R.layout.view_empty_list);
        mPointGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position is used as an index into mAllData, the same list the adapter
            // shows; a null entry opens nothing.
            PointGoodsModel model = mAllData.get(position);
            if (model == null) return;
            GoodsDetailNewsActivity.launchActivity(activity
                    , model.getGoodsId(), model.getProductId(), model.getGoodsType(), model.getAgpId());
        });
        getData();
    }

    private void initData() {
        // Banner photos are requested once per view creation; pull-to-refresh does not request
        // them again.
        presenter.getPhotoList();
    }

    private void getData() {
        presenter.getPointGoodsList(page);
    }

    @Override
    protected PointGoodsPresenter createPresenter() {
        return new PointGoodsPresenter(this);
    }

    @Override
    public void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> model) {
        List<SysPhotoModel> data = model.getData();
        // The banner is shown only when at least one photo came back; otherwise it is set to GONE,
        // so it takes no space above the grid.
        if (data != null && data.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            CommonUtils.setBannerHeight(data, mBanner, activity);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> model) {

    }

    @Override
    public void getPointGoodsListSuccess(BaseModel<BasePageModel<PointGoodsModel>> model) {
        // In load-more mode, a null or empty page finishes with no more data, which stops further
        // load-more gestures; a non-empty page ends the load normally.
        if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (model.getData().getList() == null || model.getData().getList().size() == 0)
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            else
                mSmartRefreshLayout.finishLoadMore();
        } else if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mAllData.clear();
        }
        // Appending runs in both modes; after a refresh the list was just cleared, so it holds
        // only the new page.
        if (model.getData().getList() != null) {
            mAllData.addAll(model.getData().getList());
        }
        mPointGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed request, an error code included, lands here rather than in onErrorCode, so a
        // failed refresh is finished here.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Only load-more is handled here, because the listener already incremented page. A failed
        // request for page 4 sets it back to 3, so the next attempt asks for 4 again.
        if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_goods;
    }
}
