/*
 * Shows one user's seeding posts in a two-column staggered grid, with pull-to-refresh and paged
 * load-more. The fragment title picks the list type ("note" or "commend"), and the userId argument
 * picks whose posts to load. Both feed getGrassFallsList, which asks the presenter for one page;
 * results come back through getGrassListFallsSuccess or onErrorCode. The fields page and
 * loadingModel are shared state: the listeners set them before a request, and the callbacks read
 * them to decide whether to replace or append rows and which refresh-layout animation to finish.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildFallsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingNewFallsPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingNewFallsView;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SeedingVipCenterFragment extends BaseFragment<SeedingNewFallsPresenter> implements SeedingNewFallsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Wraps modelList itself, so changes to that list show once notifyDataSetChanged is called.
     */
    ChildFallsAdapter fallsAdapter;
    /**
     * Page of the pending or last request; starts at 1, is raised before a load-more request and
     * lowered again if that request fails.
     */
    int page = 1;
    /**
     * Tells the response callbacks whether the pending request was a refresh (replace rows) or a
     * load-more (append rows).
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    List<MatterBBSDTO> modelList = new ArrayList<>();
    /**
     * List type sent with each request; overwritten from the title in onViewCreated.
     */
    String type = "note";
    /**
     * Sort key sent with each request; not changed in this class.
     */
    String sidx = "hot";
    /**
     * Stays -1 until read from the arguments; any value not above 0 blocks requests in
     * getGrassFallsList.
     */
    private int userId = -1;

    private void resetSearchCondition(TextView view) {
        int colorff333 = getResources().getColor(R.color.colorff333);
        view.setTextColor(getResources().getColor(R.color.colordbc291));
    }

    @Override
    protected SeedingNewFallsPresenter createPresenter() {
        return new SeedingNewFallsPresenter(this);
    }

    /**
     * Stores the title on the fragment and the user id in the argument bundle under "userId",
     * where onViewCreated reads it back.
     */
    public static SeedingVipCenterFragment newInstance(String title, Integer userId) {
        SeedingVipCenterFragment fragment = new SeedingVipCenterFragment();
        fragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seed_vipcenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt("userId");
        }
        // Only the two known titles set a type; any other title keeps the default "note".
        switch (getTitle()) {
            case "动态":
                this.type = "note";
                break;
            case "喜欢":
                this.type = "commend";
                break;
        }
        // Load-more raises the page before requesting, so onErrorCode must step it back when the
        // request fails.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getGrassFallsList();
            }
        });

        // Refresh restarts from page 1; the success callback then clears the old rows.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getGrassFallsList();
            }
        });
        fallsAdapter = new ChildFallsAdapter(modelList,presenter);
        // Two vertical columns with gap handling turned off.
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With gap handling off, the cached span assignments are cleared on every scroll state
        // change, so the next layout pass re-places items across the two columns.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fallsAdapter);
        // The header stays visible when the list is empty and the footer does not, so the publish
        // button below remains reachable on an empty list.
        fallsAdapter.setHeaderFooterEmpty(true, false);
        // The publish header is added only when SPUtils.isCurrentUser accepts userId and the list
        // type is "note".
        if (SPUtils.isCurrentUser(userId) && this.type.equals("note")) {
            // 发布内容
            View headView = View.inflate(context, R.layout.item_publish_moment, null);
            headView.findViewById(R.id.image_publish).setOnClickListener((v) -> {
                RedCopyChoicePicFirstActivity.launchActivity(activity, "seeding_bbs");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            fallsAdapter.addHeaderView(headView);
            fallsAdapter.setHeaderViewAsFlow(true);

        }
        // The empty view's image and message depend on the type, so note lists and like lists show
        // different art and text.
        View emptyView = View.inflate(context, R.layout.view_empty_list, null);
        ((ImageView) emptyView.findViewById(R.id.image_empty)).setImageResource(this.type.equals("note") ? R.mipmap.qs_zhongcao : R.mipmap.qs_zanguo);
        ((TextView) emptyView.findViewById(R.id.text_empty_info)).setText(this.type.equals("note") ? "这里什么都没有" : "用户尚未点赞过其他种草哦");
        fallsAdapter.setEmptyView(emptyView);
        // The first load uses the field defaults, page 1 and MODEL_REF.
        getGrassFallsList();
        fallsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SeedingFallsDetailActivity.launchActivity(activity, modelList.get(position).getId());
            }
        });
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh only stops the spinner. A failed load-more also undoes the page++ from
        // the listener: a failed request for page 3 leaves page at 2, so the next load-more asks
        // for page 3 again.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    private void getGrassFallsList() {
        // Without a positive user id, no request is sent and only a toast is shown.
        if (userId > 0)
            presenter.getOwnGrassFallsList(page, type, userId, sidx);
        else ToastUtils.showMsg("未查询到当前用户");
    }

    @Override
    public void getGrassListFallsSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> modelBaseModel) {
        Log.d(TAG, "getGrassListFallsSuccess: " + modelBaseModel);
        // On refresh, old rows are dropped and load-more is re-enabled, since an earlier empty
        // page may have switched it off. On load-more, a null or empty page marks the end of the
        // data.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            modelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (modelBaseModel.getData().getList() == null || modelBaseModel.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list appends nothing, but the adapter is still notified so the empty view can
        // show.
        if (modelBaseModel.getData().getList() != null) {
            modelList.addAll(modelBaseModel.getData().getList());
        }
        fallsAdapter.notifyDataSetChanged();
    }

    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> bean, MatterBBSDTO data) {
        LikeNumModel likeNumModel = bean.getData();
        data.setLikeNum(likeNumModel.getLikeNum());
        data.setLikeStatus(likeNumModel.getLikeStatus());
        fallsAdapter.notifyDataSetChanged();
    }
}
