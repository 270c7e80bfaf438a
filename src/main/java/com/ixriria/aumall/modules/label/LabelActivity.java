/*
 * Screen that lists the goods of one label, with pull-to-refresh and paged load-more. onCreate
 * reads the launch extras, starts the base class's job-view countdown and sets up the list, which
 * also sends the first request. Every request goes through the presenter with the current page.
 * Its success callback uses loadingModel to choose between replacing the data (refresh, which also
 * sets the title and header image) and appending to it. mAllData is the same list the adapter
 * shows, so it is changed in place and then the adapter is notified.
 */
package com.ixriria.aumall.modules.label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.label.adapter.LabelAdapter;
import com.ixriria.aumall.modules.label.p.LabelPresenter;
import com.ixriria.aumall.modules.label.view.LabelView;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity<LabelPresenter> implements LabelView {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    LabelAdapter mLabelAdapter;
    List<SysAuGoods> mAllData = new ArrayList<>();
    /**
     * Records which kind of request is pending; it is set before each getData and read by the
     * callback. Starting as MODEL_REF makes the first load count as a refresh.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * 1-based page number: refresh resets it to 1 and load-more increments it before the request.
     */
    private int page = 1;

    private JobFirstListDTO jobFirstListDTO;
    private String from;

    public static void launchActivity(Context context, Integer labelId) {
        // Passes no job data and an empty "from", so isFromJobView returns false.
        launchActivity(context, labelId, null, "");
    }

    public static void launchActivity(Context context, Integer labelId, JobFirstListDTO jobFirstListDTO, String from) {
        Intent intent = new Intent(context, LabelActivity.class);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        intent.putExtra("labelId", labelId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFromJobView() {
        // The constant comes first, so a missing "from" extra gives false instead of a
        // NullPointerException.
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected LabelPresenter createPresenter() {
        return new LabelPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRightText.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (null != intent) {
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }
        // Runs after the extras are read, so the two overrides above return the values from the
        // intent.
        countDownJobView();
        initRecyclerView();
    }


    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            loadingModel = Constant.LoadingModel.MODEL_REF;
            getData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
            getData();
        });
        // The adapter is given mAllData itself, which is why the callback mutates that list rather
        // than replacing it.
        mLabelAdapter = new LabelAdapter(mAllData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mLabelAdapter);
        // Lets the header image stay visible alongside the empty-list view, while the footer is
        // not shown with it.
        mLabelAdapter.setHeaderFooterEmpty(true, false);
        mLabelAdapter.bindToRecyclerView(mRecyclerView);
        mLabelAdapter.setEmptyView(R.layout.view_empty_list);
        mLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            SysAuGoods item = mAllData.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, item.getId(), item.getProductId(), item.getGoodsType(), item.getActivityId());
        });

        getData();
    }

    private void getData() {
        // -1 is sent when the intent carries no labelId.
        Integer labelId = getIntent().getIntExtra("labelId", -1);
        presenter.getLabelListData(labelId, page);
    }

    private void handleHeadImage(String imageUrl) {
        // An empty URL leaves any existing header in place.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Removes the old header first, so repeated refreshes do not stack header images.
        mLabelAdapter.removeAllHeaderView();
        ImageView headView = new ImageView(context);
        ImageLoader.displayImage(context, imageUrl, headView);
        mLabelAdapter.addHeaderView(headView);
    }

    @Override
    public void getLabelListSuccess(BaseModel<BasePageModel<SysAuGoods>> listBaseModel) {
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            setBaseTitle(listBaseModel.getData().getTitle());
            handleHeadImage(listBaseModel.getData().getLabelImg());
            mSmartRefreshLayout.finishRefresh();
            // Clears a previous no-more-data state, so load-more works again after a refresh.
            mSmartRefreshLayout.setNoMoreData(false);
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            // A null or empty page ends paging; for example, if page 3 returns nothing, load-more
            // is disabled until the next refresh.
            if (listBaseModel.getData().getList() == null || listBaseModel.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but a refresh has already cleared the old rows, so the list
        // shows empty.
        if (listBaseModel.getData().getList() != null) {
            mAllData.addAll(listBaseModel.getData().getList());
        }
        mLabelAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }
}
