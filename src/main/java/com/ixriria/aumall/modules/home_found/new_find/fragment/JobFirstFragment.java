/*
 * Loads a job list for the id passed in the fragment arguments and shows it in one RecyclerView,
 * either as a linear list or as a 3-column grid depending on the unlock status returned.
 * onViewCreated asks the presenter for the list, getJobListSuccess stores the unlock fields, sets
 * up the matching adapter over the shared jobList and then requests banner photos, and
 * getJobFirstPhotoListSuccess puts a banner header on that adapter. Tapping a linear item stores
 * the job and requests its task, then getTaskSuccess runs handleLaunch, which opens the job either
 * directly or after a punch limit check. The refresh layout handed in through findPagerAdapter is
 * told to finish after each load.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.JobFirstListAdapter;
import com.ixriria.aumall.modules.home.goods_detail.adapter.JobSecondAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.callback.IRefresh;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.JobTopicNameDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.JobFirstPresenter;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class JobFirstFragment extends BaseFragment<JobFirstPresenter> implements JobFirstPresenter.FirstPhotoView, IRefresh {


    /**
     * Read from the "id" argument; it stays null when no arguments were passed and is sent to
     * getJobList as it is.
     */
    Integer id;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    JobFirstListAdapter jobFirstListAdapter;
    JobSecondAdapter jobSecondAdapter;
    /**
     * Copied from the latest JobTopicNameDTO. unLockStatus picks the layout and adapter, and the
     * other two only feed the grid footer text.
     */
    Integer unLockStatus, unlockCondition, previousNum;
    /**
     * One list shared by both adapters, so refilling it in place and notifying updates whichever
     * adapter is attached.
     */
    ArrayList<JobFirstListDTO> jobList = new ArrayList<>();
    /**
     * Job last tapped in the linear list, which handleLaunch reads once getTask succeeds.
     */
    JobFirstListDTO jobFirstListDTO;

    /**
     * Set by findPagerAdapter and may stay null, in which case finishRefresh does nothing.
     */
    private SmartRefreshLayout smartContext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_first;
    }

    @Override
    protected JobFirstPresenter createPresenter() {
        return new JobFirstPresenter(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getInt("id");
        }
        presenter.getJobList(id);
    }


    /**
     * When taskType is 6 and staySecond is 0, the job is first reported as finished. The source
     * tag is "pullNew" for taskType 1 and "job" otherwise. A markType of 0 goes through the punch
     * limit check, whose success callback opens the activity; any other markType opens it at once.
     */
    public void handleLaunch() {
        if (jobFirstListDTO == null) {
            return;
        }

        if (jobFirstListDTO.getTaskType() == 6 && jobFirstListDTO.getStaySecond() == 0)
            presenter.getViewJobFinish(jobFirstListDTO.getGrassLevelDetailId());
        String type = jobFirstListDTO.getTaskType() == 1 ? "pullNew" : "job";
        if (jobFirstListDTO.getMarkType() == 0) {
            presenter.getPunchLimitCheck(jobFirstListDTO, type);
        } else {
            ActivitySkipUtils.gotoActivity(activity, jobFirstListDTO, type);
        }
    }

    @Override
    public void getTaskSuccess() {
        handleLaunch();
    }

    @Override
    public void getJobFirstPhotoListSuccess(List<SysPhotoModel> data) {
        // A new header view is inflated on every call, so an existing header is removed first to
        // keep banners from stacking on refresh.
        View jobBanner = LayoutInflater.from(activity).inflate(R.layout.header_punch_banner, null);
        Banner banner = jobBanner.findViewById(R.id.banner);
        if (data != null && data.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            CommonUtils.setBannerHeightBorder(banner, data, activity);
            // The header goes to the adapter for the current layout; if that adapter was never
            // created, the banner is not attached.
            if (unLockStatus == 1) {  //适配器// 1 线性布局  , 其他网格布局
                if (jobFirstListAdapter != null) {
                    if (jobFirstListAdapter.getHeaderLayoutCount() == 1) {    //移除
                        jobFirstListAdapter.removeAllHeaderView();
                    }
                    jobFirstListAdapter.addHeaderView(jobBanner);
                    jobFirstListAdapter.notifyDataSetChanged();
                }
            } else {
                if (jobSecondAdapter != null) {
                    if (jobSecondAdapter.getHeaderLayoutCount() == 1) {    //移除
                        jobSecondAdapter.removeAllHeaderView();
                    }
                    jobSecondAdapter.addHeaderView(jobBanner);
                    jobSecondAdapter.notifyDataSetChanged();
                }
            }
            // Scrolls to the top so the freshly added header is in view.
            mRecycler.scrollToPosition(0);
        } else {
            banner.setVisibility(View.GONE);
        }
        // Ends the refresh whether or not any banner photos came back.
        finishRefresh();
    }

    @Override
    public void getJobListSuccess(JobTopicNameDTO model) {
        // These fields must be set before setUpRecyclerByStatus, which reads unLockStatus and, for
        // the grid, the footer fields.
        unLockStatus = model.getUnlockStatus();
        unlockCondition = model.getUnlockCondition();
        previousNum = model.getPreviousNum();
        setUpRecyclerByStatus();

        // The list is refilled in place rather than replaced, because both adapters hold this same
        // list object.
        jobList.clear();
        jobList.addAll(model.getGrassLevelDetailList());
        if (jobFirstListAdapter != null) {
            jobFirstListAdapter.notifyDataSetChanged();
        }
        if (jobSecondAdapter != null) {
            jobSecondAdapter.notifyDataSetChanged();
        }
        finishRefresh();
        // Banner photos are requested only after the list has loaded, so the adapter that takes
        // the header already exists.
        presenter.getJobFirstPhotoList();
    }

    /**
     * 适配器
     */
    private void setUpRecyclerByStatus() {
        if (unLockStatus == 1) {  //适配器// 1 线性布局  , 其他网格布局
            if (jobFirstListAdapter == null) {
                jobFirstListAdapter = new JobFirstListAdapter(jobList);
            }
            // A new layout manager is set and the adapter reattached on every load, so the layout
            // follows the latest status; the adapter itself is created once and reused.
            mRecycler.setLayoutManager(new LinearLayoutManager(activity));
            jobFirstListAdapter.setHeaderAndEmpty(true);
            mRecycler.setAdapter(jobFirstListAdapter);
            jobFirstListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<JobFirstListDTO> data = adapter.getData();
                    jobFirstListDTO = data.get(position);
                    // The tapped job is stored before the request so that handleLaunch can use it
                    // when getTaskSuccess arrives.
                    presenter.getTask(jobFirstListDTO.getGrassLevelDetailId());
                }
            });
            jobFirstListAdapter.setEmptyView(R.layout.view_empty_list, mRecycler);
        } else {
            if (jobSecondAdapter == null) {
                jobSecondAdapter = new JobSecondAdapter(jobList);
            }
            mRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            jobSecondAdapter.setHeaderAndEmpty(true);
            mRecycler.setAdapter(jobSecondAdapter);
            GridItemDecoration build = new GridItemDecoration.Builder(activity).setColorResource(R.color.colorffe9dbbf).setShowLastLine(false)
                    .setHorizontalSpan(R.dimen.space_1).setVerticalSpan(R.dimen.space_1).build();
            // The footer is rebuilt on each grid load, replacing the previous footer.
            setRecyclerFooter();
            jobSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //第二级适配器 暂无跳转
                }
            });
            jobSecondAdapter.setEmptyView(R.layout.view_empty_list, mRecycler);
        }
    }

    /**
     * When unlockCondition is 1, previousNum is put into the message, so 3 gives a count of 3.
     * When it is 2, a fixed message is used. Any other value leaves the text empty, but the lock
     * icon is still shown.
     */
    private void setRecyclerFooter() {
        View fmView = LayoutInflater.from(activity).inflate(R.layout.item_job_second_footer, null);
        TextView tvTips = fmView.findViewById(R.id.tv_tips);
        String fmText = "";
        if (unlockCondition == 1) {
            fmText = String.format("完成上关%d个任务解锁", previousNum);
        } else if (unlockCondition == 2) {
            fmText = "完成上关全部任务解锁";
        }
        tvTips.setText(fmText);
        tvTips.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.lock_black), null, null, null);
        tvTips.setCompoundDrawablePadding(DpUtils.dp2px(4.0F));
        jobSecondAdapter.setFooterView(fmView);
    }

    @Override
    public void getPunchLimitCheckSuccess(BaseModel<String> data, JobFirstListDTO job, String source) {
        ActivitySkipUtils.gotoActivity(activity, job, source);
    }

    public void finishRefresh() {
        if (smartContext == null) {
            return;
        }
        smartContext.finishRefresh();
    }

    @Override
    public FindFragmentPagerAdapter findPagerAdapter(SmartRefreshLayout smartContext) {
        this.smartContext = smartContext;
        return null;
    }
}
