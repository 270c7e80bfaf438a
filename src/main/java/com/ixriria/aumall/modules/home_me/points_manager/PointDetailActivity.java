/*
 * Shows the user's point history as a pull-to-refresh, load-more list, with the total and current
 * point figures above it. Opening the screen or pulling down asks the presenter for page 1, while
 * loading more asks for page + 1. The presenter answers through getPointListSuccess or
 * onErrorCode. The loadingModel field, set before each request, tells both callbacks which
 * indicator to close and whether to replace or append rows. The data list is owned here and shared
 * with PointDetailAdapter, so it is changed in place and the adapter is then notified.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.modules.home_me.points_manager.adapter.PointDetailAdapter;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;
import com.ixriria.aumall.modules.home_me.points_manager.p.Points2BalancePresenter;
import com.ixriria.aumall.modules.home_me.points_manager.v.Points2BalanceView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//积分明细
public class PointDetailActivity extends BaseActivity<Points2BalancePresenter> implements Points2BalanceView {

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    PointDetailAdapter detailAdapter;

    @BindView(R.id.text_point_total)
    TextView textPointTotal;
    @BindView(R.id.text_point_current)
    TextView textPointCurrent;

    /**
     * Page numbers start at 1; refresh resets to 1 and load more increments once the next page arrives.
     */
    private int page = 1;

    List<Point2BalanceEntity> data = new ArrayList<>();

    /**
     * Defaults to refresh mode so the first load from onCreate is handled as a refresh, which also
     * fills in the point totals.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, PointDetailActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected Points2BalancePresenter createPresenter() {
        return new Points2BalancePresenter(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh or load more closes its indicator as failed. page is left unchanged, so
        // retrying load more asks for the same page again.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.bamboo_point);
        baseRightText.setVisibility(View.GONE);
        detailAdapter = new PointDetailAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(detailAdapter);
        // Shown while data is empty, for example before the first reply or when page 1 has no
        // rows.
        detailAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                // Asks for the next page without changing page. page only advances in
                // getPointListSuccess, so a failed request leaves it at the last loaded page.
                presenter.getPointsDetailData(page + 1);
            }
        });
        getData();
    }

    private void getData() {
        presenter.getPointsDetailData(page);
    }


    private void setTotalPoint(Map<String, Object> data) {
        if (data == null)
            return;
        // The summary map is expected to hold this figure as a Double under the "allPoint" key;
        // setCurrentPoint reads "point" the same way.
        Double total = (Double) data.get("allPoint");
        textPointTotal.setText("" + total);
    }

    private void setCurrentPoint(Map<String, Object> data) {
        if (data == null)
            return;
        Double total = (Double) data.get("point");
        textPointCurrent.setText("" + total);
    }


    /**
     * Required by Points2BalanceView; this screen's rows arrive through getPointListSuccess
     * instead.
     */
    @Override
    public void getBalanceOrDetailDataSuccess(BaseModel<BasePageModel<Point2BalanceEntity>> t) {

    }

    @Override
    public void getPointListSuccess(BaseModel<BasePageModelChild<Point2BalanceEntity, Map<String, Object>>> t) {

        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            smartRefreshLayout.finishRefresh();
            // Reopens load more in case an earlier load had ended with no more data.
            smartRefreshLayout.setNoMoreData(false);
            data.clear();

            // The totals come only with refreshed pages; load-more replies leave the header
            // figures untouched.
            Map map = t.getData().getData();
            setTotalPoint(map);
            setCurrentPoint(map);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // Counts the requested page as loaded: page 1 becomes 2 after the reply to the request
            // for page 2. An empty page also advances it, and the layout is then told no more data
            // remains.
            page++;
            if (t.getData().getList() == null || t.getData().getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // Rows are appended in both modes; after a refresh the list was just cleared, so page 1's
        // rows replace the old ones. For example, a refresh returning 10 rows followed by a page-2
        // load of 10 more leaves 20 rows.
        if (t.getData().getList() != null) {
            data.addAll(t.getData().getList());
        }
        detailAdapter.notifyDataSetChanged();
    }
}
