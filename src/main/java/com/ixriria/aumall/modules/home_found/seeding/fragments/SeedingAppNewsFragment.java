/*
 * Shows a paged, pull-to-refresh list of SeedingTaskModel items and opens SeedingNewsActivity when
 * one is tapped. The refresh and load-more listeners set page and loadingModel before calling
 * getData. The presenter then answers through getSeedingTaskList on success or onErrorCode on
 * failure. Both callbacks read loadingModel to decide whether to replace or extend modelsList and
 * which SmartRefreshLayout finish call to make. modelsList is the same object the adapter holds,
 * so edits to it appear after notifyDataSetChanged. A successful like also restarts the list from
 * page one.
 */
package com.ixriria.aumall.modules.home_found.seeding.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.seeding.activity.SeedingNewsActivity;
import com.ixriria.aumall.modules.home_found.seeding.adapter.SeedingAppNewsAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class SeedingAppNewsFragment extends BaseFragment<SeedingTaskPresenter> implements SeedingTaskView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    SeedingAppNewsAdapter appNewsAdapter;

    /**
     * Page sent with the next request: it starts at 1, goes back to 1 on refresh, rises by one on
     * load more and drops back by one if that load fails.
     */
    int page = 1;
    /**
     * Kind of request in flight, read by both callbacks. It starts as a refresh, so the first
     * response clears the list and ends the refresh animation.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Handed to the adapter by reference and cleared and refilled in place, never reassigned, so
     * the adapter keeps showing this same list.
     */
    List<SeedingTaskModel> modelsList = new ArrayList<>();

    /**
     * Creates the fragment and passes its title to the base class through setTitle.
     */
    public static SeedingAppNewsFragment newInstance(String title) {
        SeedingAppNewsFragment fragment = new SeedingAppNewsFragment();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seeding_app_news;
    }

    /**
     * After the base handling, ends the pending gesture as failed. A failed load more also undoes
     * the page++: if page 3 fails, page returns to 2, so the next swipe asks for page 3 again.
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
        // Pull to refresh restarts at page 1 and marks the request as a refresh, so the success
        // callback drops the old items.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });
        // Load more asks for the next page, and the success callback appends its items.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        // First request, using the default page 1 in refresh mode.
        getData();

        appNewsAdapter = new SeedingAppNewsAdapter(modelsList, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(appNewsAdapter);
        // The empty layout appears while modelsList holds no items.
        appNewsAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        appNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes modelsList directly; the item's id is passed as a string to
                // the news screen.
                SeedingNewsActivity.launchActivity(activity, String.valueOf(modelsList.get(position).getId()));
            }
        });
    }

    private void getData() {
        // Passes 2 together with the current page. The factory news list passes 1 to the same
        // presenter call.
        presenter.getSeedingTaskList(2, page);
    }

    @Override
    protected SeedingTaskPresenter createPresenter() {
        return new SeedingTaskPresenter(this);
    }

    /**
     * On a refresh, ends the animation, clears the no-more-data flag so load more works again, and
     * empties the list. On a load more, a null or empty page marks the end of data so further
     * swipes stop. In both cases the returned items are then appended, so a refresh leaves just
     * page 1.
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
        // A null list adds nothing; model.getData() itself is dereferenced without a check, so it
        // must be non-null here.
        if (model.getData().getList() != null) {
            modelsList.addAll(model.getData().getList());
        }
        // Full rebind, since the list may have been cleared as well as extended.
        appNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing, because this fragment has no banner to fill with photos.
     */
    @Override
    public void getImageUrlLists(BaseModel<List<SysPhotoModel>> model) {

    }

    /**
     * Requests again from the first page as a refresh, so the list is replaced rather than appended.
     */
    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> model) {
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getData();
    }
}
