/*
 * Shows a paged, pull-to-refresh list of records of one type, which is given in the fragment's
 * arguments at creation. Refresh and load-more gestures set the page number and a loading mode,
 * then ask the presenter for that page. The presenter's success or error callback reads the mode
 * to close the right gesture and to replace or extend the list behind the adapter. Page and mode
 * live in fields and must be set before each request, since the callbacks only see their latest
 * values.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.tixian_detail.adapter.TixianDetailListAdapter;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.p.TiXianDetailPresenter;
import com.ixriria.aumall.modules.home_me.tixian_detail.v.TiXianDetailView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TiXianDetailFragment extends BaseFragment<TiXianDetailPresenter> implements TiXianDetailView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    TixianDetailListAdapter detailAdapter;
    /**
     * The adapter is built on this same list; it is cleared and refilled in place and then the
     * adapter is notified, so it must not be swapped for a new list object.
     */
    List<TiXianDetailListModel> detailModelList = new ArrayList<>();
    /**
     * Pages start at 1; load more raises it before the request and an error lowers it again, so a
     * failed page is asked for again on the next load more.
     */
    private int page = 1;
    /**
     * Tells the callbacks whether a reply replaces the list (refresh) or is added to it (load
     * more).
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * The type stored under "type" is read back on every request and is how the type reaches the
     * presenter.
     */
    public static TiXianDetailFragment newInstance(int type) {
        TiXianDetailFragment fragment = new TiXianDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailAdapter = new TixianDetailListAdapter(detailModelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.setAdapter(detailAdapter);

        // The adapter shows this empty view when the list has no items, for example after a
        // refresh that returns an empty page.
        detailAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getTiXianList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getTiXianList();
            }
        });

        // The first load runs with the field defaults, page 1 in refresh mode, so its reply clears
        // the list before adding rows.
        getTiXianList();
    }

    private void getTiXianList() {
        Bundle arguments = getArguments();
        // Without arguments no request is sent.
        if (arguments != null) {
            int type = arguments.getInt("type");
            presenter.getTiXianDetailListData(page, type);
        }
    }


    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh keeps the current rows and only ends the gesture as failed.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Undoes the increment from onLoadMore: with page 2 loaded, load more sets 3, and a
            // failure brings it back to 2.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected TiXianDetailPresenter createPresenter() {
        return new TiXianDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tixain_detail;
    }

    @Override
    public void getTiXianDetailListDataSuccess(BaseModel<BasePageModel<TiXianDetailListModel>> baseModel) {
        // Refresh drops the old rows and turns load more back on, which an earlier empty page may
        // have turned off.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            detailModelList.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page on load more marks the end of data, so no further load more is
            // offered until the next refresh.
            if (baseModel.getData().getList() != null && baseModel.getData().getList().size() != 0) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // A null list adds nothing, but the adapter is still notified, so a refresh that cleared
        // the list shows the empty view.
        if (baseModel.getData().getList() != null) {
            detailModelList.addAll(baseModel.getData().getList());
        }
        detailAdapter.notifyDataSetChanged();
    }
}
