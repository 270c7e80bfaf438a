/*
 * Shows the signed-in user's profile summary and a paged list of team members, with
 * pull-to-refresh and load-more. page and loadingModel carry state from a request to its response.
 * Each listener sets them before calling getTeamInfo. The success and error callbacks then read
 * loadingModel to close the matching animation, and a failed load-more steps page back. A refresh
 * clears the list before appending the new rows, while load-more only appends. The invite code
 * from each response is kept for the copy button.
 */
package com.ixriria.aumall.modules.home_me.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.team.adapter.TeamAdapter;
import com.ixriria.aumall.modules.home_me.team.m.TeamListModel;
import com.ixriria.aumall.modules.home_me.team.m.TeamModel;
import com.ixriria.aumall.modules.home_me.team.p.TeamPresenter;
import com.ixriria.aumall.modules.home_me.team.v.TeamView;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity<TeamPresenter> implements TeamView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    TeamAdapter teamAdapter;
    @BindView(R.id.text_username)
    TextView textUserName;
    @BindView(R.id.text_vip_class)
    TextView textVipClass;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.text_invite_name)
    TextView textInviteName;

    /**
     * Backing list shared with teamAdapter; it is changed in place and the adapter notified, so
     * the field must not be reassigned.
     */
    List<TeamListModel> teamListModels = new ArrayList<>();
    /**
     * Mode of the request in flight. It starts as refresh, so the first load in onCreate clears
     * the list and closes as a refresh.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * 1-based number of the most recently requested page.
     */
    private int page = 1;
    /**
     * Set from each successful response and null until then, so the copy button does nothing
     * before data arrives.
     */
    private String inviteCode;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, MyTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected TeamPresenter createPresenter() {
        return new TeamPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("我的粉丝");
        baseRightText.setVisibility(View.GONE);
        teamAdapter = new TeamAdapter(teamListModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(teamAdapter);
        // The empty view shows while teamListModels holds no rows.
        teamAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);

        // The initial load passes null as the user id and asks for page 1.
        presenter.getTeamInfo(null, page);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request, and onErrorCode rolls it back on
                // failure. For example, 3 becomes 4 and returns to 3, so the next attempt asks for
                // page 4 again.
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                presenter.getTeamInfo(null, page);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and switches the mode, so the response replaces the
                // list instead of extending it.
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                presenter.getTeamInfo(null, page);
            }
        });
    }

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
    public void getTeamInfoSuccess(BaseModel<TeamModel> model) {
        TeamModel data = model.getData();
        // The header is rewritten from every response, including load-more pages.
        textUserName.setText("用户名:" + data.getUsername());
        textVipClass.setText("用户等级:" + data.getMemberType());
        textTeam.setText("粉丝数:" + data.getTeamNum()+ "人");
        textCode.setText("我的邀请码:" + data.getCode());
        String mobile = data.getMobile();
        // The inviter's mobile is appended after the name only when it is non-empty.
        if (!TextUtils.isEmpty(mobile)) {
            textInviteName.setText("我的邀请人:" + data.getTopUserName() + "    " + mobile);
        } else {
            textInviteName.setText("我的邀请人:" + data.getTopUserName());
        }
        inviteCode = data.getCode();
        // With no head icon URL, the default head image is shown instead.
        if (!TextUtils.isEmpty(data.getHeadIco())) {
            ImageLoader.displayHeadImage(activity, data.getHeadIco(), imageHead);
        } else {
            imageHead.setImageResource(R.mipmap.ic_me_head);
        }
        // A refresh resets the no-more-data flag and clears the old rows before appending. On
        // load-more, a null or empty page marks the end of the data; otherwise load-more finishes
        // normally.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            teamListModels.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (data.getTeamList() == null || data.getTeamList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A null team list adds nothing, but the adapter is still notified.
        if (data.getTeamList() != null) {
            teamListModels.addAll(data.getTeamList());
        }
        teamAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    /**
     * Copies the invite code to the clipboard, but only after a response has supplied a non-empty
     * one.
     */
    @OnClick({R.id.image_copy})
    public void clickView(View view) {
        if (view.getId() == R.id.image_copy) {
            if (!TextUtils.isEmpty(inviteCode)) {
                ClipboardManagerUtil.copyContent2Clip(activity, inviteCode);
                ToastUtils.showMsg("文本已复制");
            }
        }
    }
}
