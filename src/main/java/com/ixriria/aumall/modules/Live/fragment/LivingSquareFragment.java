/*
 * Shows a paged list of live streams filtered by a status string, with pull-to-refresh and
 * load-more driven by SmartRefreshLayoutHelper. newInstance stores the status. onViewCreated reads
 * it back, builds the share dialog helper, and assembles the refresh layout with an adapter over
 * mAllData and getData as the loader. getData asks the presenter for a page. The presenter answers
 * through getLiveListModelSuccess, which passes the page's list and a callback that empties
 * mAllData to the helper. Share results are routed to LiveUtils or the dialog helper.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.adapter.LiveListFragmentAdapter;
import com.ixriria.aumall.modules.Live.contract.LivingSquareContract;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.utils.LiveUtils;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LivingSquareFragment extends BaseFragment<LivingSquareContract.Presenter> implements LivingSquareContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String status;

    /**
     * Handed to the adapter in onViewCreated, and emptied by the callback passed in
     * getLiveListModelSuccess.
     */
    List<LiveListModel> mAllData = new ArrayList<>();

    /**
     * newInstance constructor for creating fragment with arguments
     */
    public static LivingSquareFragment newInstance(String livingSquareStatus) {
        LivingSquareFragment fragmentFirst = new LivingSquareFragment();
        Bundle args = new Bundle();
        args.putString("live_list_model", livingSquareStatus);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    protected LivingSquareContract.Presenter createPresenter() {
        return new LivingSquareContract.Presenter(this);
    }
    BottomShareDialogUtils bottomShareDialogUtils;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null when the fragment was not created through newInstance, which
        // would throw NullPointerException here.
        status = getArguments().getString("live_list_model");
        // Must exist before the next line, because the adapter receives this instance.
        bottomShareDialogUtils = new BottomShareDialogUtils(getActivity(),presenter);
        SmartRefreshLayoutHelper.assemble(mSmartRefreshLayout, mRecyclerView, new LiveListFragmentAdapter(mAllData, presenter,bottomShareDialogUtils), this::getData);
    }

    public void getData() {
        // The page number comes from the refresh layout's state, and the page size is fixed at 10.
        presenter.getLivingSquareList(SmartRefreshLayoutHelper.getPage(mSmartRefreshLayout), 10, status);
    }


    @Override
    public void getLiveListModelSuccess(BaseModel<BasePageModel<LiveListModel>> liveListModelBasePageModel) {
        // Throws NullPointerException if the response's data object is null.
        SmartRefreshLayoutHelper.onSuccess(mSmartRefreshLayout, liveListModelBasePageModel.getData().getList(),
                () -> {
                    mAllData.clear();
                }, null);
    }

    @Override
    public void createShareLiveSuccess(BaseModel<Map<String, Object>> mapBaseModel) {
        LiveUtils.copyLiveShareCodeSuccess(mapBaseModel, activity);
    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> shareModelBaseModel) {
        // bottomShareDialogUtils is assigned only in onViewCreated, so this callback depends on
        // the view having been created first.
        bottomShareDialogUtils.shareGoodsSuccess(shareModelBaseModel);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> stringObjectMap) {
        bottomShareDialogUtils.shareWordSuccess(stringObjectMap);
    }
}
