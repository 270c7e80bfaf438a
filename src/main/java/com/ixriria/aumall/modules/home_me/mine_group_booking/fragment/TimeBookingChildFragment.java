/*
 * Shows one group type's time-limited bookings as a paged list with pull-to-refresh and load-more,
 * and opens the goods detail screen when a row is tapped. newInstance stores the group type in the
 * arguments, and getData sends it to the presenter along with the current page. Results arrive in
 * getTimeBookingList and failures in showError, and both use loadingModel to decide which
 * indicator to end and, on refresh, to clear mAllData. The adapter is built once per view over the
 * shared mAllData list, and its timers are cancelled when the view goes. The banner and rules
 * callbacks do nothing here.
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
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_me.mine_group_booking.adapter.TimeBookingAdapter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModelValue;
import com.ixriria.aumall.modules.home_me.mine_group_booking.p.TimeBookingPresenter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.v.TimeBookingView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TimeBookingChildFragment extends BaseFragment<TimeBookingPresenter> implements TimeBookingView {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    TimeBookingAdapter mTimeBookingAdapter;
    List<TimeBookingModelValue> mAllData = new ArrayList<>();
    private int page = 1;
    /**
     * Starts as MODEL_REF so the first load in initRecyclerView is handled as a refresh; each
     * listener sets it before calling getData.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;


    /**
     * Stores the type under "groupType", the key getData reads; a null argument throws when it is
     * unboxed for putInt.
     */
    public static TimeBookingChildFragment newInstance(Integer groupType) {
        TimeBookingChildFragment timeBookingChildFragment = new TimeBookingChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("groupType", groupType);
        timeBookingChildFragment.setArguments(bundle);
        return timeBookingChildFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_times_booking_child;
    }

    @Override
    protected TimeBookingPresenter createPresenter() {
        return new TimeBookingPresenter(this);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed request, an error code included, lands here: the indicator ends as failed and
        // a failed load-more gives its page back.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            mSmartRefreshLayout.finishLoadMore(false);
            page -= 1;
        }
    }

    /**
     * Left empty: this list shows no banner.
     */
    @Override
    public void getTimeBookingBannerImageSuccess(BaseModel<TimeBookingModel> timeBookingModelBaseModel) {
    }

    @Override
    public void getTimeBookingList(BaseModel<BasePageModel<TimeBookingModelValue>> timeBookingModelBaseModel) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            // Clears any end-of-list state left by an earlier load-more, so loading more works
            // again after a refresh.
            mSmartRefreshLayout.setNoMoreData(false);
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // On load-more, a null or empty page ends paging until the next refresh.
            if (timeBookingModelBaseModel.getData().getList() == null || timeBookingModelBaseModel.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // Rows are appended after the clear above, so a refresh shows only the new first page.
        if (timeBookingModelBaseModel.getData().getList() != null) {
            mAllData.addAll(timeBookingModelBaseModel.getData().getList());
        }
        mTimeBookingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rows' countdowns stop with the list; a new view makes a new adapter, which starts
        // them again.
        mTimeBookingAdapter.cancelAllTimers();
    }

    /**
     * Listeners come first, then the adapter over mAllData, then the first request.
     */
    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getData();
        });
        mTimeBookingAdapter = new TimeBookingAdapter(mAllData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mTimeBookingAdapter);
        mTimeBookingAdapter.bindToRecyclerView(mRecyclerView);
        mTimeBookingAdapter.setEmptyView(R.layout.view_empty_list);
        mTimeBookingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mAllData directly because the adapter was built over that same
            // list; the tapped row's goods, product, type and activity ids go to the detail
            // screen.
            TimeBookingModelValue modelValue = mAllData.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, modelValue.getGoodsId(), modelValue.getProductId(), modelValue.getGoodsType(), modelValue.getActivityId());
        });
        getData();
    }

    private void getData() {
        Bundle arguments = getArguments();
        // With no arguments no request is made; a bundle without "groupType" gives 0.
        if (arguments != null) {
            Integer groupType = arguments.getInt("groupType");
            presenter.getTimeBookingList(page, groupType);
        }
    }

    @Override
    public RecyclerView getScrollTopRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> activityRulesModelBaseModel) {

    }
}
