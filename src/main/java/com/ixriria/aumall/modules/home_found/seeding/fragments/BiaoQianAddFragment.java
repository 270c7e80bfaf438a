/*
 * Lets the user pick a goods tag for a post from purchased goods, recommended goods or keyword
 * search results, and returns the chosen tag to the calling activity. On start it loads purchased
 * goods, and that success callback then requests the first recommendation page, so both sections
 * appear in that order, each under a header row. setSearchName switches between that flow and a
 * paged search, and the load-more listener continues whichever one is active. Every section writes
 * into mAllData, whose item type marks header rows (1), goods rows (2) and the typed keyword
 * offered as a new tag (3).
 */
package com.ixriria.aumall.modules.home_found.seeding.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_found.seeding.adapter.BiaoQianGoodsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.p.BiaoQianPresenter;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.ixriria.aumall.modules.home_found.seeding.v.AddBiaoQianGoodsView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiaoQianAddFragment extends BaseFragment<BiaoQianPresenter> implements AddBiaoQianGoodsView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    BiaoQianGoodsAdapter mGoodsAdapter;

    /**
     * Rows shown by the adapter; setSearchName clears them and each success callback appends to
     * them.
     */
    List<GoodListInfo> mAllData = new ArrayList<>();
    /**
     * Recommendation page; searches use pageSearch, so the two counters run independently.
     */
    int page = 1;
    int limit = 20;
    /**
     * null marks the first load of the recommendation flow, which is when its header row is added;
     * the load-more listener sets MODEL_LOAD_MORE.
     */
    Constant.LoadingModel loadingModel = null;
    private String searchName;
    int pageSearch = 1;
    /**
     * Tags passed in under "tag_info_list" and handed to the adapter; null when there are no
     * arguments.
     */
    ArrayList<TagInfoBean> mAllDates = null;

    @Override
    protected BiaoQianPresenter createPresenter() {
        return new BiaoQianPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_biaoqian;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setmSmartRefreshLayoutConfig();
        setRecyclerConfig();
        getHaveAlreadyData();
    }

    /**
     * Takes the search box text. The rows are cleared first, so both branches rebuild the list
     * from scratch. Empty text restarts the purchased-then-recommended flow from page 1 with
     * loadingModel null; any other text restarts the search at page 1 and re-enables load-more.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
        mAllData.clear();
        if (TextUtils.isEmpty(searchName)) {
            loadingModel = null;
            page = 1;
            getHaveAlreadyData();
        } else {
            pageSearch = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            getSearchGoodsData();
        }
    }

    /**
     * Only the keyword and page are sent; unlike the recommendation request, no limit is passed.
     */
    private void getSearchGoodsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", searchName);
        params.put("page", pageSearch);
        presenter.getSearchGoodsList(params);
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
        super.onErrorCode(baseModel);
        // Only a pending load-more has an animation to stop on failure.
        if (loadingModel != null && loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    private void getHaveAlreadyData() {
        // Its success callback chains into getRecommendData.
        presenter.getHaveAlreadyGoodsList(null, null);
    }

    private void getRecommendData() {
        presenter.getRecommendGoodsList(page, limit);
    }

    private void setRecyclerConfig() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mAllDates = (ArrayList<TagInfoBean>) arguments.getSerializable("tag_info_list");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mGoodsAdapter = new BiaoQianGoodsAdapter(mAllData, mAllDates);
        mRecyclerView.setAdapter(mGoodsAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so the binding must
        // come first.
        mGoodsAdapter.bindToRecyclerView(mRecyclerView);
        mGoodsAdapter.setEmptyView(R.layout.view_empty_list);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAllData.size() > 0) {
                    getArguments();
                    GoodListInfo goodBean = mAllData.get(position);

                    // Header rows (type 1) are ignored. Any other row becomes a TagInfoBean
                    // returned as the activity result, along with the goods item, and then the
                    // activity closes. The keyword row from getSearchGoodsListSuccess has id -1,
                    // so it returns with type "new"; a goods row with id 42 returns as type
                    // "goods" with notesTagId 42.
                    if (goodBean.getItemType() != 1) {
                        //返回到发布界面
                        TagInfoBean tagInfoBean = new TagInfoBean();
                        String type = "goods";
                        if (goodBean.getId() != null && goodBean.getId() == -1)
                            type = "new";
                        tagInfoBean.setNotesTagId(goodBean.getId());
                        tagInfoBean.setName(goodBean.getName());
                        tagInfoBean.setType(type);
                        Intent intent = new Intent();
                        intent.putExtra("result", tagInfoBean);
                        intent.putExtra("goods", goodBean);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    private void setmSmartRefreshLayoutConfig() {
        // Pull-to-refresh is off. Load-more continues the search when searchName is non-empty, and
        // the recommendation list otherwise.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                if (TextUtils.isEmpty(searchName)) {
                    page++;
                    getRecommendData();
                } else {
                    pageSearch++;
                    getSearchGoodsData();
                }
            }
        });
    }

    @Override
    public void getHaveAlreadyGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> bean) {
        BasePageModel<GoodListInfo> data = bean.getData();
        List<GoodListInfo> list = data.getList();
        if (list != null && list.size() > 0) {
            handleItemType(list);
            GoodListInfo model = new GoodListInfo();
            model.setItemType(1);
            model.setName("我购买过");
            model.setShowLookMore(true);
            list.add(0, model);
            mAllData.addAll(list);
            mGoodsAdapter.notifyDataSetChanged();
        }
        getRecommendData();
    }

    /**
     * Marks every row in the given list as a goods row (type 2).
     */
    private void handleItemType(List<GoodListInfo> list) {
        for (GoodListInfo item : list) {
            item.setItemType(2);
        }
    }

    @Override
    public void getRecommendGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> bean) {
        BasePageModel<GoodListInfo> data = bean.getData();
        List<GoodListInfo> list = data.getList();

        // During load-more, a null or empty page ends paging for this list.
        if (loadingModel != null && loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (list == null || list.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        if (list == null)
            list = new ArrayList<>();
        handleItemType(list);
        // Only the first recommendation page, while loadingModel is still null, gets the header
        // row; later pages are appended without one.
        if (loadingModel == null) {
            GoodListInfo model = new GoodListInfo();
            model.setItemType(1);
            model.setName("为您推荐");
            model.setShowLookMore(false);
            list.add(0, model);
        }
        mAllData.addAll(list);
        mGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSearchGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> bean) {
        BasePageModel<GoodListInfo> data = bean.getData();
        List<GoodListInfo> list = data.getList();

        if (loadingModel != null && loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (list == null || list.size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        if (list != null && list.size() > 0)
            mAllData.addAll(list);
        // Resets all rows to type 2, which also clears type 3 from a keyword row kept from an
        // earlier page; the block below restores it.
        handleItemType(mAllData);
        //添加自选标签
        if (!TextUtils.isEmpty(searchName)) {
            GoodListInfo tagInfoBean = new GoodListInfo();
            tagInfoBean.setName(searchName);
            tagInfoBean.setItemType(3);
            tagInfoBean.setId(-1);
            if (!mAllData.contains(tagInfoBean))
                mAllData.add(0, tagInfoBean);
            else {
                mAllData.get(mAllData.indexOf(tagInfoBean)).setItemType(3);
                mAllData.set(0, mAllData.get(mAllData.indexOf(tagInfoBean)));
            }
        }
        mGoodsAdapter.notifyDataSetChanged();
    }
}
