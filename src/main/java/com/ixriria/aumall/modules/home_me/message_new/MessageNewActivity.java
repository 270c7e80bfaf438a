/*
 * Shows message categories in a pull-to-refresh list and lets the user mark them all read. The
 * list is fetched in onResume and on each pull. The presenter answers through getMessageNewData,
 * which refills modelList in place. Tapping a row opens the detail list for that category. After
 * mark-all-read succeeds, messageALLReadSuccess zeroes the unread counts locally and posts an
 * EventBus event.
 */
package com.ixriria.aumall.modules.home_me.message_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.message_new.adapter.MessageCenterAdapter;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageCenterModel;
import com.ixriria.aumall.modules.home_me.message_new.p.MessageNewPresenter;
import com.ixriria.aumall.modules.home_me.message_new.v.MessageNewView;
import com.ixriria.aumall.utils.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description： 消息页面
 */
public class MessageNewActivity extends BaseActivity<MessageNewPresenter> implements MessageNewView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycle_order)
    RecyclerView recyclerView;

    MessageCenterAdapter messageAdapter;

    /**
     * Passed to the adapter in onCreate and afterwards only cleared and refilled, never
     * reassigned, so the adapter and the click handler read the same entries.
     */
    List<MessageCenterModel> modelList = new ArrayList<>();

    /**
     * Never set to anything but MODEL_REF in this screen, so every response or error finishes a
     * refresh.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;


    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, MessageNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Ends the pull animation on failure too, so the spinner does not stay up.
        if (loadingModel == Constant.LoadingModel.MODEL_REF && smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void getData() {
        presenter.getMessageData();
    }

    @Override
    protected MessageNewPresenter createPresenter() {
        return new MessageNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.message_center);
        baseRightText.setText(R.string.clear_unreaded);
        baseRightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qinghuancun, 0, 0, 0);
        baseRightText.setVisibility(View.VISIBLE);
        // With no categories loaded this only records the click; otherwise it asks the presenter
        // to mark messages read, passing 0 instead of a category id.
        baseRightText.setOnClickListener(v -> {
            // 全部已读
            if (modelList == null || modelList.size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            presenter.changeMessageStateReadEd(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messageAdapter = new MessageCenterAdapter(modelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(R.layout.view_empty_list_message, recyclerView);
        // Load-more is off because getMessageData takes no page, so each fetch replaces the whole
        // list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getData();
        });
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the category name and id, which the detail screen uses as its title and
                // as cid for its paged requests.
                MessageNewDetailListActivity.launchActivity(activity, modelList.get(position).getName(), modelList.get(position).getId());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_new;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first fetch happens here rather than in onCreate, and it repeats each time the
        // screen comes back into view, for example returning from the detail list.
        getData();
    }

    @Override
    public void getMessageNewData(BaseModel<List<MessageCenterModel>> msgModel) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF && smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }

        // Clearing before addAll makes each response a full replacement, so repeated onResume
        // fetches do not duplicate rows.
        modelList.clear();

        modelList.addAll(msgModel.getData());
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void messageALLReadSuccess(BaseModel<String> msgModel) {
        // Only the local copies change; the counts are not fetched again here.
        for (MessageCenterModel m : modelList) {
            m.setUnReadNum(0);
        }
        messageAdapter.notifyDataSetChanged();
        // Posts a plain string event on the default EventBus for any subscriber listening for that
        // string.
        EventBus.getDefault().post("need_refresh_user");
    }

}
