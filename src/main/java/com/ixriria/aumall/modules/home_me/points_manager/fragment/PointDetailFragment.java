/*
 * Shows a paged history of point records with pull-to-refresh and load-more, plus the total and
 * current point figures. The listeners set page and loadingModel before calling getData. The
 * presenter's callbacks then read loadingModel to decide whether to replace or extend the shared
 * data list and which refresh state to finish. A failed load-more moves page back one step. The
 * two point figures are taken from the map that comes with a refresh result.
 */
package com.ixriria.aumall.modules.home_me.points_manager.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.points_manager.adapter.PointDetailAdapter;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;
import com.ixriria.aumall.modules.home_me.points_manager.p.Points2BalancePresenter;
import com.ixriria.aumall.modules.home_me.points_manager.v.Points2BalanceView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PointDetailFragment extends BaseFragment<Points2BalancePresenter> implements Points2BalanceView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    PointDetailAdapter detailAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * One-based page number of the latest request. It is reset to 1 on refresh and incremented
     * before each load-more.
     */
    private int page = 1;
    /**
     * Shared with detailAdapter: it is cleared on refresh, extended on every success, and followed
     * each time by notifyDataSetChanged.
     */
    List<Point2BalanceEntity> data = new ArrayList<>();
    @BindView(R.id.text_point_total)
    TextView textPointTotal;
    @BindView(R.id.text_point_current)
    TextView textPointCurrent;
    /**
     * Starts in refresh mode, so the first getData in initRecyclerView is handled like a
     * pull-to-refresh: it clears the list and fills both point figures.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    public static PointDetailFragment newInstance() {
        return new PointDetailFragment();
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A refresh failure only ends the refresh animation as failed, while a load-more failure
        // also undoes the page increment. For example, a failed request for page 3 sets page back
        // to 2, so the next load-more asks for 3 again.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    private void initRecyclerView() {
        detailAdapter = new PointDetailAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(detailAdapter);
        // The empty view appears in the list area whenever data holds no rows.
        detailAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getData();
        });
        // First load, using the default page 1 and refresh mode.
        getData();
    }

    private void getData() {
        presenter.getPointsDetailData(page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    protected Points2BalancePresenter createPresenter() {
        return new Points2BalancePresenter(this);
    }

    @Override
    public void getBalanceOrDetailDataSuccess(BaseModel<BasePageModel<Point2BalanceEntity>> model) {

    }


    private void setTotalPoint(Map<String, Object> data) {
        if (data == null) return;
        // The code expects the map value under this key to be a Double and truncates it with
        // intValue, so 1234.0 is shown as 1234.
        Double pointTotal = (Double) data.get("allPoint");
        Log.e("sss","pointTotal"+pointTotal);
        textPointTotal.setText(pointTotal.intValue() + "");
    }

    private void setCurrentPoint(Map<String, Object> data) {
        if (data == null) return;
        Double pointCurrent = (Double) data.get("point");
        Log.e("sss","pointCurrent"+pointCurrent);
        textPointCurrent.setText(pointCurrent.intValue() + "");
    }

    @Override
    public void getPointListSuccess(BaseModel<BasePageModelChild<Point2BalanceEntity, Map<String, Object>>> model) {
        // On refresh, the old rows are dropped and the no-more-data flag is cleared, so load-more
        // works again after an earlier load reached the end.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setNoMoreData(false);
            data.clear();
            Map<String, Object> modelData = model.getData().getData();
            setTotalPoint(modelData);
            setCurrentPoint(modelData);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page ends load-more with no more data; only the next refresh clears
            // that state.
            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // Appending runs in both modes. In refresh mode the list was just cleared, so it ends up
        // holding exactly the new page.
        if (model.getData().getList() != null) {
            data.addAll(model.getData().getList());
        }
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_detail;
    }
}
