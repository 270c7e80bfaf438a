/*
 * Shows a two-column staggered grid of seeding posts that match a search term, requesting pages
 * through SeedingNewFallsPresenter and receiving them through the SeedingNewFallsView callbacks.
 * The search term comes from the edit box, or from the launching intent's searchMsg extra when the
 * box is empty. Pull-to-refresh and the search button reset to page 1 in refresh mode, while
 * load-more moves to the next page in load-more mode. The shared fields loadingModel and page
 * record which kind of request is in flight, so the success and error callbacks know whether to
 * replace or extend modelList and which SmartRefreshLayout finish call to make.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildFallsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.ShareNumModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingNewFallsPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingNewFallsView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：搜索种草列表</p>
 */
public class SearchSeedingListActivity extends BaseActivity<SeedingNewFallsPresenter> implements SeedingNewFallsView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Its text also serves as its mode: the text watcher switches it between backtitle and
     * searchtitle, and clickView compares the text with those same strings to choose between
     * closing the screen and searching.
     */
    @BindView(R.id.buttonback)//编辑搜索框按钮
    Button buttonback;//编辑搜索框按钮

    @BindView(R.id.ib_searchtext_delete)
    ImageView imageSearchDelete;

    @BindView(R.id.et_searchtext_search)
    EditText searchTextSearch;

    private String backtitle = "取消";

    private String searchtitle = "搜索";

    ChildFallsAdapter fallsAdapter;

    /**
     * 1-based page of the current request; load-more increments it before the call, and
     * onErrorCode decrements it again if that request fails.
     */
    int page = 1;

    /**
     * Mode of the latest request, set before each searchGoods call and read by both result
     * callbacks; it starts as refresh, so the first load from onCreate replaces the list.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Passed to fallsAdapter and indexed by item position in the click listener, and only ever
     * changed in place, so each change is followed by notifyDataSetChanged.
     */
    List<MatterBBSDTO> modelList = new ArrayList<>();

    /**
     * The searchMsg extra becomes the hint in onCreate and is the term searchGoods falls back to
     * when the box is empty.
     */
    public static void launchActivity(Activity context, String searchMsg) {
        Intent intent = new Intent(context, SearchSeedingListActivity.class);
        intent.putExtra("searchMsg", searchMsg);
        context.startActivity(intent);
    }

    /**
     * Only the value "adapter" lets likeSaveSuccess update a list item; with this default value
     * that callback changes nothing.
     */
    private String typeClickDetail = "type_click_detail";

    public String getTypeClickDetail() {
        return typeClickDetail;
    }

    public void setTypeClickDetail(String typeClickDetail) {
        this.typeClickDetail = typeClickDetail;
    }

    @OnClick({R.id.buttonback, R.id.et_searchtext_search, R.id.ib_searchtext_delete})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.buttonback:
                // The label is the only state checked: "取消" closes the screen and "搜索" starts a
                // new search from page 1, while any other text does nothing.
                String searchtitleview = buttonback.getText().toString().trim();
                if (backtitle.equals(searchtitleview)) {
                    finish();
                } else if (searchtitle.equals(searchtitleview)) {
                    loadingModel = Constant.LoadingModel.MODEL_REF;
                    page = 1;
                    searchGoods();
                }
                break;

            case R.id.ib_searchtext_delete:
                searchTextSearch.setText("");
                break;
            case R.id.et_searchtext_search:
                searchTextSearch.setFocusable(true);//输入框可编辑(没有这句，键盘拉起不了)
                searchTextSearch.setFocusableInTouchMode(true);
                break;
        }
    }


    private void searchGoods() {
        // The text is trimmed, so input of only spaces counts as empty; for example "  " falls
        // back to the intent extra, which is passed on as is even if it was never set.
        String goodName = searchTextSearch.getText().toString().trim();
        if (TextUtils.isEmpty(goodName)) {
            goodName = getIntent().getStringExtra("searchMsg");
        }
        presenter.getGrassFallsList(page, goodName);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh leaves page at 1. A failed load-more undoes the earlier page++: page 3
        // fails and goes back to 2, so the next load-more asks for 3 again.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor("#c5c6cb").statusBarView(R.id.status_bar_view).init();
    }

    @Override
    protected SeedingNewFallsPresenter createPresenter() {
        return new SeedingNewFallsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String searchMsg = getIntent().getStringExtra("searchMsg");
        // The original query is shown only as a hint, so the box starts empty and the first
        // searchGoods call uses the extra.
        searchTextSearch.setHint(searchMsg);
        searchTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even spaces, shows the delete icon and turns the button into
                // a search button; clearing the box turns it back into cancel.
                if (s.length() > 0) {
                    imageSearchDelete.setVisibility(View.VISIBLE);
                    buttonback.setText(searchtitle);
                } else {
                    imageSearchDelete.setVisibility(View.GONE);
                    buttonback.setText(backtitle);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1;
                searchGoods();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                page++;
                searchGoods();
            }
        });
        fallsAdapter = new ChildFallsAdapter(modelList, presenter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fallsAdapter);
        fallsAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        fallsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into modelList, so the list must stay in the same
                // order as the items the adapter shows.
                SeedingFallsDetailActivity.launchActivity(activity, modelList.get(position).getId());
            }
        });
        // The first load runs with the default refresh mode and page 1.
        searchGoods();
    }

    @Override
    public void getGrassRecommendListSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> model) {

    }

    @Override
    public void getGrassListFallsSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> model) {
        // A refresh clears the no-more-data flag and empties the list before appending, so page 1
        // replaces the old results. A load-more keeps the existing items and marks no more data
        // when its page comes back null or empty.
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
        // A null list appends nothing, but the adapter is still notified so a cleared refresh
        // result is redrawn.
        if (model.getData().getList() != null) {
            modelList.addAll(model.getData().getList());
        }
        fallsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGrassDetailDateSuccess(BaseModel<MatterBBSDetailDTO> model) {

    }

    @Override
    public void careOrCancelSuccess(BaseModel<Integer> model) {

    }

    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> model, MatterBBSDTO bbsdto) {
        model.getData().getLikeStatus();
        if (!typeClickDetail.equals("type_click_detail")){
           if (typeClickDetail.equals("adapter")) {
               LikeNumModel responseObj = model.getData();
               MatterBBSDetailDTO grassListFallsModel = new MatterBBSDetailDTO();
               grassListFallsModel.setId(responseObj.getId());
               // The lookup uses a probe carrying only the returned id, so finding the item
               // depends on how MatterBBSDetailDTO defines equality.
               int indexPosition = modelList.indexOf(grassListFallsModel);
               MatterBBSDTO grassListChildFallsModel = modelList.get(indexPosition);
               // Only the like count and like status are copied onto the matched item, and then
               // the whole grid is redrawn.
               grassListChildFallsModel.setLikeNum(responseObj.getLikeNum());
               grassListChildFallsModel.setLikeStatus(responseObj.getLikeStatus());
               fallsAdapter.notifyDataSetChanged();
           }
        }
    }
    @Override
    public void shareSeedingDetail(BaseModel<ShareModel> model) {
    }

    @Override
    public void shareSeedingSuccess(BaseModel<ShareNumModel> model) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_seeding_list;
    }
}
