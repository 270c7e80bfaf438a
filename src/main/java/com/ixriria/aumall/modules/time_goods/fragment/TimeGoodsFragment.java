/*
 * Shows one time slot's goods as a paged, pull-to-refresh list, with a header that either counts
 * down to the slot or states its start time. The TimesModel and the formatted time come in through
 * the arguments set by newInstance and are read in onViewCreated before initRecyclerView runs.
 * Refresh and load-more set page and loadingModel, then getData asks the presenter for that page.
 * getTimesGoodsList uses the stored loadingModel to decide whether to clear or append. A reminder
 * success marks the item as type 10 and redraws the list.
 */
package com.ixriria.aumall.modules.time_goods.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.time_goods.adapter.TimesGoodsAdapter;
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.ixriria.aumall.modules.time_goods.model.TimesModel;
import com.ixriria.aumall.modules.time_goods.p.TimesGoodsParentPresenter;
import com.ixriria.aumall.modules.time_goods.p.TimesGoodsPresenter;
import com.ixriria.aumall.modules.time_goods.v.TimesGoodsView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TimeGoodsFragment extends BaseFragment<TimesGoodsPresenter> implements TimesGoodsView {

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    TimesGoodsAdapter mTimesGoodsAdapter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what it
     * shows once notified.
     */
    List<TimesGoodsModel> mAllData = new ArrayList<>();
    /**
     * Records which kind of request is in flight. getTimesGoodsList reads it to choose between
     * clearing and appending.
     */
    Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    /**
     * One-based page index. Refresh resets it to 1, and each load-more increments it before
     * requesting.
     */
    private int page = 1;
    TimesModel mTimesModel;
    String formatTime;
    /**
     * Created only when the slot has time remaining. It is cancelled in onDestroy so it stops
     * updating the header.
     */
    CountDownTimer  timer;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_times_child;
    }

    /**
     * Arguments must come from here, because onViewCreated reads the bundle without a null check.
     */
    public static TimeGoodsFragment newInstance(TimesModel mTimesModel,String formatTime) {

        TimeGoodsFragment f = new TimeGoodsFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", mTimesModel);
        args.putString("formatTime", formatTime);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        mTimesModel = (TimesModel) bundle.getSerializable("model");
        formatTime=bundle.getString("formatTime");
        initRecyclerView();
    }

    @Override
    protected TimesGoodsPresenter createPresenter() {
        return new TimesGoodsPresenter(this);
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

        // The presenter is cast to TimesGoodsParentPresenter for the adapter's reminder calls. A
        // presenter of another type would throw here.
        mTimesGoodsAdapter = new TimesGoodsAdapter(mAllData, activity, (TimesGoodsParentPresenter) presenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mTimesGoodsAdapter);
        mTimesGoodsAdapter.bindToRecyclerView(mRecyclerView);
        mTimesGoodsAdapter.setEmptyView(R.layout.view_empty_list);
        // Tapping a row opens the goods detail screen, the same target as the buy button for types
        // 2 and 9.
        mTimesGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            TimesGoodsModel item = mAllData.get(position);
            GoodsDetailNewsActivity.launchActivity(activity,item.getId(),item.getProductId(),item.getGoodsType(),item.getActivityId()); });


        // Inflated against the list's parent for layout params but not attached; addHeaderView
        // attaches it below.
        View header = LayoutInflater.from(activity).inflate(R.layout.head_times_goods, (ViewGroup) mRecyclerView.getParent(), false);
        LinearLayout layoutTimesCountDowm=header.findViewById(R.id.layout_times_count_down);
        TextView textDayTimes=header.findViewById(R.id.text_day_times);
        TextView textHourTimes=header.findViewById(R.id.text_hour_times);
        TextView textminuteTimes=header.findViewById(R.id.text_minute_times);
        TextView textSecondTimes=header.findViewById(R.id.text_second_times);
        TextView textTimesInfo=header.findViewById(R.id.text_times_info);
        if(mTimesModel!=null) {
            Long times = mTimesModel.getTimes();
            // Positive remaining seconds start a countdown. For example, times 90 gives a 90,000
            // ms timer that ticks each second and passes the remaining milliseconds to
            // getDatePoor, which fills the day, hour, minute and second views. Null or
            // non-positive shows the start text instead.
            if (times!= null&&times>0) {
                textTimesInfo.setVisibility(View.GONE);
                layoutTimesCountDowm.setVisibility(View.VISIBLE);
                timer=new CountDownTimer((times*1000), 1000) {
                    @Override
                    public void onTick(long l) {
                        CommonUtils.getDatePoor(l,textDayTimes,textHourTimes,textminuteTimes,textSecondTimes);

                    }

                    @Override
                    public void onFinish() {
                        Log.e("SplachActivity", "onFinish");
                    }
                };

                timer.start();
            } else {
                textTimesInfo.setVisibility(View.VISIBLE);
                layoutTimesCountDowm.setVisibility(View.GONE);

                String time=mTimesModel.getMonthDay();

                String result=mTimesModel.getHour().substring(0, mTimesModel.getHour().length() - 1);



                // The header text is the formatted time from newInstance followed by a fixed
                // suffix.
                textTimesInfo.setText(formatTime+"准时开抢");
            }
        }

        mTimesGoodsAdapter.addHeaderView(header);


        // Adds the transparent divider only when the list has none, so repeating this setup does
        // not stack spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {

            HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(activity)
                    .sizeResId(R.dimen.space_10)
                    .color(Color.TRANSPARENT)
                    .build();
            mRecyclerView.addItemDecoration(decoration);
        }
        // Requests the first page once the adapter, header and listeners are in place.
        getData();

    }

    /**
     * Nothing is requested without a time model. The slot's start time and the current page select
     * the goods, and the result arrives in getTimesGoodsList.
     */
    private void getData() {

        if (mTimesModel != null) {
            presenter.getFuliGoodsList(page,mTimesModel.getStartTime());

        }
    }
    /**
     * Replaces every header, including the countdown header, with a new banner sized from the
     * given list.
     */
    private void handleBannerData(List<? extends ImageUnifyModel> bannerList) {
        Banner mBanner = new Banner<>(activity);
        CommonUtils.setBannerHeight(bannerList, mBanner, activity);
        mTimesGoodsAdapter.removeAllHeaderView();
        mTimesGoodsAdapter.addHeaderView(mBanner);
    }

    @Override
    public void getTimeTitlesDataSuccess(BaseModel<List<TimesModel>> model) {

    }

    @Override
    public void getTimesGoodsList(BaseModel<BasePageModel<TimesGoodsModel>> model) {
        // A refresh ends the refresh indicator, re-enables load-more and drops the old rows. A
        // load-more ends with no-more-data when the page is null or empty; for example, page 3
        // returning no items stops further loading until the next refresh.
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {

            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
            mAllData.clear();
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {

            if (model.getData().getList() == null || model.getData().getList().size() == 0) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // A null list adds nothing, but the adapter is still notified.
        if (model.getData().getList() != null) {
            mAllData.addAll(model.getData().getList());
        }
        mTimesGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView getScrollTopRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> baseModel) {
        handleBannerData(baseModel.getData());
    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> activityRulesModelBaseModel) {

    }

    @Override
    public void noticeTimesGoodsSuccess(BaseModel<String> agpId, TimesGoodsModel model) {

        // The item is the same object the adapter passed to the presenter, so setting type 10 and
        // notifying makes its row rebind as the disabled reminder-set state.
        model.setActivityType(10);
        mTimesGoodsAdapter.notifyDataSetChanged();
        MessageDialog.show(activity, getString(R.string.tip_tips), getString(R.string.message_hint_success), getString(R.string.sure));
    }
}
