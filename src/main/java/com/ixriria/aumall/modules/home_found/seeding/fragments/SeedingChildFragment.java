/*
 * Shows a paged, pull-to-refresh list of MatterBBSDetailDTO posts under a banner header and opens
 * SeedingDetailActivity when one is tapped. Each call to getData asks the presenter for a page of
 * posts and for the photo list. Refresh, load more and a successful like therefore reload the
 * banner as well as the list. The listeners set page and loadingModel before each request, and
 * getGrassListSuccess and onErrorCode read them to pick replace or append and the matching finish
 * call. The banner lives in a header inflated in onViewCreated, so getImageUrlLists needs that to
 * have run first.
 */
package com.ixriria.aumall.modules.home_found.seeding.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.newhome.adapter.BannerImageLoader;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.activity.SeedingDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.adapter.SeedingGrassChildAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingChildPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingChildFragmentView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class SeedingChildFragment extends BaseFragment<SeedingChildPresenter> implements SeedingChildFragmentView {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Not bound by id like the fields above. It is looked up in the inflated header view, so it
     * stays null until onViewCreated builds the header.
     */
    Banner bannerImage;

    SeedingGrassChildAdapter childAdapter;

    /**
     * Next page to request: 1 on refresh, raised by load more, and lowered again when that load
     * fails.
     */
    int page = 1;
    /**
     * Read by the success and error callbacks; it starts as a refresh so the first response clears
     * the list.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Shared with the adapter and refilled in place, so the adapter always sees this object.
     */
    List<MatterBBSDetailDTO> modelList = new ArrayList<>();

    public static SeedingChildFragment newInstance(String title) {
        SeedingChildFragment fragment = new SeedingChildFragment();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seeding_child;
    }

    /**
     * Ends the pending gesture as failed. After a failed load more, page is stepped back so a
     * retry asks for the same page, for example 4 fails, page returns to 3, and the next swipe
     * asks for 4 again.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load more moves to the next page in append mode.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });

        // Refresh goes back to page 1 in replace mode.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });

        // The adapter gets the shared list, the presenter and this fragment.
        childAdapter = new SeedingGrassChildAdapter(modelList, presenter, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(childAdapter);
        childAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        // The header is inflated without a parent and added to the adapter, so the banner scrolls
        // with the posts above them.
        View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.head_view_seeding_child, null);
        bannerImage = headerView.findViewById(R.id.banner);

        childAdapter.addHeaderView(headerView);

        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into modelList to get the id for the
                // detail screen.
                SeedingDetailActivity.launchActivity(activity, String.valueOf(modelList.get(position).getId()));
            }
        });

        // First request, made after the adapter and banner exist so both callbacks can use them.
        getData();
    }

    private void getData() {
        // Two separate requests; each callback updates only its own part of the screen.
        presenter.getGrassList(page);
        presenter.getImageLists();
    }

    @Override
    protected SeedingChildPresenter createPresenter() {
        return new SeedingChildPresenter(this);
    }

    /**
     * A refresh ends the animation, clears the no-more-data flag and empties the list. A load more
     * that returns a null or empty page stops further loading; otherwise it just finishes. Any
     * returned items are then appended.
     */
    @Override
    public void getGrassListSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> model) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            modelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (model.getData().getList() != null) {
            modelList.addAll(model.getData().getList());
        }
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Shows only the photo at index 1 as a one-image banner. A null model, null data or fewer than
     * two photos hides the banner instead. For example, three photos show only the middle one, and
     * a single photo hides the banner.
     */
    @Override
    public void getImageUrlLists(BaseModel<List<SysPhotoModel>> model) {
        // This local list hides the field of the same name, so the posts list is left untouched.
        List<SysPhotoModel> modelList = new ArrayList<>();
        if (model != null && model.getData() != null && model.getData().size() > 1) {
            modelList.add(model.getData().get(1));
            bannerImage.setVisibility(View.VISIBLE);
            bannerImage.setImageLoader(new BannerImageLoader());
            bannerImage.setImages(modelList);
            // Three seconds between banner pages.
            bannerImage.setDelayTime(3000);
            bannerImage.start();
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing in this fragment.
     */
    @Override
    public void LoadingSeedingSuccess(BaseModel<MatterBBSDetailDTO> model) {

    }

    /**
     * Requests both the list and the photos again, starting over from the first page as a refresh.
     */
    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> model) {
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getData();
    }
}
