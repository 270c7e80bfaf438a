/*
 * Shows a paged message list with pull-to-refresh and load-more, and opens a detail screen for a
 * tapped item. Refresh and load-more each set page and loadingModel, then call getData, which asks
 * MessagePresenter for that page. The presenter answers through getMessageListSuccess or
 * onErrorCode, and both read loadingModel to know which gesture to finish, so it must be set
 * before each request. modelList is the list handed to the adapter; it is changed in place and
 * then notifyDataSetChanged is called.
 */
package com.ixriria.aumall.modules.home_me.message;

import static com.ixriria.aumall.utils.Constant.LoadingModel.MODEL_LOAD_MORE;
import static com.ixriria.aumall.utils.Constant.LoadingModel.MODEL_REF;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.message.adapter.MessageAdapter;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.ixriria.aumall.modules.home_me.message.p.MessagePresenter;
import com.ixriria.aumall.modules.home_me.message.v.MessageView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {
    MessageAdapter messageAdapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Shared with messageAdapter, which is built on it in onCreate; it is cleared on a refresh and
     * appended to on each successful load.
     */
    List<MessageModel> modelList = new ArrayList<>();
    /**
     * Page of the request in flight or last loaded, starting at 1. Example: after page 3 loads,
     * load-more sets 4; if that request fails, onErrorCode sets it back to 3.
     */
    private int page = 1;
    /**
     * Starts as MODEL_REF, so the first load from onCreate is handled like a refresh: the list is
     * cleared and finishRefresh is called.
     */
    private Constant.LoadingModel loadingModel = MODEL_REF;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == MODEL_REF) {
            // Ends the refresh as failed. page needs no rollback here, because a refresh always
            // sets it to 1.
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == MODEL_LOAD_MORE) {
            // The failed page was not loaded, so the next load-more asks for it again.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("消息中心");
        baseRightText.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        messageAdapter = new MessageAdapter(modelList);
        recyclerView.setAdapter(messageAdapter);
        // Set after setAdapter. It is shown while modelList is empty, for example when a refresh
        // returns no items.
        messageAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        //设置上下拉加载
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = MODEL_REF;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadingModel = MODEL_LOAD_MORE;
                getData();
            }
        });
        // Initial load of page 1. The listeners above are already in place for later gestures.
        getData();

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped MessageModel itself, which the detail screen reads back from
                // its intent.
                MessageDetailActivity.launchActivity(activity, modelList.get(position));
            }
        });
    }

    private void getData() {
        presenter.getMessageList(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void getMessageListSuccess(BaseModel<BasePageModel<MessageModel>> model) {
        if (loadingModel == MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            // Clears any earlier no-more-data state, so load-more works again after a refresh.
            smartRefreshLayout.setNoMoreData(false);
            modelList.clear();
        } else if (loadingModel == MODEL_LOAD_MORE) {
            // A null or empty page marks the end and stops further load-more. The page counter is
            // not rolled back in this case.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the adapter is still notified, so a refresh that returns
        // no data shows an empty list.
        if (model.getData().getList() != null) {
            modelList.addAll(model.getData().getList());
        }
        messageAdapter.notifyDataSetChanged();
    }
}
