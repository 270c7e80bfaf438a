/*
 * Base for paged list fragments. It sets up the RecyclerView and adapter, requests page 1 once the
 * view is created, and merges each page the presenter returns into mDates. Further pages are
 * requested either by the refresh layout through the BySelf hooks or when a scroll state change
 * finds the last visible item within seven of the end. The page counter, the loading flag and
 * noMoreData are shared by both paths and are settled again in onSuccessCallBack and
 * onErrorCallBack.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.callback.IRefresh;
import com.ixriria.aumall.modules.home_found.new_find.callback.ListDateCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class FindCommonFragment<T, P extends BasePresenter> extends BaseFragment implements ListDateCallBack<T>, IRefresh {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set only by findPagerAdapter, so it stays null until the refresh layout first calls refresh
     * or loadMore. The finish helpers return early while it is null.
     */
    protected SmartRefreshLayout smartContext;

    protected BaseQuickAdapter<T, BaseViewHolder> mBaseAdapter;

    protected List<T> mDates = new ArrayList<>();
    //第几页
    protected int page = 1;

    /**
     * Keeps scroll-triggered loads to one request at a time. It is reset in onSuccessCallBack and
     * onErrorCallBack.
     */
    private boolean loading = false;

    /**
     * Set when the latest response held no items. It stops scroll-triggered loads until a later
     * response is non-empty.
     */
    private boolean noMoreData = false;

    private final int LOAD_MORE_THRESHOLD = 7;//加载下一页的剩余数量阀值

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_grand_son;
    }

    /**
     * 可重写
     */
    protected RecyclerView.LayoutManager getLayoutManger() {
        return new LinearLayoutManager(activity);
    }

    /**
     * 需要重写
     */
    protected void getDatesFromHttp(int page) {
        // Subclasses that call super have the page recorded here before they send their request.
        this.page = page;
    }

    protected boolean isHeaderAndEmpty() {
        return false;
    }

    protected void onSuccessCallBackRefresh() {
        if (smartContext == null) return;

        smartContext.finishRefresh();
        // Clears the no-more-data footer state, so a list refreshed back to page 1 can load more
        // again.
        smartContext.setNoMoreData(false);
    }

    protected void onSuccessLoadCallBackLoadMore(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    /**
     * @param hasMore false 底部已经没有更多数据
     */
    private void finishLoadMore(boolean hasMore) {
        if (smartContext == null) return;

        if (hasMore) {
            smartContext.finishLoadMore();
        } else {
            smartContext.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onErrorCallBack() {
        loading = false;
        // Undoes the page increment of the failed load. A failed page 3 leaves page at 2, so the
        // next attempt asks for 3 again; page 1 stays at 1.
        if (page > 1) --page;
        if (smartContext == null) return;

        smartContext.finishRefresh();
        finishLoadMore(false);
    }

    @Override
    public void onSuccessCallBack(List<T> dates) {
        // Page 1 replaces the list. Later pages append, and a later page that is null or empty
        // puts the footer into the no-more-data state.
        if (page == 1) {
            onSuccessCallBackRefresh();
            mDates.clear();
            if (dates != null) {
                mDates.addAll(dates);
            }
        } else {
            if (dates != null) {
                mDates.addAll(dates);
            }
            onSuccessLoadCallBackLoadMore(dates != null && dates.size() != 0);
        }
        mBaseAdapter.notifyDataSetChanged();
        // Only the newest response decides this, so a non-empty page 1 after an empty page clears
        // it.
        noMoreData = dates == null || dates.isEmpty();
        loading = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // Fetches page 1 only after the adapter exists, because the response callback notifies
        // mBaseAdapter.
        getDatesFromHttp(page);
    }

    protected void initRecyclerView(){
        final RecyclerView.LayoutManager layoutManager = getLayoutManger();
        mRecyclerView.setLayoutManager(layoutManager);
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            last = new int[2];
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                setRecyclerview(layoutManager);
            }
        });
        mBaseAdapter = createBaseAdapter(mDates);
        mBaseAdapter.bindToRecyclerView(mRecyclerView);
        mBaseAdapter.setEmptyView(R.layout.view_empty_list);
        mBaseAdapter.setHeaderAndEmpty(isHeaderAndEmpty());
        mRecyclerView.setAdapter(mBaseAdapter);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration itemDecoration =
                    new HorizontalDividerItemDecoration.Builder(activity)
                            .sizeResId(R.dimen.space_1)
                            .color(getResources().getColor(R.color.colorededed))
                            .marginResId(R.dimen.space_15, R.dimen.space_15)
                            .showLastDivider()
                            .build();
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    int[] last;

    //滑动状态变化时根据布局管理器判断是否加载下一页
    private void setRecyclerview(RecyclerView.LayoutManager layoutManager){
        final int lastVisibleItemPosition;
        // Only staggered and linear managers are handled. GridLayoutManager extends
        // LinearLayoutManager, so it takes the linear branch; any other manager never triggers a
        // load.
        if (layoutManager instanceof StaggeredGridLayoutManager){
            final StaggeredGridLayoutManager sgl = (StaggeredGridLayoutManager) layoutManager;
            sgl.invalidateSpanAssignments();
            // Only the first span's last visible position is used, so the other column may already
            // be further along.
            sgl.findLastVisibleItemPositions(last);
            //找到瀑布流对象，在屏幕中可见的最后一个item的position
            lastVisibleItemPosition = last[0];

        } else if (layoutManager instanceof LinearLayoutManager){
            final LinearLayoutManager lin = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = lin.findLastVisibleItemPosition();
        } else {
            return;
        }
        loadNextPageData(lastVisibleItemPosition);
    }

    private void loadNextPageData(int lastVisibleItemPosition){
        // 加载下一页
        if (noMoreData || mDates.isEmpty()) return;
        // Example: with 20 items and the last visible item at position 13, distance is 7, which
        // meets the threshold and requests the next page; at position 12, distance is 8 and
        // nothing happens yet. A header raises every position by one, so loads fire one item
        // earlier.
        int distance = mDates.size() - lastVisibleItemPosition;
        if(distance <= LOAD_MORE_THRESHOLD) {
            if (!loading) {
                loading = true;
                ++page;
                getDatesFromHttp(page);
            }
        }
    }


    protected abstract BaseQuickAdapter<T, BaseViewHolder> createBaseAdapter(List<T> list);

    @Override
    public void loadMoreBySelf(SmartRefreshLayout smartContext) {
        // Pull-up load: advances the page and fetches it. The response callback then finishes the
        // footer.
        ++page;
        getDatesFromHttp(page);
    }

    @Override
    public void refreshBySelf(SmartRefreshLayout smartContext) {
        // Pull-down refresh restarts from page 1, so onSuccessCallBack clears the list and
        // finishes the refresh.
        page = 1;
        getDatesFromHttp(page);
    }

    @Override
    public FindFragmentPagerAdapter findPagerAdapter(SmartRefreshLayout smartContext) {
        // Keeps the layout for the finish calls and returns null, so IRefresh takes the BySelf
        // path for this fragment.
        this.smartContext = smartContext;
        return null;
    }
}
