/*
 * Shows one message category as a paged list with pull-to-refresh and load-more. Tapping a message
 * marks it read, and a long press offers delete. The refresh and load-more listeners set page and
 * loadingModel before calling getMessageListData. getMessageDetailListData and onErrorCode read
 * loadingModel to decide which animation to finish and whether rows are replaced or appended. The
 * category id and title come from the intent that launchActivity builds.
 */
package com.ixriria.aumall.modules.home_me.message_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.message_new.adapter.MessageNewDetailAdapter;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageCenterModel;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.ixriria.aumall.modules.home_me.message_new.p.MessageNewPresenter;
import com.ixriria.aumall.modules.home_me.message_new.v.MessageNewView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description： 消息类别详情列表页面
 */
public class MessageNewDetailListActivity extends BaseActivity<MessageNewPresenter> implements MessageNewView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycle_order)
    RecyclerView recyclerView;

    MessageNewDetailAdapter detailAdapter;
    // 页码
    private int page = 1;
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    List<MessageModel> modelList = new ArrayList<>();
    /**
     * Category id from the "cid" extra, or -1 when the extra is missing; sent with every list
     * request and with mark-all-read.
     */
    private int cId;

    public static void launchActivity(Context context, String title, int cId) {
        Intent intent = new Intent(context, MessageNewDetailListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cid", cId);
        context.startActivity(intent);
    }

    @Override
    protected MessageNewPresenter createPresenter() {
        return new MessageNewPresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh only ends the pull animation as failed; page is already 1 and the
        // existing rows stay.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Rolls the page back so the next load-more asks for the same page again: page 2
            // becomes 3 for the request, the request fails, and page returns to 2.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        cId = getIntent().getIntExtra("cid", -1);

        // The clear-unread button is set up only when a title was passed, so a launch without one
        // shows no such action.
        if (!TextUtils.isEmpty(title)) {
            setBaseTitle(title);
            baseRightText.setText(R.string.clear_unreaded);
            baseRightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qinghuancun, 0, 0, 0);
            baseRightText.setVisibility(View.VISIBLE);
            baseRightText.setOnClickListener(v -> {
                // 全部已读
                if (modelList == null || modelList.size() == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                presenter.changeMessageStateReadEd(cId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        detailAdapter = new MessageNewDetailAdapter(modelList,presenter);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setEmptyView(R.layout.view_empty_list_message, recyclerView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getMessageListData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getMessageListData();
            }
        });

        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 更改消息已读
            MessageModel messageModel = modelList.get(position);
            // The read request goes out for every tapped message, even one that then opens nothing
            // because getShowReadStr is false.
            presenter.changeMessageRead(messageModel.getId());
            if (!messageModel.getShowReadStr()) {
                return;
            }
            CommonUtils.clickBannerImage(activity, messageModel);
        });


        detailAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            isShowDelete(modelList.get(position));
            // Returning true marks the long press as handled.
            return true;
        });

        // Initial load uses the field defaults: page 1 with MODEL_REF.
        getMessageListData();
    }

    private void isShowDelete(MessageModel messageModel) {
        // Clearing the flag on every row first keeps the delete option on at most one message at a
        // time.
        for (MessageModel m : modelList) {
            m.setShowDelete(false);
        }
        messageModel.setShowDelete(true);
        detailAdapter.notifyDataSetChanged();
    }

    private void getMessageListData() {
        presenter.getMessageDetailList(page, cId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_new_detail_list;
    }

    @Override
    public void getMessageDetailListData(BaseModel<BasePageModel<MessageModel>> model) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            // Turns load-more back on after an earlier page ran out, since a refresh starts the
            // paging over.
            smartRefreshLayout.setNoMoreData(false);
            // Rows are cleared only on refresh, so load-more appends to the rows already shown.
            modelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page ends paging, and load-more stays off until the next refresh
            // resets it.
            if (model.getData().getList() != null && model.getData().getList().size() != 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // A null list adds nothing but the adapter is still notified, so the empty view can show
        // after a refresh.
        if (model.getData().getList() != null) {
            modelList.addAll(model.getData().getList());
        }
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMessageNewData(BaseModel<List<MessageCenterModel>> msgModel) {
    }

    @Override
    public void deleteMessageSuccess(MessageModel messageModel) {
        // List.remove matches by equals, and the adapter is only notified when a row was actually
        // removed.
        if (modelList.remove(messageModel)) {
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void messageALLReadSuccess(BaseModel<String> msgModel) {
        // Marks the loaded rows read in place with state 1 instead of reloading the list.
        for (MessageModel messageModel : modelList) {
            messageModel.setReadState(1);
        }
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeMessageReadSuccess(BaseModel<String> msgModel) {

    }
}
