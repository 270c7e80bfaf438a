/*
 * Shows a paged, pull-to-refresh list of SeedingTaskModel items under a banner header and opens
 * SeedingNewsActivity when one is tapped. It uses the same presenter list call as the app news
 * list but passes 1 where that list passes 2. Each getData also fetches the photo list for the
 * banner. The listeners set page and loadingModel before each request. getSeedingTaskList and
 * onErrorCode read them to choose between replacing and appending modelsList and which finish call
 * to make. A successful like reloads both the list and the banner from page one.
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
import com.ixriria.aumall.modules.home_found.seeding.activity.SeedingNewsActivity;
import com.ixriria.aumall.modules.home_found.seeding.adapter.SeedingTaskAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingTaskModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingTaskPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingTaskView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class SeedingFactoryNewsFragment extends BaseFragment<SeedingTaskPresenter> implements SeedingTaskView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Looked up in the header view that onViewCreated inflates rather than bound by id, so it is
     * null until then.
     */
    Banner bannerImage;

    SeedingTaskAdapter taskAdapter;

    /**
     * Next page to request: reset to 1 on refresh and raised by one on load more.
     */
    int page = 1;
    /**
     * Tells the callbacks whether the response belongs to a refresh or a load more; it starts as a
     * refresh.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Passed by reference to the adapter and refilled in place.
     */
    List<SeedingTaskModel> modelsList = new ArrayList<>();

    public static SeedingFactoryNewsFragment newInstance(String title) {
        SeedingFactoryNewsFragment fragment = new SeedingFactoryNewsFragment();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seeding_factory_news;
    }

    /**
     * After the base handling, ends whichever gesture is pending as failed.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refresh restarts at page 1 so the success callback replaces the old items.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });
        // Load more asks for the following page, to be appended.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        // First request, at page 1 in refresh mode.
        getData();

        taskAdapter = new SeedingTaskAdapter(modelsList, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes modelsList to get the id sent to the news screen.
                SeedingNewsActivity.launchActivity(activity, String.valueOf(modelsList.get(position).getId()));
            }
        });

        // The header is added to the adapter so the banner scrolls above the items.
        View headerView = LayoutInflater.from(activity)
                .inflate(R.layout.head_view_seeding_child, null);
        bannerImage = headerView.findViewById(R.id.banner);

        taskAdapter.addHeaderView(headerView);
    }

    private void getData() {
        // Passes 1 and the current page, then separately asks for the photos.
        presenter.getSeedingTaskList(1, page);
        presenter.getImageLists();
    }

    @Override
    protected SeedingTaskPresenter createPresenter() {
        return new SeedingTaskPresenter(this);
    }

    /**
     * A refresh ends the animation, clears the no-more-data flag and empties the list. A load more
     * with a null or empty page stops further loading. Returned items are appended afterwards, so
     * a refresh shows only the fresh page.
     */
    @Override
    public void getSeedingTaskList(BaseModel<BasePageModel<SeedingTaskModel>> model) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            modelsList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (model.getData().getList() != null) {
            modelsList.addAll(model.getData().getList());
        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Puts only the photo at index 1 into a one-image banner. A null model, null data or fewer
     * than two photos hides the banner: two photos show the second, one photo shows nothing.
     */
    @Override
    public void getImageUrlLists(BaseModel<List<SysPhotoModel>> model) {
        // Local list, separate from modelsList, holding just the chosen photo.
        List<SysPhotoModel> modelList = new ArrayList<>();
        if (model != null && model.getData() != null && model.getData().size() > 1) {
            bannerImage.setVisibility(View.VISIBLE);
            modelList.add(model.getData().get(1));
            bannerImage.setImageLoader(new BannerImageLoader());
            bannerImage.setImages(modelList);
            // Pages turn every 3000 ms.
            bannerImage.setDelayTime(3000);
            bannerImage.start();
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the list from the first page, and the photos.
     */
    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> model) {
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getData();
    }
}
