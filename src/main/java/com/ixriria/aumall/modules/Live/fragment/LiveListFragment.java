/*
 * Shows a paged list of live sessions for the status string given to newInstance and handles the
 * presenter callbacks for actions started from its rows. initRecyclerView gives the same presenter
 * to a share dialog helper and to the adapter, so row actions go through the presenter and their
 * results come back here. A delete removes a row, an access change updates one row's public flag,
 * room info opens the host living screen, and share results go to the dialog helper or the
 * clipboard. Paging follows the page and loadingModel pattern used by the goods screens.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.activity.HostLivingActivity;
import com.ixriria.aumall.modules.Live.adapter.LiveListFragmentAdapter;
import com.ixriria.aumall.modules.Live.contract.LiveFragmentContract;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveListFragment extends BaseFragment<LiveFragmentContract.Presenter> implements LiveFragmentContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read again from the arguments on each getData call and sent to the presenter together with
     * page.
     */
    private String status;
    private int page = 1;
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    LiveListFragmentAdapter fragmentAdapter = null;
    List<LiveListModel> mALLData = new ArrayList<>();
    /**
     * Created in initRecyclerView and shared with the adapter; both share callbacks below forward
     * their results to it.
     */
    BottomShareDialogUtils bottomShareDialogUtils;

    public static LiveListFragment newInstance(String status) {
        LiveListFragment frag = new LiveListFragment();
        Bundle args = new Bundle();
        args.putString("live_list_model", status);
        frag.setArguments(args);
        return frag;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Rolls back the load-more increment so that the next load-more asks for the same page
            // again.
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The helper gets the presenter, so its share requests report back through
        // shareWechatSuccess and shareWordSuccess on this fragment.
        bottomShareDialogUtils = new BottomShareDialogUtils(getActivity(), presenter);

        // The adapter holds this mALLData instance, so the in-place edits in the callbacks below
        // are what it shows.
        fragmentAdapter = new LiveListFragmentAdapter(mALLData, presenter, bottomShareDialogUtils);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(fragmentAdapter);
        fragmentAdapter.bindToRecyclerView(mRecyclerView);
        fragmentAdapter.setEmptyView(R.layout.view_empty_list);

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getData();
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            page = 1;
            getData();
        });
        getData();
    }

    public void getData(){
        Bundle args = getArguments();
        // Without arguments no request is sent, so neither the success nor the error callback
        // follows.
        if(args != null) {
            status = getArguments().getString("live_list_model");
            presenter.getLiveListModel(page, status);
        }
    }

    @Override
    protected LiveFragmentContract.Presenter createPresenter() {
        return new LiveFragmentContract.Presenter(this);
    }

    @Override
    public void getLiveListModelSuccess(BaseModel<BasePageModel<LiveListModel>> result) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
            mALLData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A missing or empty list ends paging with the no-more-data footer, and page keeps the
            // value that was requested.
            if (null != result.getData().getList() && result.getData().getList().size() != 0) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (null != result.getData().getList()) {
            mALLData.addAll(result.getData().getList());
        }
        fragmentAdapter.notifyDataSetChanged();
    }


    @Override
    public void createShareLiveSuccess(BaseModel<Map<String, Object>> result) {
        Map<String, Object> data = result.getData();
        if (null == data) {
            return;
        }
        // Both values are cast to String, so any other type stored in the map throws
        // ClassCastException.
        String content = (String) data.get("content");
        String message = (String) data.get("message");
        // The clipboard is written before the check. The toast shows the server's message only
        // when content is non-empty, and otherwise shows the local copied text.
        ClipboardManagerUtil.copyContent2Clip(activity, content);
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.showMsg(message);
        } else {
            ToastUtils.showMsg(getString(R.string.content_copied));
        }
    }

    @Override
    public void deleteLiveSuccess(BaseModel<String> result, int position) {
        // The position is the one given with the delete request, and the rows after it move up by
        // one. Redrawing the whole list keeps the adapter in step with the new indices.
        mALLData.remove(position);
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRoomInfoSuccess(BaseModel<LivingRoomModel> result, LiveListModel item) {
        // Opens the host screen with the room info returned by the presenter together with the row
        // item the request was made for.
        HostLivingActivity.launchActivity(activity, result.data, item);
    }

    @Override
    public void setAccessAuthoritySuccess(int isPublic, int position) {
        // Updates the local row without reloading, and notifyItemChanged redraws only that
        // position.
        mALLData.get(position).setMakePublic(isPublic);
        fragmentAdapter.notifyItemChanged(position);
    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> result) {
        bottomShareDialogUtils.shareGoodsSuccess(result);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> result) {
        bottomShareDialogUtils.shareWordSuccess(result);
    }
}
