/*
 * Shows the signed-in user's group bookings as a paged list with pull-to-refresh and load-more.
 * The refresh layout's two listeners set loadingModel and page, then getData asks the presenter
 * for that page with the "type" argument. Results arrive in getMineGroupBookingListData and
 * failures in showError, and both read loadingModel to end the matching indicator. mAllData is the
 * one list the adapter shows, so it is changed in place and the adapter is then told to redraw.
 * initSmartRefreshLayout needs the bound views, so it runs from onViewCreated.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.mine_group_booking.adapter.MineGroupBookingAdapter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.MineGroupBookingItemModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.p.MineGroupBookingPresenter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.v.MineGroupBookingView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineGroupBookingFragment extends BaseFragment<MineGroupBookingPresenter> implements MineGroupBookingView {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Records which kind of request is in flight so the response handlers end the right indicator;
     * it starts as MODEL_REF so the first load in initSmartRefreshLayout is handled as a refresh.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * One-based page number: reset to 1 on refresh, raised before a load-more request and lowered
     * again in showError if that request fails.
     */
    private int page = 1;

    /**
     * The same instance is handed to the adapter, so it is cleared and appended to rather than
     * replaced; a new list would leave the adapter showing the old one.
     */
    List<MineGroupBookingItemModel> mAllData = new ArrayList<>();
    MineGroupBookingAdapter bookingAdapter = null;

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed request, an error code included, lands here. Passing false ends the indicator
        // in its failed state rather than as a success.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);    //刷新完成
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            mSmartRefreshLayout.finishLoadMore(false);
            // Gives back the page the load-more listener took, so the next attempt asks for the
            // same page: a failed request for page 3 sets page to 2, and the next load-more asks
            // for 3 again.
            page -= 1;
        }
    }

    /**
     * Wires both listeners, builds the adapter over mAllData, and then starts the first load.
     */
    private void initSmartRefreshLayout() {
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            page += 1;
            getData();
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            getData();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bookingAdapter = new MineGroupBookingAdapter(mAllData);
        mRecyclerView.setAdapter(bookingAdapter);
        bookingAdapter.bindToRecyclerView(mRecyclerView);
        bookingAdapter.setEmptyView(R.layout.view_empty_list);
        // The first load runs with the field defaults, page 1 and MODEL_REF.
        getData();
    }

    private void getData() {
        // The fragment must have arguments set, or getArguments() returns null and this line
        // throws; a bundle without "type" yields -1.
        Integer type = getArguments().getInt("type", -1);
        presenter.getMineGroupBookingListData(page, type);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSmartRefreshLayout();
    }

    @Override
    protected MineGroupBookingPresenter createPresenter() {
        return new MineGroupBookingPresenter(this);
    }

    @Override
    public void getMineGroupBookingListData(BaseModel<BasePageModel<MineGroupBookingItemModel>> bookingItemModelBaseModel) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            // Re-enables load-more in case an earlier empty page had marked the end of the list.
            mSmartRefreshLayout.setNoMoreData(false);
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // On load-more, a null or empty page means the end; finishLoadMoreWithNoMoreData
            // blocks further load-more until a refresh calls setNoMoreData(false).
            if (bookingItemModelBaseModel.getData().getList() == null || bookingItemModelBaseModel.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // On a refresh that returns a null list, mAllData stays cleared and the adapter's empty
        // view shows.
        if (bookingItemModelBaseModel.getData().getList() != null) {
            mAllData.addAll(bookingItemModelBaseModel.getData().getList());
        }
        bookingAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_group_booking;
    }
}
