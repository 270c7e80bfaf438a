/*
 * Routes pull-to-refresh and load-more events from a SmartRefreshLayout to one of two places. If
 * findPagerAdapter returns a pager adapter, the event goes to that adapter's current page;
 * otherwise it goes to the implementer's own refreshBySelf or loadMoreBySelf. Every path has to
 * end in a finish call on the layout so that its header or footer indicator stops.
 */
package com.ixriria.aumall.modules.home_found.new_find.callback;

import android.util.Log;

import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface IRefresh {


    /**
     * 没有分页适配器时由 {@link #loadMore(SmartRefreshLayout)} 调用，默认直接结束加载更多
     * <br \>
     * 需要额外实现的功能如下：
     *  <br \>
     *      1. 根据回调接口 结束loadMore() {@link SmartRefreshLayout#finishLoadMore()}, {@link SmartRefreshLayout#finishLoadMoreWithNoMoreData()}
     *  <br \>
     *      2. 处理page++,和请求数据的逻辑
     */
    default void loadMoreBySelf(SmartRefreshLayout smartContext) {
        smartContext.finishLoadMore();
    }

    /**
     * 作为smartLayout 底部 加载更多的 回调
     * 必须对调用者实现loadMoreBySelf 和 refreshBySelf 两个方法，才能使用本类做统一分割 ，有以下业务需要实现
     * 1. 根据回调接口 结束loadMore() {@link SmartRefreshLayout#finishLoadMore()}, {@link SmartRefreshLayout#finishLoadMoreWithNoMoreData()}
     * 2. 处理page++,和请求数据的逻辑 (可参照本类的loadMoreBySelf，refreshBySelf )
     */
    default void loadMore(SmartRefreshLayout smartContext) {
        final FindFragmentPagerAdapter find;
        // If the current fragment is null, the load is ended here. If it is not an IRefresh, the
        // cast throws ClassCastException, which is caught and also just ends the load. A delegate
        // receives the same layout and repeats this lookup through its own findPagerAdapter.
        if ((find = findPagerAdapter(smartContext)) != null) {
            try {
                IRefresh iRefresh = ((IRefresh) find.getCurrentFragment());
                if (iRefresh == null) {
                    smartContext.finishLoadMore();
                    return;
                }
                iRefresh.loadMore(smartContext);
            } catch (ClassCastException e) {
                Log.e(IRefresh.class.getSimpleName(), "don't have loadMore ability,need implement Interface IRefresh ");
                smartContext.finishLoadMore();
            }
        } else {
            loadMoreBySelf(smartContext);
        }
    }

    /**
     * 没有分页适配器时由 {@link #refresh(SmartRefreshLayout)} 调用，默认直接结束刷新
     */
    default void refreshBySelf(SmartRefreshLayout smartContext) {
        smartContext.finishRefresh();
    }

    default void refresh(SmartRefreshLayout smartContext) {
        FindFragmentPagerAdapter find;
        if ((find = findPagerAdapter(smartContext)) != null) {
            try {
                // Checked before delegation. Returning true stops here without finishing the
                // refresh, so the interceptor has to finish it itself.
                if (onInterceptRefresh(smartContext)) return;
                IRefresh iRefresh = ((IRefresh) find.getCurrentFragment());
                if (iRefresh == null) {
                    smartContext.finishRefresh();
                    return;
                }
                iRefresh.refresh(smartContext);
            } catch (ClassCastException e) {
                smartContext.finishRefresh();
            }
        } else {
            refreshBySelf(smartContext);
        }
    }

    /**
     * @return true 拦截刷新
     */
    default boolean onInterceptRefresh(SmartRefreshLayout smartContext) {
        // Defaults to true, so refresh is not passed to the pager's current page unless an
        // implementer overrides this.
        return true;
    }



    /**
     * Returns null by default, which sends both refresh and load-more down the BySelf path.
     */
    default FindFragmentPagerAdapter findPagerAdapter(SmartRefreshLayout smartContext) {
        return null;
    }
}
