package com.ixriria.aumall.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Paging for a list in a SmartRefreshLayout. The layout's tag keeps the page to load as an
 * AtomicInteger (1 after a pull to refresh, one more after each pull up), as screens that read the
 * tag expect; the adapter given to assemble is kept per layout. onSuccess takes in one loaded page.
 */
public class SmartRefreshLayoutHelper {

    private static final Map<SmartRefreshLayout, State> states = new WeakHashMap<>();

    private static class State {
        WeakReference<BaseQuickAdapter> adapter;
    }

    private static State state(SmartRefreshLayout layout) {
        State state = states.get(layout);
        if (state == null) {
            state = new State();
            states.put(layout, state);
        }
        return state;
    }

    private static AtomicInteger page(SmartRefreshLayout layout) {
        if (!(layout.getTag() instanceof AtomicInteger)) {
            layout.setTag(new AtomicInteger(1));
        }
        return (AtomicInteger) layout.getTag();
    }

    public static int getPage(SmartRefreshLayout layout) {
        return page(layout).get();
    }

    public static void setPage(SmartRefreshLayout layout, int page) {
        page(layout).set(page);
    }

    public static BaseQuickAdapter getAdapter(SmartRefreshLayout layout) {
        WeakReference<BaseQuickAdapter> ref = state(layout).adapter;
        return ref == null ? null : ref.get();
    }

    static void setAdapter(SmartRefreshLayout layout, BaseQuickAdapter adapter) {
        state(layout).adapter = adapter == null ? null : new WeakReference<>(adapter);
    }

    /**
     * A pull to refresh loads page 1, a pull up the next page, both through load.
     */
    public static void initRefreshListener(SmartRefreshLayout layout, ActionCallback load) {
        layout.setOnRefreshListener(refreshLayout -> {
            setPage(layout, 1);
            load.action();
        });
        layout.setOnLoadMoreListener(refreshLayout -> {
            page(layout).incrementAndGet();
            load.action();
        });
    }

    public static void assemble(SmartRefreshLayout layout, RecyclerView recyclerView, BaseQuickAdapter adapter, ActionCallback load) {
        assemble(layout, recyclerView, adapter, load, null);
    }

    /**
     * Puts the adapter on the list (with emptyView shown while it has no rows), joins the pulls to
     * load and loads page 1.
     */
    public static void assemble(SmartRefreshLayout layout, RecyclerView recyclerView, BaseQuickAdapter adapter, ActionCallback load, View emptyView) {
        setAdapter(layout, adapter);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        adapter.bindToRecyclerView(recyclerView);
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        initRefreshListener(layout, load);
        setPage(layout, 1);
        load.action();
    }

    /**
     * Ends the pull for one loaded page: on page 1 onRefresh runs (to drop the old rows), on a
     * later page onLoadMore; an empty page ends the list. Either callback may be null.
     */
    public static void onSuccessFinish(SmartRefreshLayout layout, List list, ActionCallback onRefresh, ActionCallback onLoadMore) {
        boolean empty = list == null || list.isEmpty();
        if (getPage(layout) == 1) {
            if (onRefresh != null) {
                onRefresh.action();
            }
            layout.finishRefresh();
            layout.setNoMoreData(empty);
        } else {
            if (onLoadMore != null) {
                onLoadMore.action();
            }
            if (empty) {
                layout.finishLoadMoreWithNoMoreData();
            } else {
                layout.finishLoadMore();
            }
        }
    }

    /**
     * As onSuccessFinish, then the rows are added to the adapter given to assemble.
     */
    @SuppressWarnings("unchecked")
    public static void onSuccess(SmartRefreshLayout layout, List list, ActionCallback onRefresh, ActionCallback onLoadMore) {
        onSuccessFinish(layout, list, onRefresh, onLoadMore);
        BaseQuickAdapter adapter = getAdapter(layout);
        if (adapter != null && list != null) {
            adapter.addData(list);
        }
    }
}
