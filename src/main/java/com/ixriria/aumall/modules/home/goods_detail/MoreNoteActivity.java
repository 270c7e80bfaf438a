/*
 * Shows a paged list of notes for one goods item, with pull-to-refresh and load-more. The goods id
 * travels in the launching intent. Each refresh or load-more adjusts page and loadingModel, and
 * then getData asks the presenter for that page. The presenter answers through
 * getGrassListFallsSuccess or onErrorCode. Both read loadingModel to decide which refresh-layout
 * animation to finish and whether to replace or extend matterModelList, the list the adapter
 * displays.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.adapter.MoreNoteAdapter;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.ShareNumModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingNewFallsPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingNewFallsView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoreNoteActivity extends BaseActivity<SeedingNewFallsPresenter> implements SeedingNewFallsView {
    /**
     * Created in onCreate around matterModelList itself, so changing that list and calling
     * notifyDataSetChanged is enough to update the screen.
     */
    MoreNoteAdapter moreNoteAdapter;
    //    瀑布流列表
    List<MatterBBSDetailDTO> matterModelList = new ArrayList<>();
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;            //刷新控件
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Refresh resets it to 1, and load-more raises it before the request is sent.
     */
    private int page = 1; //当前页数
    /**
     * Tells the callbacks which kind of request is answering; it starts in refresh mode, so the
     * first load from onCreate is handled as a refresh.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * The id is stored under "goodsId"; getData reads it back with -1 as the default and sends no
     * request when -1 comes back.
     */
    public static void launchActivity(Activity activity,Integer goodsId) {
        Intent intent = new Intent(activity, MoreNoteActivity.class);
        intent.putExtra("goodsId",goodsId);
        activity.startActivity(intent);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh keeps the current rows and only stops the refresh animation in its
        // failed state.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Step back to the page that failed, so the next load-more asks for it again.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }

    }

    @Override
    protected SeedingNewFallsPresenter createPresenter() {
        return new SeedingNewFallsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_note;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("熊猫怎么说");
        baseRightText.setVisibility(View.GONE);
        // A vertical list with an empty-state layout, which the adapter shows while
        // matterModelList has no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        moreNoteAdapter = new MoreNoteAdapter(matterModelList);
        recyclerView.setAdapter(moreNoteAdapter);
        moreNoteAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        //        设置刷新监听事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //            刷新监听事件
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1; the list is cleared only when the response
                // arrives, so the old rows stay visible until then.
                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1; //当前页数
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //            上拉加载监听事件
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, e.g. from 2 to 3, and onErrorCode lowers
                // it back if page 3 fails.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });
        getData();
    }


    private void getData() {
        Intent intent = getIntent();
        // -1 means no goods id was passed, and then no request is made.
        Integer goodsId = intent.getIntExtra("goodsId",-1);
        if(goodsId!=-1){
            presenter.getGrassFallsMoreGoodsList(page,goodsId);
        }
    }

    @Override
    public void getGrassListFallsSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> matterModel) {
        // A refresh reopens load-more, which an earlier empty page may have closed, and drops the
        // old rows before the new page is appended.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            matterModelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page ends paging: finishLoadMoreWithNoMoreData stops further
            // load-more until the next refresh calls setNoMoreData(false).
            if (matterModel.getData().getList() != null && matterModel.getData().getList().size() != 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // Items are appended in both modes; a null list adds nothing, but the adapter is still
        // notified, which shows the empty view when nothing has loaded.
        if (matterModel.getData().getList() != null) {
            matterModelList.addAll(matterModel.getData().getList());
        }
        moreNoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void careOrCancelSuccess(BaseModel<Integer> integerBaseModel) {

    }

    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> likeNumModelBaseModel, MatterBBSDTO bbsdto) {

    }

    @Override
    public void getGrassDetailDateSuccess(BaseModel<MatterBBSDetailDTO> matterModelBaseModel) {

    }

    @Override
    public void getGrassRecommendListSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> matterModelBaseModel) {

    }

    @Override
    public void shareSeedingDetail(BaseModel<ShareModel> shareModelBaseModel) {

    }

    @Override
    public void shareSeedingSuccess(BaseModel<ShareNumModel> shareNumModelBaseModel) {

    }
}
