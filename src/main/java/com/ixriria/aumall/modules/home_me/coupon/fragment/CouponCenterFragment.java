/*
 * Shows the coupon center as a paged list with pull-to-refresh and load-more, rendered by
 * CouponCenterAdapter over the shared mAllDatas list. Every fetch first sets page and
 * loadingModel, then getData reads the "type" argument and asks the presenter. The list callback
 * and onErrorCode both branch on loadingModel to decide whether to replace or append items and
 * which indicator to finish. Claiming a coupon reloads from page 1, while a remind result only
 * changes the tapped item in place.
 */
package com.ixriria.aumall.modules.home_me.coupon.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.coupon.adapter.CouponCenterAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponCenterPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.CouponCenterView;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterFragment extends BaseFragment<CouponCenterPresenter> implements CouponCenterView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * One-based page number sent to the presenter; load-more raises it before the request, and
     * failure lowers it again.
     */
    int page = 1;
    CouponCenterAdapter centerAdapter;
    /**
     * Records which kind of request is in flight, so the shared success and error callbacks can
     * finish the matching indicator.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    /**
     * The adapter holds this same list, so rows change only by mutating it and calling
     * notifyDataSetChanged.
     */
    List<CouponCenterModel> mAllDatas = new ArrayList<>();

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);

        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            mSmartRefreshLayout.finishLoadMore(false);
            // Rolls back the page that failed, so the next load-more asks for it again. For
            // example, page 2 becomes 3 on load-more, the request fails, and page returns to 2.
            page = page - 1;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSmartRefreshLayout();
    }

    @Override
    public void loadDataStart() {
        super.loadDataStart();

        // The first load uses the same reset as pull-to-refresh: page 1 in refresh mode, so the
        // success callback clears the list.
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getData();
    }

    private void initSmartRefreshLayout() {

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getData();
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getData();
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter also gets the presenter, so its rows can start requests whose results come
        // back to this fragment's callbacks.
        centerAdapter = new CouponCenterAdapter(mAllDatas, presenter);
        centerAdapter.bindToRecyclerView(mRecyclerView);
        centerAdapter.setEmptyView(R.layout.view_empty_list);
        mRecyclerView.setAdapter(centerAdapter);
    }

    private void getData() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "type" argument yields -1, which is sent as the ticket status. If there
            // are no arguments at all, nothing is requested.
            Integer ticketStatus = arguments.getInt("type", -1);

            presenter.getCouponCenterListData(page, ticketStatus);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_center;
    }

    @Override
    protected CouponCenterPresenter createPresenter() {
        return new CouponCenterPresenter(this);
    }


    @Override
    public void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> model) {

    }


    @Override
    public void getCouponCenterListData(BaseModel<BasePageModel<CouponCenterModel>> model) {
        // A refresh clears the old items and re-enables load-more, in case an earlier load had
        // reached the end.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
            mAllDatas.clear();

        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page during load-more marks the end of the data, so the footer stops
            // offering more.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        // Null lists are skipped. The adapter is notified in both modes, so a refresh that returns
        // nothing shows the empty view.
        if (model.getData().getList() != null) {
            mAllDatas.addAll(model.getData().getList());
        }

        centerAdapter.notifyDataSetChanged();

    }


    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> model) {

    }

    @Override
    public void getTicketDataSuccess(BaseModel<String> response, CouponCenterModel model) {
        ToastUtils.showMsg("领取成功");

        // Reloads from page 1 after a claim, so every row shows its status as the server now
        // reports it.
        page = 1;
        loadingModel = Constant.LoadingModel.MODEL_REF;
        getData();
    }

    @Override
    public void remindCouponSuccess(BaseModel<String> response, CouponCenterModel model) {

        // Only the tapped item is set to status 4 and redrawn; no network reload happens.
        model.setTicketStatus(4);
        centerAdapter.notifyDataSetChanged();
    }
}
