/*
 * Shows the user's posted comments as a paged list with pull-to-refresh and load-more. onCreate
 * builds the list, adapter and listeners and asks the presenter for page 1. Each listener sets
 * loadingModel and page before it sends a request, and getMyCommentSuccess reads loadingModel to
 * decide whether the returned page replaces the list or extends it. The list is shared with the
 * adapter, so it is changed in place and each change is followed by notifyDataSetChanged.
 */
package com.ixriria.aumall.modules.order.post_comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.modules.order.post_comment.adapter.MyCommentAdapter;
import com.ixriria.aumall.modules.order.post_comment.m.MyCommentModel;
import com.ixriria.aumall.modules.order.post_comment.p.MyCommentPresenter;
import com.ixriria.aumall.modules.order.post_comment.v.MyCommentView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity<MyCommentPresenter> implements MyCommentView {
    @BindView(R.id.recycler_my_comment)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * This is the same instance handed to MyCommentAdapter; assigning a new list instead of
     * clearing and refilling this one would leave the adapter showing the old items.
     */
    private List<AuOrderGoodsListBean> list;

    MyCommentAdapter mAdapter;

    /**
     * Holds the 1-based page number of the last request: refresh resets it to 1 and each load-more
     * adds one, so after two load-mores the request is for page 3.
     */
    int page = 1;
    /**
     * Starts as refresh so that the first result, requested from onCreate, replaces the empty
     * list.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * Number of comments asked for in each page request.
     */
    private final int LIMIT = 5;

    @Override
    protected MyCommentPresenter createPresenter() {
        return new MyCommentPresenter(this);
    }

    @Override
    public void getMyCommentSuccess(BaseModel<MyCommentModel> model) {
        if(loadingModel == Constant.LoadingModel.MODEL_REF) {
            mRefreshLayout.finishRefresh();
            // Clears any earlier no-more-data state so that load-more works again after a refresh.
            mRefreshLayout.setNoMoreData(false);
            list.clear();
            if (model.getData().getList() != null) {
                list.addAll(model.getData().getList());
            }
            mAdapter.notifyDataSetChanged();
        }else if(loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // An empty or missing page marks the end so the footer stops offering more; page keeps
            // the incremented value.
            if(model.getData().getList() == null || model.getData().getList().size() == 0){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                mRefreshLayout.finishLoadMore();
            }
            if (model.getData().getList() != null) {
                list.addAll(model.getData().getList());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, MyCommentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("我的评价");
        baseRightText.setVisibility(View.GONE);

        list = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new MyCommentAdapter(list, this);

        mRecyclerView.setAdapter(mAdapter);

        // The adapter shows this layout while the list is empty, for example when a refresh
        // returns no items.
        mAdapter.setEmptyView(R.layout.view_empty_list, mRecyclerView);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_REF;
                page = 1;
                presenter.getMyCommentList(LIMIT, page);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                ++page;
                presenter.getMyCommentList(LIMIT, page);
            }
        });

        presenter.getMyCommentList(LIMIT, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }
}
