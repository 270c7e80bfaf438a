/*
 * Lists PlayBackVosDTO rows in a single column, loading them page by page through
 * MorePlaybackPresenter, which answers through the four view callbacks. Refresh resets page to 1
 * and replaces the data, load-more advances it and appends, and a failed load-more steps it back.
 * The adapter is given a share dialog helper built from this activity and the presenter. Tapping a
 * row opens PlaybackActivity with the live id, title and image.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.home_found.new_find.adapter.MorePlaybackAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.PlayBackVosDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.MorePlaybackPresenter;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.SpaceItemDecoration;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MorePlaybackActivity extends BaseActivity<MorePlaybackPresenter> implements MorePlaybackPresenter.MorePlaybackView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_live_playback)
    RecyclerView rvLivePlayback;

    private MorePlaybackAdapter adapterLivePlayback;
    /**
     * Example: with pages 1 and 2 loaded, a failed request for 3 returns page to 2, so the next
     * load-more asks for 3 again.
     */
    private int page = 1;

    @Override
    protected MorePlaybackPresenter createPresenter() {
        return new MorePlaybackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_playback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The initial load uses the refresh path, so its result replaces the adapter contents.
        presenter.getMorePlayback(page);
    }

    private void initView() {
        setBaseTitle("直播回放");
        baseRightText.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);//创建布局管理
        rvLivePlayback.setLayoutManager(linearLayoutManager);
        rvLivePlayback.addItemDecoration(new SpaceItemDecoration(15));
        // The share helper takes the presenter, so the presenter must already exist when initView
        // runs.
        adapterLivePlayback = new MorePlaybackAdapter(new BottomShareDialogUtils(this, presenter));
        adapterLivePlayback.setOnItemClickListener(((adapter, view, position) -> {
            PlayBackVosDTO playBackVosDTO = (PlayBackVosDTO) adapter.getItem(position);
            // A tap with no item at that position does nothing.
            if (playBackVosDTO == null) return;
            // Unlike the LiveProduct grid, this passes the title and image rather than a video
            // path.
            Intent intentPlayback = new Intent(MorePlaybackActivity.this, PlaybackActivity.class);
            intentPlayback.putExtra("liveId", playBackVosDTO.getLiveId());
            intentPlayback.putExtra("liveTitle", playBackVosDTO.getTitle());
            intentPlayback.putExtra("liveImg", playBackVosDTO.getImage());
            startActivity(intentPlayback);
        }));
        rvLivePlayback.setAdapter(adapterLivePlayback);
    }

    private void refresh() {
        page = 1;
        presenter.getMorePlayback(page);
    }

    private void loadMore() {
        // page is advanced before the request so the presenter gets the next page number.
        page++;
        presenter.loadMorePlayback(page);
    }

    @Override
    public void getMorePlaybackSuccess(List<PlayBackVosDTO> playBackVosDTOS) {
        smartRefreshLayout.finishRefresh();
        adapterLivePlayback.replaceData(playBackVosDTOS);
    }

    @Override
    public void getMorePlaybackError() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMorePlaybackSuccess(List<PlayBackVosDTO> playBackVosDTOS) {
        // Null or empty marks the end of the data. Nothing is appended and page keeps its advanced
        // value.
        if (playBackVosDTOS == null || playBackVosDTOS.isEmpty()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        smartRefreshLayout.finishLoadMore();
        adapterLivePlayback.addData(playBackVosDTOS);
    }

    @Override
    public void loadMorePlaybackError() {
        // Stepping back makes the next load-more request the same page, and finishLoadMore(false)
        // reports the failure to the layout.
        page--;
        smartRefreshLayout.finishLoadMore(false);
    }
}
