/*
 * Shows one user's direct team. It is opened with a userId extra, requests that user's team info
 * once for page 1, and fills the header and a two-column grid. There is no refresh or paging: each
 * success appends the returned members to teamListModels and notifies TeamChildAdapter. The screen
 * title is set only once the response arrives.
 */
package com.ixriria.aumall.modules.home_me.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.team.adapter.TeamChildAdapter;
import com.ixriria.aumall.modules.home_me.team.m.TeamListModel;
import com.ixriria.aumall.modules.home_me.team.m.TeamModel;
import com.ixriria.aumall.modules.home_me.team.p.TeamPresenter;
import com.ixriria.aumall.modules.home_me.team.v.TeamView;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyTeamChildActivity extends BaseActivity<TeamPresenter> implements TeamView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    TeamChildAdapter childAdapter;
    @BindView(R.id.text_username)
    TextView textUserName;
    @BindView(R.id.text_vip_class)
    TextView textVipClass;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.image_head)
    CircleImageView imageHead;

    List<TeamListModel> teamListModels = new ArrayList<>();

    @Override
    protected TeamPresenter createPresenter() {
        return new TeamPresenter(this);
    }

    /**
     * The id is read back with getIntExtra, so it must be stored as an int-valued extra under the
     * key userId.
     */
    public static void launchActivity(Context context, Integer userId) {
        Intent intent = new Intent(context, MyTeamChildActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childAdapter = new TeamChildAdapter(teamListModels);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(childAdapter);

        // -1 is the fallback when the extra is absent; in that case no request is sent and the
        // grid stays empty.
        Integer userId = getIntent().getIntExtra("userId", -1);
        if (userId != -1) {
            Log.e("MyTeamChildActivity", "userId====" + userId);
            presenter.getTeamInfo(userId, 1);
        }
    }

    @Override
    public void getTeamInfoSuccess(BaseModel<TeamModel> model) {
        // The title uses the username from the response, so the title and the right-text
        // visibility are set here rather than in onCreate.
        TeamModel data = model.getData();
        textUserName.setText(data.getUsername());
        setBaseTitle(data.getUsername() + "的团队");
        baseRightText.setVisibility(View.GONE);
        textVipClass.setText("会员等级:" + data.getMemberType());
        textTeam.setText("我的直属团队:" + data.getTeamNum() + "人");
        // Without a head icon URL the image view is left as it is; no default image is set.
        if (!TextUtils.isEmpty(data.getHeadIco())) {
            ImageLoader.displayHeadImage(activity, data.getHeadIco(), imageHead);
        }
        Log.e("MyTeamChildActivity", "odel.getTeamList()====" + data.getTeamList().size());
        // Appends without clearing, so the list holds every member the responses returned, in
        // order.
        teamListModels.addAll(data.getTeamList());
        childAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team_child;
    }
}
