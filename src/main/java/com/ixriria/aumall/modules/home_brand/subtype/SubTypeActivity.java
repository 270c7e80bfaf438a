/*
 * Shows a paged list of goods for one category, whose id and title arrive as intent extras set by
 * launchActivity. Requests go through CategoryPresenter, which answers through
 * getCateGoodsListSuccess or onErrorCode. Both callbacks read loadingModel and page to decide
 * whether to replace the list or append to it, and how to end the refresh layout's spinner.
 * Pull-to-refresh resets page to 1 and load-more raises it, and both set these fields before
 * getDate sends the request.
 */
package com.ixriria.aumall.modules.home_brand.subtype;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.search.SearchActivity;
import com.ixriria.aumall.modules.home_brand.brand_detail.adapter.GoodsListAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.p.CategoryPresenter;
import com.ixriria.aumall.modules.home_brand.type.v.CategoryView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SubTypeActivity extends BaseActivity<CategoryPresenter> implements CategoryView {

    private static final String TAG = "SubTypeActivity";
    /**
     * Tells the callbacks whether the request in flight is a refresh or a load-more. It starts as
     * refresh, which covers the first load from onCreate.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.txt_share)
    TextView tvShare;
    @BindView(R.id.txt_search)
    TextView tvSearch;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    GoodsListAdapter goodsListAdapter;
    /**
     * Backing list handed to the adapter; a refresh clears it and each response's items are
     * appended to it.
     */
    List<GoodListInfo> mDataAll;

    private void initRecyclerView() {
        mDataAll = new ArrayList<>();
        goodsListAdapter = new GoodsListAdapter(mDataAll);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(goodsListAdapter);
        // setEmptyView with a layout id inflates that layout against the bound RecyclerView, so
        // the adapter is bound first.
        goodsListAdapter.bindToRecyclerView(mRecyclerView);
        goodsListAdapter.setEmptyView(R.layout.view_empty_list);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataAll, the list the adapter was built on, so the id
                // passed on belongs to the tapped row.
                GoodsDetailNewsActivity.launchActivity(activity, mDataAll.get(position).getId());
            }
        });
    }

    private void getCategoryData() {
        // The title extra is optional; without it the layout's own title text stays.
        String title = getIntent().getStringExtra("subtype_activity_title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        getDate();
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_type;
    }

    private void getDate() {
        // getIntExtra returns -1 when no parent_id extra is present; in that case no request is
        // sent and the list stays empty.
        int parent_id = getIntent().getIntExtra("parent_id", -1);
        if (parent_id != -1) {
            presenter.getCateGoodsData(parent_id, page);
        }
    }

    @OnClick(R.id.txt_search)
    public void onClickView(View view) {
        if (view.getId() == R.id.txt_search) {
            SearchActivity.launchActivity(this);
        }
    }

    /**
     * Page sent with each request. It starts at 1, is raised by load-more, is reset by refresh,
     * and is lowered again by onErrorCode when a load-more fails.
     */
    int page = 1;

    private void initSmartRefreshLayoutListener() {
        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The mode and page are set before getDate so the reply is appended; e.g. after
                // page 2 has loaded, this requests page 3.
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                page++;
                getDate();
            }
        });
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                // Going back to page 1 in refresh mode makes the reply replace every row shown.
                page = 1;
                getDate();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share and search entries are hidden on this screen.
        tvShare.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        // Requests the first page in refresh mode, then wires the listeners and builds the list.
        getCategoryData();
        initSmartRefreshLayoutListener();
        initRecyclerView();
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
        super.onErrorCode(baseModel);
        // A failed refresh leaves page at 1. A failed load-more undoes its increment so the next
        // pull asks for the same page again; e.g. page 3 fails, page drops back to 2, and the next
        // load-more requests 3.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getCategorySuccess(BaseModel<List<CategoryModel>> baseModel) {
    }

    @Override
    public void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> baseModel) {
        // On refresh the old rows are dropped and the no-more-data flag is cleared so load-more
        // works again. On load-more, a null or empty list ends paging; e.g. pages 1 and 2 gave 20
        // rows and page 3 gave none, so further loads stop while the 20 rows stay.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);//恢复上拉状态
            mDataAll.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (baseModel.getData().getList() == null || baseModel.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据 true
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // A null list appends nothing, but the adapter is still notified, so a refresh that
        // returns null shows the empty view.
        if (baseModel.getData().getList() != null) {
            mDataAll.addAll(baseModel.getData().getList());
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the two extras that getCategoryData and getDate read.
     */
    public static void launchActivity(Context context, String title, int parentId) {
        Intent intent = new Intent(context, SubTypeActivity.class);
        intent.putExtra("subtype_activity_title", title);
        intent.putExtra("parent_id", parentId);
        context.startActivity(intent);
    }

}
