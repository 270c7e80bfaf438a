/*
 * Shows LiveProduct items in a two-column grid, loading them page by page through
 * MoreHighlightPresenter, which answers through the four callbacks below. page holds the last
 * requested page. Refresh resets it to 1 and replaces the list, load-more advances it and appends,
 * and a failed load-more steps it back. Tapping an item opens PlaybackActivity with that item's
 * live id and play path.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.home_found.new_find.adapter.LiveHighlightAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.LiveProduct;
import com.ixriria.aumall.modules.home_found.new_find.presenter.MoreHighlightPresenter;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.GridSpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MoreHighlightActivity extends BaseActivity<MoreHighlightPresenter> implements MoreHighlightPresenter.MoreHighlightView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_live_highlight)
    RecyclerView rvLiveHighlight;

    private LiveHighlightAdapter adapterLiveHighlight;
    /**
     * Example: after page 1, load-more asks for 2. If that fails, page falls back to 1, so the
     * next pull asks for 2 again.
     */
    private int page = 1;

    @Override
    protected MoreHighlightPresenter createPresenter() {
        return new MoreHighlightPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_highlight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The first load uses the refresh callbacks, so on success it replaces the adapter's data
        // and stops the refresh indicator.
        presenter.getMoreHighlight(page);
    }

    private void initView() {
        setBaseTitle("更多精彩");
        baseRightText.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);//创建布局管理
        rvLiveHighlight.setLayoutManager(gridLayoutManager);
        rvLiveHighlight.addItemDecoration(new GridSpaceItemDecoration(15, 15, 10, 10, 13));
        adapterLiveHighlight = new LiveHighlightAdapter();
        adapterLiveHighlight.setOnItemClickListener((adapter, view, position) -> {
            LiveProduct liveProduct = (LiveProduct) adapter.getItem(position);
            // A tap is ignored when no item comes back for that position.
            if (liveProduct != null) {
                Intent intent = new Intent(activity, PlaybackActivity.class);
                intent.putExtra("liveId", liveProduct.getLiveId());
                intent.putExtra("videoPath", liveProduct.getPlayPath());
                startActivity(intent);
            }
        });
        rvLiveHighlight.setAdapter(adapterLiveHighlight);
    }

    private void refresh() {
        page = 1;
        presenter.getMoreHighlight(page);
    }

    private void loadMore() {
        // page is incremented before the request so the presenter receives the next page number.
        page++;
        presenter.loadMoreHighlight(page);
    }

    @Override
    public void getMoreHighlightSuccess(List<LiveProduct> liveProducts) {
        smartRefreshLayout.finishRefresh();
        adapterLiveHighlight.replaceData(liveProducts);
    }

    @Override
    public void getMoreHighlightError() {
        // On failure the existing list stays as it is, and only the indicator stops.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreHighlightSuccess(List<LiveProduct> liveProducts) {
        // A null or empty page ends paging. Nothing is appended and page keeps its advanced value.
        if (liveProducts == null || liveProducts.isEmpty()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        smartRefreshLayout.finishLoadMore();
        adapterLiveHighlight.addData(liveProducts);
    }

    @Override
    public void loadMoreHighlightError() {
        // Stepping back makes the failed page the next one requested, and finishLoadMore(false)
        // reports the load as failed.
        page--;
        smartRefreshLayout.finishLoadMore(false);
    }
}
