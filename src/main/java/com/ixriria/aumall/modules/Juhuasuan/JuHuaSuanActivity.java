/*
 * Shows a paged, pull-to-refresh list of goods with a banner header and an activity-rules dialog,
 * acting as the view for JuHuaSuanPresenter. onCreate reads the launch extras and then calls
 * initRecyclerView. That method wires the refresh and load-more listeners and the adapter, then
 * starts three presenter requests: the first goods page, the rules and the banner photos. Results
 * come back through the JuHuaSuanView callbacks. The page and loadingModel values set before each
 * request decide whether a response replaces or extends mAllData, and how the refresh layout is
 * finished.
 */
package com.ixriria.aumall.modules.Juhuasuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.dialogFragment.ActivityRulesCenterDialogFragment;
import com.ixriria.aumall.modules.Juhuasuan.adapter.JuHuaSuanListAdapter;
import com.ixriria.aumall.modules.Juhuasuan.p.JuHuaSuanPresenter;
import com.ixriria.aumall.modules.Juhuasuan.v.JuHuaSuanView;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class JuHuaSuanActivity extends BaseActivity<JuHuaSuanPresenter> implements JuHuaSuanView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged rather than being replaced.
     */
    List<SysAuGoods> mAllData = new ArrayList<>();
    JuHuaSuanListAdapter mJuHuaSuanAdapter;
    /**
     * Marks whether the request in flight is a refresh or a load-more. It starts as refresh, so
     * the first response clears and fills the list.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * One-based page number sent to the presenter. Refresh resets it to 1, and load-more raises it
     * before the call.
     */
    private int page = 1;
    private ActivityRulesModel activityRulesModel;
    private JobFirstListDTO jobFirstListDTO;
    private String from;

    public static void launchActivity(Context context) {
        launchActivity(context, null, "");
    }

    /**
     * Both extras are always put, even when null or empty. onCreate reads them back under the same
     * keys.
     */
    public static void launchActivity(Context context, JobFirstListDTO jobFirstListDTO, String from) {
        Intent intent = new Intent(context, JuHuaSuanActivity.class);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFromJobView() {
        // Only the exact value "job" counts. The single-argument launchActivity passes an empty
        // string, so screens opened that way never match.
        return !TextUtils.isEmpty(from) && "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected JuHuaSuanPresenter createPresenter() {
        return new JuHuaSuanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("秋收起义");

        baseRightText.setText(R.string.activity_rule);
        baseRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until getActivityRulesData has delivered a model, taps on the rule text do
                // nothing.
                if (activityRulesModel == null) {
                    return;
                }
                ActivityRulesCenterDialogFragment activityRulesCenterDialogFragment =
                        ActivityRulesCenterDialogFragment.newInstance(activityRulesModel != null ?
                                activityRulesModel.getContent() : null);
                activityRulesCenterDialogFragment.show(getSupportFragmentManager(), "juhuasuan");
            }
        });

        // The extras are read before countDownJobView runs, so from and jobFirstListDTO already
        // hold their launch values by then.
        Intent intent = getIntent();
        if (intent != null) {
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }
        //变化的时间组件
        countDownJobView();

        initRecyclerView();
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadingModel = Constant.LoadingModel.MODEL_REF;
                getData();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                getData();
            }
        });


        mJuHuaSuanAdapter = new JuHuaSuanListAdapter(mAllData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mJuHuaSuanAdapter);
        mJuHuaSuanAdapter.bindToRecyclerView(mRecyclerView);
        mJuHuaSuanAdapter.setEmptyView(R.layout.view_empty_list);
        // Opens the goods detail page using the tapped item's id, product id, goods type and
        // activity id.
        mJuHuaSuanAdapter.setOnItemClickListener((adapter, view, position) -> {
            SysAuGoods model = mAllData.get(position);
            GoodsDetailNewsActivity.launchActivity(activity, model.getId(), model.getProductId(), model.getGoodsType(), model.getActivityId());
        });

        // These requests start only after the adapter exists, because their callbacks write into
        // it.
        getData();
        presenter.getActivityRulesData();
        presenter.getPhotoList();
    }

    /**
     * Every list load goes through here with the current page. Callers set page and loadingModel
     * first.
     */
    private void getData() {
        presenter.getJuhuaSuanList(page);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // A failed refresh only stops the spinner. A failed load-more also steps page back, so the
        // next pull asks for the same page again: page 3 fails, page returns to 2, and the next
        // load-more requests 3.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            page--;
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> res) {
        activityRulesModel = res.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every countdown the adapter started. The null check covers a destroy that happens
        // before initRecyclerView has run.
        if (null != mJuHuaSuanAdapter) {
            mJuHuaSuanAdapter.cancelAllTimers();
            mJuHuaSuanAdapter = null;
        }
    }

    /**
     * Builds a new Banner on each call and removes any old header first, so repeated photo
     * responses still leave a single header.
     */
    private void handleBannerData(List<? extends ImageUnifyModel> bannerList) {
        //顶部
        Banner banner = new Banner(activity);
        CommonUtils.setBannerHeight(bannerList, banner, activity);

        mJuHuaSuanAdapter.removeAllHeaderView();
        mJuHuaSuanAdapter.addHeaderView(banner);
    }

    @Override
    public void getJuhuaSuanListSuccess(BaseModel<BasePageModel<SysAuGoods>> baseResponse) {
        // Refresh drops the old rows and clears the no-more-data flag. On load-more, a null or
        // empty page ends paging through finishLoadMoreWithNoMoreData.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (baseResponse.getData().getList() == null || baseResponse.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        // Stamps the time of this response. The adapter subtracts the time passed since this stamp
        // from each countdown, so rows bound later count down from the same moment.
        mJuHuaSuanAdapter.setTempTime(System.currentTimeMillis());
        if (baseResponse.getData().getList() != null) {
            mAllData.addAll(baseResponse.getData().getList());
        }
        mJuHuaSuanAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> res) {
        handleBannerData(res.getData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ju_hua_suan;
    }

}
